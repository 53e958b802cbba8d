/*
 * Wraps callbacks in lambdas that pass each value straight through unchanged; only the inserted-id
 * wrapper accepts a null callback, and then it silently drops the id.
 */
package dao

import entity.FocusRecord
import entity.WidgetConfig

/**
 * 简单的 Callback 适配工具：将回调转换为 lambda。
 */
fun forwardInsertedId(callback: ((Long) -> Unit)?): (Long) -> Unit = { id ->
    callback?.invoke(id)
}

/**
 * An empty list is still forwarded, so callers are called even when nothing matched.
 */
fun forwardFocusRecords(callback: (List<FocusRecord>) -> Unit): (List<FocusRecord>) -> Unit = {
    callback(it)
}

fun forwardFocusRecord(callback: (FocusRecord?) -> Unit): (FocusRecord?) -> Unit = { record ->
    callback(record)
}

fun forwardWidgetConfigs(callback: (List<WidgetConfig>) -> Unit): (List<WidgetConfig>) -> Unit = {
    callback(it)
}

fun forwardWidgetConfig(callback: (WidgetConfig?) -> Unit): (WidgetConfig?) -> Unit = { config ->
    callback(config)
}
