package ad

import app.util.PrefsStore

internal object AdCacheFactory: () -> PrefsStore? {
    override fun invoke(): PrefsStore? {
        // Null until AdTool.application is set. Each call builds a new PrefsStore.
        return AdTool.application?.let { PrefsStore(it) }
    }
}
