package adutil

/** The ad code's name for the app's log switches. */
typealias AppConfig = config.AppConfig
