/*
 * Runs one of several unrelated actions chosen by index against an untyped target, so one class
 * serves as many small callbacks. Indexes 0–6 close a specific activity, 7 opens the
 * overlay-permission settings, 8–10 build and return floating-window or ad objects, and 11 hands
 * the target back unchanged. The target must have the type its index expects, or the cast throws
 * ClassCastException.
 */
package app.grid

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.lzf.easyfloat.data.FloatConfig
import app.overlayhandle.OverlayHandle
import com.lzf.easyfloat.core.FloatingWindowHelper
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.lzf.easyfloat.widget.ParentFrameLayout
import com.callato.ads.AdNative
import com.callato.widget.ui.activity.AboutActivity
import com.callato.widget.ui.activity.CityActivity
import com.callato.widget.ui.activity.ClockSkinActivity
import com.callato.widget.ui.activity.FloatWindowActivity
import com.callato.widget.ui.activity.FocusRecordActivity
import com.callato.widget.ui.activity.WidgetActivity
import com.callato.widget.ui.activity.WidgetConfigActivity

class MultiActionCallback(
    private val target: Any?,
    private val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Branches without an early return end at the final return Unit, so only indexes 8–11
        // yield a meaningful value.
        when (index) {
            0 -> {
                (target as AboutActivity).finish()
            }

            1 -> {
                (target as CityActivity).finish()
            }

            2 -> {
                (target as ClockSkinActivity).finish()
            }

            3 -> {
                (target as FloatWindowActivity).finish()
            }

            4 -> {
                (target as FocusRecordActivity).finish()
            }

            5 -> {
                (target as WidgetActivity).finish()
            }

            6 -> {
                (target as WidgetConfigActivity).finish()
            }

            // 跳转到系统设置中开启应用的“允许出现在其他应用上”权限的设置页面。
            7 -> {
                val context = target as Context
                try {
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    intent.data = Uri.parse("package:" + context.packageName)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The new-task flag lets this start from a non-activity context, and the
                    // package URI opens this app's own entry.
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // If the package-specific page cannot be started, the general
                    // overlay-permission page is opened instead, again as a new task.
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }

            8 -> {
                return FloatConfig((target as OverlayHandle).name as String)
            }

            // 优先使用配置中的布局创建函数，否则新建 ParentFrameLayout。
            9 -> {
                val overlayInfo = target as FloatingWindowHelper
                // Prefers the context of a layout view already set in the config, falling back to
                // the helper's own context.
                val context = overlayInfo.config.layoutView?.context ?: overlayInfo.context
                // A missing factory, or one returning null, leads to a fresh ParentFrameLayout
                // built from the same context and config.
                return overlayInfo.config.layoutFactory?.invoke(
                    context,
                    overlayInfo.config
                ) as ParentFrameLayout?
                    ?: ParentFrameLayout(
                        context,
                        overlayInfo.config,
                        null,
                        0
                    )
            }

            10 -> {
                // Creates the ad-loading object against the activity held by the AdNative wrapper.
                return com.bytedance.sdk.openadsdk.TTAdSdk.getAdManager()
                    .createAdNative((target as AdNative).activity)
            }

            11 -> return target
            else -> {
                (target as android.view.View?).toString()
            }
        }
        return Unit
    }
}
