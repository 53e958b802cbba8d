/*
 * Runs a prepared focus-record query and maps each row to a FocusRecord. Both callables share
 * readFocusRecords; the by-id one keeps the first row, or null when no row matches.
 */
package dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import entity.FocusRecord
import java.util.concurrent.Callable

class FocusRecordListCallable(private val impl: FocusRecordDaoImpl, private val statement: RoomSQLiteQuery) :
    Callable<List<FocusRecord>> {
    override fun call(): List<FocusRecord> = readFocusRecords(impl, statement)
}

class FocusRecordByIdCallable(private val impl: FocusRecordDaoImpl, private val statement: RoomSQLiteQuery) :
    Callable<FocusRecord?> {
    override fun call(): FocusRecord? = readFocusRecords(impl, statement).firstOrNull()
}

private fun readFocusRecords(impl: FocusRecordDaoImpl, statement: RoomSQLiteQuery): List<FocusRecord> {
    // No cancellation signal is passed, so the read runs to completion once started.
    val cursor: Cursor = query(impl.db, statement, false, null)
    try {
        // Indexes are looked up once by name before any row is read, so a missing column throws at
        // once.
        val id = getColumnIndexOrThrow(cursor, "id")
        val startTime = getColumnIndexOrThrow(cursor, "startTime")
        val duration = getColumnIndexOrThrow(cursor, "duration")
        val status = getColumnIndexOrThrow(cursor, "status")
        val result = ArrayList<FocusRecord>(cursor.count)
        while (cursor.moveToNext()) {
            result.add(FocusRecord(cursor.getLong(id), cursor.getLong(startTime), cursor.getLong(duration), cursor.getInt(status)))
        }
        return result
    } finally {
        // Runs on every exit, including a throw, so the cursor is always closed and the statement
        // released after a single read.
        cursor.close()
        statement.release()
    }
}
