package app.location

/** Session state of the focus timer. */
enum class FocusState { INIT, WAIT, RUN, PAUSE, STOP, END, NONE }
