package dao

import entity.FocusRecord

/**
 * 插入一条记录 (挂起函数)。
 *
 * @param entity 要插入的记录实体。
 */
suspend fun insertRecordCoroutine(database: FocusRecordDao, entity: FocusRecord) =
    database.insert(entity)
