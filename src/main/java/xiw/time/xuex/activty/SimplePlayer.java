/*
 * Plays a single video under a title bar, with a banner ad. start passes a title and a source
 * string, and initData sets up the player from them, starts playback at once, then shows the
 * banner. On destroy the player is released through NiceVideoPlayerManager. In full screen, back
 * first leaves full screen.
 */
package xiw.time.xuex.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import xiw.time.xuex.R;
import xiw.time.xuex.ad.AdActivity;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    /**
     * Reads title and rawId from the intent. rawId is passed to setUp as the video source with no
     * headers, and the controller shows the same title as the top bar.
     */
    private void initPlayer(){
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener((view)-> {
            onBackClick(view);
        });
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(rawId,null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View view){
        finish();
    }

    public static void start(Context context, String title, String rawId){
        Intent intent = new Intent(context,SimplePlayer.class);
        intent.putExtra("title",title);
        intent.putExtra("rawId",rawId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initPlayer();
        showBanner(bannerView);
    }

    @Override
    protected void onDestroy() {
        // Releases the player held by the shared manager before the activity tears down.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // In full screen, back only leaves full screen and the activity stays open. Otherwise the
        // normal back handling runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }
}
