package app.widget.action

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

suspend fun <T> CoroutineScope.suspendTryInvoker(
    action: Deferred<T>,
    onSuccess: (T) -> Unit
) {
    // onSuccess is skipped when await throws, and its own exceptions are caught too.
    try {
        val result = action.await()
        onSuccess.invoke(result)
    } catch (e: Exception) {
        // Failures are swallowed; only the message is read.
        e.message
    }
}
