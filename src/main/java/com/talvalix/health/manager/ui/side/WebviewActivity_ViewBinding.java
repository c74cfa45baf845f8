/*
 * Links WebviewActivity's title bar, WebView and progress bar fields to views in the source view
 * and sends debounced back-button clicks to target.onClick; unbind reverses all of it. Any
 * required view missing from the layout, or of the wrong type, makes construction fail before the
 * activity uses the fields.
 */
package com.talvalix.health.manager.ui.side;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.views.CommonTitle;

public class WebviewActivity_ViewBinding<T extends WebviewActivity> implements Unbinder {
  protected T target;

  private View view2131821140;

  @UiThread
  public WebviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commTitle, "field 'commonTitle'", CommonTitle.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'webView'", WebView.class);
    target.pbWebview = Utils.findRequiredViewAsType(source, R.id.pb_webview, "field 'pbWebview'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back_common, "method 'onClick'");
    view2131821140 = view;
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
    // unbind may run only once, since a cleared target throws. Nulling the three fields and the
    // back view's listener lets the activity and its views be released separately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.webView = null;
    target.pbWebview = null;

    view2131821140.setOnClickListener(null);
    view2131821140 = null;

    this.target = null;
  }
}
