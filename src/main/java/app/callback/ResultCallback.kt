/*
 * Wraps a result callback as a plain function object. invoke ignores index entirely and drops
 * whatever the callback returns.
 */
package app.callback

/**
 * Hands a finished task's result on to [callback] (onTaskResult's callback). [index] numbers the
 * adapter at the call site; 1, the only one the app uses, forwards the result unchanged.
 */
class ResultCallback(private val callback: (Any?) -> Any?, private val index: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        callback(result)
    }
}
