/*
 * Two lambdas that each fetch a DAO from InventoryData.getInstance(null) on every call.
 */
package app.grid

import com.callato.room.InventoryData

val inventoryDaoProvider = { InventoryData.getInstance(null).widgetConfigDao() }

val inventoryDaoLoader = { InventoryData.getInstance(null).focusRecordDao() }
