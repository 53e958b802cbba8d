/*
 * Returns a new argument-less callback that does nothing when invoked.
 */
package app.ui.compose

fun NoopAction(): () -> Unit = { }
