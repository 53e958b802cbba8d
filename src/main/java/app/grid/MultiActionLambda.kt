/*
 * Dispatches single-argument callbacks for several screens by caseIndex, casting target and p1 to
 * the types each case needs. The cases open an activity, save a chosen city, show or hide the
 * floating clock, publish focus-record stats, and save or delete widget configs. Others set up and
 * start the ad SDK from online config, handle the privacy answer, or act as small collection and
 * string helpers. Several cases write to shared preferences or to AppGlobals, AdGlobals or
 * AdSdkState, which other code reads later. A target or argument of another type throws
 * ClassCastException when its cast is reached.
 */
package app.grid

import ad.AdGlobals
import ads.callbacks.AdSdkState
import ads.callbacks.PrivacyController
import ads.callbacks.SdkInitCallback
import ads.online.OnlineConfig
import app.util.PrefsStore
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.provider.Settings
import android.view.Gravity
import android.widget.FrameLayout
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.style.AspectItem
import app.callback.ResultCallback
import entity.FocusRecord
import entity.WidgetConfig
import com.lzf.easyfloat.anim.DefaultAnimator
import floatclock.ClockComposables
import floatclock.FloatWindowAction
import floatclock.FloatWindowToggleHandler
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import app.floatwindowtype.FloatWindowType
import grid.GridSizeMode
import app.location.Location
import floatclock.ClockItems
import com.lzf.easyfloat.permission.PermissionFragment
import com.lzf.easyfloat.EasyFloat
import floatwindow.OverlayRegistry
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.google.gson.Gson
import com.lzf.easyfloat.widget.ComposeParentFrameLayout
import com.callato.ads.bean.Config
import com.callato.general.base.BaseOpenActivity
import com.callato.room.InventoryData
import com.callato.widget.AppGlobals
import com.callato.widget.OpenActivity
import com.callato.widget.ui.activity.AboutActivity
import com.callato.widget.ui.activity.CityActivity
import com.callato.widget.ui.activity.FloatWindowActivity
import com.callato.widget.ui.activity.FocusRecordActivity
import com.callato.widget.ui.activity.WidgetConfigActivity
import dao.deleteWidgetCoroutine
import dao.updateWidgetCoroutine
import dao.WidgetConfigDaoImpl
import task.onTaskResult
import task.runTask
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import org.json.JSONException

/**
 * target is cast differently in each case. One class can therefore carry an activity, a DAO, an
 * Application, a continuation, a collection or a string.
 */
class MultiActionLambda(
    private val target: Any,
    private val caseIndex: Int,
) : Function1<Any?, Any?>, Lambda<Any?>(1) {
    override fun invoke(p1: Any?): Any? {
        // s is assigned only in case 8, where it receives one of the two ad JSON strings.
        var s = ""
        // Cases 6, 10 and 11 return a value; every other case returns Unit.
        return when (caseIndex) {
            0 -> {
                // p1 is the activity class to open. The Intent is built and started from the
                // AboutActivity held in target.
                val slideModel = p1 as Class<*>
                val aboutActivity = target as AboutActivity
                aboutActivity.startActivity(Intent(aboutActivity, slideModel))
            }
            1 -> {
                val location = p1 as Location
                // The preferences store must already be set up; otherwise this throws "not init"
                // before anything is saved and the screen stays open.
                val store = AppGlobals.prefsStore ?: throw Exception("not init")
                // The location is stored as Gson JSON under the "location" key. apply() queues the
                // write without blocking, and the city screen then finishes.
                val json = Gson().toJson(location)
                store.prefs.edit().putString("location", json).apply()
                (target as CityActivity).finish()
                Unit
            }
            2 -> {
                // true builds and shows the floating clock, while false dismisses the window
                // carrying the same tag.
                if (p1 as Boolean) {
                    val floatWindowActivity: Activity = target as FloatWindowActivity
                    when (FloatWindowType.TIME) {
                        FloatWindowType.TIME -> {
                            val applicationContext = floatWindowActivity.application.applicationContext
                            val builder = EasyFloat.Builder(applicationContext)
                            // The switch and FloatWindowViewModel find the window by this tag.
                            builder.config.floatTag = "WINDOW_TAG_TIME"
                            // The root gives the ComposeView the lifecycle owners it needs.
                            builder.config.layoutFactory = { context, config ->
                                ComposeParentFrameLayout(context, config)
                            }
                            builder.config.sidePattern = SidePattern.DEFAULT
                            builder.config.showPattern = ShowPattern.ALL_TIME
                            builder.config.gravity = Gravity.START
                            // With START gravity, the window opens at the start edge and 300
                            // pixels down from its anchor.
                            builder.config.offsetPair = Pair(0, 300)
                            builder.config.floatAnimator = DefaultAnimator.INSTANCE
                            builder.config.layoutView = ComposeView(applicationContext).apply {
                                setContent { ClockComposables.floatWindowContentLambda.invoke(currentComposer, 0) }
                            }
                            // The registry set as floatCallbacks holds a second OverlayRegistry,
                            // whose created and dismiss hooks are FloatWindowToggleHandler and
                            // FloatWindowAction.INSTANCE_VM.
                            val registry = OverlayRegistry(1)
                            val items = OverlayRegistry(5)
                            items.createdCallback = FloatWindowToggleHandler
                            items.dismissCallback = FloatWindowAction.INSTANCE_VM
                            registry.callbackBuilder = items
                            builder.config.floatCallbacks = registry
                            // The checks run in order. A missing layout reports a failure, and
                            // CURRENT_ACTIVITY skips the permission check. Otherwise the overlay
                            // permission decides between creating the window now and asking first.
                            // Because ALL_TIME is set above, the CURRENT_ACTIVITY branch is not
                            // taken here.
                            if (builder.config.layoutId == null && builder.config.layoutView == null) {
                                builder.reportFailure("No layout exception. You need to set up the layout file.")
                            } else if (builder.config.showPattern == ShowPattern.CURRENT_ACTIVITY) {
                                builder.createWindow()
                            } else if (Settings.canDrawOverlays(applicationContext)) {
                                builder.createWindow()
                            } else {
                                // Without the overlay permission a fragment on the top activity asks for it
                                val topActivity = AppGlobals.topActivity
                                if (topActivity != null) {
                                    PermissionFragment.builder = builder
                                    // commitAllowingStateLoss lets the permission fragment be
                                    // added even if the top activity has already saved its state.
                                    topActivity.fragmentManager.beginTransaction()
                                        .add(PermissionFragment(0), topActivity.localClassName)
                                        .commitAllowingStateLoss()
                                } else {
                                    // Without a top activity there is nothing to host the
                                    // permission request, so the builder reports a failure and no
                                    // window appears.
                                    builder.reportFailure(
                                        "Context exception. Request Permission need to pass in a activity context.",
                                    )
                                }
                            }
                        }
                        else -> {}
                    }
                } else {
                    // The same tag set on the builder is used here, so this targets the window
                    // created in the true branch.
                    EasyFloat.dismiss("WINDOW_TAG_TIME", false)
                }
                Unit
            }
            3 -> {
                val mutableList = p1 as List<*>
                val focusRecordActivity = target as FocusRecordActivity
                // postValue may be called from any thread, and observers receive the value later
                // on the main thread.
                FocusRecordActivity.getFocusRecordViewModel(focusRecordActivity).recordCount.postValue(mutableList.size)
                val mutableLiveData = focusRecordActivity.viewModel.longestMinutes
                // With no records the longest time is 0.
                val longest = mutableList.maxOfOrNull { (it as FocusRecord).duration } ?: 0L
                // durations are treated as milliseconds and reduced to whole minutes by integer
                // division. For example, a longest record of 150000 ms posts 2, and 59999 ms posts
                // 0.
                mutableLiveData.postValue(longest.toInt() / 60 / 1000)
                // The current day is formatted as year, month and day digits. It is passed
                // together with the formatter and the records to FocusRecordStatsTask through
                // AppGlobals.launchOnMain.
                val currentDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                val nowDate = currentDate.format(System.currentTimeMillis())
                AppGlobals.launchOnMain(
                    FocusRecordStatsTask(mutableList, focusRecordActivity, currentDate, nowDate, null),
                )
                for (focusRecordData in mutableList) {
                    Gson().toJson(focusRecordData as FocusRecord)
                }
                Unit
            }
            4 -> {
                val aspectItem = p1 as AspectItem
                val widgetConfigActivity = target as WidgetConfigActivity
                val dao = InventoryData.getInstance(widgetConfigActivity).widgetConfigDao()
                // A fresh WidgetConfig is built for this widget id, using the id of the selected
                // grid size. When nothing is selected it falls back to GridSizeMode.unknown, and
                // the two string fields start empty.
                val copy =
                    WidgetConfig(
                        widgetConfigActivity.appWidgetId,
                        ((widgetConfigActivity.viewModel.selectedSize.value as GridSizeMode?)
                            ?: GridSizeMode.unknown).id,
                        "",
                        "",
                    )
                // The update runs as a task. Its result reaches WidgetSavedCallback through
                // ResultCallback, and that callback also holds the tapped AspectItem.
                val callback = WidgetSavedCallback(0, widgetConfigActivity, aspectItem)
                val daoImpl = dao as WidgetConfigDaoImpl
                onTaskResult(runTask { updateWidgetCoroutine(daoImpl, copy) }, ResultCallback(callback, 1))
                Unit
            }
            5 -> {
                val widgetConfig = p1 as WidgetConfig?
                if (widgetConfig != null) {
                    val daoImpl = target as WidgetConfigDaoImpl
                    runTask { deleteWidgetCoroutine(daoImpl, widgetConfig) }
                }
                Unit
            }
            6 -> {
                val value = p1
                // When the collection contains itself, this returns a placeholder, so building the
                // string does not recurse without end.
                if (value === (target as kotlin.collections.AbstractCollection<*>)) "(this Collection)" else value.toString()
            }
            8 -> {
                val mutableList = p1 as List<*>?
                if (mutableList != null) {
                    // Only the first element is used. A null or empty list, or a null first
                    // element, leaves all ad state untouched.
                    val onlineConfig = mutableList.getOrNull(0) as OnlineConfig?
                    if (onlineConfig != null) {
                        val jSONObject = onlineConfig.json
                        // debug is forced off before it feeds the TTAdConfig builder below.
                        AdGlobals.debug = false
                        val application = target as Application
                        val packageInfo =
                            application.packageManager.getPackageInfo(application.packageName, 0)
                        // A missing showTestVersionCode key is read as -1.
                        val b = try {
                            jSONObject.getInt("showTestVersionCode")
                        } catch (e: JSONException) {
                            -1
                        }
                        val a = packageInfo.versionCode
                        try {
                            // When the installed versionCode equals showTestVersionCode, the test
                            // JSON is used. For example, versionCode 12 with showTestVersionCode
                            // 12 picks adTestJson, while 13 picks adJson. If the chosen key is
                            // missing, s keeps its previous value.
                            s = if (a == b) {
                                jSONObject.getString("adTestJson")
                            } else {
                                jSONObject.getString("adJson")
                            }
                        } catch (e2: JSONException) {
                        }
                        // showVersionCode falls back to 0 when absent and is stored on AdGlobals
                        // for other code to compare.
                        val l: Long = try {
                            jSONObject.getInt("showVersionCode").toLong()
                        } catch (e: JSONException) {
                            0L
                        }
                        // An empty s parses to null, and ad setup stops there.
                        val config: Config = Gson().fromJson(s, Config::class.java) ?: return Unit
                        // These globals are written only after the config parses, and they are
                        // written before any SDK start, so readers see the parsed config.
                        AdGlobals.initialized = true
                        AdGlobals.showVersionCode = l
                        AdGlobals.application = application
                        AdGlobals.config = config
                        val appId = config.appId
                        if (appId != null) {
                            val appName = config.appName
                            if (appName != null) {
                                val settings = AdGlobals.lazyHolder.value as PrefsStore?
                                val personalAdOpen =
                                    if (settings != null) settings.prefs.getBoolean("PersonalAdOpen", true) else true
                                // Reaching this check needs both appId and appName.
                                // AdSdkState.initialized then blocks a second init and start
                                // within the same process.
                                if (!AdSdkState.initialized) {
                                    val ttAdConfig =
                                        TTAdConfig.Builder()
                                            .appId(appId)
                                            .appName(appName)
                                            .titleBarTheme(1)
                                            .allowShowNotify(true)
                                            .debug(AdGlobals.debug)
                                            .directDownloadNetworkType(4)
                                            .supportMultiProcess(false)
                                            .data(
                                                if (personalAdOpen) {
                                                    "[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]"
                                                } else {
                                                    "[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]"
                                                },
                                            )
                                            .customController(PrivacyController())
                                            .build()
                                    TTAdSdk.init(application, ttAdConfig)
                                    TTAdSdk.start(SdkInitCallback())
                                    // The flag is set right after start() is called, without
                                    // waiting for SdkInitCallback to report the outcome.
                                    AdSdkState.initialized = true
                                }
                            }
                        }
                    }
                }
                Unit
            }
            9 -> {
                val aBoolean = p1 as Boolean
                (target as BaseOpenActivity).let {
                    // On agreement, the "privacy" flag is saved before onPrivacyAgreed runs, so a
                    // missing store throws before the activity proceeds. A refusal only finishes
                    // the activity.
                    if (aBoolean) {
                        val store = AppGlobals.prefsStore ?: throw Exception("not init")
                        store.prefs.edit().putBoolean("privacy", true).apply()
                        it.onPrivacyAgreed()
                    } else {
                        it.finish()
                    }
                }
                Unit
            }
            10 -> {
                // Returns the group at that index, which is null for a group that did not take
                // part in the match.
                val mutableList = p1 as Number
                (target as MatchGroupCollection)[mutableList.toInt()]
            }
            11 -> {
                // The range includes both ends; for example, 1..3 applied to "abcdef" gives "bcd".
                val intRange = p1 as IntRange
                (target as CharSequence).substring(intRange)
            }
            12 -> {
                val iOException = p1 as Throwable
                @Suppress("UNCHECKED_CAST")
                (target as Continuation<Unit>).resume(Unit)
                Unit
            }
            else -> {
                // Any caseIndex without its own branch, such as 7, lands here and stores the
                // FrameLayout as the OpenActivity container.
                val frameLayout = p1 as FrameLayout
                (target as OpenActivity).container = frameLayout
                Unit
            }
        }
    }
}
