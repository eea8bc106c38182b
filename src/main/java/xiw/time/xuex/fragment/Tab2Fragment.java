/*
 * Lists the videos from VideoModel.getData under a titled top bar. Tapping a row stores that
 * VideoModel and calls requestAction. handleAction starts SimplePlayer with the stored video's
 * title and url, then clears it.
 */
package xiw.time.xuex.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import xiw.time.xuex.R;
import xiw.time.xuex.activty.SimplePlayer;
import xiw.time.xuex.base.BaseFragment;
import xiw.time.xuex.adapter.VideoAdapter;
import xiw.time.xuex.entity.VideoModel;

public class Tab2Fragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("视频教学");
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoAdapter = new VideoAdapter(VideoModel.getData());
        list.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The position i is resolved against the adapter's data at the moment of the tap.
                selectedVideo = videoAdapter.getItem(i);

                requestAction();
            }
        });
    }

    private VideoModel selectedVideo;
    private VideoAdapter videoAdapter;

    @Override
    protected void handleAction() {
        // The null check and the reset mean each selection plays once, and a call with nothing
        // selected does nothing.
        if (selectedVideo != null) {
            SimplePlayer.start(getActivity(), selectedVideo.title, selectedVideo.url);
            selectedVideo = null;
        }
    }
}
