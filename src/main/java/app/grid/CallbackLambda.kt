/*
 * Wraps a nullable callback: indexes 0, 2–6 and 20 skip null, others require it non-null.
 */
package app.grid


class CallbackLambda(private val callback: (() -> Unit)?, private val index: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (index) {
            0, 2, 3, 4, 5 ,6,20 -> callback?.invoke()
            else -> callback!!.invoke()
        }
    }
}
