/*
 * Plays one voice clip inside a row view: a tap on the play area starts playback of the entity's
 * path or URL, and a second tap stops it. mediaPlayer is the only playback state; it is non-null
 * while preparing or playing, and stop() releases it and resets the icon. setSoundData and
 * clearData both stop first, so a clip never keeps playing after the row is given new data. The
 * delete button only forwards this view to the listener; removal is left to the caller.
 */
package com.talvalix.health.manager.ui.patients.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvalix.health.manager.R;

import java.io.IOException;

/**
 * 一条语音: 点击播放 (本地录音路径或网络地址), 再点停止; 显示时长; 可带删除按钮.
 */
public class CommonSoundItemView extends LinearLayout {

    private ImageView ivPlay;
    private TextView tvTime;
    private TextView tvDel;
    private AudioEntity audioEntity;
    /**
     * Null when idle; a new player is created for each play and released by stop().
     */
    private MediaPlayer mediaPlayer;
    private onAudioDelListener delListener;

    public interface onAudioDelListener {
        void delAudio(View contentView);
    }

    public CommonSoundItemView(Context context) {
        this(context, null);
    }

    public CommonSoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_common_sound_item, this);
        ivPlay = findViewById(R.id.iv_sound_play);
        tvTime = findViewById(R.id.tv_sound_time);
        tvDel = findViewById(R.id.tv_sound_del);
        findViewById(R.id.ll_sound_play).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is non-null while still preparing too, so a tap during preparation
                // cancels before any sound starts.
                if (mediaPlayer != null) {
                    stop();
                } else {
                    play();
                }
            }
        });
        tvDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delListener != null) {
                    delListener.delAudio(CommonSoundItemView.this);
                }
            }
        });
    }

    public void setSoundData(AudioEntity audioEntity) {
        stop();
        this.audioEntity = audioEntity;
        // Duration is cast to int before formatting; AudioEntity's comment gives it in seconds.
        tvTime.setText(StringUtil.formatTime((int) audioEntity.getDuration()));
    }

    public void setEnableDel(boolean enableDel) {
        tvDel.setVisibility(enableDel ? VISIBLE : GONE);
    }

    public void setOnAudoDelListener(onAudioDelListener listener) {
        this.delListener = listener;
    }

    public void clearData() {
        stop();
        audioEntity = null;
        tvTime.setText("");
    }

    private void play() {
        // Without data a tap does nothing and no player is created.
        if (audioEntity == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Start and the pause icon wait for async preparation, so a slow network URL keeps
                // the play icon until it is ready.
                mp.start();
                ivPlay.setImageResource(R.mipmap.pause);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing at the end returns the row to idle, so the next tap plays again from
                // the start.
                stop();
            }
        });
        try {
            mediaPlayer.setDataSource(audioEntity.getUrl());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            stop();
        }
    }

    private void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The icon is reset even when no player existed.
        ivPlay.setImageResource(R.mipmap.play);
    }
}
