package adutil

/** The ad code's name for the app's one prefs store. */
typealias PrefsHolder = app.util.PrefsStore
