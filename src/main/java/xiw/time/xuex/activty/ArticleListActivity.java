/*
 * Article list screen: the int "type" extra picks the title, the rows come from
 * Tab1Model.getData2(), and tapping a row opens ArticleDetailActivity for that item.
 */
package xiw.time.xuex.activty;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import xiw.time.xuex.R;
import xiw.time.xuex.ad.AdActivity;
import xiw.time.xuex.adapter.ArticleAdapter;
import xiw.time.xuex.entity.Tab1Model;

public class ArticleListActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    private ArticleAdapter adapter;
    private Tab1Model selectedItem;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void init() {
        // A missing extra defaults to 0, which takes the first title branch; values outside 0 to 3
        // leave the title unset.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            topBar.setTitle("时间规划");
            Tab1Model.getData3();
        } else if (type == 1) {
            topBar.setTitle("碎片化时间");
            Tab1Model.getData4();
        } else if (type == 2) {
            topBar.setTitle("时间记录");
            Tab1Model.getData5();
        } else if (type == 3) {
            topBar.setTitle("时间管理");
            Tab1Model.getData6();
        }
        // The back button finishes the activity through onBackClick.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // Rows are laid out as a vertical single-column list.
        list.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ArticleAdapter(Tab1Model.getData2());
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the item from the activity's ArticleAdapter field rather than the
                // callback's adapter parameter, and keeps it in selectedItem before passing it to
                // start.
                selectedItem = ArticleListActivity.this.adapter.getItem(position);
                ArticleDetailActivity.start(ArticleListActivity.this, selectedItem);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_article_list_ui;
    }

}
