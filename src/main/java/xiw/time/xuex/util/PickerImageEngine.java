/*
 * Supplies the gallery picker with Glide loads through one shared instance. Plain and long-image
 * loads both go to the same full-size load into the ImageView. Folder covers reuse the grid load,
 * which center-crops and shows a placeholder.
 */
package xiw.time.xuex.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import xiw.time.xuex.R;

/**
 * Loads the gallery picker's images through Glide.
 */
public class PickerImageEngine implements ImageEngine {

    private static final PickerImageEngine instance = new PickerImageEngine();

    public static PickerImageEngine getInstance() {
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // Goes to the plain load into imageView.
        loadImage(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        loadGridImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().placeholder(R.drawable.placeholder).into(imageView);
    }
}
