/*
 * Shows the stored notes in reversed order and keeps that list in step with two child screens. The
 * top bar's add button calls requestAction, and handleAction opens AddNoteActivity with request
 * code 100. A row tap opens NoteDetailActivity with code 101, passing the note and its position.
 * onActivityResult edits notes in place and then notifies the adapter of the change.
 */
package xiw.time.xuex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

import xiw.time.xuex.R;
import xiw.time.xuex.activty.AddNoteActivity;
import xiw.time.xuex.activty.NoteDetailActivity;
import xiw.time.xuex.base.BaseFragment;
import xiw.time.xuex.adapter.NoteAdapter;
import xiw.time.xuex.entity.NoteModel;

public class Tab3Fragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3_ui;
    }

    @Override
    protected void initView() {
        topbar.setTitle("日记");

        topbar.addRightImageButton(R.mipmap.tab2_add_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAction();
            }
        });

        // Reversing the list puts its last element at position 0, which is also where new notes
        // are inserted.
        notes = LitePal.findAll(NoteModel.class);
        Collections.reverse(notes);
        // The code relies on the adapter holding this same list, because onActivityResult edits
        // notes and then only calls a notify method.
        noteAdapter = new NoteAdapter(notes);
        noteAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(noteAdapter);
        noteAdapter.setEmptyView(R.layout.empty_view);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        NoteModel model = noteAdapter.getItem(i);
        Intent intent = new Intent(getActivity(), NoteDetailActivity.class);
        intent.putExtra("model", model);
        // The adapter position at tap time is sent to the detail screen so it can return it on
        // removal.
        intent.putExtra("position", i);
        startActivityForResult(intent, 101);
    }

    private NoteAdapter noteAdapter;
    private List<NoteModel> notes;

    @Override
    protected void handleAction() {
        startActivityForResult(new Intent(getActivity(), AddNoteActivity.class), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                NoteModel model = (NoteModel) data.getSerializableExtra("model");

                // When the list is empty, the empty view set in initView is showing, so the whole
                // data set is refreshed. Otherwise one row is inserted at 0 and the list scrolls
                // up to show it.
                if (notes.size() == 0) {
                    notes.add(model);
                    noteAdapter.notifyDataSetChanged();
                } else {
                    notes.add(0, model);
                    noteAdapter.notifyItemRangeInserted(0, 1);
                    list.scrollToPosition(0);
                }
            } else {
                // the detail screen returns the position of the removed note
                int position = data.getIntExtra("position", 0);

                notes.remove(position);
                noteAdapter.notifyItemRemoved(position);
            }
        }
    }
}
