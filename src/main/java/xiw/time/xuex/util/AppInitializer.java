/*
 * Sets RxHttp's base URL once at start-up, preferring the xuex.baseUrl system property over
 * ApiConfig.baseUrl. Relative request paths resolve against this URL, so it must run before the
 * first request.
 */
package xiw.time.xuex.util;

import android.app.Application;

import rxhttp.wrapper.param.RxHttp;

import xiw.time.xuex.entity.ApiConfig;

/**
 * Start-up set-up of the app's HTTP client. The system property xuex.baseUrl, when set, points it
 * at another config server than ApiConfig.baseUrl (a local one, for runs and tests).
 */
public class AppInitializer {

    public static void init(Application app) {
        RxHttp.setBaseUrl(System.getProperty("xuex.baseUrl", ApiConfig.baseUrl));
    }
}
