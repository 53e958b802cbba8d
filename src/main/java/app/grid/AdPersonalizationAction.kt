/*
 * Handles a changed value from one of two inputs, picked by variant. Variant 0 takes a Boolean
 * personalization switch, stores it in state, saves it to preferences and sends it to TTAdSdk. Any
 * other variant takes text and stores a cleaned cut of it.
 */
package app.grid

import androidx.compose.runtime.MutableState

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

import ad.AdGlobals
import ads.callbacks.AdRequestHelper

import java.util.regex.Pattern
import kotlin.math.min

class AdPersonalizationAction(private val state: MutableState<Any?>, private val variant: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (variant) {
            0 -> {
                val enabled = (input as Boolean)
                state.value = enabled
                val app = AdGlobals.lazyHolder.value
                // Preferences are written only when the holder already has an app; the state and
                // SDK updates run either way.
                if (app != null) {
                    app.prefs.edit().putBoolean("PersonalAdOpen", enabled).apply()
                }
                val helper = AdRequestHelper.loaded
                // Failures from the SDK update are printed and swallowed, so the state and
                // preference changes already made stay in place.
                try {
                    if (enabled) {
                        TTAdSdk.updateAdConfig(
                            TTAdConfig.Builder()
                                .data("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]")
                                .build()
                        )
                    } else {
                        TTAdSdk.updateAdConfig(
                            TTAdConfig.Builder()
                                .data("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]")
                                .build()
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Keeps only the digits among the first three characters
                val raw = (input as String)
                // For example, "1a2b" is cut to "1a2" and becomes "12", while "abc9" becomes an
                // empty string.
                val truncated = raw.substring(0, min(raw.length, 3))
                val sanitized = Pattern.compile("\\D").matcher(truncated).replaceAll("")
                state.value = sanitized
            }
        }
    }
}
