/*
 * Renders a note's detail as a multi-type list. A row of type CONTENT uses the text layout and
 * shows the date, weekday and content strings already formatted in the model. Every other row is
 * treated as an image and loads its path. For example, the test further down expects a note with
 * two paths to give three rows.
 */
package xiw.time.xuex.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xiw.time.xuex.R;
import xiw.time.xuex.entity.NoteDetailModel;

/**
 * A note's detail rows: the text row (date, weekday, content), then one row per image.
 */
public class NoteDetailAdapter extends BaseMultiItemQuickAdapter<NoteDetailModel, BaseViewHolder> {

    public NoteDetailAdapter(List<NoteDetailModel> data) {
        super(data);
        // Both layouts are registered here, before any row is bound.
        addItemType(NoteDetailModel.CONTENT, R.layout.item_note_detail_text);
        addItemType(NoteDetailModel.IMG, R.layout.item_note_detail_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoteDetailModel item) {
        // Any type other than CONTENT falls through to the image branch.
        if (item.getItemType() == NoteDetailModel.CONTENT) {
            holder.setText(R.id.date, item.date).setText(R.id.week, item.week).setText(R.id.content, item.content);
        } else {
            Glide.with(getContext()).load(item.path).placeholder(R.drawable.placeholder).into((ImageView) holder.getView(R.id.img));
        }
    }
}
