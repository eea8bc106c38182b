/*
 * Robolectric tests for the diary tab, the add-note screen and the note detail screen, run against
 * the real LitePal store; each test expects that store to start empty. The helpers save notes
 * directly, find the diary tab fragment inside MainActivity, and lay the list out at a fixed size
 * so that its rows exist as child views. Gallery picks are simulated in three steps: reset the
 * picker's double-click guard, answer the permission fragment's request by hand, and call the
 * picker's result listener with made-up LocalMedia.
 */
package xiw.time.xuex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import xiw.time.xuex.activty.AddNoteActivity;
import xiw.time.xuex.activty.NoteDetailActivity;
import xiw.time.xuex.entity.NoteModel;
import xiw.time.xuex.fragment.Tab3Fragment;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    /**
     * The two storage permissions, in the order the result arrays below answer them.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All texts under a view, joined with "|". */
    private static String texts(View v) {
        // A TextView ends the descent, so every text is followed by the separator; for example a
        // row's date, weekday and content come out as three pieces, each ending in |.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * Saves through LitePal at once, so the note has an id and the screens can find it in the
     * store.
     */
    private static NoteModel note(String content, long date, String imgs) {
        NoteModel n = new NoteModel();
        n.setContent(content);
        n.setDate(date);
        n.setImgs(imgs);
        n.save();
        return n;
    }

    /**
     * A fixed noon time on a Friday, so the formatted date and weekday in the rows are known in
     * advance.
     */
    private static long friday() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 15, 12, 0, 0);
        return c.getTimeInMillis();
    }

    private static Activity diaryTab(Fragment[] out) {
        // The one-slot out array returns the tab fragment alongside the activity; it stays null if
        // MainActivity holds no Tab3Fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof Tab3Fragment) out[0] = f;
        return main;
    }

    private static RecyclerView rows(Fragment f) {
        RecyclerView list = f.requireView().findViewById(R.id.list);
        // Forces a measure and layout at a fixed 1080 by 4000 px so the adapter's rows are bound
        // and present as child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void emptyDiaryShowsEmptyViewAndAddedNotesGoOnTop() {
        Fragment[] tab = new Fragment[1];
        Activity main = diaryTab(tab);
        // With an empty store, the list shows the empty view's text.
        assertTrue(texts(rows(tab[0])).contains("还没有日记"));

        ShadowActivity shadow = shadowOf(main);
        for (String content : new String[]{"first", "second"}) {
            // The tab's top bar right button must start AddNoteActivity for a result.
            tab[0].requireView().findViewById(R.id.topbar_right_btn).performClick();
            idle();
            Intent started = shadow.getNextStartedActivityForResult().intent;
            assertEquals(AddNoteActivity.class.getName(), started.getComponent().getClassName());
            // Instead of driving the add screen, the test saves a note itself and returns it as
            // the result under model.
            NoteModel added = note(content, friday(), "/a.jpg");
            shadow.receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("model", added));
            idle();
        }
        RecyclerView list = rows(tab[0]);
        assertEquals(2, list.getChildCount());
        // The later note lands in row 0, so each new note is inserted at the top.
        assertTrue(texts(list.getChildAt(0)).contains("second"));
        assertTrue(texts(list.getChildAt(1)).contains("first"));
        assertFalse(texts(list).contains("还没有日记"));
    }

    @Test
    public void storedNotesNewestFirstAndDetailRemovalDropsTheRow() {
        NoteModel older = note("older", friday(), "/a.jpg");
        // Both notes share the same date, yet the one saved later must come first.
        note("newer", friday(), "/b.jpg");
        Fragment[] tab = new Fragment[1];
        Activity main = diaryTab(tab);
        RecyclerView list = rows(tab[0]);
        assertEquals(2, list.getChildCount());
        // A row's texts run date, weekday, content, each followed by |.
        assertTrue(texts(list.getChildAt(0)).contains("2024-03-15|星期五|newer"));

        list.getChildAt(1).performClick();
        idle();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(NoteDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(older.getId(), ((NoteModel) started.getSerializableExtra("model")).getId());
        // The detail screen receives the tapped note, matched by id, and the tapped row's
        // position.
        assertEquals(1, started.getIntExtra("position", -1));

        // A RESULT_OK carrying position 1 tells the tab to drop that row.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("position", 1));
        idle();
        list = rows(tab[0]);
        assertEquals(1, list.getChildCount());
        assertTrue(texts(list).contains("newer"));
    }

    private static AddNoteActivity addNote() {
        AddNoteActivity a = Robolectric.buildActivity(AddNoteActivity.class).setup().get();
        idle();
        return a;
    }

    private static void save(AddNoteActivity a) {
        // The save control is the top bar's right icon.
        a.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        idle();
    }

    private static void pick(AddNoteActivity a) throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0); // the gallery drops opens within 800 ms of each other
        // The gallery sets this listener when it opens, so clearing it first lets a test tell
        // whether this pick opened the gallery.
        PictureSelectionConfig.listener = null;
        a.findViewById(R.id.addImg).performClick();
        idle();
    }

    private static List<LocalMedia> media(int from, int count) {
        List<LocalMedia> list = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            LocalMedia m = new LocalMedia();
            // Only the path is set; for example media(4, 5) gives /img4.jpg to /img8.jpg.
            m.setPath("/img" + i + ".jpg");
            list.add(m);
        }
        return list;
    }

    @Test
    public void saveRefusesEmptyTextOrNoImage() throws Exception {
        AddNoteActivity a = addNote();
        // Saving with no text must stop at the text check, before images are checked.
        save(a);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof QMUITipDialog && tip.isShowing());
        assertTrue(texts(tip.getWindow().getDecorView()).contains("请输入日记内容"));

        ((EditText) a.findViewById(R.id.input)).setText("text");
        save(a);
        tip = ShadowDialog.getLatestDialog();
        assertTrue(texts(tip.getWindow().getDecorView()).contains("至少需要插入一张图片哦！"));
        // Neither refusal writes a note or closes the screen.
        assertTrue(LitePal.findAll(NoteModel.class).isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void refusedStoragePermissionShowsToastAndNoGallery() throws Exception {
        AddNoteActivity a = addNote();
        pick(a);
        // The permission library runs its request in a fragment under this tag; the test answers
        // that request by hand with both permissions denied.
        Fragment asker = a.getSupportFragmentManager().findFragmentByTag("com.hjq.permissions.XXPermissions");
        asker.onRequestPermissionsResult(1025, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("无法访问本地相册！", ShadowToast.getTextOfLatestToast());
        assertNull(PictureSelectionConfig.listener); // the gallery was never opened
    }

    @Test
    public void picksUpToNineImagesRemovesOneAndSavesTheNote() throws Exception {
        AddNoteActivity a = addNote();
        pick(a);
        // Granting in the shadow as well keeps the permissions granted, so later picks open the
        // gallery without asking again.
        shadowOf(a.getApplication()).grantPermissions(STORAGE);
        a.getSupportFragmentManager().findFragmentByTag("com.hjq.permissions.XXPermissions").onRequestPermissionsResult(1025, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The first gallery allows up to nine images.
        assertEquals(9, PictureSelectionConfig.getInstance().maxSelectNum);
        PictureSelectionConfig.listener.onResult(media(0, 4));
        idle();

        pick(a); // granted now: the gallery opens at once, for what remains of nine
        // Four images picked leaves 9 - 4 = 5 for this gallery.
        assertEquals(5, PictureSelectionConfig.getInstance().maxSelectNum);
        PictureSelectionConfig.listener.onResult(media(4, 5));
        idle();
        pick(a);
        // After 4 + 5 = 9 images, the allowance left is 0.
        assertEquals(0, PictureSelectionConfig.getInstance().maxSelectNum);

        RecyclerView list = a.findViewById(R.id.list);
        assertEquals(9, list.getAdapter().getItemCount());
        // Removing row 1 drops /img1.jpg while the others keep their order.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.remove).performClick();
        idle();
        assertEquals(8, list.getAdapter().getItemCount());

        ((EditText) a.findViewById(R.id.input)).setText("a day");
        save(a);
        List<NoteModel> stored = LitePal.findAll(NoteModel.class);
        assertEquals(1, stored.size());
        assertEquals("a day", stored.get(0).getContent());
        // The paths are stored joined by ;, in the order picked, without the removed one.
        assertEquals("/img0.jpg;/img2.jpg;/img3.jpg;/img4.jpg;/img5.jpg;/img6.jpg;/img7.jpg;/img8.jpg", stored.get(0).getImgs());
        // The saved note goes back to the diary tab under model with the same id, and the add
        // screen closes.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        NoteModel returned = (NoteModel) shadowOf(a).getResultIntent().getSerializableExtra("model");
        assertEquals(stored.get(0).getId(), returned.getId());
        assertEquals("a day", returned.getContent());
        assertTrue(a.isFinishing());
    }

    @Test
    public void detailShowsNoteAndDeleteRemovesItAfterConfirming() {
        NoteModel n = note("walk", friday(), "/a.jpg;/b.jpg");
        // The position is passed in only to be handed back unchanged after the delete.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NoteDetailActivity.class)
                .putExtra("model", n).putExtra("position", 3);
        NoteDetailActivity a = Robolectric.buildActivity(NoteDetailActivity.class, intent).setup().get();
        idle();
        RecyclerView list = a.findViewById(R.id.list);
        // One text row plus one row per image gives 1 + 2 = 3.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("2024-03-15|星期五|walk|", texts(list.getChildAt(0)));

        // The top bar's right icon opens a confirmation dialog; nothing is deleted until its
        // confirm button is pressed.
        a.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        idle();
        // Confirming deletes the note from the store.
        assertTrue(LitePal.findAll(NoteModel.class).isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The position sent in comes back, so the tab knows which row to drop.
        assertEquals(3, shadowOf(a).getResultIntent().getIntExtra("position", -1));
        assertTrue(a.isFinishing());
    }
}
