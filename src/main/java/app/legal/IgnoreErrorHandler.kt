/*
 * A Throwable handler that discards any error passed to it.
 */
package app.legal

object IgnoreErrorHandler: (Throwable)->Unit{
    override fun invoke(it: Throwable) {
        it.message
    }
}
