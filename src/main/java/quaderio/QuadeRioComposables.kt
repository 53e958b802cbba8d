package quaderio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class QuadeRioComposables(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Each kind selects one quadeRio composable with changed flags of 0, and the incoming
        // changed value is ignored. Kind 8, used by INSTANCE_9, falls through to else and renders
        // quadeRio8, the same as INSTANCE_8.
        when (kind) {
            0 -> `quadeRio1`(composer, 0)
            1 -> `quadeRio2`(composer, 0)
            2 -> `quadeRio3`(composer, 0)
            3 -> `quadeRio4`(composer, 0)
            4 -> `quadeRio5`(composer, 0)
            5 -> `quadeRio6`(composer, 0)
            6 -> `quadeRio7`(composer, 0)
            7 -> `quadeRio8`(composer, 0)
            else -> `quadeRio8`(composer, 0)
        }
    }

    companion object {
        @JvmField
        val INSTANCE_1 = QuadeRioComposables(0)
        @JvmField
        val INSTANCE_2 = QuadeRioComposables(1)
        @JvmField
        val INSTANCE_3 = QuadeRioComposables(2)
        @JvmField
        val INSTANCE_4 = QuadeRioComposables(3)
        @JvmField
        val INSTANCE_5 = QuadeRioComposables(4)
        @JvmField
        val INSTANCE_6 = QuadeRioComposables(5)
        @JvmField
        val INSTANCE_7 = QuadeRioComposables(6)
        @JvmField
        val INSTANCE_8 = QuadeRioComposables(7)
        @JvmField
        val INSTANCE_9 = QuadeRioComposables(8)
    }
}

// The faces (QuadeRio1 … QuadeRio8) in the lowered call form the class above uses.
fun quadeRio1(composer: Composer, changed: Int) = lowered { QuadeRio1() }(composer, changed)
fun quadeRio2(composer: Composer, changed: Int) = lowered { QuadeRio2() }(composer, changed)
fun quadeRio3(composer: Composer, changed: Int) = lowered { QuadeRio3() }(composer, changed)
fun quadeRio4(composer: Composer, changed: Int) = lowered { QuadeRio4() }(composer, changed)
fun quadeRio5(composer: Composer, changed: Int) = lowered { QuadeRio5() }(composer, changed)
fun quadeRio6(composer: Composer, changed: Int) = lowered { QuadeRio6() }(composer, changed)
fun quadeRio7(composer: Composer, changed: Int) = lowered { QuadeRio7() }(composer, changed)
fun quadeRio8(composer: Composer, changed: Int) = lowered { QuadeRio8() }(composer, changed)

@Suppress("UNCHECKED_CAST")
private fun lowered(content: @Composable () -> Unit) = content as (Composer, Int) -> Unit
