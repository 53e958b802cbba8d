package com.callato.ads.bean

/**
 * The ad types. id is Config.Data.type in the online config and the prefs key of the type's daily
 * count. The upper-case names are the same types under the names AdLoadDispatcher uses.
 */
enum class AdType(val id: String) {
    splash("splash"),
    banner("banner"),
    cp("cp"),
    video("video");

    companion object {
        val SPLASH = splash
        val BANNER = banner
        val INTERSTITIAL = cp
        val REWARD = video
    }
}
