/*
 * Connects a BasicInfoFragment to its inflated layout. The constructor looks up each view by id in
 * source and stores it in the matching field of target. It wires ten views to target.onClick
 * through debouncing listeners, keeping each of those views in a field here. unbind reverses this:
 * it nulls the fragment's view fields and removes every listener. It may run only once per
 * binding, because a second call finds target already cleared and throws.
 */
package com.talvalix.health.manager.ui.patients.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvalix.health.manager.R;
import com.donkingliang.labels.LabelsView;
import com.github.mikephil.charting.charts.LineChart;

public class BasicInfoFragment_ViewBinding<T extends BasicInfoFragment> implements Unbinder {
  /**
   * Set to null by unbind, which also makes this field the record of whether unbinding has already
   * happened.
   */
  protected T target;

  /**
   * The tvPhone view, kept so unbind can remove its click listener.
   */
  private View view2131820924;

  /**
   * The ecgRv view, kept for listener removal in unbind.
   */
  private View view2131820799;

  /**
   * The llSwitch view; it has a listener but no fragment field.
   */
  private View view2131820776;

  /**
   * The ivChart view, listener only.
   */
  private View view2131821107;

  /**
   * The llWeight view, listener only.
   */
  private View view2131820930;

  /**
   * The llBp view, listener only.
   */
  private View view2131821123;

  /**
   * The llBs view, listener only.
   */
  private View view2131820774;

  /**
   * The llBo view, listener only.
   */
  private View view2131820765;

  /**
   * The llECG view, listener only.
   */
  private View view2131821127;

  /**
   * The ivPhone view, listener only.
   */
  private View view2131821106;

  @UiThread
  public BasicInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or a listener only.
    View view;
    target.tvItemPatientName = Utils.findRequiredViewAsType(source, R.id.tvItemPatientName, "field 'tvItemPatientName'", TextView.class);
    target.ivItemPatientClass = Utils.findRequiredViewAsType(source, R.id.ivItemPatientClass, "field 'ivItemPatientClass'", ImageView.class);
    target.tvItemPatientGender = Utils.findRequiredViewAsType(source, R.id.tvItemPatientGender, "field 'tvItemPatientGender'", TextView.class);
    target.tvItemPatientAge = Utils.findRequiredViewAsType(source, R.id.tvItemPatientAge, "field 'tvItemPatientAge'", TextView.class);
    // tvPhone is looked up once as a plain View, then cast for the field and also used for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view2131820924 = view;
    // The debouncing listener drops a click that comes in before the last one has finished being
    // handled. All ten listeners call the same target.onClick, so that method must tell the
    // sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvManagerMsg = Utils.findRequiredViewAsType(source, R.id.tvManagerMsg, "field 'tvManagerMsg'", TextView.class);
    target.tvItemPatientEducation = Utils.findRequiredViewAsType(source, R.id.tvItemPatientEducation, "field 'tvItemPatientEducation'", TextView.class);
    target.tvItemPatientMarital = Utils.findRequiredViewAsType(source, R.id.tvItemPatientMarital, "field 'tvItemPatientMarital'", TextView.class);
    target.tvItemPatientWorkType = Utils.findRequiredViewAsType(source, R.id.tvItemPatientWorkType, "field 'tvItemPatientWorkType'", TextView.class);
    target.tvItemPatientManagerTime = Utils.findRequiredViewAsType(source, R.id.tvItemPatientManagerTime, "field 'tvItemPatientManagerTime'", TextView.class);
    target.labview = Utils.findRequiredViewAsType(source, R.id.labview, "field 'labview'", LabelsView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
    target.tvTemperatureTime = Utils.findRequiredViewAsType(source, R.id.tvTemperatureTime, "field 'tvTemperatureTime'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    target.tvWeightHeightTime = Utils.findRequiredViewAsType(source, R.id.tvWeightHeightTime, "field 'tvWeightHeightTime'", TextView.class);
    // The field name differs from the layout id (chartIndexWeight), so the two cannot be matched
    // up by name.
    target.chartWight = Utils.findRequiredViewAsType(source, R.id.chartIndexWeight, "field 'chartWight'", LineChart.class);
    target.chartBp = Utils.findRequiredViewAsType(source, R.id.chartIndexBp, "field 'chartBp'", LineChart.class);
    // Bound from the generic rvList id, unlike ecgRv below.
    target.rvListBs = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvListBs'", RecyclerView.class);
    target.llBsChart = Utils.findRequiredViewAsType(source, R.id.llBsChart, "field 'llBsChart'", LinearLayout.class);
    target.llBsTable = Utils.findRequiredViewAsType(source, R.id.llBsTable, "field 'llBsTable'", LinearLayout.class);
    target.chartIndexBs = Utils.findRequiredViewAsType(source, R.id.chartIndexBs, "field 'chartIndexBs'", LineChart.class);
    target.chartBo = Utils.findRequiredViewAsType(source, R.id.chartIndexBO, "field 'chartBo'", LineChart.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ecgRv, "field 'ecgRv' and method 'onClick'");
    target.ecgRv = Utils.castView(view, R.id.ecgRv, "field 'ecgRv'", RecyclerView.class);
    view2131820799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views get listeners only; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.llSwitch, "method 'onClick'");
    view2131820776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChart, "method 'onClick'");
    view2131821107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeight, "method 'onClick'");
    view2131820930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBp, "method 'onClick'");
    view2131821123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBs, "method 'onClick'");
    view2131820774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBo, "method 'onClick'");
    view2131820765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llECG, "method 'onClick'");
    view2131821127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhone, "method 'onClick'");
    view2131821106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call fails at the check above and not
    // partway through the nulling.
    this.target = null;

    // Drops the fragment's references to its views so they are not kept after unbinding.
    target.tvItemPatientName = null;
    target.ivItemPatientClass = null;
    target.tvItemPatientGender = null;
    target.tvItemPatientAge = null;
    target.tvPhone = null;
    target.tvManagerMsg = null;
    target.tvItemPatientEducation = null;
    target.tvItemPatientMarital = null;
    target.tvItemPatientWorkType = null;
    target.tvItemPatientManagerTime = null;
    target.labview = null;
    target.tvTemperature = null;
    target.tvTemperatureTime = null;
    target.tvWeight = null;
    target.tvHeight = null;
    target.tvWeightHeightTime = null;
    target.chartWight = null;
    target.chartBp = null;
    target.rvListBs = null;
    target.llBsChart = null;
    target.llBsTable = null;
    target.chartIndexBs = null;
    target.chartBo = null;
    target.tvNodata = null;
    target.ecgRv = null;

    // Removing each listener drops the anonymous listener that captured target, then the view
    // reference is cleared.
    view2131820924.setOnClickListener(null);
    view2131820924 = null;
    view2131820799.setOnClickListener(null);
    view2131820799 = null;
    view2131820776.setOnClickListener(null);
    view2131820776 = null;
    view2131821107.setOnClickListener(null);
    view2131821107 = null;
    view2131820930.setOnClickListener(null);
    view2131820930 = null;
    view2131821123.setOnClickListener(null);
    view2131821123 = null;
    view2131820774.setOnClickListener(null);
    view2131820774 = null;
    view2131820765.setOnClickListener(null);
    view2131820765 = null;
    view2131821127.setOnClickListener(null);
    view2131821127 = null;
    view2131821106.setOnClickListener(null);
    view2131821106 = null;
  }
}
