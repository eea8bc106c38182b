/*
 * Runs the app's startup screen. It fetches a remote configuration and uses it to decide whether
 * ads are off and to set the two thresholds. After a one-second pause it either shows a
 * full-screen splash ad or goes straight to MainActivity. initData picks one of two config
 * requests, and both end in scheduleSplash, including when every retry fails; scheduleSplash leads
 * to initAds, which sets up analytics and the ad SDK and then calls loadSplashAd. Every path that
 * leaves the splash goes through launchMain, and all decisions are written into static fields of
 * AppConfig for the rest of the app.
 */
package xiw.time.xuex.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import xiw.time.xuex.MainActivity;
import xiw.time.xuex.R;
import xiw.time.xuex.ad.AdManager;
import xiw.time.xuex.ad.AppConfig;
import xiw.time.xuex.ad.ScreenUtil;
import xiw.time.xuex.base.BaseActivity;
import xiw.time.xuex.entity.AdConfigModel;
import xiw.time.xuex.entity.ApiConfig;

public class LauncherActivity extends BaseActivity {
    /**
     * Holds the splash ad view. The view binding fills this field, and onDestroy empties the
     * container before the activity goes away.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Ad loader created in loadSplashAd and held while the splash request is pending.
     */
    private TTAdNative adNative;
    /**
     * Attempt counter shared by loadAdConfig and loadAppConfig. It starts at 1, and an error
     * retries while it is at most 2. So a request is tried three times in all: 1→2 retry, 2→3
     * retry, then at 3 it gives up and calls scheduleSplash.
     */
    private int retryCount=1;

    /**
     * When true, loadSplashAd shrinks both requested ad dimensions to four fifths.
     */
    private boolean smallSplash = false;

    /**
     * Suppresses the exit animation, so the switch from the splash to MainActivity shows no
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }

    /**
     * Shared exit for every startup path. Finishing here removes the launcher from the back stack,
     * so pressing back in MainActivity does not return to the splash.
     */
    private void launchMain() {
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title and full-screen requests are made before super.onCreate so they are in place
        // before any content is set. requestWindowFeature throws if it is called after content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

    /**
     * Fetches the ad configuration for AppConfig.getConfigKey(), turns it into AppConfig.adClosed,
     * vacation and the two thresholds, then calls scheduleSplash. RxLife.toMain delivers results
     * on the main thread and ties the subscription to this activity's lifecycle.
     */
    private void loadAdConfig() {
        RxHttpFormParam params = RxHttp.postForm(ApiConfig.queryConfigByKey);
        // 添加参数
        params.add("key", AppConfig.getConfigKey());
        params.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel data) {
                // A non-success code, or a success with no obj map, falls back to the server's
                // closeAd flag alone, where 1 means closed.
                if(data.getCode()== AdConfigModel.SUCCESSCODE){
                    Map<String, String> obj = data.getObj();
                    if(obj!=null){
                        String status = obj.get("status");
                        // Status "0" together with this build's channel entry equal to "1.1" (case
                        // ignored) closes ads outright. Otherwise closeAd and the channel decide
                        // below.
                        if("0".equals(status) && "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))){
                            AppConfig.adClosed = true;
                        }else{
                            String channel = getString(R.string.channel);
                            // A closeAd of -1 defers to the channel entry. For the "huawei" and
                            // "vivo" channels, closeAd==1 decides; every other channel again
                            // checks whether its entry equals "1.1". Example: channel "vivo" with
                            // closeAd 0 gives adClosed false, even if its entry is "1.1".
                            if(data.getCloseAd()==-1){
                                AppConfig.adClosed = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                            }else if("huawei".equals(channel) || "vivo".equals(channel)){
                                AppConfig.adClosed = data.getCloseAd()==1;
                            }else{
                                AppConfig.adClosed = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                            }
                        }
                        AppConfig.vacation = data.getVacation();
                        // Status "0" forces vacation to 0 and the thresholds to 10/8. Otherwise
                        // vacation 0, 1 and 2 map to 10/8, 3/3 and 1/1, and any other value leaves
                        // the thresholds unchanged.
                        if("0".equals(status)){
                            AppConfig.vacation=0;
                            AppConfig.firstThreshold = 10;
                            AppConfig.secondThreshold = 8;
                        }else {
                            if(AppConfig.vacation==0){
                                AppConfig.firstThreshold = 10;
                                AppConfig.secondThreshold = 8;
                            }else if(AppConfig.vacation==1){
                                AppConfig.firstThreshold = 3;
                                AppConfig.secondThreshold = 3;
                            }else if(AppConfig.vacation==2){
                                AppConfig.firstThreshold = 1;
                                AppConfig.secondThreshold = 1;
                            }
                        }
                        // A numeric "meizu" entry overrides firstThreshold and a numeric "baidu"
                        // entry overrides secondThreshold, applied after the vacation mapping. A
                        // non-numeric value is only logged, and the mapped value stays. Example:
                        // vacation 1 with meizu "5" gives thresholds 5 and 3.
                        String meizu = obj.get("meizu");
                        if(!TextUtils.isEmpty(meizu)){
                            try {
                                AppConfig.firstThreshold = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baidu = obj.get("baidu");
                        if(!TextUtils.isEmpty(baidu)){
                            try {
                                AppConfig.secondThreshold = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }else{
                        AppConfig.adClosed = data.getCloseAd()==1;
                    }
                }else{
                    AppConfig.adClosed = data.getCloseAd()==1;
                }
                // Runs for every delivered response, whatever its code, so a reply from the server
                // always moves startup on.
                scheduleSplash();
            }

            @Override
            public void onError(Throwable e) {
                // After the third failure, startup goes on with whatever AppConfig already holds.
                if(retryCount<=2){
                    retryCount++;
                    loadAdConfig();
                }else{
                    scheduleSplash();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Starts analytics with this build's channel string and automatic page collection. Only
     * initAds calls this, and only when ads are on.
     */
    private void initAnalytics(){
        UMConfigure.init(this, AppConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Runs one second after the config step. With ads on, it starts analytics, then loads the
     * splash at once if the ad SDK is already initialized, or initializes the SDK first. If SDK
     * initialization fails, ads are marked closed and startup skips to MainActivity. With ads off,
     * it goes straight to launchMain.
     */
    private void initAds(){

        if(!AppConfig.adClosed){
            initAnalytics();
            Log.i("广告TAG","开始初始化");
            if (TTAdSdk.isInitSuccess()) { //已经初始化了
                Log.i("广告TAG","初始化成功1");
                loadSplashAd();
            } else { //没有初始化
                AdManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG","初始化失败");
                        AppConfig.adClosed = true;
                        launchMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG","初始化成功");
                        loadSplashAd();
                    }
                });
            }
        }else{
            launchMain();
        }

    }

    /**
     * Builds the splash request from the screen sizes and asks the ad SDK for a splash within 3000
     * ms. An error or a timeout both lead to launchMain.
     */
    private void loadSplashAd() {


        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getRealMetrics(dm);

        //创建TTAdNative对象,创建adslot对象,然后调用loadSplashAd请求广告
        float realScreenWidth = ScreenUtil.getRealScreenWidth(this);
        int realScreenHeight = ScreenUtil.getRealScreenHeight(this);
        int widthPx = ScreenUtil.getWidthPx(this);
        float heightPx = ScreenUtil.getHeightPx(this,widthPx);
        //如果半屏开屏，高度需要设置为实际高度的4/5
        if (smallSplash){
            // Example: a width of 1080 px becomes 864 (the width is truncated to int after
            // scaling), and a height of 1920 becomes 1536.
            heightPx = heightPx * 4/5.f;
            widthPx = (int) (widthPx * 4/5.f);
        }

        adNative = AdManager.get().createAdNative(this);
        // The express size pairs the real screen width with the computed height, and the image
        // size pairs the computed width with the real screen height. With vacation 0, ad downloads
        // use the popup download type; any other value uses the no-popup type.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(realScreenWidth, heightPx)
                .setImageAcceptedSize(widthPx, realScreenHeight)
                .setDownloadType(AppConfig.vacation==0?TTAdConstant.DOWNLOAD_TYPE_POPUP:TTAdConstant.DOWNLOAD_TYPE_NO_POPUP)
                .build();
        int overTime = 3000;
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                launchMain();
            }

            @Override
            public void onTimeout() {
                launchMain();
            }


            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }

                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only while the activity is still running and the
                // container is bound. Otherwise startup moves on to MainActivity without showing
                // it.
                if (view!=null && mSplashContainer!=null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // If ads were marked closed, both the container and the ad view are made
                    // non-clickable and disabled, so the ad cannot be tapped.
                    if(AppConfig.adClosed){
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                }else{
                    launchMain();
                }


                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    // Skipping the ad and the end of its countdown both close the splash by
                    // opening MainActivity. Clicks and impressions are only logged.
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        launchMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        launchMain();
                    }
                });
                // Download-type ads get a listener that only records, in active, that a download
                // has started. Every other callback is empty.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean active = false;

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!active) {
                                active = true;
                            }

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onIdle() {
                            //下载、安装状态转为未开始

                        }
                    });
                }

            }
        }, overTime);
    }

    /**
     * Config request under a fixed key, used when the config key is "1" or no splash code id is
     * set. Besides the ad decision, it stores the app name and the per-channel values in
     * AppConfig. It differs from loadAdConfig in two ways: status "0" does not close ads by
     * itself, and vacation 1 maps to thresholds 4/3.
     */
    private void loadAppConfig() {
        RxHttpFormParam params = RxHttp.postForm(ApiConfig.queryConfigByKey);
        // 添加参数
        params.add("key", "xiw.time.xuex");
        params.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel data) {
                if(data.getCode()== AdConfigModel.SUCCESSCODE){
                    Map<String, String> obj = data.getObj();
                    if(obj!=null){
                        AppConfig.setAppName(obj.get("appName"));
                        AppConfig.setHuawei(obj.get("huawei"));
                        AppConfig.setVivo(obj.get("vivo"));
                        AppConfig.setXiaomi(obj.get("xiaomi"));
                        AppConfig.setOppo(obj.get("oppo"));
                        AppConfig.setThree(obj.get("three"));
                        String channel = getString(R.string.channel);
                        if(data.getCloseAd()==-1){
                            AppConfig.adClosed = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                        }else if("huawei".equals(channel) || "vivo".equals(channel)){
                            AppConfig.adClosed = data.getCloseAd()==1;
                        }else{
                            AppConfig.adClosed = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                        }
                        AppConfig.vacation = data.getVacation();
                        if("0".equals(obj.get("status"))){
                            AppConfig.vacation=0;
                            AppConfig.firstThreshold = 10;
                            AppConfig.secondThreshold = 8;
                        }else {
                            if(AppConfig.vacation==0){
                                AppConfig.firstThreshold = 10;
                                AppConfig.secondThreshold = 8;
                            }else if(AppConfig.vacation==1){
                                AppConfig.firstThreshold = 4;
                                AppConfig.secondThreshold = 3;
                            }else if(AppConfig.vacation==2){
                                AppConfig.firstThreshold = 1;
                                AppConfig.secondThreshold = 1;
                            }
                        }
                        String meizu = obj.get("meizu");
                        if(!TextUtils.isEmpty(meizu)){
                            try {
                                AppConfig.firstThreshold = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baidu = obj.get("baidu");
                        if(!TextUtils.isEmpty(baidu)){
                            try {
                                AppConfig.secondThreshold = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }else{
                        AppConfig.adClosed = data.getCloseAd()==1;
                    }
                }else{
                    AppConfig.adClosed = data.getCloseAd()==1;
                }
                scheduleSplash();
            }

            @Override
            public void onError(Throwable e) {
                // Shares retryCount with loadAdConfig. Only one of the two runs per start, so this
                // still allows three attempts.
                if(retryCount<=2){
                    retryCount++;
                    loadAppConfig();
                }else{
                    scheduleSplash();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Marks ads closed when no splash code id is configured, then waits one second before calling
     * initAds. Callers run on the main thread, so the Handler posts to the main looper.
     */
    private void scheduleSplash(){
        if(TextUtils.isEmpty(AppConfig.getSplashCodeId())){
            AppConfig.adClosed=true;
        }
        new Handler().postDelayed(()->{
            initAds();

        },1000);
    }

    @Override
    protected void initData() {
        // When the launcher is brought to the front of an existing task, it finishes at once.
        // Config loading and ads do not run again.
        if ((getIntent().getFlags()&Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT )!= 0) {
            finish();
            return;
        }
        // Both counters reset on each fresh start, before any config arrives.
        AppConfig.firstCounter = 0;
        AppConfig.secondCounter = 0;
        //加载配置文件
        if(!"1".equals(AppConfig.getConfigKey()) && !TextUtils.isEmpty(AppConfig.getSplashCodeId())){
            // The ad-config request runs only when the config key is something other than "1" and
            // a splash code id exists. Otherwise loadAppConfig runs.
            loadAdConfig();
        }else{
            loadAppConfig();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onDestroy() {
        // Detaches the ad view before destruction. The null check covers a field that was never
        // bound.
        if(mSplashContainer!=null){
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
