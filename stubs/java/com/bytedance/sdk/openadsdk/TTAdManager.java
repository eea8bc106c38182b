// Stand-in for the Pangle ad SDK, a service that is not rebuilt here: init succeeds, no ad ever fills.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
