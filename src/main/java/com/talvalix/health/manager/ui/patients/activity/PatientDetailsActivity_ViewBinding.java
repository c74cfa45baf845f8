/*
 * Binds PatientDetailsActivity's view pager, tab strip and new-message label by id from source,
 * and routes back-icon taps to its onClick. unbind() nulls those fields and detaches the listener
 * so the activity stops holding views; it can run only once.
 */
package com.talvalix.health.manager.ui.patients.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.talvalix.health.manager.R;

public class PatientDetailsActivity_ViewBinding<T extends PatientDetailsActivity> implements Unbinder {
  protected T target;

  private View viewIvBackCommon;

  @UiThread
  public PatientDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field if the id is missing or the view type
    // differs.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SmartTabLayout.class);
    target.tvHasNewMsg = Utils.findRequiredViewAsType(source, R.id.tvHasNewMsg, "field 'tvHasNewMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_common, "method 'onClick'");
    viewIvBackCommon = view;
    // Debounced: a repeat tap before the first is handled is ignored.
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
    // target is null after a first unbind, so a second one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.viewpagertab = null;
    target.tvHasNewMsg = null;

    viewIvBackCommon.setOnClickListener(null);
    viewIvBackCommon = null;

    this.target = null;
  }
}
