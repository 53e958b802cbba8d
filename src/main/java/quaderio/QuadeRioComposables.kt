package quaderio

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
        val INSTANCE_1 = QuadeRioComposables(0)
        val INSTANCE_2 = QuadeRioComposables(1)
        val INSTANCE_3 = QuadeRioComposables(2)
        val INSTANCE_4 = QuadeRioComposables(3)
        val INSTANCE_5 = QuadeRioComposables(4)
        val INSTANCE_6 = QuadeRioComposables(5)
        val INSTANCE_7 = QuadeRioComposables(6)
        val INSTANCE_8 = QuadeRioComposables(7)
        val INSTANCE_9 = QuadeRioComposables(8)
    }
}
