/*
 * Declares WidgetConfig access. delete is a suspending Room delete, and findByWidgetId runs
 * loadWidgetConfigById through runTask and delivers the result through onTaskResult.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import entity.WidgetConfig
import task.onTaskResult
import task.runTask

@Dao
interface WidgetConfigDao {
    @Delete
    suspend fun delete(config: WidgetConfig)

    /** Looks the config up off the main thread and hands it (null if none) to callback on main. */
    fun findByWidgetId(appWidgetId: Int, callback: (WidgetConfig?) -> Any?) =
        onTaskResult(runTask { loadWidgetConfigById(this@WidgetConfigDao, appWidgetId) }, callback)
}
