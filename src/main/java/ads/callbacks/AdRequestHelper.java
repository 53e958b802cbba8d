package ads.callbacks;

import java.util.LinkedHashMap;

import coroutine.ConstrainStartTextBlock;

import coroutine.DelayUtil;

import app.util2.ViewUtils;

import app.widget.AdWidgetAction;

import functions.NodeFactory;

import tasks.LaunchBlock;

public abstract class AdRequestHelper {

    /**
     * This static raw map is shared across the app, and its iteration follows insertion order.
     */
    public static final LinkedHashMap cache;
    public static boolean loaded;

    static {
        cache = new LinkedHashMap();
    }

    public static void runAdRequest(NodeFactory loadedCallback, NodeFactory failedCallback) {

        // The start time is taken before launching and passed into the wait coroutine.
        long beginTime = System.currentTimeMillis();
        SplashWaitCoroutine waitCoroutine = new SplashWaitCoroutine(beginTime, null);

        // Both callbacks are handed to AdWidgetAction, tagged 2.
        ViewUtils.launchInScope(DelayUtil.launch(DelayUtil.scope(ConstrainStartTextBlock.dispatcher), new LaunchBlock(waitCoroutine, null)), new AdWidgetAction(2, loadedCallback, failedCallback));
    }
}
