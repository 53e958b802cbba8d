package ad;

import app.collections.GeneralTool;

import app.common.SynchronizedLazy;

import android.app.Application;

import com.callato.ads.bean.Config;

public abstract class AdGlobals {
    public static final SynchronizedLazy lazyHolder;
    public static long timeoutMillis;

    static {
        lazyHolder = GeneralTool.lazy(AdCacheFactory.INSTANCE);
        // The default is 1,000,000 ms, about 16.7 minutes. The field is not final, so it can be
        // reassigned.
        timeoutMillis = 1000000L;
    }
    public static Application application;
    public static Config config;
    public static boolean enabled;
    public static boolean initialized;
}
