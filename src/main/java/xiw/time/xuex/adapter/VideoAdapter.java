/*
 * Binds VideoModel rows into item_video, putting the title into the text view and loading the img
 * cover through Glide with a placeholder.
 */
package xiw.time.xuex.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xiw.time.xuex.R;
import xiw.time.xuex.entity.VideoModel;

/**
 * Video rows: cover image and title.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel item) {
        holder.setText(R.id.title, item.title);
        // Loading into a recycled row's ImageView replaces whatever load was bound to it before.
        Glide.with(getContext()).load(item.img).placeholder(R.drawable.placeholder).into((ImageView) holder.getView(R.id.img));
    }
}
