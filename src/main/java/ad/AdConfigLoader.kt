/*
 * Picks and starts one ad for adType and the fixed tag "1". invoke first checks that the host
 * activity is usable and that the installed versionCode is not above AdTool.versionId. It then
 * filters AdTool.config.data down to enabled entries of this type and tag whose daily show count
 * allows another show. One candidate is chosen at random, its raised count is saved to prefs, and
 * it is passed to AdLoadDispatcher. The early exits call onNoMatch, and config-level failures go
 * to an AdWidgetAction built with onNoMatch.
 */
package ad

import config.AppConfig
import android.content.pm.PackageInfo
import android.widget.FrameLayout
import app.widget.AdWidgetAction
import com.callato.ads.AdNative
import com.callato.ads.bean.AdType
import com.callato.ads.bean.Config
import java.text.SimpleDateFormat
import java.util.Date

internal class AdConfigLoader(val adNative: AdNative,
                              val onNoMatch: () -> Unit,
                              val adType: AdType,
                              layout: FrameLayout,val onLoaded: () -> Unit): () -> Unit {
    private val container = layout
    /**
     * This is both the tag that config entries must carry and the express-ad cache key handed to
     * the dispatcher.
     */
    private val defaultTag:String = "1"
    /**
     * 次数更新解析规则
     */
    override fun invoke(){
        val activity = adNative.activity
        // Nothing is loaded for a missing, finishing or destroyed activity; onNoMatch is called
        // instead.
        if (activity == null || activity.isFinishing|| activity.isDestroyed){
            onNoMatch()
        }
        else{
            val packageInfo: PackageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
            AppConfig.log("versionCode:${packageInfo.versionCode} showVersionCode${AdTool.versionId}")
            // Ads are matched only when the installed versionCode is at most AdTool.versionId; a
            // newer build gets onNoMatch.
            if (packageInfo.versionCode > AdTool.versionId) {
                onNoMatch()
            }
            else{
                // This receives every config-level failure below, each as an Error describing why
                // no entry was used.
                val onlyFailedTo = AdWidgetAction(1, adNative, onNoMatch)
                val dispatcher = AdLoadDispatcher(
                    adType,
                    container,
                    adNative,
                    defaultTag,
                    onNoMatch,
                    onLoaded)
                // There are three cases: config or its show flag is null, show is false, or show
                // is true. Only the last goes on to match entries.
                val data = AdTool.config?.show
                if (data != null){
                    if (data){
                        val entries = AdTool.config?.data
                        if (entries != null){
                            val candidates:MutableList<Config.Data?> = mutableListOf<Config.Data?>()//匹配广告配置得到的数据
                            // The day's count after this show, written once the entry is picked.
                            var counted: String? = null
                            // An entry qualifies when its type equals adType.id, its tag equals
                            // defaultTag and its show is exactly true; a null show counts as
                            // disabled.
                            entries.forEach { data->
                                if  (adType.id == (data?.type ?: "")){
                                    if (defaultTag == (data?.tag ?: "") && data != null){
                                        //当 null 为假，并非为真
                                        if (data.show == true){
                                            //次数应用操作
                                            val countKey = adType.id  //广告 启动方式 名称
                                            // A null showCount becomes -1, which skips counting
                                            // entirely, so the entry always qualifies.
                                            val maxCount = data.showCount ?: -1  //最大次数 -1 为不管
                                            if (maxCount >= 0) {
                                                // The count is checked while matching and raised
                                                // once, for the picked entry. The key is adType.id,
                                                // so the entries of a type share one counter. With
                                                // no prefs holder, nothing is counted and the entry
                                                // still qualifies.
                                                AdTool.lazyHolder.value?.let { value ->

                                                    // 不为空时执行的内容
                                                    val sp = value.prefs

                                                    //获取保存的次数
                                                    val showData = sp.getString(countKey, "") ?: ""
                                                    // The stored value is the MMdd date followed by one
                                                    // "%1" per show, so split.size - 1 is the day's
                                                    // count. For example, "<MMdd>%1%1%1" splits into 4
                                                    // parts, giving a count of 3.
                                                    val split = showData.split("%")

                                                    //实例日期
                                                    val dateString = SimpleDateFormat("MMdd").format(Date())

                                                    val newCount: String

                                                    //判断是否有 当天的旧数据
                                                    if (showData.isNotEmpty() && split[0] == dateString) {

                                                        //确定 次数 足够了 就不补录了 直接跳过
                                                        if (split.size - 1 >= maxCount) {
                                                            // Once the count reaches showCount, the entry is
                                                            // left out of the candidates. With showCount 2,
                                                            // "<MMdd>%1%1" is skipped. With showCount 0, the
                                                            // day's first entry is skipped too.
                                                            return@forEach
                                                        }
                                                        newCount = "$showData%1"
                                                    }

                                                    //没有当天的旧数据是新的一天
                                                    else{
                                                        // On a new day or with nothing stored, a limit of 0
                                                        // still blocks the entry; otherwise the count
                                                        // restarts at one.
                                                        if (maxCount == 0) return@forEach
                                                        newCount = "$dateString%1"
                                                    }

                                                    //修补数据并补录
                                                    counted = newCount
                                                }
                                            }
                                            candidates.add(data)
                                        }
                                    }
                                }
                            }
                            // candidates.random() picks among all qualifying entries, so repeated
                            // loads may use different ad ids.
                            if (candidates.isNotEmpty()){
                                candidates.random()?.let {
                                    AppConfig.log("合法数据：$it")
                                    // Only a picked entry with a limit writes its count. counted
                                    // holds the same string for every qualifying entry, since they
                                    // all read the shared adType.id key. The write happens before
                                    // dispatch, so the show is counted whatever the load does
                                    // afterwards.
                                    if ((it.showCount ?: -1) >= 0) counted?.let { c -> AdTool.lazyHolder.value?.prefs?.edit()?.putString(adType.id, c)?.apply() }
                                    dispatcher(it)
                                } ?: onlyFailedTo(Error("AdTool.config.Data == null"))
                            }else{
                                // Entries existed, but none passed the type, tag, show-flag and
                                // count checks.
                                onlyFailedTo(Error("无匹配数据"))
                            }
                        }else{
                            onlyFailedTo(Error("无匹配数据"))
                        }
                    }else{
                        onlyFailedTo(Error("AdTool.config.show == false;adType:${adType.id} tag:$defaultTag "))
                    }
                }else{
                    onlyFailedTo(Error("AdTool.config == null;adType:${adType.id} tag:$defaultTag "))
                }
            }
        }
    }
}
