/*
 * Every property is a getter that reads AdGlobals on each access, so callers always see the
 * current value and never a copy.
 */
package ad

/** The ad code's other name for [AdGlobals]: the same globals, under the names ad/ reads them by. */
internal object AdTool {
    val application get() = AdGlobals.application
    val config get() = AdGlobals.config
    val lazyHolder get() = AdGlobals.lazyHolder
    val versionId get() = AdGlobals.showVersionCode
    val initialized get() = AdGlobals.initialized
}
