/*
 * Holds the process-wide ad settings as mutable static fields that any class reads and writes
 * directly, so values last only as long as the process. BannerManager reads adClosed and
 * hideBanner on every show. It also uses the splash code id as the slot id of its banner request.
 * The string fields below start as null and are filled only through their setters.
 */
package xiw.time.xuex.ad;

/**
 * The app's ad and analytics settings. The launch screen fills the flags and thresholds from the
 * remote config; the keys here are placeholders, not real accounts.
 */
public class AppConfig {

    public static String appKey = "xuex-app-key";
    public static String umengAppKey = "xuex-umeng-key";
    /** Remote config key; "1" means the app has none of its own and reads the fixed app entry. */
    public static String configKey = "time_xuex";
    public static String splashCodeId = "xuex-splash";

    /**
     * Either flag set to true makes BannerManager.show empty and hide the container instead of
     * loading an ad.
     */
    public static boolean hideBanner = false;
    public static boolean adClosed = false;
    public static int vacation;
    /**
     * Defaults that apply until the launch screen overwrites them from the remote config; both
     * counters start at zero as plain int fields.
     */
    public static int firstThreshold = 10;
    public static int secondThreshold = 8;
    public static int firstCounter;
    public static int secondCounter;

    public static String appName;
    public static String huawei;
    public static String vivo;
    public static String xiaomi;
    public static String oppo;
    public static String three;

    public static String getConfigKey() {
        return configKey;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }
}
