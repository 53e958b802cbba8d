package dao

import entity.FocusRecord

/**
 * 更新一条记录 (挂起函数)。
 *
 * @param entity 要更新的记录实体。
 */
suspend fun updateRecordCoroutine(database: FocusRecordDao, entity: FocusRecord) {
    // Suspends until the DAO update returns, and nothing is returned to the caller.
    database.update(entity)
}
