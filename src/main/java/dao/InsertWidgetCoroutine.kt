package dao

import androidx.room.CoroutinesRoom
import entity.WidgetConfig

/**
 * 插入一个 Widget 配置 (挂起函数)。
 *
 * @param entity 要插入的 Widget 配置实体。
 */
suspend fun insertWidgetCoroutine(database: WidgetConfigDao, entity: WidgetConfig) {
    val impl = database as WidgetConfigDaoImpl
    // Runs in a transaction and shares its save callable with the update path.
    CoroutinesRoom.execute(impl.db, true, WidgetConfigSaveCallable(impl, entity))
}
