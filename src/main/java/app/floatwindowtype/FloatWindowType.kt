/*
 * Single-constant enum: TIME is the only floating window kind.
 */
package app.floatwindowtype

/** The kinds of floating window the float-window page can open; the clock is the only one. */
enum class FloatWindowType {
    TIME,
}
