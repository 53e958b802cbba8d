/*
 * Lists the four ad kinds, each with the string id it is looked up and counted by.
 */
package com.callato.ads.bean

/**
 * The ad types. id is Config.Data.type in the online config and the prefs key of the type's daily
 * count.
 */
enum class AdType(val id: String) {
    splash("splash"),
    banner("banner"),
    cp("cp"),
    video("video");
}
