/*
 * Connects the activity's tvVersionInfo text field and four clickable views (re_useraGreement,
 * re_privacyPolicy, re_disclaimer, iv_back_common) to it. Every click goes to the single
 * target.onClick, which has to tell the views apart by the clicked view. The clickable views are
 * kept in private fields so that unbind can detach their listeners. unbind may run once; after it,
 * target is null and a second call throws.
 */
package com.talvalix.health.manager.ui.side;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talvalix.health.manager.R;

public class AboutMeActivity_ViewBinding<T extends AboutMeActivity> implements Unbinder {
  protected T target;

  private View viewReUseraGreement;
  private View viewRePrivacyPolicy;
  private View viewReDisclaimer;
  private View viewIvBackCommon;

  @UiThread
  public AboutMeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This one local is reused for each clickable view in turn, and each private field keeps its
    // own reference for unbind.
    View view;
    target.tvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_useraGreement, "method 'onClick'");
    viewReUseraGreement = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_privacyPolicy, "method 'onClick'");
    viewRePrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_disclaimer, "method 'onClick'");
    viewReDisclaimer = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVersionInfo = null;

    // Clearing each listener drops the view's hold on the captured target before the field itself
    // is set to null.
    viewReUseraGreement.setOnClickListener(null);
    viewReUseraGreement = null;
    viewRePrivacyPolicy.setOnClickListener(null);
    viewRePrivacyPolicy = null;
    viewReDisclaimer.setOnClickListener(null);
    viewReDisclaimer = null;
    viewIvBackCommon.setOnClickListener(null);
    viewIvBackCommon = null;

    this.target = null;
  }
}
