/*
 * Shows one audio education item and plays its audio. initViews puts the mini player layout into
 * mMusicView, then asks EduPresenter for the details using the stored token and the uniqueNo
 * extra. The presenter answers through the IAudioView callbacks, which fill the text, tags, cover
 * and first doctor, and keep voiceUrl, majorNo and shareImgUrl. The start button, the SeekBar and
 * the player's progress callback share isPlay, isPlayIng and seekCurrent to drive start, pause,
 * resume and seeking. onPause reports seekCurrent for majorNo through ApiEdu, and onDestroy stops
 * the player once it has been started.
 */
package com.talvalix.health.manager.ui.education.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.ApiEdu;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.ui.education.adapter.AdapterEduPics;
import com.talvalix.health.manager.ui.education.adapter.AdapterEduTexts;
import com.talvalix.health.manager.ui.education.bean.DetailsDoctorBean;
import com.talvalix.health.manager.ui.education.bean.HospitalRelation;
import com.talvalix.health.manager.ui.education.bean.VoiceBean;
import com.talvalix.health.manager.ui.education.bean.VoiceDetailsBean;
import com.talvalix.health.manager.ui.education.presenter.EduPresenter;
import com.talvalix.health.manager.ui.education.view.IAudioView;
import com.talvalix.health.manager.utils.CommonUtils;
import com.talvalix.health.manager.utils.SPUtils;
import com.talvalix.health.manager.views.RoundImageView;
import com.donkingliang.labels.LabelsView;
import com.hrb.library.MiniMusicView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音频详情
 */

public class EduAudioDetailsActivity extends BaseActivity implements View.OnClickListener, IAudioView {

    /**
     * Container that initViews fills with the inflated activity_minimusic layout; the start
     * button, seekbar and time texts are looked up in that inflated view, not in the activity
     * layout.
     */
    @BindView(R.id.mmv_music)
    MiniMusicView mMusicView;
    @BindView(R.id.tv_audio_time)
    TextView tvAudioTime;
    @BindView(R.id.tv_chief)
    TextView tvChief;
    @BindView(R.id.rd_cover)
    RoundedImageView rdCover;
    @BindView(R.id.labels)
    LabelsView labelsView;
    /**
     * Made visible by either details callback when errCode is 7504.
     */
    @BindView(R.id.re_edu_outof_time)
    RelativeLayout reEduOutofTime;
    private ImageView start;



    //监听 SeekBar
    private SeekBar seekbar;

    private TextView tvDuration;

    private TextView tvCurrent;

    //当前播放位置
    private int seekCurrent;

    //是否首次播放
    private boolean isPlay = true;
    /**
     * True while audio is playing. Together with isPlay it decides what the start button does.
     */
    private boolean isPlayIng = false;
    private TextView tvArticleTitle;
    private TextView tvDoctorName;
    private TextView tvDoctorSubName;
    private TextView tvDoctorChief;
    private TextView tvAbstract;
    /**
     * Set from the details' uniqueNo; until then onPause sends no record.
     */
    private String majorNo;
    /**
     * Stays null until the details bring voice info, and the start button ignores taps while it is
     * empty.
     */
    private String voiceUrl;
    private String voiceDuration;

    /**
     * Of these, only shareUrl and shareImgUrl are assigned here; share() loads shareImgUrl.
     */
    private String shareContent,shareImgUrl,shareUrl,shareTitle;
    private RoundImageView rvDoctorHead;
    private RecyclerView rvText;
    AdapterEduPics adapterDduPics;
    AdapterEduTexts adapterDduTexts;
    private EduPresenter presenter;

    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_edu_audio_detail);
        addActivity(this);
    }

    @Override
    protected void initViews() {
        addActivity(this);
        // Inflated with a null parent and then added to mMusicView, so its child ids are found on
        // this view rather than through the activity.
        View view = View.inflate(this, R.layout.activity_minimusic, null);
        mMusicView.addView(view);
        start = view.findViewById(R.id.iv_start);    //开始/暂停按钮

        seekbar = view.findViewById(R.id.seekbar);   //seekbar

        tvDuration = view.findViewById(R.id.tv_duration); //时长

        tvCurrent = view.findViewById(R.id.tv_current);   //播放时间

        // Starts with an empty label list; the tags replace it once details arrive.
        List<String> mylabels = new ArrayList<>();
        labelsView.setLabels(mylabels);
        tvArticleTitle = findViewById(R.id.tv_article_title);
        tvDoctorName = findViewById(R.id.tv_doctor_name);
        tvDoctorSubName = findViewById(R.id.tv_doctor_subName);
        tvDoctorChief = findViewById(R.id.tv_doctor_chief);
        rvDoctorHead = findViewById(R.id.rv_doctor_head);
        tvAbstract = findViewById(R.id.tv_abstract);
        tvChief = findViewById(R.id.tv_chief);
        presenter = new EduPresenter(this);
        // Without extras no request is sent, and the screen keeps its empty layout.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            String uniqueNo = extras.getString("uniqueNo");
            // The token falls back to an empty string when none is stored.
            String token = (String) SPUtils.get(this, "token", "");
            presenter.getAudioDetails(this,token,uniqueNo);
        }

    }

    /**
     * For errCode 7504 it only reveals reEduOutofTime and ignores data; for other codes a null
     * data leaves the screen unchanged.
     */
    @Override
    public void onObtainEduAudioDetailsSuccess(String errCode,VoiceDetailsBean data) {
        if ("7504".equalsIgnoreCase(errCode)){
            reEduOutofTime.setVisibility(View.VISIBLE);
        }else {
            if (data != null){
             shareUrl = data.getShareUrl();
             if (!TextUtils.isEmpty(shareUrl)){
             }
            majorNo = data.getUniqueNo();
            String majorTitle = data.getMajorTitle();
            String majorBriefIntroduction = data.getMajorBriefIntroduction();
            List<DetailsDoctorBean> doctorDetail = data.getDoctorDetails();
            VoiceBean voiceContent = data.getVoiceInfoVo();
            String majorAbstract = data.getMajorAbstract();
            tvArticleTitle.setText(majorTitle);
            tvAbstract.setText(majorAbstract);
            tvAudioTime.setText(data.getCreateTime());
            tvChief.setText(majorBriefIntroduction);
            String tagNames = data.getTagNames(); //标签
            if (tagNames != null){
                if (!TextUtils.isEmpty(tagNames)){
                    // Each comma-separated tag gets a # prefix, so "a,b" shows as #a and #b; a
                    // string made only of commas splits to an empty array and keeps the earlier
                    // labels.
                    String[] tagnames = tagNames.split(",");
                    List<String> tags = new ArrayList<>();
                    if (tagnames.length > 0){
                        for (int i = 0; i < tagnames.length; i++) {
                            tags.add("#" + tagnames[i]);
                        }
                        labelsView.setLabels(tags);
                    }
                }
            }
                // Kept for share(); the cover view loads the separate top-content image URL.
                shareImgUrl = data.getMajorLogoFileUrlTemp();
                Glide.with(this).load(data.getMajorContentTopFileUrlTemp())
                        .apply(new RequestOptions().placeholder(R.mipmap.defaultimg))
                        .into(rdCover);
                // Only the first doctor is shown, and a null or empty list leaves the doctor views
                // as they were.
                if (doctorDetail != null){
                    if (doctorDetail.size() > 0){
                        DetailsDoctorBean firstDoctor = doctorDetail.get(0);
                        if (firstDoctor != null){
                            String doctorName = firstDoctor.getDoctorName();

                            tvDoctorName.setText(doctorName);

                            String professionalTitleName = firstDoctor.getProfessionalTitleName();
                            String portraitUrlTemp = firstDoctor.getPortraitUrlTemp();    //头像
                            Glide.with(this).load(portraitUrlTemp)
                                    .apply(new RequestOptions().placeholder(R.mipmap.defaultdoctorimg))
                                    .into(rvDoctorHead);
                            List<HospitalRelation> hospitalRelationVos = firstDoctor.getHospitalRelationVos();
                            if (hospitalRelationVos != null){
                                if (hospitalRelationVos.size() > 0){
                                    HospitalRelation hospitalRelation = hospitalRelationVos.get(0);
                                    String deptName = hospitalRelation.getDeptName();
                                    String hospitalName = hospitalRelation.getHospitalName();
                                    // Joins the first hospital's name, its department and the
                                    // doctor's title with single spaces.
                                    tvDoctorChief.setText(hospitalName+" "+deptName+" "+professionalTitleName);
                                }
                            }
                        }
                    }
                }
                // Without voice info, voiceUrl stays unset and the start button does nothing.
                if (voiceContent != null){
                    voiceUrl = voiceContent.getFileUrlTemp();
                    voiceDuration = voiceContent.getVoiceDuration();
                    if (voiceDuration != null){
                        if (!TextUtils.isEmpty(voiceDuration)){
                            // Shows a zero position in front of the duration string, e.g. "03:20"
                            // gives 00:00/03:20; the first progress update replaces this with "/"
                            // and the formatted total.
                            tvDuration.setText("00:00"+"/"+voiceDuration);
                        }
                    }
                }
            }
    }
    }
    @Override
    public void onObtainEduAudioDetailsFailed(String errCode,String errMsg) {
        if ("7504".equalsIgnoreCase(errCode)){
            reEduOutofTime.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void initListener() {
        //开始 / 暂停
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to play until the details have brought the url.
                if (TextUtils.isEmpty(voiceUrl)){
                    return;
                }
                // isPlay true means the audio was never started, so this tap starts it from
                // voiceUrl; every later tap toggles between pause and resume by isPlayIng.
                if (isPlay){
                    //第一次
                    mMusicView.startPlayMusic(voiceUrl);
                    isPlay = false;
                    isPlayIng = true;
                    start.setImageResource(R.mipmap.pause);
                } else {
                    if (isPlayIng){
                        // Hands the last known position to the player before pausing; the resume
                        // branch below does the same before resuming.
                        mMusicView.setProgress(seekCurrent);
                        //暂停
                        mMusicView.pausePlayMusic();
                        start.setImageResource(R.mipmap.play);
                        isPlayIng = false;
                    } else {
                        mMusicView.setProgress(seekCurrent);
                        //播放
                        mMusicView.resumePlayMusic();
                        start.setImageResource(R.mipmap.pause);
                        isPlayIng = true;
                    }
                }
            }
        });
        //Seekbar 进度监听
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateProgress sets progress with fromUser false, so only user drags reach here
                // and playback updates are not fed back into the player as seeks. A drag before
                // the first start leaves the player alone.
                if (fromUser && !isPlay) {
                    //改变进度
                    //播放
                    mMusicView.resumePlayMusic();
                    // A drag while paused also resumes playback and switches the button to pause,
                    // and seekCurrent takes the dragged value at once so a later pause or report
                    // uses it.
                    mMusicView.seekToMusic(progress);
                    start.setImageResource(R.mipmap.pause);
                    seekCurrent = progress;
                    isPlayIng = true;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //监听的是音乐播放，进度更新的回调
        mMusicView.setOnMusicStateListener(new MiniMusicView.OnMusicStateListener() {
            @Override
            public void onPrepared(int duration) {
            }

            @Override
            public void onError(int what, int extra) {

            }

            @Override
            public void onInfo(int what, int extra) {

            }

            @Override
            public void onMusicPlayComplete() {
            }

            @Override
            public void onSeekComplete() {
            }

            @Override
            public void onProgressUpdate(final int duration, final int currentPos) {
                Logger.d(duration
                );
                // Each progress tick goes through updateProgress, which keeps the texts, the
                // seekbar and seekCurrent in step with the player.
                updateProgress(duration, currentPos);
            }

            @Override
            public void onHeadsetPullOut() {

            }
        });
    }

    /**
     * 更新音乐播放时间和 SeekBar
     */
    private void updateProgress(int duration, int currentPos) {
        // The seekbar max is the duration and its progress the position, so the progress values
        // passed to seekToMusic are in the same units the player reports.
        String totalTime = CommonUtils.msecToTime(duration);
        String currentTime = CommonUtils.msecToTime(currentPos);
        // From here on the duration text holds only "/" plus the total, and the running time goes
        // into tvCurrent.
        tvDuration.setText("/"+totalTime);
        tvCurrent.setText(currentTime);
        seekbar.setMax(duration);
        seekbar.setProgress(currentPos);
        seekCurrent = currentPos;
    }
    @Override
    protected void initData() {

    }


    @OnClick(R.id.iv_back_common)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_common:
                finish();
                break;
        }
    }


    /**
     * Loads shareImgUrl as a bitmap and only logs it on success; a failed load shows a toast
     * posted to the UI thread.
     */
    public void share() {
        Glide.with(this)
                .asBitmap()
                .load(shareImgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Logger.d(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EduAudioDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    @Override
    protected void onDestroy() {
        //停止播放，释放mediaplayer，避免内存泄漏等
        if (mMusicView != null) {
            // Stops and releases the player once it has been started, playing or paused.
            if (!isPlay){
                mMusicView.stopPlayMusic();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //离开上报阅读音频时长
        int musicDuration = seekCurrent;
        // Reports the last playback position as the listened time on every pause, not only when
        // leaving. It is 0 if nothing has played. Nothing is sent before the details arrive.
        if (majorNo != null) {
            // The position is sent as its decimal string, e.g. a seekCurrent of 42000 becomes
            // "42000".
            updateRecord(majorNo,musicDuration+"");
        }

    }

    /**
     * Posts the record with the stored token; the reply's status and message are read without
     * further action, and a missing key or bad JSON is caught and printed.
     */
    private void updateRecord(String majorNo,String time) {
        String token = (String) SPUtils.get(this, "token", "");
        ApiEdu.updataRcord(this, token, majorNo,time, new RequestCallBack<String>() {
            @Override
            public void onSuccess(Call call, Response response, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.getString("status");

                    String message = jsonObject.getString("message");
                    if ("200".equalsIgnoreCase(status)) {
                    } else {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onEror(Call call, int statusCode, Exception e) {

            }
        });
    }
}
