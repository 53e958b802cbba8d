package ads.callbacks

import config.AppConfig
import kotlinx.coroutines.delay

/**
 * Suspends until the SDK reports initialisation or 3000 ms have passed since splashLoadStartTime,
 * checking every 100 ms. Both exits return normally, so a caller must read AdRequestHelper.loaded
 * again to tell a timeout from success.
 */
suspend fun awaitSplashLoad(splashLoadStartTime: Long) {
    while (true) {
        if (AdRequestHelper.loaded) {
            // SDK 已初始化，不写 wait 日志
            return
        }

        // 检查是否超过 3000ms
        val elapsed = System.currentTimeMillis() - splashLoadStartTime
        if (elapsed >= 3000L) {
            // 超时
            return
        }

        // 未完成，继续等待
        if (AppConfig.adLogLevel >= 5) {
            AdLog.i("Splash waitForSdkInit")
        }
        delay(100L) // 100ms
    }
}
