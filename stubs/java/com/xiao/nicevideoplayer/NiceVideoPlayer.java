// Stand-in for the video player library (not served here): a view that plays one url
// through android.media.MediaPlayer onto a TextureView, with a controller on top and
// a full-screen mode that moves the picture into the activity's content view.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    /** The player type that plays through MediaPlayer. */
    public static final int TYPE_NATIVE = 222;

    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 2;
    static final int STATE_PAUSED = 3;
    static final int STATE_COMPLETED = 4;
    static final int STATE_ERROR = 5;

    private final FrameLayout container;
    private final TextureView textureView;
    private TxVideoPlayerController controller;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private int playerType;
    private String url;
    private Map<String, String> headers;
    private int state = STATE_IDLE;
    private int videoWidth;
    private int videoHeight;
    private boolean fullScreen;
    private int savedOrientation;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context) {
            // Keeps the video's aspect ratio inside the space given.
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int w = MeasureSpec.getSize(widthSpec);
                int h = MeasureSpec.getSize(heightSpec);
                if (videoWidth > 0 && videoHeight > 0) {
                    if (w * videoHeight > h * videoWidth) {
                        w = h * videoWidth / videoHeight;
                    } else {
                        h = w * videoHeight / videoWidth;
                    }
                }
                setMeasuredDimension(w, h);
            }
        };
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // Happens when the container moves in or out of full screen.
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        container.addView(textureView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Only stored: this stand-in always plays through MediaPlayer. */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    /** Sets what to play: the url, and request headers (may be null). */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.setPlayer(this);
        controller.onStateChanged(state);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Starts loading the url; it plays once prepared. Errors show on the controller. */
    public void start() {
        if (mediaPlayer != null) {
            return;
        }
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        // No audio focus is requested here, unlike the library's player, which asks for focus
        // before it plays.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setState(STATE_PLAYING);
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            textureView.requestLayout();
        });
        mediaPlayer.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    void pause() {
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    /** Continues after pause or completion; starts over after an error or release. */
    void resume() {
        if (state == STATE_PAUSED || state == STATE_COMPLETED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        } else if (state == STATE_ERROR || state == STATE_IDLE) {
            releasePlayer();
            start();
        }
    }

    /** Whether the player is in full screen now. */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Leaves full screen; returns whether it was in full screen. */
    public boolean exitFullScreen() {
        Activity activity = findActivity();
        if (!fullScreen || activity == null) {
            return false;
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.setRequestedOrientation(savedOrientation);
        fullScreen = false;
        return true;
    }

    /** Moves the picture and controller over the whole activity, in landscape. */
    public void enterFullScreen() {
        // Only the orientation and the view's parent change here; the library's player also hides
        // the action bar and status bar on entering full screen and shows them again on leaving.
        Activity activity = findActivity();
        if (fullScreen || activity == null) {
            return;
        }
        savedOrientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        removeView(container);
        ((ViewGroup) activity.findViewById(android.R.id.content))
                .addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
    }

    /** Releases the MediaPlayer and leaves full screen. */
    public void release() {
        exitFullScreen();
        releasePlayer();
        setState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void setState(int state) {
        this.state = state;
        if (controller != null) {
            controller.onStateChanged(state);
        }
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
