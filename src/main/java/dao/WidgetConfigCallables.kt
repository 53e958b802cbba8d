/*
 * Wraps WidgetConfig database work as Callables run against WidgetConfigDaoImpl's database. One
 * writes a config through the impl's insertion adapter. The other two read rows with
 * readWidgetConfigs: one returns the whole list, the other the first row or null.
 */
package dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import entity.WidgetConfig
import java.util.concurrent.Callable

/** Saves (insert or replace) one config in a transaction; used by both insert and update. */
class WidgetConfigSaveCallable(private val impl: WidgetConfigDaoImpl, private val entity: WidgetConfig) : Callable<Unit> {
    override fun call() {
        // endTransaction in finally commits only if setTransactionSuccessful was reached; any
        // throw from the insert rolls the write back.
        impl.db.beginTransaction()
        try {
            // The adapter's SQL is INSERT OR REPLACE, so a config with an existing appWidgetId
            // overwrites that row. For example, saving widget 7 twice leaves one row holding the
            // second values.
            impl.insertionAdapter.insert(entity)
            impl.db.setTransactionSuccessful()
        } finally {
            impl.db.endTransaction()
        }
    }
}

class WidgetConfigListCallable(private val impl: WidgetConfigDaoImpl, private val statement: RoomSQLiteQuery) :
    Callable<List<WidgetConfig>> {
    override fun call(): List<WidgetConfig> = readWidgetConfigs(impl, statement)
}

class WidgetConfigByIdCallable(private val impl: WidgetConfigDaoImpl, private val statement: RoomSQLiteQuery) :
    Callable<WidgetConfig?> {
    override fun call(): WidgetConfig? = readWidgetConfigs(impl, statement).firstOrNull()
}

private fun readWidgetConfigs(impl: WidgetConfigDaoImpl, statement: RoomSQLiteQuery): List<WidgetConfig> {
    val cursor: Cursor = query(impl.db, statement, false, null)
    try {
        val appWidgetId = getColumnIndexOrThrow(cursor, "appWidgetId")
        val typeId = getColumnIndexOrThrow(cursor, "typeId")
        val uid = getColumnIndexOrThrow(cursor, "uid")
        val label = getColumnIndexOrThrow(cursor, "label")
        val result = ArrayList<WidgetConfig>(cursor.count)
        while (cursor.moveToNext()) {
            // uid and label come from getString; the table declares both NOT NULL, so the non-null
            // fields get text.
            result.add(WidgetConfig(cursor.getInt(appWidgetId), cursor.getInt(typeId), cursor.getString(uid), cursor.getString(label)))
        }
        return result
    } finally {
        // Runs on every exit, so the cursor is always closed and the statement released after one
        // read.
        cursor.close()
        statement.release()
    }
}
