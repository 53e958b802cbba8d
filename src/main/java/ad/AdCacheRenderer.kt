package ad

import com.callato.ads.AdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

internal class AdCacheRenderer(private val adNative: AdNative,private val cacheKey:String) : (TTNativeExpressAd) -> Unit {
    override fun invoke(ad: TTNativeExpressAd) {
        // Cached under cacheKey before render(); later banner loads read it back by the same tag.
        adNative.expressAds.put(cacheKey,ad)
        ad.render()
    }
}
