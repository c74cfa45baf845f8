/*
 * Connects DoctorReplyActivity to its layout. The constructor looks up each required view in
 * source by id, casts it to the expected type and stores it in the activity's fields. It also
 * attaches click listeners to the back and right buttons, which forward to onClick. unbind
 * reverses all of this: it nulls the fields, detaches the listeners and clears target, so a second
 * call throws IllegalStateException.
 */
package com.talvalix.health.manager.ui.patients.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvalix.health.manager.R;

public class DoctorReplyActivity_ViewBinding<T extends DoctorReplyActivity> implements Unbinder {
  protected T target;

  /**
   * The two clicked views are kept only so unbind can detach their listeners.
   */
  private View view2131820785;

  private View view2131820787;

  @UiThread
  public DoctorReplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvVoice, "field 'tvVoice'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.micIcon = Utils.findRequiredViewAsType(source, R.id.mic_icon, "field 'micIcon'", ImageView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.time_display, "field 'chronometer'", Chronometer.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
    target.audioBg = Utils.findRequiredViewAsType(source, R.id.audio_bg, "field 'audioBg'", RelativeLayout.class);
    target.llAudioAdd = Utils.findRequiredViewAsType(source, R.id.ll_audio_add, "field 'llAudioAdd'", LinearLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", EditText.class);
    target.reLoading = Utils.findRequiredViewAsType(source, R.id.re_loading, "field 'reLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back_common, "method 'onClick'");
    view2131820785 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on the right button does not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_common, "method 'onClick'");
    view2131820787 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVoice = null;
    target.info = null;
    target.micIcon = null;
    target.chronometer = null;
    target.audioLayout = null;
    target.audioBg = null;
    target.llAudioAdd = null;
    target.editContent = null;
    target.reLoading = null;

    view2131820785.setOnClickListener(null);
    view2131820785 = null;
    view2131820787.setOnClickListener(null);
    view2131820787 = null;

    this.target = null;
  }
}
