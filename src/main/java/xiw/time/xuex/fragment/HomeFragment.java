/*
 * Builds a home screen from Tab1Model's static lists: a titled top bar, a banner that plays one
 * fixed video, two featured article cards, four menu entries and a scrolling article list. Every
 * article tap, whether from a card, a menu entry or the list, only stores the chosen Tab1Model in
 * selectedArticle and calls requestAction. handleAction opens ArticleDetailActivity for whatever
 * is stored and then clears it.
 */
package xiw.time.xuex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import xiw.time.xuex.R;
import xiw.time.xuex.activty.ArticleDetailActivity;
import xiw.time.xuex.activty.SimplePlayer;
import xiw.time.xuex.base.BaseFragment;
import xiw.time.xuex.adapter.ArticleAdapter;
import xiw.time.xuex.entity.Tab1Model;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.article1)
    View article1;

    @BindView(R.id.article2)
    View article2;

    @BindView(R.id.banner)
    ImageView banner;

    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.framgment_home_ui;
    }

    /**
     * The banner uses this as its click handler through a method reference, so it must take a View
     * even though it ignores it.
     */
    private void playDemoVideo(View view){
        SimplePlayer.start(requireContext(),"时间管理，究竟管理的是什么？","https://vd2.bdstatic.com/mda-mc7qqrgpv0k2hwfv/sc/cae_h264_clips/1615196970/mda-mc7qqrgpv0k2hwfv.mp4?auth_key=1634092492-0-0-22e271300e32cf7c0978bdc271e4423a&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
    }
    @Override
    protected void initView() {
        topBar.setTitle("时间管理技巧");

        banner.setOnClickListener(this::playDemoVideo);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is filled from the third data set; the first and second feed the cards and menu
        // entries below.
        tab1Adapter = new ArticleAdapter(Tab1Model.getData3());
        list.setAdapter(tab1Adapter);
        tab1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                selectedArticle = tab1Adapter.getItem(i);
                requestAction();
            }
        });

        // The cards read topArticles entries 0 and 1, and onClick reads menuArticles entries 0 to
        // 3. getData1 must therefore return at least two items and getData2 at least four, or get
        // throws IndexOutOfBoundsException.
        topArticles = Tab1Model.getData1();
        menuArticles = Tab1Model.getData2();

        // Both cards use the same child ids, so each lookup is scoped to its own card view.
        ImageView img = article1.findViewById(R.id.img);
        TextView title = article1.findViewById(R.id.title);
        TextView nick = article1.findViewById(R.id.nick);
        TextView readCount = article1.findViewById(R.id.readCount);
        Glide.with(HomeFragment.this).load(topArticles.get(0).cover).placeholder(R.drawable.placeholder).into(img);
        title.setText(topArticles.get(0).title);
        nick.setText(topArticles.get(0).nick);
        readCount.setText(topArticles.get(0).readCount);

        img = article2.findViewById(R.id.img);
        title = article2.findViewById(R.id.title);
        nick = article2.findViewById(R.id.nick);
        readCount = article2.findViewById(R.id.readCount);
        Glide.with(HomeFragment.this).load(topArticles.get(1).cover).placeholder(R.drawable.placeholder).into(img);
        title.setText(topArticles.get(1).title);
        nick.setText(topArticles.get(1).nick);
        readCount.setText(topArticles.get(1).readCount);
    }

    private ArrayList<Tab1Model> topArticles;
    private ArrayList<Tab1Model> menuArticles;
    private Tab1Model selectedArticle;
    private ArticleAdapter tab1Adapter;

    /**
     * Reading selectedArticle and then resetting it to null means each selection opens once. A
     * call with nothing stored does nothing.
     */
    @Override
    protected void handleAction() {
        if (selectedArticle != null) {
            ArticleDetailActivity.start(getActivity(), selectedArticle);
            selectedArticle = null;
        }
    }

    private int clickedId;

    /**
     * A single handler serves all six views, and the id picks an article by a fixed index. For
     * example, menu3 gives menuArticles.get(2) and article2 gives topArticles.get(1). Any other id
     * leaves the previous selectedArticle in place but still calls requestAction.
     */
    @OnClick({R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4, R.id.article1, R.id.article2})
    public void onClick(View view) {
        clickedId = view.getId();

        if (view.getId() == R.id.menu1) {
            selectedArticle = menuArticles.get(0);
        } else if (view.getId() == R.id.menu2) {
            selectedArticle = menuArticles.get(1);
        } else if (view.getId() == R.id.menu3) {
            selectedArticle = menuArticles.get(2);
        } else if (view.getId() == R.id.menu4) {
            selectedArticle = menuArticles.get(3);
        } else if (view.getId() == R.id.article1) {
            selectedArticle = topArticles.get(0);
        } else if (view.getId() == R.id.article2) {
            selectedArticle = topArticles.get(1);
        }

        requestAction();
    }
}
