/*
 * Connects a MainActivity to its inflated views. The constructor stores five views found by id in
 * the activity's fields and sends the clicks of five more rows to the activity's single onClick.
 * It keeps the five row views in its own fields so that unbind can later detach their listeners.
 * Construction is marked for the UI thread, and unbind may run only once; after it, the activity's
 * view fields are null and no more clicks are delivered.
 */
package com.talvalix.health.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.talvalix.health.manager.views.MyDrawerLayout;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * The activity has no field for these rows; they are held here only so unbind can remove their
   * listeners.
   */
  private View viewReUserInfo;
  private View viewReRemind;
  private View viewReChangePwd;
  private View viewReAboutMe;
  private View viewReQuit;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted text names the field in the message.
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.mDrawer, "field 'mDrawer'", MyDrawerLayout.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.ivUserSex, "field 'ivUserSex'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.reLoading = Utils.findRequiredViewAsType(source, R.id.re_loading, "field 'reLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.re_userInfo, "method 'onClick'");
    viewReUserInfo = view;
    // All five rows use the same pattern: a debouncing listener that swallows rapid repeat clicks
    // and forwards the clicked view, so onClick must tell the rows apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_remind, "method 'onClick'");
    viewReRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_changePwd, "method 'onClick'");
    viewReChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_aboutMe, "method 'onClick'");
    viewReAboutMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_quit, "method 'onClick'");
    viewReQuit = view;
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
    // A second unbind fails here rather than on the row fields, which the first call already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomNavigationBar = null;
    target.mDrawer = null;
    target.ivUserSex = null;
    target.tvUserName = null;
    target.reLoading = null;

    // Detaching each listener drops the view's reference to the activity, so a view that outlives
    // the activity does not keep it alive.
    viewReUserInfo.setOnClickListener(null);
    viewReUserInfo = null;
    viewReRemind.setOnClickListener(null);
    viewReRemind = null;
    viewReChangePwd.setOnClickListener(null);
    viewReChangePwd = null;
    viewReAboutMe.setOnClickListener(null);
    viewReAboutMe = null;
    viewReQuit.setOnClickListener(null);
    viewReQuit = null;

    // Cleared last, which is what makes the check above trip on a repeat call.
    this.target = null;
  }
}
