// Stand-in for the Umeng analytics SDK, a service that is not rebuilt here: it records the set-up and sends nothing.
package com.umeng.analytics;

public final class MobclickAgent {

    public enum PageMode { AUTO, MANUAL }

    public static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
