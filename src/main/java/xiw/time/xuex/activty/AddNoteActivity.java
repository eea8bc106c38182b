/*
 * Screen for writing a new diary entry with text and up to nine gallery images, saved through
 * LitePal and returned to the caller. Picked image paths accumulate in imagePaths, which is also
 * the list handed to the ImageAdapter grid. Picking adds to it and the remove callback takes from
 * it, and each change is followed by notifyDataSetChanged. Saving checks the text and image count,
 * joins the paths, stores the note and hands it back as the "model" extra with RESULT_OK.
 */
package xiw.time.xuex.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import xiw.time.xuex.R;
import xiw.time.xuex.ad.AdActivity;
import xiw.time.xuex.adapter.ImageAdapter;
import xiw.time.xuex.entity.NoteModel;
import xiw.time.xuex.util.PathUtils;
import xiw.time.xuex.util.PickerImageEngine;

public class AddNoteActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    /**
     * Paths are kept in the order they were picked, and the save step joins them in this order.
     */
    private List<String> imagePaths = new ArrayList<>();
    private ImageAdapter adapter;
    /**
     * Created on the first save attempt and reused when validation fails, so repeated taps on save
     * do not build new objects.
     */
    private NoteModel note;

    private void pickImages() {
        // Storage access is requested first. The gallery opens only when every permission in the
        // group is granted; a partial grant shows the toast instead.
        XXPermissions.with(this).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    // The selectable count shrinks with the images already chosen so the total
                    // stays at most nine: with 4 paths present, at most 5 more can be picked.
                    PictureSelector.create(AddNoteActivity.this).openGallery(PictureMimeType.ofImage()).isCamera(false).maxSelectNum(9 - imagePaths.size()).imageEngine(PickerImageEngine.getInstance()).forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            for (LocalMedia media : result) {
                                imagePaths.add(PathUtils.getPath(media));
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                } else {
                    Toast.makeText(AddNoteActivity.this, "无法访问本地相册！", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void init() {

        topBar.setTitle("新日记");

        topBar.addLeftTextButton("取消", R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        topBar.addRightTextButton("保存", R.id.qmui_dialog_edit_right_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (note == null)
                    note = new NoteModel();
                String content = input.getText().toString();
                // TextUtils.isEmpty covers both null and empty text, and either one blocks the
                // save before anything is stored.
                if (TextUtils.isEmpty(content)) {
                    showWarningTip(topBar, "请输入日记内容");
                    return;
                }
                // At least one image is also required before saving.
                if (imagePaths.size() == 0) {
                    showWarningTip(topBar, "至少需要插入一张图片哦！");
                    return;
                }
                note.setContent(content);
                note.setDate(System.currentTimeMillis());

                // Joins the paths with ";" and no trailing separator: ["a.jpg","b.jpg"] becomes
                // "a.jpg;b.jpg", and a single path stays unchanged.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < imagePaths.size(); i++) {
                    builder.append(imagePaths.get(i));
                    if (i < imagePaths.size() - 1)
                        builder.append(";");
                }

                note.setImgs(builder.toString());
                // Persists the note through LitePal before it is returned to the caller.
                note.save();

                Intent resultIntent = new Intent();
                resultIntent.putExtra("model", note);
                setResult(RESULT_OK, resultIntent);

                finish();
            }
        });

        adapter = new ImageAdapter(imagePaths);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        adapter.setOnImageRemovedListener(new ImageAdapter.OnImageRemovedListener() {
            @Override
            public void onImageRemoved(String path) {
                // List.remove(Object) drops only the first equal entry, so if the same path was
                // picked twice, one copy stays.
                imagePaths.remove(path);
                adapter.notifyDataSetChanged();
            }
        });

        showBanner(bannerView);

    }

    @OnClick(R.id.addImg)
    public void onClick(View view) {
        pickImages();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_addnote;
    }
}
