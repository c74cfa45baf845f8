/*
 * Connects EvaluateExtramuralActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, failing through Utils when a required view is missing, and
 * assigns it to the activity field. It routes clicks on the status row, back button and confirm
 * button to the activity's onClick through DebouncingOnClickListener. unbind reverses every step
 * and may run only once.
 */
package com.talvalix.health.manager.ui.patients.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.views.MEditText;

public class EvaluateExtramuralActivity_ViewBinding<T extends EvaluateExtramuralActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * These views are kept so unbind can remove their listeners; ivBack and tvConfirm have no field
   * in the activity.
   */
  private View llDietStatusView;
  private View ivBackView;
  private View tvConfirmView;

  @UiThread
  public EvaluateExtramuralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEditTextSport = Utils.findRequiredViewAsType(source, R.id.mEditTextSport, "field 'mEditTextSport'", MEditText.class);
    target.tvDietStatus = Utils.findRequiredViewAsType(source, R.id.tvDietStatus, "field 'tvDietStatus'", TextView.class);
    target.mEditTextDiet = Utils.findRequiredViewAsType(source, R.id.mEditTextDiet, "field 'mEditTextDiet'", MEditText.class);
    target.mEditTextMedicine = Utils.findRequiredViewAsType(source, R.id.mEditTextMedicine, "field 'mEditTextMedicine'", MEditText.class);
    target.mEditTextBody = Utils.findRequiredViewAsType(source, R.id.mEditTextBody, "field 'mEditTextBody'", MEditText.class);
    target.mEditTextOther = Utils.findRequiredViewAsType(source, R.id.mEditTextOther, "field 'mEditTextOther'", MEditText.class);
    View view;
    // The status row is both a field and a click source, so it is looked up once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.llDietStatus, "field 'llDietStatus' and method 'onClick'");
    target.llDietStatus = Utils.castView(view, R.id.llDietStatus, "field 'llDietStatus'", LinearLayout.class);
    llDietStatusView = view;
    // Repeated taps arriving in quick succession are filtered before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reLoading = Utils.findRequiredViewAsType(source, R.id.re_loading, "field 'reLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
    tvConfirmView = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditTextSport = null;
    target.tvDietStatus = null;
    target.mEditTextDiet = null;
    target.mEditTextMedicine = null;
    target.mEditTextBody = null;
    target.mEditTextOther = null;
    target.llDietStatus = null;
    target.reLoading = null;

    // Removing the listeners drops the views' references back to the activity.
    llDietStatusView.setOnClickListener(null);
    llDietStatusView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
