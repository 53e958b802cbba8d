/*
 * Runs the given suspend block in the caller's coroutine and returns its result.
 */
package app.widget.action

import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.suspendInvoker(block: suspend () -> T): T {
    return block()
}
