/*
 * Starts a wait for the splash load on the main thread and attaches both caller callbacks to the
 * wait's completion. It also holds a shared per-tag count map and a loaded flag.
 */
package ads.callbacks;

import java.util.LinkedHashMap;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScopeKt;

import app.widget.AdWidgetAction;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineStart;

public abstract class AdRequestHelper {

    /**
     * This static map (tag to shows this run) is shared across the app, and its iteration follows insertion order.
     */
    public static final LinkedHashMap<String, Integer> cache;
    public static boolean loaded;

    static {
        cache = new LinkedHashMap();
    }

    public static void runAdRequest(Function0<?> failedCallback, Function0<?> loadedCallback) {

        // The time is taken before launching, so awaitSplashLoad measures from the request and not
        // from when the coroutine first runs.
        long beginTime = System.currentTimeMillis();
        kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> waitCoroutine = (scope, continuation) -> SplashWaitCoroutineKt.awaitSplashLoad(beginTime, continuation);

        // The call returns at once on a fresh main-dispatcher scope. invokeOnCompletion runs the
        // AdWidgetAction once the wait ends, whether it finished normally, failed or was
        // cancelled.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, waitCoroutine).invokeOnCompletion(new AdWidgetAction(2, loadedCallback, failedCallback));
    }
}
