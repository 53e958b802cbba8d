package app.widget.dialog

// No-op Function0 kept as shared static instances.
class UnitLambda(val kind: Int) : () -> Unit {
    /**
     * invoke does nothing, and kind is never read here, so the two shared instances behave the
     * same.
     */
    override fun invoke() {}
    companion object {
        val Primary = UnitLambda(0)
        val Secondary = UnitLambda(1)
    }
}
