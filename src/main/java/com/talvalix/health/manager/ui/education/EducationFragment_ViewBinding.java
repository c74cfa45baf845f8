/*
 * Connects EducationFragment to its inflated layout: the constructor looks each view up by id,
 * casts it to the field's type and stores it in target. The two "all" labels and the history icon
 * get listeners that forward to target.onClick, ignoring clicks that come too quickly one after
 * another. unbind clears the fields and the listeners and may run only once; a second call finds
 * target null and throws IllegalStateException.
 */
package com.talvalix.health.manager.ui.education;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.views.MEditText;

public class EducationFragment_ViewBinding<T extends EducationFragment> implements Unbinder {
  protected T target;

  /**
   * Views that carry a listener are kept here so unbind can detach it.
   */
  private View view2131821084;

  private View view2131821087;

  private View view2131820788;

  @UiThread
  public EducationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvDoctor = Utils.findRequiredViewAsType(source, R.id.rv_doctor, "field 'rvDoctor'", RecyclerView.class);
    View view;
    // The required lookup fails with the given description when the layout has no such id, and
    // castView checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_all_type, "field 'tvAllType' and method 'onClick'");
    target.tvAllType = Utils.castView(view, R.id.tv_all_type, "field 'tvAllType'", TextView.class);
    view2131821084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_doctor, "field 'tvAllDoctor' and method 'onClick'");
    target.tvAllDoctor = Utils.castView(view, R.id.tv_all_doctor, "field 'tvAllDoctor'", TextView.class);
    view2131821087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.meSearch = Utils.findRequiredViewAsType(source, R.id.meSearch, "field 'meSearch'", MEditText.class);
    target.tv_selectedContent = Utils.findRequiredViewAsType(source, R.id.tv_selectedContent, "field 'tv_selectedContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_common, "method 'onClick'");
    view2131820788 = view;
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

    target.rvType = null;
    target.rvDoctor = null;
    target.tvAllType = null;
    target.tvAllDoctor = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.meSearch = null;
    target.tv_selectedContent = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back to the fragment.
    view2131821084.setOnClickListener(null);
    view2131821084 = null;
    view2131821087.setOnClickListener(null);
    view2131821087 = null;
    view2131820788.setOnClickListener(null);
    view2131820788 = null;

    this.target = null;
  }
}
