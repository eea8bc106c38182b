/*
 * Chooses one path per LocalMedia by falling through three sources in order. TextUtils.isEmpty
 * treats null and empty the same, and getPath is returned as the last choice even when it is
 * empty.
 */
package xiw.time.xuex.util;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * The file path to keep for a picked image.
 */
public class PathUtils {

    /** The app-readable copy on Android 10 and later, else the real path, else the media path. */
    public static String getPath(LocalMedia media) {
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }
}
