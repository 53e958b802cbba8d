/*
 * Suspends while reading every widgetconfig row, running WidgetConfigListCallable through Room's
 * coroutine executor outside a transaction.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import entity.WidgetConfig

suspend fun loadAllWidgetConfigs(database: WidgetConfigDao): List<WidgetConfig> {
    val impl = database as WidgetConfigDaoImpl
    val query = RoomSQLiteQuery.acquire("SELECT * FROM widgetconfig", 0)
    // Lets cancelling the coroutine abort the running query.
    val signal = createCancellationSignal()
    return CoroutinesRoom.execute(impl.db, false, signal, WidgetConfigListCallable(impl, query))
}
