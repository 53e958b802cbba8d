/*
 * Holds a single process-wide mutable flag, which @JvmField exposes to Java as a plain static
 * field.
 */
package ads.callbacks

/** Whether the ad SDK has been initialised and started (MultiActionLambda case 8 does it once). */
object AdSdkState {
    @JvmField
    var initialized = false
}
