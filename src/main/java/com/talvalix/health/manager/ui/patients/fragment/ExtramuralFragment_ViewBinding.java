/*
 * Binds the fragment's rvList and refreshLayout fields by view id when the binding is built, and
 * clears both in unbind so the fragment holds no views once unbound.
 */
package com.talvalix.health.manager.ui.patients.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvalix.health.manager.R;

public class ExtramuralFragment_ViewBinding<T extends ExtramuralFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExtramuralFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws straight away if the layout has no view with this id or the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; after it, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
