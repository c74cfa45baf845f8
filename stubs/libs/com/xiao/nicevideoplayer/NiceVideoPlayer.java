// Stand-in for NiceVideoPlayer (playing media is a device's work, not rebuilt): it keeps the URL, the controller and a playing state.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    public static final int TYPE_NATIVE = 1;

    private int playerType;
    private boolean continueFromLastPosition = true;
    private String url;
    private TxVideoPlayerController controller;
    private boolean playing;
    private long position;

    public NiceVideoPlayer(Context context) {
        super(context);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void continueFromLastPosition(boolean continueFromLastPosition) {
        this.continueFromLastPosition = continueFromLastPosition;
    }

    public void setUp(String url, Map<String, String> headers) {
        // The headers are ignored; the library passes them to the media player along with the URL.
        this.url = url;
    }

    public void setController(TxVideoPlayerController controller) {
        removeView(this.controller);
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Records playing from the given position (ms). */
    public void start(long position) {
        this.position = position;
        playing = true;
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
    }

    public long getCurrentPosition() {
        // This stays at the start position; the library reports the media player's live position.
        return position;
    }

    public void release() {
        playing = false;
        position = 0;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }
}
