/*
 * Suspends while looking up one focus record by id through Room's coroutine executor; the result
 * is nullable.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import entity.FocusRecord

suspend fun loadFocusRecordById(database: FocusRecordDao, id: Long): FocusRecord? {
    val impl = database as FocusRecordDaoImpl
    val query = RoomSQLiteQuery.acquire("SELECT * FROM focusRecord WHERE id == ?", 1)
    // Bind indexes start at 1, and acquire was given one argument slot to match.
    query.bindLong(1, id)
    val signal = createCancellationSignal()
    return CoroutinesRoom.execute(impl.db, false, signal, FocusRecordByIdCallable(impl, query))
}
