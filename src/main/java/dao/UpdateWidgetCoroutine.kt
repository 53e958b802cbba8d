package dao

import androidx.room.CoroutinesRoom
import entity.WidgetConfig

/**
 * 更新一个 Widget 配置 (挂起函数)。
 *
 * @param entity 要更新的 Widget 配置实体。
 */
suspend fun updateWidgetCoroutine(database: WidgetConfigDao, entity: WidgetConfig) {
    val impl = database as WidgetConfigDaoImpl
    // Runs in a transaction and uses the same save callable as insert.
    CoroutinesRoom.execute(impl.db, true, WidgetConfigSaveCallable(impl, entity))
}
