/*
 * Composable object that, when invoked like a function, draws aboutUi.
 */
package app.grid

import androidx.compose.runtime.Composable

object AboutUiLambda {
  @Composable
  operator fun invoke() {
    aboutUi()
  }
}
