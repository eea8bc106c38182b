// Stand-in for the Pangle ad SDK, a service that is not rebuilt here: init succeeds, no ad ever fills.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    private static TTAdManager manager;

    public static boolean isInitSuccess() {
        return manager != null;
    }

    /**
     * Always succeeds, ignoring appId; the real SDK can call fail.
     */
    public static void init(Context context, String appId, InitCallback callback) {
        manager = new TTAdManager();
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
