/*
 * Screens that carry a banner extend this and pass their container to showBanner; the shared
 * BannerManager then decides whether anything appears.
 */
package xiw.time.xuex.ad;

import android.view.ViewGroup;

import xiw.time.xuex.base.BaseActivity;

/**
 * A screen with a banner container at its foot.
 */
public abstract class AdActivity extends BaseActivity {

    protected void showBanner(ViewGroup container) {
        BannerManager.getInstance().show(this, container);
    }
}
