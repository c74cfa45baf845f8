/*
 * Binds each patient question in a communication list: its time, text that folds open and shut, a
 * three-column grid of sorted pictures, up to three question voice clips and, when present, the
 * reply text and up to three reply clips. BaseQuickAdapter calls convert per row, and convert
 * first points the six sound-view fields at that row's views, then fills them through
 * showQuestionAdioList and showAdioList, so those helpers depend on that order within one call.
 * Picture taps open LookBigPicActivity, the reply button opens DoctorReplyActivity, and the fold
 * toggle animates layout heights through animateOpen, animateClose and createDropAnimator.
 */
package com.talvalix.health.manager.ui.patients.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.education.activity.LookBigPicActivity;
import com.talvalix.health.manager.ui.education.bean.EaluationPicBean;
import com.talvalix.health.manager.ui.patients.activity.DoctorReplyActivity;
import com.talvalix.health.manager.ui.patients.audio.AudioEntity;
import com.talvalix.health.manager.ui.patients.audio.CommonSoundItemView;
import com.talvalix.health.manager.ui.patients.bean.CommunicationBean;
import com.talvalix.health.manager.ui.patients.bean.MessagePictureAttachment;
import com.talvalix.health.manager.ui.patients.bean.MessageVoiceAttachment;
import com.talvalix.health.manager.ui.patients.bean.ReplyVoiceAttachment;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdapterForCommunicationList extends BaseQuickAdapter<CommunicationBean, BaseViewHolder> {

    /**
     * These fields are reassigned to the current row's views at the start of every convert.
     * showQuestionAdioList and showAdioList only reach the right row when called later in that same
     * convert.
     */
    private CommonSoundItemView soundview1, soundview1doc, soundview2, soundview2doc, soundview3, soundview3doc;
    private boolean isShowDoc = true;
    private RelativeLayout reTouchVice, mic_icon;
    /**
     * This is the outer list that holds these rows. The fold toggle scrolls it to the tapped row's
     * adapter position, so it must be the RecyclerView this adapter is attached to.
     */
    private RecyclerView rvList;

    public AdapterForCommunicationList(int layoutResId, @Nullable List<CommunicationBean> data, RecyclerView rv) {
        super(layoutResId, data);
        this.rvList=rv;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommunicationBean item) {

        TextView tvTime = helper.getView(R.id.tvTime);

        final TextView tvSampleContent = helper.getView(R.id.tvSampleContent);
        TextView tvSampleContent2 = helper.getView(R.id.tvSampleContent2);

        final LinearLayout llContent = helper.getView(R.id.llContent);
        final TextView tvFoldOpen = helper.getView(R.id.tvFoldOpen);
        final LinearLayout llFoldOpen = helper.getView(R.id.llFoldOpen);
        final ImageView ivOpenFold = helper.getView(R.id.ivOpenFold);

        final RecyclerView rvImgList = helper.getView(R.id.rvImgList);

        View ivHasImg = helper.getView(R.id.ivHasImg);
        View ivHasVoice = helper.getView(R.id.ivHasVoice);

        final LinearLayout llAudioAdd = helper.getView(R.id.ll_audio_add);

        // These must be assigned before showQuestionAdioList runs further down.
        soundview1 = helper.getView(R.id.soundview1);
        soundview2 = helper.getView(R.id.soundview2);
        soundview3 = helper.getView(R.id.soundview3);

        LinearLayout llReplay = helper.getView(R.id.llReplay);
        LinearLayout llDoctorReply = helper.getView(R.id.llDoctorReply);
        TextView tvReplay = helper.getView(R.id.tvReplay);
        TextView tvDoctorAdvice = helper.getView(R.id.tvDoctorAdvice);

        // These are the reply voice views, and they are likewise needed before showAdioList runs
        // further down.
        soundview1doc = helper.getView(R.id.soundview1doc);
        soundview2doc = helper.getView(R.id.soundview2doc);
        soundview3doc = helper.getView(R.id.soundview3doc);

        // A null item skips everything below, leaving text, visibility and click listeners as the
        // recycled holder last had them.
        if (item != null) {

            String messageTime = item.getMessageTime();
            String messageTextContent = item.getMessageTextContent();
            final String isReplied = item.getIsReplied();
            final List<MessageVoiceAttachment> messageVoiceAttachmentList = item.getMessageVoiceAttachmentList();

            final List<MessagePictureAttachment> messagePictureAttachmentList = item.getMessagePictureAttachmentList();

            String replyTextContent = item.getReplyTextContent();
            String replyTime = item.getReplyTime();

            final List<ReplyVoiceAttachment> replyVoiceAttachmentList = item.getReplyVoiceAttachmentList();

            //提问时间
            if (!TextUtils.isEmpty(messageTime)) {
                tvTime.setText(messageTime);
            } else {
                tvTime.setText("");
            }

            //是否有图
            if (messagePictureAttachmentList != null && messagePictureAttachmentList.size() > 0) {
                ivHasImg.setVisibility(View.VISIBLE);

                // Pictures are sorted in place by numeric fileSort before the grid adapter is
                // created below, so the grid and the enlarged viewer share one order. For example,
                // fileSort values "3","1","2" end up ordered 1,2,3.
                Collections.sort(messagePictureAttachmentList, new Comparator<MessagePictureAttachment>() {
                    @Override
                    public int compare(MessagePictureAttachment o1, MessagePictureAttachment o2) {
                        // Integer.parseInt throws NumberFormatException on a null or non-numeric
                        // fileSort, and that exception escapes convert.
                        return Integer.parseInt(o1.getFileSort()) > Integer.parseInt(o2.getFileSort()) ? 1 : (Integer.parseInt(o1.getFileSort()) == Integer.parseInt(o2.getFileSort()) ? 0 : -1);
                    }
                });

            } else {
                ivHasImg.setVisibility(View.GONE);
            }
            //是否有语音
            if (messageVoiceAttachmentList != null && messageVoiceAttachmentList.size() > 0) {
                ivHasVoice.setVisibility(View.VISIBLE);
            } else {
                ivHasVoice.setVisibility(View.GONE);
            }

            //问题内容
            if (!TextUtils.isEmpty(messageTextContent)) {
                // Both views get the same text. tvSampleContent is the one that the fold toggle
                // swaps against llContent.
                tvSampleContent.setText(messageTextContent);
                tvSampleContent2.setText(messageTextContent);
            } else {
                tvSampleContent.setText("");
                tvSampleContent2.setText("");
            }

            // A fresh image adapter and grid layout manager are set on every bind, so the nested
            // grid shows only this row's pictures.
            final AdapterForCommunicationImgs adapter = new AdapterForCommunicationImgs(R.layout.adapter_item_communication_imgs, messagePictureAttachmentList);
            rvImgList.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvImgList.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //大图显示
                    if (messagePictureAttachmentList == null || messagePictureAttachmentList.size() <= 0) {
                        return;
                    }
                    // Every URL from the sorted list is passed in grid order, so the tapped
                    // position points at the same picture in the viewer's list.
                    Intent intent = new Intent(mContext, LookBigPicActivity.class);
                    List<EaluationPicBean> list = new ArrayList<>();
                    for (int i = 0; i < messagePictureAttachmentList.size(); i++) {
                        EaluationPicBean ealuationPicBean = new EaluationPicBean();
                        ealuationPicBean.imageUrl = messagePictureAttachmentList.get(i).getFileUrl();
                        list.add(ealuationPicBean);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(LookBigPicActivity.PICDATALIST, (Serializable) list);
                    // CURRENTITEM carries the tapped index. For example, tapping the second cell
                    // sends 1.
                    intent.putExtra("CURRENTITEM", position);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

            //语音列表显示
            final List<AudioEntity> audioPath = new ArrayList<>();
            audioPath.clear();
            if (messageVoiceAttachmentList != null && messageVoiceAttachmentList.size() > 0) {
                for (int i = 0; i < messageVoiceAttachmentList.size(); i++) {

                    MessageVoiceAttachment voice = messageVoiceAttachmentList.get(i);
                    String fileUrl = voice.getFileUrl();
                    String strVoiceLength = voice.getVoiceLength();
                    String fileSort = voice.getFileSort();
                    // A null voiceLength or fileSort becomes 0. A non-numeric one makes parseLong
                    // or parseInt throw NumberFormatException out of convert.
                    AudioEntity audioEntity = new AudioEntity(fileUrl,
                            strVoiceLength == null ? 0 : Long.parseLong(strVoiceLength),
                            fileSort == null ? 0 : Integer.parseInt(fileSort));
                    audioPath.add(audioEntity);
                }

                // Clips are ordered by ascending fileSort. For example, values 2,0,1 fill
                // soundview1 to soundview3 with the clips sorted 0,1,2.
                Collections.sort(audioPath, new Comparator<AudioEntity>() {
                    @Override
                    public int compare(AudioEntity o1, AudioEntity o2) {
                        return o1.getFileSoft() > o2.getFileSoft() ? 1 : (o1.getFileSoft() == o2.getFileSoft() ? 0 : -1);
                    }
                });
                showQuestionAdioList(audioPath, llAudioAdd);

            } else {
                // An empty list still goes through showQuestionAdioList so the three question voice views
                // are hidden.
                showQuestionAdioList(audioPath, llAudioAdd);
            }

            //点击内容
            llFoldOpen.setOnClickListener(new View.OnClickListener() {
                // The listener is replaced on every bind and captures this row's views and holder,
                // so a tap acts on the views from the latest bind.
                @Override
                public void onClick(View v) {
                    // isShown is false when llContent or any ancestor is not visible. In that case
                    // the full content expands and the summary text collapses; otherwise the
                    // reverse happens.
                    if (!llContent.isShown()) {

                        animateOpen(llContent);
                        animateClose(tvSampleContent);
                        // getAdapterPosition gives the row's position at tap time rather than at
                        // bind time, which keeps the scroll target right after inserts or
                        // removals.
                        rvList.scrollToPosition(helper.getAdapterPosition());

                        tvFoldOpen.setText("收起");
                        ivOpenFold.setImageResource(R.mipmap.slideup);

                    } else {
                        animateOpen(tvSampleContent);
                        animateClose(llContent);
                        rvList.scrollToPosition(helper.getAdapterPosition());

                        tvFoldOpen.setText("展开");
                        ivOpenFold.setImageResource(R.mipmap.slidedown);
                    }
                }
            });

            //是否已经回复
            if ("1".equalsIgnoreCase(isReplied)) {
                // This branch is reached only for "1", compared case-insensitively, and it shows
                // the reply panel and disables the reply text view. Any other value, including
                // null, hides the panel and enables the view.
                llDoctorReply.setVisibility(View.VISIBLE);
                tvReplay.setText("已回复");
                tvReplay.setEnabled(false);
            } else {
                llDoctorReply.setVisibility(View.GONE);
                tvReplay.setText("回复");
                tvReplay.setEnabled(true);
            }

            //回复内容
            if (!TextUtils.isEmpty(replyTextContent)) {
                // With reply text, the header reads "name(role)：text" when both name and role are
                // non-empty, and the bare text otherwise.
                String replyUserName = item.getReplyUserName();
                String userRoleName = item.getReplyUserRoleName();
                if (!TextUtils.isEmpty(replyUserName) && !TextUtils.isEmpty(userRoleName)) {
                    tvDoctorAdvice.setText(item.getReplyUserName() + "(" + item.getReplyUserRoleName() + ")：" + replyTextContent);
                } else {
                    tvDoctorAdvice.setText(replyTextContent);
                }

                tvDoctorAdvice.setVisibility(View.VISIBLE);
            } else {
                // With no reply text but at least one reply voice, the header becomes "name(role)
                // 回复" when both are present, and "回复" alone otherwise.
                if (replyVoiceAttachmentList != null && replyVoiceAttachmentList.size() > 0) {
                    String replyUserName = item.getReplyUserName();
                    String userRoleName = item.getReplyUserRoleName();
                    if (!TextUtils.isEmpty(replyUserName) && !TextUtils.isEmpty(userRoleName)) {
                        tvDoctorAdvice.setText(item.getReplyUserName() + "(" + item.getReplyUserRoleName() + ") 回复");
                    } else {
                        tvDoctorAdvice.setText("回复");
                    }

                    tvDoctorAdvice.setVisibility(View.VISIBLE);
                } else {
                    tvDoctorAdvice.setVisibility(View.GONE);
                }
            }

            //回复的语音显示
            List<AudioEntity> audioEntities = getAudioEntitys(replyVoiceAttachmentList);

            // The keys here are the list indices 0,1,2 set in getAudioEntitys, and
            // Collections.sort is stable, so the reply clips keep the order of
            // replyVoiceAttachmentList.
            Collections.sort(audioEntities, new Comparator<AudioEntity>() {
                @Override
                public int compare(AudioEntity o1, AudioEntity o2) {
                    return o1.getFileSoft() > o2.getFileSoft() ? 1 : (o1.getFileSoft() == o2.getFileSoft() ? 0 : -1);
                }
            });
            showAdioList(audioEntities);

            //回复
            llReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener checks isReplied itself because the click is set on llReplay,
                    // and disabling tvReplay does not disable its parent. uniqueNo is passed as
                    // the "unique" extra to DoctorReplyActivity.
                    if (!"1".equalsIgnoreCase(isReplied)) {
                        Intent intent = new Intent(mContext, DoctorReplyActivity.class);
                        intent.putExtra("unique", item.getUniqueNo());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Converts reply attachments to AudioEntity, using each attachment's position as its sort key.
     * A null list gives an empty list, and a non-numeric voiceLength makes parseLong throw
     * NumberFormatException.
     */
    private List<AudioEntity> getAudioEntitys(List<ReplyVoiceAttachment> replyVoiceAttachmentList) {
        List<AudioEntity> audioEntities = new ArrayList<>();
        if (replyVoiceAttachmentList == null) {
            return audioEntities;
        }
        for (int i = 0; i < replyVoiceAttachmentList.size(); i++) {
            AudioEntity audioEntity = new AudioEntity();
            audioEntity.setUrl(replyVoiceAttachmentList.get(i).getFileUrl());
            audioEntity.setDuration(replyVoiceAttachmentList.get(i).getVoiceLength() == null ? Long.parseLong("0") : Long.parseLong(replyVoiceAttachmentList.get(i).getVoiceLength()));
            audioEntity.setFileSoft(i);
            audioEntities.add(audioEntity);
        }
        return audioEntities;
    }


    /**
     * 提问语音
     *
     * @param audioEntities
     * @param llAudioAdd
     */
    private void showQuestionAdioList(List<AudioEntity> audioEntities, final LinearLayout llAudioAdd) {
        // The clip count decides how many of the three views show, and each is loaded with
        // deletion turned off. One clip shows soundview1, two show soundview1 and soundview2, and
        // three show all of them.
        if (audioEntities != null && audioEntities.size() > 0) {
            if (audioEntities.size() == 1) {
                soundview1.setVisibility(View.VISIBLE);
                soundview1.setEnableDel(false);
                soundview1.setSoundData(audioEntities.get(0));
                // Unused slots become INVISIBLE rather than GONE, so they still take up layout
                // space.
                soundview2.setVisibility(View.INVISIBLE);
                soundview3.setVisibility(View.INVISIBLE);
            } else if (audioEntities.size() == 2) {
                soundview1.setVisibility(View.VISIBLE);
                soundview2.setVisibility(View.VISIBLE);
                soundview1.setEnableDel(false);
                soundview1.setSoundData(audioEntities.get(0));
                soundview2.setEnableDel(false);
                soundview2.setSoundData(audioEntities.get(1));
                soundview3.setVisibility(View.INVISIBLE);
            } else if (audioEntities.size() == 3) {
                soundview1.setVisibility(View.VISIBLE);
                soundview2.setVisibility(View.VISIBLE);
                soundview3.setVisibility(View.VISIBLE);
                soundview1.setEnableDel(false);
                soundview1.setSoundData(audioEntities.get(0));
                soundview2.setEnableDel(false);
                soundview2.setSoundData(audioEntities.get(1));
                soundview3.setEnableDel(false);
                soundview3.setSoundData(audioEntities.get(2));
            }
        } else {
            // With no clips, all three views become GONE so they take no space.
            soundview1.setVisibility(View.GONE);
            soundview2.setVisibility(View.GONE);
            soundview3.setVisibility(View.GONE);
        }
    }

    /**
     * Same rules as showQuestionAdioList, applied to the three reply voice views.
     */
    private void showAdioList(List<AudioEntity> audioEntities) {
        if (audioEntities != null && audioEntities.size() > 0) {
            if (audioEntities.size() == 1) {
                soundview1doc.setVisibility(View.VISIBLE);
                soundview1doc.setEnableDel(false);
                soundview1doc.setSoundData(audioEntities.get(0));
                soundview2doc.setVisibility(View.INVISIBLE);
                soundview3doc.setVisibility(View.INVISIBLE);
            } else if (audioEntities.size() == 2) {
                soundview1doc.setVisibility(View.VISIBLE);
                soundview2doc.setVisibility(View.VISIBLE);
                soundview1doc.setEnableDel(false);
                soundview1doc.setSoundData(audioEntities.get(0));
                soundview2doc.setEnableDel(false);
                soundview2doc.setSoundData(audioEntities.get(1));
                soundview3doc.setVisibility(View.INVISIBLE);
            } else if (audioEntities.size() == 3) {
                soundview1doc.setVisibility(View.VISIBLE);
                soundview2doc.setVisibility(View.VISIBLE);
                soundview3doc.setVisibility(View.VISIBLE);
                soundview1doc.setEnableDel(false);
                soundview1doc.setSoundData(audioEntities.get(0));
                soundview2doc.setEnableDel(false);
                soundview2doc.setSoundData(audioEntities.get(1));
                soundview3doc.setEnableDel(false);
                soundview3doc.setSoundData(audioEntities.get(2));
            }
        } else {
            // An absent reply list arrives here as an empty list, which collapses all three reply
            // views.
            soundview1doc.setVisibility(View.GONE);
            soundview2doc.setVisibility(View.GONE);
            soundview3doc.setVisibility(View.GONE);
        }
    }


    /**
     * Makes a hidden view visible and fades its alpha from startalpha to toalpha over time
     * milliseconds. A view that is already VISIBLE is left untouched and gets no animation.
     */
    public void fadeIn(View v, float startalpha, float toalpha, long time) {
        //如果不可见,设置可见,并且执行动画
        if (v.getVisibility() != View.VISIBLE) {
            v.setVisibility(View.VISIBLE);
            Animation animation = new AlphaAnimation(startalpha, toalpha);
            animation.setDuration(time);
            v.startAnimation(animation);
        }
    }

    /**
     * Disables clicks on a visible view and fades it from full opacity to none over 400 ms. A view
     * that is not VISIBLE is left as it is.
     */
    public void fadeOut(View v) {
        //如果可见的,执行渐隐动画
        if (v.getVisibility() == View.VISIBLE) {
            //使点击事件失效
            v.setEnabled(false);
            Animation animation = new AlphaAnimation(1.f, 0.f);
            animation.setDuration(400);
            v.startAnimation(animation);
            // GONE is set straight after the animation starts, not from an end listener as in
            // animateClose.
            v.setVisibility(View.GONE);
        }
    }

    /**
     * 代码实现控件变换
     *
     * @param v
     */
    private void animateOpen(View v) {
        // The view is made visible first so that getTargetHeight can measure it and the height
        // animation from 0 is drawn.
        v.setVisibility(View.VISIBLE);
        // After the animation, the view keeps this measured height as a fixed pixel value in its
        // layout params.
        int targetHeight = getTargetHeight(v);
        ValueAnimator animator = createDropAnimator(v, 0, targetHeight);
        animator.start();
    }

    private void animateClose(final View view) {
        // The animation starts from the current laid-out height. A view that was never laid out
        // reports 0, so it animates nothing and simply becomes GONE when the 300 ms run ends.
        int origHeight = view.getHeight();
        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE removes the view from layout once its height reaches 0. Its layout params
                // still hold height 0 afterwards, which animateOpen overwrites frame by frame.
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * Builds, but does not start, a 300 ms animator that writes each interpolated integer to the
     * view's layout height. For example, going from 0 to 120 passes through intermediate heights
     * and ends at 120 px.
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                // Passing the same params object back makes the view request a new layout on every
                // frame.
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    // 通过反射调用 onMeasure 以得到展开后的目标高度
    private int getTargetHeight(View v) {
        // getDeclaredMethod looks only at the view's runtime class, not its superclasses. If that
        // class does not declare onMeasure, or the call fails, the exception is swallowed and the
        // last measured height is returned.
        try {
            Method m = v.getClass().getDeclaredMethod("onMeasure", int.class, int.class);
            m.setAccessible(true);
            // Width is capped at the parent's measured width and height is UNSPECIFIED, so the
            // view measures to the full content height it needs at that width.
            m.invoke(v,
                    View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getMeasuredWidth(),
                            View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        } catch (Exception e) {
        }
        // onMeasure stores its result through setMeasuredDimension, so this reads the height
        // computed just above.
        return v.getMeasuredHeight();
    }

}
