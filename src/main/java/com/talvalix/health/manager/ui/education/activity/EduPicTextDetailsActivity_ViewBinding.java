/*
 * ButterKnife binding for EduPicTextDetailsActivity. The constructor finds rvPic and
 * reEduOutofTime in the source view and throws if either is missing or of the wrong type. It wires
 * the back button to target.onClick. unbind clears those fields and the listener, and a second
 * call throws.
 */
package com.talvalix.health.manager.ui.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvalix.health.manager.R;

public class EduPicTextDetailsActivity_ViewBinding<T extends EduPicTextDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can detach its listener.
   */
  private View view2131821140;

  @UiThread
  public EduPicTextDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.reEduOutofTime = Utils.findRequiredViewAsType(source, R.id.re_edu_outof_time, "field 'reEduOutofTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_common, "method 'onClick'");
    view2131821140 = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onClick.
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
    // A null target means unbind already ran, so repeating it fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPic = null;
    target.reEduOutofTime = null;

    view2131821140.setOnClickListener(null);
    view2131821140 = null;

    // Dropping the target reference lets the activity be collected and marks the binding as
    // cleared.
    this.target = null;
  }
}
