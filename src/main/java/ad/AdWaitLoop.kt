/*
 * Suspends in 100 ms steps until AdTool.initialized becomes true or 3000 ms have passed since
 * time.
 */
package ad

import com.callato.ads.AdNative
import kotlinx.coroutines.delay

internal suspend fun adWaitLoop(time:Long,adNative:AdNative){
    if (AdTool.initialized) return
    while (!AdTool.initialized && ((System.currentTimeMillis() - time) < 3000)){
        delay(100)
    }
}
