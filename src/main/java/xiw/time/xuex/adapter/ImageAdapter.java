/*
 * Shows the picked image paths of a new note in item_image, center-cropped to fill each cell. A
 * tap on a row's remove control is reported through the listener. The adapter never drops the path
 * itself, so the listener's owner must remove it from the list and refresh.
 */
package xiw.time.xuex.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xiw.time.xuex.R;

/**
 * The picked images of a new note, each with a control that removes it.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public interface OnImageRemovedListener {
        void onImageRemoved(String path);
    }

    private OnImageRemovedListener onImageRemovedListener;

    public ImageAdapter(List<String> paths) {
        super(R.layout.item_image, paths);
    }

    public void setOnImageRemovedListener(OnImageRemovedListener listener) {
        onImageRemovedListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, String path) {
        Glide.with(getContext()).load(path).centerCrop().placeholder(R.drawable.placeholder).into((ImageView) holder.getView(R.id.img));
        // The path is captured at bind time, so a recycled row reports the path it now shows; with
        // no listener set, the tap does nothing.
        holder.getView(R.id.remove).setOnClickListener(v -> {
            if (onImageRemovedListener != null) {
                onImageRemovedListener.onImageRemoved(path);
            }
        });
    }
}
