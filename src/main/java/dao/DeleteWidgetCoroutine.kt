package dao

import entity.WidgetConfig

/**
 * 删除一个 Widget 配置 (挂起函数)。
 *
 * @param entity 要删除的 Widget 配置实体。
 */
suspend fun deleteWidgetCoroutine(database: WidgetConfigDao, entity: WidgetConfig) {
    // Suspends until the DAO delete returns, and no result is passed back.
    database.delete(entity)
}
