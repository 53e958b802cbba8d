/*
 * Moves work off the main thread and brings its result back: runTask starts the block, and
 * onTaskResult awaits it on the main dispatcher.
 */
package task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/** Starts block on the IO dispatcher; its result is read with onTaskResult. */
fun <T> runTask(block: suspend CoroutineScope.() -> T): Deferred<T> = CoroutineScope(Dispatchers.IO).async(block = block)

/** Hands the task's result to callback on the main thread once it is done. */
fun <T> onTaskResult(task: Deferred<T>, callback: (T) -> Any?) {
    // If the task failed, await rethrows inside this launch and callback is not run.
    CoroutineScope(Dispatchers.Main).launch { callback(task.await()) }
}
