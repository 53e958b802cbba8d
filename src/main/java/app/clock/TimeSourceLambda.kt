/*
 * Wraps a wall-clock reading as a () -> Long so it can be passed as a time source; the companion
 * holds three shared instances.
 */
package app.clock

class TimeSourceLambda(private val type: Int) : () -> Long {
    companion object {
        val primaryTimeSource = TimeSourceLambda(0)
        val secondaryTimeSource = TimeSourceLambda(1)
        val tertiaryTimeSource = TimeSourceLambda(2)
    }

    override fun invoke(): Long = when (type) {
        0 -> System.currentTimeMillis()
        1 -> System.currentTimeMillis()
        else -> System.currentTimeMillis()
    }
}
