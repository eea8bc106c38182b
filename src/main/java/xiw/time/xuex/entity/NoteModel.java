/*
 * Stores a note through LitePal as an id, a long date, text content and a semicolon-joined string
 * of image paths, and splits that string back into a list when it is read.
 */
package xiw.time.xuex.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class NoteModel extends LitePalSupport implements Serializable {
    private long id;
    private long date;
    private String content;
    /**
     * Paths joined by ";", for example "a.jpg;b.jpg"; this is the only image field that is stored.
     */
    private String imgs;
    /**
     * Kept out of the table by ignore = true; getImgList never reads it and always rebuilds its
     * result from imgs.
     */
    @Column(ignore = true)
    private List<String> imgList;

    public String getContent() {
        return content;
    }

    public long getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns null, not an empty list, when imgs is null or "". "a.jpg;b.jpg" gives [a.jpg,
     * b.jpg], and "a.jpg;" gives [a.jpg] because split drops trailing empty parts. The list from
     * Arrays.asList has a fixed size, so add or remove throws UnsupportedOperationException.
     */
    public List<String> getImgList() {
        if (TextUtils.isEmpty(imgs)){
            return null;
        }
        return Arrays.asList(imgs.split(";"));
    }

    public String getImgs() {
        return imgs;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
