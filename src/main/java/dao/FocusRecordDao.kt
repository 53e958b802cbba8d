/*
 * Declares the writes on focus records, insert and update, as suspending Room calls.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Update
import entity.FocusRecord

@Dao
interface FocusRecordDao {
    /** Returns the new row id. */
    @Insert
    suspend fun insert(record: FocusRecord): Long

    @Update
    suspend fun update(record: FocusRecord)
}
