/*
 * Attaches a ChangePasswordActivity to its views. Three password inputs and the loading overlay go
 * into fields, and clicks on the confirm text and the back arrow go to the activity's onClick. The
 * confirm view is the only one that is both stored on the activity and clickable. unbind undoes
 * all of this once, clearing the activity's fields and removing both listeners.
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

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  private View viewTvConfirm;
  private View viewIvBackCommon;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at construction if the layout lacks the id or the view is not an
    // MEditText.
    target.meOldPwd = Utils.findRequiredViewAsType(source, R.id.me_old_pwd, "field 'meOldPwd'", MEditText.class);
    target.meNewPwd = Utils.findRequiredViewAsType(source, R.id.me_new_pwd, "field 'meNewPwd'", MEditText.class);
    target.meNewPwdConfirm = Utils.findRequiredViewAsType(source, R.id.me_new_pwd_confirm, "field 'meNewPwdConfirm'", MEditText.class);
    target.reLoading = Utils.findRequiredViewAsType(source, R.id.re_loading, "field 'reLoading'", RelativeLayout.class);
    // Found once as a plain View and then cast, so one lookup serves both the field and the
    // listener; the cast throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow has no field on the activity; only this binding holds it, so that unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.iv_back_common, "method 'onClick'");
    viewIvBackCommon = view;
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
    // A second unbind throws here rather than failing on the views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.meOldPwd = null;
    target.meNewPwd = null;
    target.meNewPwdConfirm = null;
    target.tvConfirm = null;
    target.reLoading = null;

    // Removing the listeners stops the views from holding the activity after it is gone.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewIvBackCommon.setOnClickListener(null);
    viewIvBackCommon = null;

    this.target = null;
  }
}
