/*
 * Links LoginActivity to its layout. The constructor finds the four required views and assigns
 * them to the activity's fields, then routes taps on the login and forgot-password views to
 * onClick. It keeps those two clickable views so that unbind can remove their listeners. It also
 * clears the fields and then refuses to run a second time.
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
import com.talvalix.health.manager.views.MEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View view2131820884;

  private View view2131820885;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.meAccount = Utils.findRequiredViewAsType(source, R.id.meAccount, "field 'meAccount'", MEditText.class);
    target.mePassword = Utils.findRequiredViewAsType(source, R.id.mePassword, "field 'mePassword'", MEditText.class);
    target.reLoading = Utils.findRequiredViewAsType(source, R.id.re_loading, "field 'reLoading'", RelativeLayout.class);
    target.tvLoginConsiderations = Utils.findRequiredViewAsType(source, R.id.tvLoginConsiderations, "field 'tvLoginConsiderations'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onClick'");
    view2131820884 = view;
    // Butter Knife's debouncing listener drops a click that comes straight after another, so a
    // double tap on login sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "method 'onClick'");
    view2131820885 = view;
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
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.meAccount = null;
    target.mePassword = null;
    target.reLoading = null;
    target.tvLoginConsiderations = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the destroyed activity.
    view2131820884.setOnClickListener(null);
    view2131820884 = null;
    view2131820885.setOnClickListener(null);
    view2131820885 = null;

    this.target = null;
  }
}
