/*
 * Wraps an Int selector that picks which branch the text-layout callback lambda runs.
 */
package app.clock

import androidx.compose.ui.text.TextLayoutResult

@JvmInline
value class TextResultCallback(private val i :Int) {
	fun callback(): (TextLayoutResult) -> Unit {
		return {
			when(i) {
				1 -> {
				
				}
				else -> {}
			}
		}
	}
	
	companion object {
		/**
		 * Selector 0 takes the else branch in callback, while 1 matches its own case.
		 */
		val DEFAULT = TextResultCallback(0)
		val ALTERNATE = TextResultCallback(1)
	}
}
