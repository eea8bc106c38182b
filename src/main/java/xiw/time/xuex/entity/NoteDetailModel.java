/*
 * Holds one row of a note detail list, either a text row (date, week, content) or an image row
 * (path), and tells a multi-item adapter which kind through getItemType.
 */
package xiw.time.xuex.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class NoteDetailModel implements MultiItemEntity, Serializable {

    /**
     * Row kinds returned by getItemType; neither constructor checks that type is one of them.
     */
    public static final int CONTENT = 0;
    public static final int IMG = 1;

    public String date;
    public String week;
    public String content;
    public String path;
    public int type;
    /**
     * Text row constructor; path stays null.
     */
    public NoteDetailModel(String date, String week, String content, int type) {
        this.date = date;
        this.week = week;
        this.content = content;
        this.type = type;
    }

    /**
     * Image row constructor; date, week and content stay null.
     */
    public NoteDetailModel(String path, int type) {
        this.path = path;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }



}
