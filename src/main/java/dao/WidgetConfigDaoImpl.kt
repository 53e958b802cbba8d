/*
 * Implements WidgetConfigDao over a RoomDatabase with two adapters, both keyed by appWidgetId. The
 * insertion adapter is public so that WidgetConfigSaveCallable can write through it, and the
 * private deletion adapter serves delete.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import entity.WidgetConfig
import java.util.concurrent.Callable

/** Hand-written in the style of Room's generated DAO code (no annotation processor runs). */
class WidgetConfigDaoImpl(val db: RoomDatabase) : WidgetConfigDao {
    val insertionAdapter = object : EntityInsertionAdapter<WidgetConfig>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `WidgetConfig` (`appWidgetId`,`typeId`,`uid`,`label`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: WidgetConfig) {
            statement.bindLong(1, entity.appWidgetId.toLong())
            statement.bindLong(2, entity.typeId.toLong())
            // bindString needs non-null text; uid and label are non-null Kotlin strings, matching
            // the NOT NULL columns.
            statement.bindString(3, entity.uid)
            statement.bindString(4, entity.label)
        }
    }

    private val deletionAdapter = object : EntityDeletionOrUpdateAdapter<WidgetConfig>(db) {
        override fun createQuery() = "DELETE FROM `WidgetConfig` WHERE `appWidgetId` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: WidgetConfig) {
            statement.bindLong(1, entity.appWidgetId.toLong())
        }
    }

    override suspend fun delete(config: WidgetConfig) {
        // handle returns the number of rows deleted, which is dropped; deleting an id with no row
        // changes nothing and does not throw.
        CoroutinesRoom.execute(db, true, Callable { db.runInTransaction(Callable { deletionAdapter.handle(config) }) })
    }
}
