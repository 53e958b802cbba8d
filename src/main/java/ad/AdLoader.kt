package ad

/** The splash's name for the ad loader. */
internal typealias AdLoader = AdConfigLoader
