// Stand-in for MiniMusicView (playing media is a device's work, not rebuilt): it keeps the URL (until stopped, which releases the player), the position and whether it plays.
package com.hrb.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MiniMusicView extends FrameLayout {
    private String url;
    private boolean playing;
    private int position;
    private OnMusicStateListener listener;

    public MiniMusicView(Context context) {
        super(context);
    }

    public MiniMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPlayMusic(String url) {
        this.url = url;
        position = 0;
        playing = true;
    }

    public void pausePlayMusic() {
        playing = false;
    }

    public void resumePlayMusic() {
        playing = true;
    }

    public void stopPlayMusic() {
        url = null;
        playing = false;
        position = 0;
    }

    public void seekToMusic(int pos) {
        position = pos;
        if (listener != null) {
            listener.onSeekComplete();
        }
    }

    public void setProgress(int pos) {
        position = pos;
    }

    public void setOnMusicStateListener(OnMusicStateListener listener) {
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }

    public interface OnMusicStateListener {
        void onPrepared(int duration);

        void onError(int what, int extra);

        void onInfo(int what, int extra);

        void onMusicPlayComplete();

        void onSeekComplete();

        void onProgressUpdate(int duration, int currentPos);

        void onHeadsetPullOut();
    }
}
