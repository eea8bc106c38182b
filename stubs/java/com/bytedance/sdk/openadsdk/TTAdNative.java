// Stand-in for the Pangle ad SDK, a service that is not rebuilt here: init succeeds, no ad ever fills.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /** No fill: the listener hears onError on the main thread. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(20001, "no ad fill"));
    }

    /**
     * Always fails here; the real SDK can deliver ads via onNativeExpressAdLoad.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(20001, "no ad fill"));
    }
}
