// Stand-in for NiceVideoPlayer's NiceVideoPlayerManager (playing media is a device's work, not rebuilt).
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    private NiceVideoPlayer current;

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /** The stand-in has no full-screen or small-window mode to leave, so back is never taken. */
    public boolean onBackPressd() {
        return false;
    }
}
