/*
 * Connects EduVideoDetailsActivity's annotated fields and click method to its layout. The
 * constructor finds each view in source, checks its type and stores it in the matching target
 * field, then routes back-button clicks to target.onClick. unbind nulls those fields, removes the
 * click listener and clears target; calling it a second time throws.
 */
package com.talvalix.health.manager.ui.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.views.RoundImageView;
import com.donkingliang.labels.LabelsView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class EduVideoDetailsActivity_ViewBinding<T extends EduVideoDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the back button.
   */
  private View view2131821140;

  @UiThread
  public EduVideoDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the view is missing or has another type; the quoted field name appears in that
    // error message.
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorChief = Utils.findRequiredViewAsType(source, R.id.tv_doctor_chief, "field 'tvDoctorChief'", TextView.class);
    target.rvDoctorHead = Utils.findRequiredViewAsType(source, R.id.rv_doctor_head, "field 'rvDoctorHead'", RoundImageView.class);
    target.tvChief = Utils.findRequiredViewAsType(source, R.id.tv_chief, "field 'tvChief'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvAbstract = Utils.findRequiredViewAsType(source, R.id.tv_abstract, "field 'tvAbstract'", TextView.class);
    target.reEduOutofTime = Utils.findRequiredViewAsType(source, R.id.re_edu_outof_time, "field 'reEduOutofTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_common, "method 'onClick'");
    view2131821140 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so finish() is not
    // reached twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.labelsView = null;
    target.mNiceVideoPlayer = null;
    target.tvArticleTitle = null;
    target.tvDoctorName = null;
    target.tvDoctorChief = null;
    target.rvDoctorHead = null;
    target.tvChief = null;
    target.tvCreateTime = null;
    target.tvAbstract = null;
    target.reEduOutofTime = null;

    // The listener is removed before the reference is dropped, so the view stops calling into the
    // activity.
    view2131821140.setOnClickListener(null);
    view2131821140 = null;

    this.target = null;
  }
}
