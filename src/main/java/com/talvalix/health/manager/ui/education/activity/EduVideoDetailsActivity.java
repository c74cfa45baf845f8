/*
 * Shows the details page for one health-education video and records how far the user watched it.
 * initViews prepares the player with an empty source, then asks EduPresenter for details using the
 * "uniqueNo" extra and the stored token. The success callback fills the text, tags, first doctor
 * and cover image, then asks the presenter for the playable URL; that second callback finally sets
 * the player's source. The start button resumes from the server-supplied browse position. onPause
 * sends the current position back through ApiEdu keyed by majorNo, and onStop releases the shared
 * player through NiceVideoPlayerManager.
 */
package com.talvalix.health.manager.ui.education.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.talvalix.health.manager.ui.education.bean.DetailsDoctorBean;
import com.talvalix.health.manager.ui.education.bean.HospitalRelation;
import com.talvalix.health.manager.ui.education.bean.VideoDetailsBean;
import com.talvalix.health.manager.ui.education.presenter.EduPresenter;
import com.talvalix.health.manager.ui.education.view.IVideoView;
import com.talvalix.health.manager.utils.CommonUtils;
import com.talvalix.health.manager.utils.SPUtils;
import com.talvalix.health.manager.views.RoundImageView;
import com.donkingliang.labels.LabelsView;
import com.orhanobut.logger.Logger;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 健康教育：视频详情
 */

public class EduVideoDetailsActivity extends BaseActivity implements View.OnClickListener, IVideoView {

    /**
     * Bound by the generated EduVideoDetailsActivity_ViewBinding, which writes straight into these
     * fields, so they cannot be private.
     */
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;         //标题
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;            //推荐医生
    @BindView(R.id.tv_doctor_chief)
    TextView tvDoctorChief;        //医生擅长等相关描述
    @BindView(R.id.rv_doctor_head)
    RoundImageView rvDoctorHead; //医生头像
    @BindView(R.id.tv_chief)
    TextView tvChief;                  //主编
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;   //创建时间
    @BindView(R.id.tv_abstract)
    TextView tvAbstract;             //摘要
    /**
     * Starts empty and is only handed to the player once in initViews; the real source comes later
     * through onObtatinEduVideoUrlSuccess.
     */
    private String url = "";
    private TxVideoPlayerController controller;
    @BindView(R.id.re_edu_outof_time)
    RelativeLayout reEduOutofTime;
    private EduPresenter presenter;
    private String shareImgUrl;       //分享图标
    private String majorNo;
    /**
     * Set from the details response and parsed with Long.parseLong when the start button is
     * pressed, so it must hold only digits; for example "45000" becomes start(45000L).
     */
    private String videoBrowseDuration;
    private String shareUrl;

    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_edu_video_details);
        addActivity(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The player and controller are built before the details request goes out, so both callbacks
     * can always find a controller to update.
     */
    @Override
    protected void initViews() {
        addActivity(this);  //将activity添加到管理类中
        List<String> tagNames = new ArrayList<>();
        labelsView.setLabels(tagNames);
        mNiceVideoPlayer = findViewById(R.id.nice_video_player);
        mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE); // IjkPlayer or MediaPlayer
        // Turns off the library's own resume, so the start position comes only from
        // videoBrowseDuration in the click handler below.
        mNiceVideoPlayer.continueFromLastPosition(false);
        mNiceVideoPlayer.setUp(url, null);
        controller = new TxVideoPlayerController(this);
        controller.setImage(R.mipmap.defaultimg);
        mNiceVideoPlayer.setController(controller);
        // setOnClickListener replaces whatever listener the controller gave its centre start
        // button, so every start from this button goes through the position choice below.
        View centerStartView = controller.findViewById(R.id.center_start);
        //判断设置的播放起始位置
        centerStartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null or empty means the server sent no position, and playback starts from zero.
                if (videoBrowseDuration != null && !TextUtils.isEmpty(videoBrowseDuration)) {
                    mNiceVideoPlayer.start(Long.parseLong(videoBrowseDuration));
                } else {
                    mNiceVideoPlayer.start(0L);
                }

            }
        });
        presenter = new EduPresenter(this);
        // With no extras no request is made, and the page keeps its empty labels and default
        // cover.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String uniqueNo = extras.getString("uniqueNo");
            // Falls back to an empty token when none has been stored.
            String token = (String) SPUtils.get(EduVideoDetailsActivity.this, "token", "");
            presenter.getVideoDetails(EduVideoDetailsActivity.this, token, uniqueNo);

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onObtainEduVideoDetailsSuccess(String code, VideoDetailsBean videoDetailsBean) {
        Logger.d(videoDetailsBean);

        // Hides nothing and fills nothing for this code; only the expired layout is shown, and the
        // failure callback handles the same code the same way.
        if ("7504".equalsIgnoreCase(code)) {  //横幅链接过期提示
            reEduOutofTime.setVisibility(View.VISIBLE);
        } else {
            if (videoDetailsBean != null) {
                shareUrl = videoDetailsBean.getShareUrl();
                if (!TextUtils.isEmpty(shareUrl)){

                }
                String createTime = videoDetailsBean.getCreateTime();   //创建时间
                String majorTitle = videoDetailsBean.getMajorTitle();  //标题
                String majorBriefIntroduction = videoDetailsBean.getMajorBriefIntroduction();  //主编  in:majorBriefIntroduction
                String majorAbstract = videoDetailsBean.getMajorAbstract();      //摘要
                videoDetailsBean.getMajorLogoFileUrlTemp();
                List<DetailsDoctorBean> doctorDetails = videoDetailsBean.getDoctorDetails();  //内职医生details
                String tagNames = videoDetailsBean.getTagNames();
                VideoDetailsBean.VideoInfo videoInfoVo = videoDetailsBean.getVideoInfoVo();
                if (videoInfoVo != null) {
                    // Both stay null if videoInfoVo is missing. onPause then sends no record.
                    majorNo = videoInfoVo.getMajorNo();
                    videoBrowseDuration = videoInfoVo.getVideoBrowseDuration();
                }
                tvArticleTitle.setText(majorTitle);
                tvAbstract.setText(majorAbstract);
                // Keeps only the text before the first space, so a value shaped like "day time"
                // shows just "day".
                tvCreateTime.setText(createTime.split(" ")[0]);
                tvChief.setText(majorBriefIntroduction);
                // For "a,b" the labels become "#a" and "#b"; when tagNames is null or empty the
                // empty list set in initViews stays.
                if (tagNames != null && !TextUtils.isEmpty(tagNames)) {
                    String[] tagnames = tagNames.split(",");
                    List<String> tags = new ArrayList<>();
                    if (tagnames.length > 0) {
                        for (int i = 0; i < tagnames.length; i++) {
                            tags.add("#" + tagnames[i]);
                        }
                        labelsView.setLabels(tags);
                    }
                }

                // Kept for share(), which loads this image as a bitmap.
                shareImgUrl = videoDetailsBean.getMajorLogoFileUrlTemp();

                //判断资讯内容医生信息
                if (doctorDetails != null && doctorDetails.size() > 0) {
                    DetailsDoctorBean doctorBean = doctorDetails.get(0);
                    if (doctorBean != null) {
                        tvDoctorName.setText(doctorBean.getDoctorName());
                        String professionalTitleName = doctorBean.getProfessionalTitleName();
                        Glide.with(EduVideoDetailsActivity.this).load(doctorBean.getPortraitUrlTemp())
                                .apply(new RequestOptions().placeholder(R.mipmap.defaultdoctorimg))
                                .into(rvDoctorHead);
                        //获取医院信息
                        List<HospitalRelation> hospitalRelationVos = doctorBean.getHospitalRelationVos();
                        if (hospitalRelationVos != null && hospitalRelationVos.size() > 0) {
                            HospitalRelation hospitalRelation = hospitalRelationVos.get(0);
                            String deptName = hospitalRelation.getDeptName();
                            String hospitalName = hospitalRelation.getHospitalName();
                            tvDoctorChief.setText(hospitalName + " " + deptName + " " + professionalTitleName);
                        }
                    }
                }

                //初始化播放控件
                controller.setTitle("");
                controller.setImage(R.mipmap.defaultimg);
                // The cover loads asynchronously into the controller's own image view, with the
                // default image shown until it arrives.
                Glide.with(EduVideoDetailsActivity.this).load(videoDetailsBean.getMajorContentTopFileUrlTemp())
                        .apply(new RequestOptions().placeholder(R.mipmap.defaultimg))
                        .into(controller.imageView());
                if (videoInfoVo != null) {
                    String videoDuration = videoInfoVo.getVideoDuration();
                    controller.setLenght(CommonUtils.getMillisecond(videoDuration));
                    String videoId = videoInfoVo.getVideoId();
                    // Without a video id no URL request is made and the player keeps the empty
                    // source from initViews.
                    if (!TextUtils.isEmpty(videoId)) {
                        String token = (String) SPUtils.get(EduVideoDetailsActivity.this, "token", "");
                        presenter.getVideoUrl(EduVideoDetailsActivity.this, token, videoId);
                    }
                }
            }
        }


    }

    @Override
    public void onObtainEduVideoDetailsFailed(String code, String errMsg) {
        Logger.d(errMsg);
        if ("7504".equalsIgnoreCase(code)) {  //横幅链接过期提示
            reEduOutofTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onObtatinEduVideoUrlSuccess(String url) {
        // A null or empty URL is ignored, so the player keeps its earlier source.
        if (url != null && !TextUtils.isEmpty(url)) {
            Logger.d(url);
            mNiceVideoPlayer.setUp(url, null);
        }
    }

    @Override
    public void onObtatinEduVideoUrlFailed(String errMsg) {
        Logger.json(errMsg);
        // Posted with runOnUiThread so the toast is shown on the main thread whichever thread
        // delivers the failure.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(EduVideoDetailsActivity.this, "啊，视频丢了...", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The generated binding routes back-button clicks here through a debouncing listener.
     */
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
     * 分享内容
     */
    public void share() {

        // Loads the share icon as a bitmap through Glide; if loading fails a toast is posted on
        // the main thread.
        Glide.with(this)
                .asBitmap()  //以bitmap形式加载
                .load(shareImgUrl)
                .into(new SimpleTarget<Bitmap>() {     //用此方法
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EduVideoDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        long currentPosition = mNiceVideoPlayer.getCurrentPosition();
        if (majorNo != null) {
            // The position is sent as its decimal string, for example 45000 becomes "45000",
            // matching what videoBrowseDuration is later parsed from.
            updateRecord(majorNo, currentPosition+"");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 更新视频时间
     *
     * @param majorNo
     * @param duration
     */
    private void updateRecord(String majorNo, String duration) {
        String token = (String) SPUtils.get(EduVideoDetailsActivity.this, "token", "");
        ApiEdu.updataRcord(EduVideoDetailsActivity.this, token, majorNo, duration, new RequestCallBack<String>() {
            @Override
            public void onSuccess(Call call, Response response, String json) {
                // A response body that is not valid JSON or lacks "status" or "message" throws
                // JSONException here, which is caught and printed rather than crashing.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    jsonObject.getString("message");
                    "200".equalsIgnoreCase(status);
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
