package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One focus run: when it started (epoch ms, the day the statistics group it under), how long it
 * lasted (ms) and how it ended (status, counted per kind on the records screen).
 */
@Entity(tableName = "FocusRecord")
data class FocusRecord(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var startTime: Long,
    var duration: Long,
    var status: Int,
)
