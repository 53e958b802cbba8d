/*
 * Suspends while reading every focusRecord row, running FocusRecordListCallable through Room's
 * coroutine executor outside a transaction.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import entity.FocusRecord

suspend fun loadAllFocusRecords(database: FocusRecordDao): List<FocusRecord> {
    val impl = database as FocusRecordDaoImpl
    val query = RoomSQLiteQuery.acquire("SELECT * FROM focusRecord", 0)
    // Lets cancelling the coroutine abort the running query.
    val signal = createCancellationSignal()
    return CoroutinesRoom.execute(impl.db, false, signal, FocusRecordListCallable(impl, query))
}
