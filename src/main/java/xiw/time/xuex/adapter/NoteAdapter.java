/*
 * Binds NoteModel rows into item_note: the date as yyyy-MM-dd, a Chinese weekday name, the text
 * and the note's first image. formatDate and getWeekDay are public and static, so other screens
 * can format dates the same way.
 */
package xiw.time.xuex.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import xiw.time.xuex.R;
import xiw.time.xuex.entity.NoteModel;

/**
 * Diary rows: date, weekday, text and the note's first image.
 */
public class NoteAdapter extends BaseQuickAdapter<NoteModel, BaseViewHolder> {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because that field runs from 1 for Sunday to 7
     * for Saturday.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public NoteAdapter(List<NoteModel> data) {
        super(R.layout.item_note, data);
    }

    public static String formatDate(long time, String pattern) {
        // Builds a new formatter on every call, using the China locale and the default time zone;
        // the zone decides which day the millis fall on.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String getWeekDay(long time) {
        // Uses the default time zone, like formatDate, so that the date and the weekday on a row
        // agree.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    @Override
    protected void convert(BaseViewHolder holder, NoteModel item) {
        holder.setText(R.id.date, formatDate(item.getDate(), "yyyy-MM-dd"))
                .setText(R.id.week, getWeekDay(item.getDate()))
                .setText(R.id.content, item.getContent());
        List<String> images = item.getImgList();
        // A null image list gives Glide a null model, so only the placeholder shows; otherwise
        // only index 0 is loaded.
        Glide.with(getContext()).load(images == null ? null : images.get(0)).placeholder(R.drawable.placeholder)
                .into((ImageView) holder.getView(R.id.img));
    }
}
