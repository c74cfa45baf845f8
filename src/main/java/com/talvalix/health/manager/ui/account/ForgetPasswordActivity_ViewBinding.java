/*
 * Attaches a ForgetPasswordActivity to its phone, code and two password inputs. Clicks from the
 * code button, the next text and the back arrow all go to one onClick, which must branch on the
 * clicked view's id. Only the code button is both stored on the activity and clickable. Lookups
 * throw at construction if the layout lacks any of these ids, and unbind reverses every assignment
 * but may run only once.
 */
package com.talvalix.health.manager.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.views.MEditText;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  private View viewBtnGetConfirmCode;
  private View viewTvNext;
  private View viewIvBackCommon;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mePhoneNum = Utils.findRequiredViewAsType(source, R.id.me_phoneNum, "field 'mePhoneNum'", MEditText.class);
    target.meCode = Utils.findRequiredViewAsType(source, R.id.me_code, "field 'meCode'", MEditText.class);
    target.mePwd = Utils.findRequiredViewAsType(source, R.id.me_pwd, "field 'mePwd'", MEditText.class);
    target.meConfrimPwd = Utils.findRequiredViewAsType(source, R.id.me_confrim_pwd, "field 'meConfrimPwd'", MEditText.class);
    // One lookup serves the field and the listener; castView throws if the view found is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_getConfirmCode, "field 'btnGetConfirmCode' and method 'onClick'");
    target.btnGetConfirmCode = Utils.castView(view, R.id.btn_getConfirmCode, "field 'btnGetConfirmCode'", Button.class);
    viewBtnGetConfirmCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_next and iv_back_common are kept only in this binding, so the activity cannot reach them
    // through fields.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Repeat calls fail here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mePhoneNum = null;
    target.meCode = null;
    target.mePwd = null;
    target.meConfrimPwd = null;
    target.btnGetConfirmCode = null;

    // Each listener is detached before its reference is dropped, so no view keeps forwarding
    // clicks to the activity.
    viewBtnGetConfirmCode.setOnClickListener(null);
    viewBtnGetConfirmCode = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewIvBackCommon.setOnClickListener(null);
    viewIvBackCommon = null;

    this.target = null;
  }
}
