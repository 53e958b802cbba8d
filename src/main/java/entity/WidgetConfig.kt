package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One home-screen widget's settings, keyed by its widget id: typeId is the GridSizeMode id, uid the
 * chosen style's id, label the text shown.
 */
@Entity(tableName = "WidgetConfig")
data class WidgetConfig(
    @PrimaryKey var appWidgetId: Int,
    var typeId: Int,
    var uid: String,
    var label: String,
)
