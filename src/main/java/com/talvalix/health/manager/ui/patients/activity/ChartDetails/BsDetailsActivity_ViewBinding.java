/*
 * Binds BsDetailsActivity's loading layout, radio group, table and chart containers, list, chart
 * and empty-state layout by id from source. Two views, the switch row and the back icon, both
 * forward taps to the same target.onClick, which must tell them apart by view id. unbind() nulls
 * every field and removes both listeners; it throws if the bindings were already cleared.
 */
package com.talvalix.health.manager.ui.patients.activity.ChartDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.talvalix.health.manager.R;

public class BsDetailsActivity_ViewBinding<T extends BsDetailsActivity> implements Unbinder {
  protected T target;

  private View viewLlSwitch;
  private View viewIvBackCommon;

  @UiThread
  public BsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.reloading = Utils.findRequiredViewAsType(source, R.id.re_loading, "field 'reloading'", RelativeLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'radioGroup'", RadioGroup.class);
    target.llBsTable = Utils.findRequiredViewAsType(source, R.id.llBsTable, "field 'llBsTable'", LinearLayout.class);
    // The field rvListBs is bound to the id rvList; renaming either side breaks this lookup.
    target.rvListBs = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvListBs'", RecyclerView.class);
    // Lookups throw IllegalStateException when an id is missing or the view has another type.
    target.chartBs = Utils.findRequiredViewAsType(source, R.id.chartBs, "field 'chartBs'", LineChart.class);
    target.llBsChart = Utils.findRequiredViewAsType(source, R.id.llBsChart, "field 'llBsChart'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llSwitch, "method 'onClick'");
    viewLlSwitch = view;
    // Debounced: a second tap before the first is handled is dropped.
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
    // Guards against a second unbind, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reloading = null;
    target.radioGroup = null;
    target.llBsTable = null;
    target.rvListBs = null;
    target.chartBs = null;
    target.llBsChart = null;
    target.llEmpty = null;

    // Both listeners are removed so neither view keeps a path back to the activity.
    viewLlSwitch.setOnClickListener(null);
    viewLlSwitch = null;
    viewIvBackCommon.setOnClickListener(null);
    viewIvBackCommon = null;

    this.target = null;
  }
}
