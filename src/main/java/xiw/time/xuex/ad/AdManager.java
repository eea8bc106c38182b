/*
 * Starts the ad SDK with the application context and AppConfig.appKey and hands out the SDK's
 * manager. BannerManager treats a null from get as no ads being available.
 */
package xiw.time.xuex.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import xiw.time.xuex.App;

/**
 * Starts the ad SDK with the app's key and hands out its manager.
 */
public class AdManager {

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), AppConfig.appKey, callback);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
