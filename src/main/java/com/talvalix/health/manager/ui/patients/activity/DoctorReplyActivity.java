/*
 * Collects a doctor's reply as text plus up to three hold-to-talk voice recordings, and submits it
 * for the record named by the "unique" intent extra. Pressing tvVoice records through MediaUtils
 * while the chronometer counts. Releasing saves the clip into audioMap, or discards it if it is
 * under one second or the finger was dragged up. The tick listener stops and saves any clip that
 * runs past 60 seconds. Submitting uploads each clip as its own multipart request, then sends the
 * text and attachments in one ApiPatients.uploadMedia call once every clip has a file URL; text
 * alone goes straight to that call.
 */
package com.talvalix.health.manager.ui.patients.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.ApiPatients;
import com.talvalix.health.manager.api.ApiURL;
import com.talvalix.health.manager.api.constant.BroadcastConstant;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.ui.patients.audio.AudioEntity;
import com.talvalix.health.manager.ui.patients.audio.CommonSoundItemView;
import com.talvalix.health.manager.ui.patients.bean.LocalMedia;
import com.talvalix.health.manager.ui.patients.bean.MediaBen;
import com.talvalix.health.manager.utils.CommonUtils;
import com.talvalix.health.manager.utils.MediaUtils;
import com.talvalix.health.manager.utils.SPUtils;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DoctorReplyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvVoice)
    TextView tvVoice;
    @BindView(R.id.tv_info)
    TextView info;
    @BindView(R.id.mic_icon)
    ImageView micIcon;
    @BindView(R.id.time_display)
    Chronometer chronometer;
    @BindView(R.id.audio_layout)
    RelativeLayout audioLayout;
    @BindView(R.id.audio_bg)
    RelativeLayout audioBg;
    @BindView(R.id.ll_audio_add)
    LinearLayout llAudioAdd;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.re_loading)
    RelativeLayout reLoading;
    private MediaUtils mediaUtils;
    private String duration;
    /**
     * Set while the finger is dragged above the record button. On release it makes the clip be
     * discarded instead of saved, and it is reset to false then.
     */
    private boolean isCancel;
    /**
     * Saved clips keyed by a random UUID. Insertion order is kept, so display and upload follow
     * recording order. Its size caps recordings at three, and deleting a clip's view removes its
     * entry.
     */
    private Map<String, AudioEntity> audioMap = new LinkedHashMap<>();


    /**
     * Lets the three-clip limit toast show only once. It turns false after showing and back to
     * true on the next move or release while the limit holds.
     */
    private boolean onlyToast = true;
    private String unique;
    private String content;
    /**
     * sendList holds one attachment per clip in upload order. returnList gets each one back as its
     * file upload succeeds, and the two sizes matching is what triggers the final submission. Both
     * lists are cleared at the start of every submit.
     */
    private List<MediaBen> sendList = new ArrayList<>();
    private Vector<MediaBen> returnList = new Vector<>();
    List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_doctor_reply);
        addActivity(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_back_common, R.id.tv_right_common})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_common:
                finish();
                break;
            case R.id.tv_right_common:
                // content is kept in the field because upLoadPics reads it later, from inside the
                // upload callbacks.
                content = editContent.getText().toString().trim();
                // A reply needs either non-empty trimmed text or at least one clip.
                if (TextUtils.isEmpty(content) && audioMap.size() <= 0) {
                    Toast.makeText(this, "请输入回复内容！", Toast.LENGTH_SHORT).show();
                } else {
                    List<AudioEntity> audioPathList = getAudioList(audioMap);
                    uploadMedia(content,audioPathList);
                }
                break;
        }
    }

    private List<AudioEntity> getAudioList(Map<String, AudioEntity> audioMap) {
        // Copies the map values into a list in insertion order, so list index i becomes that
        // clip's fileSort.
        List<AudioEntity> audioEntities = new ArrayList<>();
        for (Map.Entry<String, AudioEntity> ae : audioMap.entrySet()) {
            audioEntities.add(ae.getValue());
        }
        return audioEntities;
    }

    /**
     * sendList and returnList are emptied of an earlier try; each recording in audioPathList is
     * then added to sendList as one attachment of type "2". Its duration in seconds is stored
     * both as duration and voiceLength, and its fileSort is its position in the list.
     */
    private void uploadMedia(String content, List<AudioEntity> audioPathList) {
        sendList.clear();
        returnList.clear();
        if (audioPathList != null && audioPathList.size() > 0) {
            for (int i = 0; i < audioPathList.size(); i++) {
                MediaBen mdb = new MediaBen();
                mdb.setAttachmentType("2");
                mdb.setDuration("" + audioPathList.get(i).getDuration());
                mdb.setVoiceLength(""+audioPathList.get(i).getDuration());
                mdb.setFileSort(String.valueOf(i));
                mdb.setLocalPath(audioPathList.get(i).getUrl());
                sendList.add(mdb);
            }
        }

        // Each clip's upload starts at once, without waiting for the previous one to finish.
        // Completion is detected in uploadPic's callback by comparing the two list sizes.
        if (sendList != null && sendList.size() > 0) {
            for (int i = 0; i < sendList.size(); i++) {
                MediaBen mdb = sendList.get(i);
                uploadPic(mdb.getLocalPath(), mdb);
            }
        } else {
            // Reached only with no clips. onClick has already ensured content is non-empty in that
            // case, so the text is sent with a null attachment list.
            if (sendList == null || sendList.size() <= 0) {
                if (!TextUtils.isEmpty(content)) {
                    upLoadPics(null);
                }
            }
        }
    }

    private void uploadPic(String path, MediaBen mdb) {
        // The stored login token is read with an empty-string default and sent as a request
        // header.
        String token = (String) SPUtils.get(this, "token", "");
        RequestParams params = new RequestParams(ApiURL.UPLOAD_PIC);
        params.setMultipart(true);
        File file = new File(path);
        params.addBodyParameter("file", file, "multipart/form-data");
        params.addHeader("token", token);
        params.setConnectTimeout(20 * 1000);
        // The loading overlay is shown for each file. It is hidden by whichever request fails, or
        // by the final submission's response.
        reLoading.setVisibility(View.VISIBLE);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    // status is compared as a string. Any status other than "200" adds nothing to
                    // returnList, so the final submission is not reached; the loading view is
                    // hidden and the server's message shown instead.
                    if ("200".equalsIgnoreCase(status)) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            String uniqueNo = data.getString("uniqueNo");
                            String fileUrl = data.getString("fileUrl");
                            mdb.setFileUrl(fileUrl);
                            mdb.setFileNo(uniqueNo);
                            returnList.add(mdb);
                            // Example: with three clips, the first two successes leave returnList
                            // at sizes 1 and 2. Only the third, in whatever order they arrive,
                            // makes the sizes equal at 3. sendList is passed because its order
                            // matches fileSort, and its elements are the same objects, now holding
                            // fileUrl and fileNo.
                            if (sendList.size() == returnList.size()) {
                                Logger.d("完成单个上传======");
                                upLoadPics(sendList);
                            }
                        }
                    } else {
                        reLoading.setVisibility(View.GONE);
                        Toast.makeText(DoctorReplyActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed file upload leaves returnList short of sendList, so no final submission
                // happens. Submitting again clears both lists and re-uploads every clip.
                Logger.d(ex.getMessage());
                reLoading.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(CancelledException cex) {
                Logger.d(cex.getMessage());
                reLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void upLoadPics(List<MediaBen> mediaBens) {
        String token = (String) SPUtils.get(this, "token", "");
        // Sends the reply for the record in unique with the content field and either null or the
        // uploaded attachments.
        ApiPatients.uploadMedia(this, token, unique, content, mediaBens, new RequestCallBack<String>() {
            @Override
            public void onSuccess(Call call, Response response, String s) {
                reLoading.setVisibility(View.GONE);
                Logger.json(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    // Both branches show the server message, broadcast a communication refresh and
                    // close the page, so a non-200 status also ends the screen.
                    if ("200".equalsIgnoreCase(status)) {
                        Toast.makeText(DoctorReplyActivity.this, message, Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent(BroadcastConstant.BROADCAST_COMMUNICATION_REFRESH));
                        finish();
                    } else {
                        Toast.makeText(DoctorReplyActivity.this, message, Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent(BroadcastConstant.BROADCAST_COMMUNICATION_REFRESH));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEror(Call call, int statusCode, Exception e) {
                reLoading.setVisibility(View.GONE);
                Logger.d(e);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
                reLoading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initViews() {
        // unique names the record the reply belongs to and is passed unchanged to uploadMedia.
        unique = getIntent().getStringExtra("unique");
        mediaUtils = new MediaUtils(this);
        mediaUtils.setRecorderType(0);
        // Recordings are written to the shared public Music directory on external storage,
        // alongside the storage permissions requested with the microphone.
        File soundDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        mediaUtils.setTargetDir(soundDir);
        tvVoice.setOnTouchListener(touchListener);
        chronometer.setOnChronometerTickListener(tickListener);
    }

    /**
     * Runs on every chronometer update. Once more than 60 seconds have passed since the base set
     * in startAnim, it ends the recording and saves it with a fixed length of 60 seconds, without
     * waiting for the finger to lift.
     */
    Chronometer.OnChronometerTickListener tickListener = new Chronometer.OnChronometerTickListener() {
        @Override
        public void onChronometerTick(Chronometer chronometer) {

            if (SystemClock.elapsedRealtime() - chronometer.getBase() > 60 * 1000) {
                stopAnim();
                mediaUtils.stopRecordSave();
                String path = mediaUtils.getTargetFilePath();
                audioMap.put(UUID.randomUUID().toString(), new AudioEntity(path, 60, false));
                showAdioList(audioMap);
            }

        }
    };
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // downY stays 0 for every event, and getY is relative to tvVoice. The cancel check
            // below therefore fires when the finger is more than 10 pixels above the button's top
            // edge.
            float downY = 0;
            int action = event.getAction();
            switch (v.getId()) {
                case R.id.tvVoice:

                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            if (CommonUtils.getRecordAudoPermission(DoctorReplyActivity.this)) {
                                // At three clips a press neither records nor animates. Returning
                                // true still delivers the rest of the gesture.
                                if (audioMap != null && audioMap.size() >= 3) {
                                    if (onlyToast) {
                                        Toast.makeText(DoctorReplyActivity.this, "每天最多可上传3条语音", Toast.LENGTH_SHORT).show();
                                        onlyToast = false;
                                    }
                                    return true;
                                }

                                startAnim(true);
                                mediaUtils.record();
                            } else {
                                // Without permission nothing records; the press only requests the
                                // microphone and storage permissions.
                                RxPermissions rxPermission = new RxPermissions(DoctorReplyActivity.this);
                                rxPermission.requestEach(Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Permission>() {
                                            @Override
                                            public void accept(Permission permission) throws Exception {
                                                // Close the page once the user has permanently denied a permission
                                                if (!permission.granted && !permission.shouldShowRequestPermissionRationale) {
                                                    finish();
                                                }
                                            }
                                        });
                                return true;
                            }
                            break;
                        // ACTION_UP falls through, so a release and a system-cancelled gesture are
                        // handled the same way.
                        case MotionEvent.ACTION_UP:

                        case MotionEvent.ACTION_CANCEL:
                            if (!CommonUtils.getRecordAudoPermission(DoctorReplyActivity.this)) {
                                return true;
                            }
                            // At the limit no recording was started on press, so release only
                            // re-enables the limit toast.
                            if (audioMap != null && audioMap.size() >= 3) {
                                onlyToast = true;
                                return false;
                            }
                            stopAnim();
                            if (isCancel) {
                                isCancel = false;
                                mediaUtils.stopRecordUnSave();
                            } else {
                                //小于一秒钟无效
                                int audioDuration = getDuration(chronometer.getText().toString());
                                // Duration is read from the chronometer's text, not from the
                                // recorder. -2 discards a clip under one second. -1 means minutes
                                // are non-zero, and nothing is done here because saving clips past
                                // one minute is left to the tick listener. Any other value saves
                                // the clip with that many seconds.
                                switch (audioDuration) {
                                    case -2:
                                        mediaUtils.stopRecordUnSave();
                                        Toast.makeText(DoctorReplyActivity.this, "时间太短", Toast.LENGTH_SHORT).show();
                                        break;
                                    case -1://超过一分钟

                                        break;
                                    default:
                                        mediaUtils.stopRecordSave();
                                        String path = mediaUtils.getTargetFilePath();
                                        audioMap.put(UUID.randomUUID().toString(), new AudioEntity(path, audioDuration, false));
                                        showAdioList(audioMap);
                                        break;
                                }
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (!CommonUtils.getRecordAudoPermission(DoctorReplyActivity.this)) {
                                return true;
                            }
                            if (audioMap != null && audioMap.size() >= 3) {
                                onlyToast = true;
                                return false;
                            }
                            float curY = event.getY();
                            float curX = event.getX();
                            if (downY - curY > 10) {
                                isCancel = true;
                                moveAnim();
                                Logger.d("if" + curY);
                            } else {
                                // Sliding back down clears the cancel state and restores the
                                // normal recording look. Passing false keeps the chronometer
                                // running from its original base.
                                isCancel = false;
                                startAnim(false);
                            }
                            break;
                    }
                    return true;
            }
            return true;
        }
    };

    /**
     * Shows the recording overlay with the microphone icon. Only a true argument, used on press,
     * resets the chronometer base to now and starts it. The "%S" format shows the elapsed time
     * text that getDuration later parses.
     */
    private void startAnim(boolean start) {
        audioLayout.setVisibility(View.VISIBLE);
        audioBg.setVisibility(View.VISIBLE);
        info.setText("");
        micIcon.setBackground(null);
        micIcon.setBackground(getResources().getDrawable(R.mipmap.ic_mic_white_24dp));
        if (start) {
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.setFormat("%S");
            chronometer.start();   //开始计时
        }

    }

    /**
     * Hides the overlay and stops the chronometer. The recorder itself is stopped separately by
     * each caller.
     */
    private void stopAnim() {
        audioLayout.setVisibility(View.GONE);
        audioBg.setVisibility(View.GONE);
        chronometer.stop();
    }

    /**
     * Swaps the overlay to the cancel prompt and undo icon while the finger is above the button.
     * The chronometer keeps running.
     */
    private void moveAnim() {

        info.setText("松手取消");
        micIcon.setBackground(null);
        micIcon.setBackground(getResources().getDrawable(R.mipmap.ic_undo_black_24dp));
    }

    /*
    获取语音时长
     */
    private int getDuration(String time) {
        // time must be the chronometer text "MM:SS" with at least five characters. "00:07"
        // gives 7, "00:23" gives 23, "00:01" gives 1, "00:00" gives -2 and "01:00" gives -1.
        String minTens, minUnits, secTens, secUnits;
        minTens = time.substring(0, 1);
        minUnits = time.substring(1, 2);
        secTens = time.substring(3, 4);
        secUnits = time.substring(4);
        // Digits are compared as characters. "00:02" to "00:09" take the single-digit branch,
        // while "00:01" and "00:10" to "00:59" take the last branch, which parses both second
        // digits. Each branch also stores the seconds as text in duration, or "60" when minutes
        // are non-zero.
        if ("0".equals(minTens) && "0".equals(minUnits)) {
            if ("0".equals(secTens) && Integer.valueOf(secUnits) < 1) {//小于一秒钟
                return -2;
            } else if ("0".equals(secTens) && Integer.valueOf(secUnits) > 1) {
                duration = secUnits;
                return Integer.valueOf(secUnits);
            } else {
                duration = secTens + secUnits;
                return Integer.valueOf(secTens + secUnits);
            }
        } else {
            duration = "60";
            return -1;
        }

    }

    /**
     * Builds a CommonSoundItemView only for entries not yet marked as showing, then marks them. It
     * can therefore be called with the whole map after each new clip without adding duplicate
     * views.
     */
    private void showAdioList(final Map<String, AudioEntity> audioMap) {
        if (audioMap != null && audioMap.size() > 0) {
            for (final Map.Entry<String, AudioEntity> ae : audioMap.entrySet()) {
                if (!ae.getValue().isShowIng()) {
                    ae.getValue().setShowIng(true);
                    CommonSoundItemView soundItemView = new CommonSoundItemView(this);
                    AudioEntity audioEntity = ae.getValue();
                    soundItemView.setSoundData(audioEntity);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    soundItemView.setLayoutParams(layoutParams);
                    llAudioAdd.addView(soundItemView);
                    // Deleting hides the view rather than removing it from llAudioAdd. It also
                    // removes the entry from the map passed in, which is audioMap, so the clip is
                    // not uploaded and a slot under the three-clip limit is freed.
                    soundItemView.setOnAudoDelListener(new CommonSoundItemView.onAudioDelListener() {
                        @Override
                        public void delAudio(View contentView) {
                            soundItemView.clearData();
                            soundItemView.setVisibility(View.GONE);
                            audioMap.remove(ae.getKey());
                        }
                    });
                }
            }
        }

    }
}
