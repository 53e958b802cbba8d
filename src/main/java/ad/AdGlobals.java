/*
 * Holds process-wide ad state in static fields: the application, the loaded config, the enabled,
 * initialized and debug flags, a timeout and a lazily built preferences store.
 */
package ad;

import app.collections.GeneralTool;

import kotlin.Lazy;

import android.app.Application;

import com.callato.ads.bean.Config;

public abstract class AdGlobals {
    public static final Lazy<app.util.PrefsStore> lazyHolder;
    public static long timeoutMillis;

    static {
        // The store is made through AdCacheFactory only on the first read of the lazy value.
        // Kotlin's default lazy is synchronized, so that one instance is then shared.
        lazyHolder = kotlin.LazyKt.lazy(AdCacheFactory.INSTANCE);
        timeoutMillis = 1000000L;
    }
    public static Application application;
    public static Config config;
    public static boolean enabled;
    public static boolean initialized;
    /** The config's "showVersionCode": a newer installed version shows no ads. */
    public static long showVersionCode;
    public static boolean debug;
}
