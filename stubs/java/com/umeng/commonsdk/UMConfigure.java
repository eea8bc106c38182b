// Stand-in for the Umeng analytics SDK, a service that is not rebuilt here: it records the set-up and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey;
    public static boolean initialized;

    /**
     * Context and channel are ignored here, and only the key is recorded, while Umeng's preInit
     * uses the channel for its own set-up.
     */
    public static void preInit(Context context, String key, String channel) {
        appKey = key;
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
        initialized = true;
    }
}
