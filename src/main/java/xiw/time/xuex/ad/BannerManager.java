/*
 * Keeps one shared banner loader. Every show call is gated by the loader's enabled flag,
 * AppConfig's adClosed and hideBanner flags, and whether an ad manager exists. show always empties
 * the container first. It then either hides the container or asks the ad SDK for an express banner
 * sized to the screen's real width in dp. The container becomes visible only once an ad arrives
 * and the screen is not finishing.
 */
package xiw.time.xuex.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads banner ads into a screen's banner container while banners are enabled and ads are on.
 */
public class BannerManager {

    private static final BannerManager instance = new BannerManager();
    /**
     * Shared by all screens, so setEnabled(false) from one screen silences banners everywhere
     * until init or setEnabled(true) runs.
     */
    private boolean enabled = true;

    public static BannerManager getInstance() {
        return instance;
    }

    /** A screen that sets banners up starts with them enabled; show checks whether ads are on. */
    public void init(Activity activity) {
        enabled = true;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void show(Activity activity, ViewGroup container) {
        // Cleared first so that a repeated call never stacks a second banner on top of the old
        // one.
        container.removeAllViews();
        if (!enabled || AppConfig.adClosed || AppConfig.hideBanner || AdManager.get() == null) {
            container.setVisibility(View.GONE);
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AppConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(ScreenUtil.getRealScreenWidth(activity), 0).build();
        AdManager.get().createAdNative(activity).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load leaves the already-emptied container hidden.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is used; if the screen is finishing when the load returns,
                // nothing is added and the container keeps its previous visibility.
                if (!ads.isEmpty() && !activity.isFinishing()) {
                    container.addView(ads.get(0).getExpressAdView());
                    container.setVisibility(View.VISIBLE);
                    ads.get(0).render();
                }
            }
        });
    }
}
