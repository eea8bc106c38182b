// Stand-in for the Pangle ad SDK, a service that is not rebuilt here: init succeeds, no ad ever fills.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int DOWNLOAD_TYPE_NO_POPUP = 0;
    int DOWNLOAD_TYPE_POPUP = 1;
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
