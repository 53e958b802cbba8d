/*
 * Supplies two shared no-op () -> Unit values, noOp and noOp2; invoke does nothing whatever kind
 * holds.
 */
package ads.callbacks

/**
 * 无需返回值的函数类型常量 () -> Unit。
 */
class UnitProvider(private val kind: Int) : () -> Unit {

    override fun invoke() = when (kind) {
        0 -> { }  // 实例一：no-op
        else -> { } // 实例二：no-op
    }

    companion object {
        val noOp: () -> Unit = UnitProvider(0)
        val noOp2: () -> Unit  = UnitProvider(1)
    }
}
