/*
 * Application subclass that keeps a process-wide Context and starts the app's libraries once per
 * process: multidex in attachBaseContext, then the database, permission, swipe-back, app
 * initializer and UMConfigure analytics setup in onCreate.
 */
package xiw.time.xuex;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import xiw.time.xuex.ad.AppConfig;
import xiw.time.xuex.util.AppInitializer;

public class App extends Application {

    /**
     * Set in onCreate, so getContext returns null if it is called before the Application has been
     * created.
     */
    private static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        LitePal.initialize(this);
        XXPermissions.setScopedStorage(true);
        QMUISwipeBackActivityManager.init(this);
        AppInitializer.init(this);
        UMConfigure.preInit(this, AppConfig.appKey, getString(R.string.channel));
    }

}
