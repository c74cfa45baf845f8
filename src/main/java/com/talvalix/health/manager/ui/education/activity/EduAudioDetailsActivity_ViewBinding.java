/*
 * Binds the annotated views of EduAudioDetailsActivity from a source view and routes back-button
 * clicks to the activity's onClick. The constructor fills the six view fields and sets the
 * listener. unbind clears all of them and may run only once.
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
import com.donkingliang.labels.LabelsView;
import com.hrb.library.MiniMusicView;
import com.makeramen.roundedimageview.RoundedImageView;

public class EduAudioDetailsActivity_ViewBinding<T extends EduAudioDetailsActivity> implements Unbinder {
  protected T target;

  private View ivBackCommonView;

  @UiThread
  public EduAudioDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.mMusicView = Utils.findRequiredViewAsType(source, R.id.mmv_music, "field 'mMusicView'", MiniMusicView.class);
    target.tvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tvAudioTime'", TextView.class);
    target.tvChief = Utils.findRequiredViewAsType(source, R.id.tv_chief, "field 'tvChief'", TextView.class);
    target.rdCover = Utils.findRequiredViewAsType(source, R.id.rd_cover, "field 'rdCover'", RoundedImageView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.reEduOutofTime = Utils.findRequiredViewAsType(source, R.id.re_edu_outof_time, "field 'reEduOutofTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_common, "method 'onClick'");
    ivBackCommonView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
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
    // A second call fails here, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMusicView = null;
    target.tvAudioTime = null;
    target.tvChief = null;
    target.rdCover = null;
    target.labelsView = null;
    target.reEduOutofTime = null;

    ivBackCommonView.setOnClickListener(null);
    ivBackCommonView = null;

    this.target = null;
  }
}
