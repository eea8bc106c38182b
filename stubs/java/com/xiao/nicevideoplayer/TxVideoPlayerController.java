// Stand-in for the video player library (not served here): the controls drawn over
// the picture - title, status text, a play/pause toggle and a full-screen button.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Puts the title at the top and a bottom bar holding play/pause, a status label and a full-screen
 * button, each acting on the attached player. Unlike the library's controller, it has no seek bar,
 * position or duration times, cover image or loading spinner.
 */
public class TxVideoPlayerController extends FrameLayout {

    private final TextView title;
    private final TextView status;
    private final Button playPause;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 16, 24, 16);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        playPause = new Button(context);
        playPause.setText("播放");
        playPause.setOnClickListener(v -> {
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.resume();
            }
        });
        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        status.setPadding(24, 0, 24, 0);
        Button fullScreen = new Button(context);
        fullScreen.setText("全屏");
        fullScreen.setOnClickListener(v -> {
            if (player == null) {
                return;
            }
            if (player.isFullScreen()) {
                player.exitFullScreen();
            } else {
                player.enterFullScreen();
            }
        });

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(playPause);
        bar.addView(status, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(fullScreen);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void setPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    /** Shows the player's state (one of the NiceVideoPlayer.STATE_* values). */
    void onStateChanged(int state) {
        switch (state) {
            case NiceVideoPlayer.STATE_PREPARING: status.setText("加载中"); break;
            case NiceVideoPlayer.STATE_PLAYING: status.setText("播放中"); break;
            case NiceVideoPlayer.STATE_PAUSED: status.setText("已暂停"); break;
            case NiceVideoPlayer.STATE_COMPLETED: status.setText("播放完成"); break;
            case NiceVideoPlayer.STATE_ERROR: status.setText("播放出错"); break;
            default: status.setText("");
        }
        playPause.setText(state == NiceVideoPlayer.STATE_PLAYING ? "暂停" : "播放");
    }
}
