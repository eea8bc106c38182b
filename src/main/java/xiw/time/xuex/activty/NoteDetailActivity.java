/*
 * Shows one saved diary note and lets the user delete it. initData reads the note and its list
 * position from the launching intent, sets up the toolbar and list, fills the list through
 * loadDetails, then shows a banner. Deleting removes the note from the LitePal database and
 * returns the position to the caller as the activity result.
 */
package xiw.time.xuex.activty;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import xiw.time.xuex.R;
import xiw.time.xuex.ad.AdActivity;
import xiw.time.xuex.adapter.NoteAdapter;
import xiw.time.xuex.adapter.NoteDetailAdapter;
import xiw.time.xuex.entity.NoteDetailModel;
import xiw.time.xuex.entity.NoteModel;

public class NoteDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    private NoteDetailAdapter adapter;
    private NoteModel note;
    private List<NoteDetailModel> details;
    /**
     * Index passed in by the caller, 0 when the extra is missing. It is returned unchanged in the
     * result after a delete.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notedetail_ui;
    }

    /**
     * Builds the rows in display order: one content row with the note's date as yyyy-MM-dd, its
     * weekday and its text, then one image row per entry of getImgList. Needs note and adapter set
     * first, so it runs last in initData.
     */
    private void loadDetails(){
        details = new ArrayList<>();
        String date = NoteAdapter.formatDate(note.getDate(), "yyyy-MM-dd");
        String week = NoteAdapter.getWeekDay(note.getDate());
        //text
        details.add(new NoteDetailModel(date, week, note.getContent(), NoteDetailModel.CONTENT));
        //images
        for ( String img : note.getImgList()) {
            details.add(new NoteDetailModel(img, NoteDetailModel.IMG));
        }
        adapter.setList(details);
    }

    private void onBackClick(View view){
        finish();
    }

    private void showDeleteDialog(){
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("删除提示");
        builder.setMessage("确定要删除该条日记吗？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        // Confirm deletes the note by its id, returns RESULT_OK with the position, and closes the
        // screen. Cancel only dismisses the dialog.
        builder.addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                Toast.makeText(NoteDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                LitePal.delete(NoteModel.class, note.getId());
                Intent intent = new Intent();
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        builder.create(R.style.QMUI_Dialog).show();
    }

    @Override
    protected void initData() {
        topBar.setTitle("详情");
        topBar.addLeftBackImageButton().setOnClickListener((view)-> {
            onBackClick(view);
        });
        // The note arrives serialized under "model". loadDetails reads it without a null check, so
        // the extra has to be present.
        note = (NoteModel) getIntent().getSerializableExtra("model");
        position = getIntent().getIntExtra("position",0);
        // Starts with no data; loadDetails supplies the rows later.
        adapter = new NoteDetailAdapter(null);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        topBar.addRightImageButton(R.mipmap.tab3_del_icon, R.id.qmui_dialog_edit_right_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        loadDetails();

        showBanner(bannerView);
    }
}
