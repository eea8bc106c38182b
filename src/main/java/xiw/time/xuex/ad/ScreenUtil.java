/*
 * Reads the display's real metrics, which include system decorations that the resource metrics
 * leave out, and turns them into the sizes that ad requests need. getWidthPx is the one method
 * that uses the resource metrics instead.
 */
package xiw.time.xuex.ad;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes for ad requests, from the display's real metrics.
 */
public class ScreenUtil {

    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    /** Real screen width in dp. */
    public static float getRealScreenWidth(Context context) {
        DisplayMetrics dm = realMetrics(context);
        // Pixels divided by density gives dp; for example 1080 px at density 2.75 gives about
        // 392.7.
        return dm.widthPixels / dm.density;
    }

    /** Real screen height in px. */
    public static int getRealScreenHeight(Context context) {
        return realMetrics(context).heightPixels;
    }

    public static int getWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The height in px that keeps the real screen's proportions at the given width. */
    public static float getHeightPx(Context context, int widthPx) {
        DisplayMetrics dm = realMetrics(context);
        // Scales the real aspect ratio to widthPx, with the float cast keeping the division from
        // truncating: 720 on a 1080 by 2340 display gives 720 * 2340 / 1080 = 1560.
        return widthPx * (float) dm.heightPixels / dm.widthPixels;
    }
}
