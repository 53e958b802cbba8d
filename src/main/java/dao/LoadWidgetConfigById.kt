/*
 * Suspends while looking up one widget config by appWidgetId through Room's coroutine executor;
 * the result is nullable.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import entity.WidgetConfig

suspend fun loadWidgetConfigById(database: WidgetConfigDao, widgetId: Int): WidgetConfig? {
    val impl = database as WidgetConfigDaoImpl
    val query = RoomSQLiteQuery.acquire("SELECT * FROM widgetconfig WHERE appWidgetId == ?", 1)
    // SQLite binds integers as Long, so an id of 42 is bound as 42L at index 1.
    query.bindLong(1, widgetId.toLong())
    val signal = createCancellationSignal()
    return CoroutinesRoom.execute(impl.db, false, signal, WidgetConfigByIdCallable(impl, query))
}
