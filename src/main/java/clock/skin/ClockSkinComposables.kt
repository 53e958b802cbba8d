/*
 * Maps a fixed index to one piece of clock-skin decoration. Indices 0 to 5 draw a dark horizontal
 * divider, and every other index draws the next-arrow image. Instances are made only in the
 * companion object, one per named slot, and each is called like a composable function. The index
 * is fixed at construction, so a given instance always draws the same element.
 */
package clock.skin

import com.callato.widget.R

import androidx.compose.foundation.Image
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The private constructor limits the instances to the twelve companion fields, and index selects
 * the branch in invoke.
 */
class ClockSkinComposables private constructor(val index: Int) {
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
                // Indices 0 through 3 draw the same 5 dp divider and differ only in which field
                // holds them.
                HorizontalDivider(
                    thickness = 5.dp,
                    color = Color(0xFF1D1D1D)
                )
            }

            1 -> {
                HorizontalDivider(
                    thickness = 5.dp,
                    color = Color(0xFF1D1D1D)
                )
            }

            2 -> {
                HorizontalDivider(
                    thickness = 5.dp,
                    color = Color(0xFF1D1D1D)
                )
            }

            3 -> {
                HorizontalDivider(
                    thickness = 5.dp,
                    color = Color(0xFF1D1D1D)
                )
            }

            4 -> {
                // Indices 4 and 5 keep the same color but draw at 2 dp, thinner than the first
                // four dividers.
                HorizontalDivider(
                    thickness = 2.dp,
                    color = Color(0xFF1D1D1D)
                )
            }

            5 -> {
                HorizontalDivider(
                    thickness = 2.dp,
                    color = Color(0xFF1D1D1D)
                )
            }

            6 -> {
                // Indices 6 to 10 and the else branch all use the same drawable, so the skin7 and
                // skin8 images look alike.
                Image(
                    painter = painterResource(id = R.drawable.ic_next_arrow),
                    contentDescription = ""
                )
            }
            7 -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_next_arrow),
                    contentDescription = ""
                )
            }

            8 -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_next_arrow),
                    contentDescription = ""
                )
            }

            9 -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_next_arrow),
                    contentDescription = ""
                )
            }
            10 -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_next_arrow),
                    contentDescription = ""
                )
            }
            else -> {
                // Index 11, the skin8Image3 slot, ends up here because no branch names it; the
                // private constructor keeps any other index from reaching this branch.
                Image(
                    painter = painterResource(id = R.drawable.ic_next_arrow),
                    contentDescription = ""
                )
            }
        }
    }
    companion object {
        /**
         * JvmField exposes each slot to Java callers as a plain static field instead of through a
         * getter.
         */
        @JvmField
        val skin1Divider1 = ClockSkinComposables(0)
        @JvmField
        val skin1Divider2 = ClockSkinComposables(1)
        @JvmField
        val skin1Divider3 = ClockSkinComposables(2)
        @JvmField
        val skin1Divider4 = ClockSkinComposables(3)
        @JvmField
        val skin1Divider5 = ClockSkinComposables(4)
        @JvmField
        val skin1Divider6 = ClockSkinComposables(5)
        @JvmField
        val skin7Image1 = ClockSkinComposables(6)
        @JvmField
        val skin7Image2 = ClockSkinComposables(7)
        @JvmField
        val skin7Image3 = ClockSkinComposables(8)
        @JvmField
        val skin8Image1 = ClockSkinComposables(9)
        @JvmField
        val skin8Image2 = ClockSkinComposables(10)
        @JvmField
        val skin8Image3 = ClockSkinComposables(11)
    }
}
