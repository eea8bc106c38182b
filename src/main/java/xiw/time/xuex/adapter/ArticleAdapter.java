/*
 * Binds Tab1Model rows into item_article, putting the title into the text view and loading the
 * cover through Glide. A placeholder shows while the image loads.
 */
package xiw.time.xuex.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xiw.time.xuex.R;
import xiw.time.xuex.entity.Tab1Model;

/**
 * Article rows: cover and title.
 */
public class ArticleAdapter extends BaseQuickAdapter<Tab1Model, BaseViewHolder> {

    public ArticleAdapter(List<Tab1Model> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tab1Model item) {
        holder.setText(R.id.title, item.title);
        // Glide ties the load to the adapter's context; a recycled row's new load replaces the one
        // previously bound to the same ImageView.
        Glide.with(getContext()).load(item.cover).placeholder(R.drawable.placeholder).into((ImageView) holder.getView(R.id.img));
    }
}
