package ads.settings

/** The SDK start's name for the app's one prefs store. */
typealias AdSettings = app.util.PrefsStore
