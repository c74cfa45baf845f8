// Stand-in for NiceVideoPlayer's TxVideoPlayerController (playing media is a device's work, not rebuilt): cover image, start button, title and length.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvalix.health.manager.R;

public class TxVideoPlayerController extends FrameLayout {
    private final ImageView image;
    private final TextView info;
    private String title = "";
    private long length;

    public TxVideoPlayerController(Context context) {
        super(context);
        inflate(context, R.layout.tx_video_palyer_controller, this);
        image = findViewById(R.id.image);
        info = findViewById(R.id.title);
    }

    public void setImage(int resId) {
        image.setImageResource(resId);
    }

    public ImageView imageView() {
        return image;
    }

    public void setTitle(String title) {
        this.title = title;
        showInfo();
    }

    /** The length in ms, shown as m:ss. */
    public void setLenght(long length) {
        this.length = length;
        showInfo();
    }

    private void showInfo() {
        long seconds = length / 1000;
        info.setText(title + " " + seconds / 60 + ":" + String.format("%02d", seconds % 60));
    }
}
