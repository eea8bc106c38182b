/*
 * Main screen that hosts four tab pages in a non-swipeable pager driven by a tab segment, plus an
 * optional banner. init builds the tabs first, then the fragments and pager adapter, and links the
 * two, so the tabs added in initTabs line up by index with the fragments in tabPages. The banner
 * step is skipped entirely when AppConfig.hideBanner is set.
 */
package xiw.time.xuex;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import xiw.time.xuex.ad.AdActivity;
import xiw.time.xuex.ad.AppConfig;
import xiw.time.xuex.ad.BannerManager;
import xiw.time.xuex.base.PageFragment;
import xiw.time.xuex.fragment.HomeFragment;
import xiw.time.xuex.fragment.MineFragment;
import xiw.time.xuex.fragment.Tab2Fragment;
import xiw.time.xuex.fragment.Tab3Fragment;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * The order here fixes what each tab index shows: 0 HomeFragment, 1 Tab3Fragment, 2
     * Tab2Fragment, 3 MineFragment, matching tab1 to tab4 in initTabs.
     */
    private ArrayList<PageFragment> tabPages;

    private void initPager() {
        tabPages = new ArrayList<>();
        tabPages.add(new HomeFragment());
        tabPages.add(new Tab3Fragment());
        tabPages.add(new Tab2Fragment());
        tabPages.add(new MineFragment());

        // Swiping is off, so pages change only through taps on the tab segment.
        viewPager.setSwipeable(false);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), tabPages));
        // With false the segment keeps the tabs built in initTabs rather than taking adapter page
        // titles, which this adapter does not supply.
        tabSegment.setupWithViewPager(viewPager, false);
    }
    /**
     * Serves the prebuilt fragment list: the page count and the fragment at each position come
     * straight from that list, so valid positions run from 0 to size minus 1.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        private List<PageFragment> pages;

        public MainPagerAdapter(FragmentManager fm, List<PageFragment> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }
    }

    /**
     * One builder is reused. Common style is set once, then only icons and text change before each
     * build, and every built tab keeps the values in force at its own build call.
     */
    private void initTabs() {
        /* 由于 Tab 的样式、选中状态基本都是一样的，因此可以每次 build 完一个 Tab，改变一些属性，从而减少一些重复代码
         * */
        QMUITabBuilder tabConfig = tabSegment.tabBuilder();
        tabConfig.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabConfig.setSelectedIconScale(1.0f);
        tabConfig.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        tabConfig.setDynamicChangeIconColor(false);

        tabConfig.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabConfig.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabConfig.setText("时间管理");
        tabConfig.setDynamicChangeIconColor(false);
        tabConfig.skinChangeWithTintColor(false);
        QMUITab tab1 = tabConfig.build(this);


        tabConfig.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabConfig.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabConfig.setText("日记本");
        tabConfig.setDynamicChangeIconColor(false);
        tabConfig.skinChangeWithTintColor(false);
        QMUITab tab2 = tabConfig.build(this);

        tabConfig.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabConfig.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabConfig.setText("视频教学");
        tabConfig.setDynamicChangeIconColor(false);
        tabConfig.skinChangeWithTintColor(false);
        QMUITab tab3 = tabConfig.build(this);

        tabConfig.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabConfig.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabConfig.setText("个人中心");
        tabConfig.setDynamicChangeIconColor(false);
        tabConfig.skinChangeWithTintColor(false);
        QMUITab tab4 = tabConfig.build(this);


        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        // Tabs are added in the same order as the fragments in tabPages, so tab i selects page i.
        tabSegment.notifyDataChanged();
    }

    /**
     * The BannerManager singleton is initialized with this activity and gets setEnabled(false)
     * before showBanner places the banner into bannerView.
     */
    private void initBanner() {
        if (AppConfig.hideBanner) {
            return;
        }
        // init banners
        BannerManager config = BannerManager.getInstance();
        config.init(this);
        config.setEnabled(false);
        showBanner(bannerView);
    }

    @Override
    protected void init() {
        // Applies the fade animations to the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        initTabs();
        initPager();
        initBanner();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }
}
