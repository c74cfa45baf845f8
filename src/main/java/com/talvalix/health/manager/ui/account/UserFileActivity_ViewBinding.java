/*
 * Attaches a UserFileActivity to the text views that show an account's details and to its loading
 * overlay, and sends clicks on the back arrow to the activity's onClick. Nine views become fields
 * on the activity. The back arrow, the one clickable view, is held only by this binding so that
 * unbind can remove its listener. unbind then clears all nine fields and may run only once.
 */
package com.talvalix.health.manager.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talvalix.health.manager.R;

public class UserFileActivity_ViewBinding<T extends UserFileActivity> implements Unbinder {
  protected T target;

  private View viewIvBackCommon;

  @UiThread
  public UserFileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each of these lookups throws at construction if the id is missing or the view is not a
    // TextView, naming the field in the message.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tvHospital, "field 'tvHospital'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    target.tvProfessional = Utils.findRequiredViewAsType(source, R.id.tvProfessional, "field 'tvProfessional'", TextView.class);
    target.reLoading = Utils.findRequiredViewAsType(source, R.id.re_loading, "field 'reLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_common, "method 'onClick'");
    viewIvBackCommon = view;
    // The debouncing listener swallows rapid repeat taps, so one quick double tap reaches onClick
    // only once.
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
    // The guard makes a second unbind throw, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccount = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvPhone = null;
    target.tvHospital = null;
    target.tvDepartment = null;
    target.tvProfessional = null;
    target.reLoading = null;

    // Detaching the listener drops the arrow's reference to the activity.
    viewIvBackCommon.setOnClickListener(null);
    viewIvBackCommon = null;

    this.target = null;
  }
}
