/*
 * Implements FocusRecordDao over the given RoomDatabase. Each write goes through
 * CoroutinesRoom.execute inside a transaction and uses a cached adapter whose statement bindRecord
 * fills. Both adapters bind the four columns in table order, and the update binds the id a second
 * time as its WHERE key.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import entity.FocusRecord
import java.util.concurrent.Callable

/** Hand-written in the style of Room's generated DAO code (no annotation processor runs). */
class FocusRecordDaoImpl(val db: RoomDatabase) : FocusRecordDao {
    // id 0 binds as NULL, so SQLite assigns the next id.
    private val insertionAdapter = object : EntityInsertionAdapter<FocusRecord>(db) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `FocusRecord` (`id`,`startTime`,`duration`,`status`) VALUES (nullif(?, 0),?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FocusRecord) = bindRecord(statement, entity)
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<FocusRecord>(db) {
        override fun createQuery() =
            "UPDATE OR ABORT `FocusRecord` SET `id` = ?,`startTime` = ?,`duration` = ?,`status` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: FocusRecord) {
            bindRecord(statement, entity)
            // Parameter 5 is the WHERE key, the record's own id, so an id with no row updates
            // nothing.
            statement.bindLong(5, entity.id)
        }
    }

    private fun bindRecord(statement: SupportSQLiteStatement, entity: FocusRecord) {
        // An id of 0 turns into NULL only in the insert, through the nullif in its SQL.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.startTime)
        statement.bindLong(3, entity.duration)
        statement.bindLong(4, entity.status.toLong())
    }

    override suspend fun insert(record: FocusRecord): Long =
        CoroutinesRoom.execute(db, true, Callable { db.runInTransaction(Callable { insertionAdapter.insertAndReturnId(record) }) })

    override suspend fun update(record: FocusRecord) {
        CoroutinesRoom.execute(db, true, Callable { db.runInTransaction(Callable { updateAdapter.handle(record) }) })
    }
}
