package ad

import adutil.PrefsHolder

internal object AdCacheFactory: () -> PrefsHolder? {
    override fun invoke(): PrefsHolder? {
        // Null until AdTool.application is set. Each call builds a new PrefsHolder.
        return AdTool.application?.let { PrefsHolder(it) }
    }
}
