/*
 * Shows one member's blood-oxygen trend as a single line chart, for a period picked with a radio
 * group. The member number comes from the launching intent. Every request sends it to
 * PatientsPresenter with a token read from SPUtils and a period key, and shows a loading overlay.
 * The presenter answers through getBoTrendSuccess or getBoTrendFiled, and both hide the overlay. A
 * success with readings goes to setBoData, which rebuilds the x labels in xValuesBo and replaces
 * the chart data. The presenter is built in getResLayout, so that must run before initData or any
 * radio change sends a request.
 */
package com.talvalix.health.manager.ui.patients.activity.ChartDetails;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.ui.patients.bean.BoTrendBean;
import com.talvalix.health.manager.ui.patients.presenter.PatientsPresenter;
import com.talvalix.health.manager.ui.patients.view.IBoTrendView;
import com.talvalix.health.manager.utils.SPUtils;
import com.talvalix.health.manager.utils.StringAxisValueFormatter;
import com.talvalix.health.manager.views.MyMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoDetailsActivity extends BaseActivity implements OnChartValueSelectedListener, View.OnClickListener,IBoTrendView {
    @BindView(R.id.chartBO)
    LineChart chartBo;
    private XAxis xAxisBo;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.rg)
    RadioGroup radioGroup;
    @BindView(R.id.re_loading)
   RelativeLayout reloading;
    /**
     * Holds the x-axis labels, one per reading in reading order. The axis formatters are built on
     * this list, and setBoData clears and refills it on each successful load.
     */
    List<String> xValuesBo = new ArrayList<>();
    /**
     * Stays null when the intent carries no extras, and is passed as it is to every presenter
     * request.
     */
    private String memberNo;
    private PatientsPresenter presenter;
    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_bo_details);
        presenter=new PatientsPresenter(this);
    }
    @Override
    protected void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras!=null) {
            memberNo = extras.getString("memberNo");
        }
       initChart();
    }

    private void initChart() {
        //视图设置和操作
        chartBo.setBackgroundColor(Color.WHITE);
        chartBo.getDescription().setEnabled(true);
        chartBo.getDescription().setText("");
        chartBo.getDescription().setTextSize(12f);
        chartBo.setTouchEnabled(true);
        chartBo.setOnChartValueSelectedListener(this);
        chartBo.setDrawGridBackground(false);
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(chartBo); // For bounds control
        chartBo.setMarker(mv); // Set the marker to the chart
        chartBo.setDragEnabled(true);
        chartBo.setScaleEnabled(true);
        chartBo.setScaleXEnabled(true);
        chartBo.setScaleYEnabled(true);
        chartBo.setNoDataText("暂无趋势");
        chartBo.setNoDataTextColor(Color.BLACK);
        //X轴相关设置
        xAxisBo = chartBo.getXAxis();
        // The formatter is bound to xValuesBo while the list is still empty. setBoData later
        // installs a fresh formatter over the refilled list.
        xAxisBo.setValueFormatter(new StringAxisValueFormatter(xValuesBo));
        xAxisBo.enableGridDashedLine(0f,0f,0f);
        xAxisBo.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x values, matching the integer index setBoData gives
        // each entry, so each label lines up with one reading.
        xAxisBo.setGranularity(1f);
        xAxisBo.setDrawGridLines(true);
        xAxisBo.setCenterAxisLabels(false);
        xAxisBo.setLabelRotationAngle(15f);
        //Y轴相关设置
        YAxis yAxis = chartBo.getAxisLeft();
        chartBo.getAxisRight().setEnabled(false);
        yAxis.enableGridDashedLine(0f,0f,0f);
        // The range is fixed and does not grow to fit the data, so a reading below 60 or above 100
        // falls outside it.
        yAxis.setAxisMaximum(100f);
        yAxis.setAxisMinimum(60f);
        //阈值警告线操作
        LimitLine llXAxis = new LimitLine(9f, "Index 10");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);
        LimitLine ll1 = new LimitLine(80f, "男人");
        ll1.setLineWidth(2f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setTextSize(10f);
        LimitLine ll2 = new LimitLine(45f, "女人");
        ll2.setLineWidth(2f);
        ll2.enableDashedLine(10f, 10f, 0f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll2.setTextSize(10f);
        yAxis.setDrawLimitLinesBehindData(true);
        xAxisBo.setDrawLimitLinesBehindData(true);
        Legend legend = chartBo.getLegend();
        legend.setTextColor(Color.BLACK);
        legend.setTextSize(13f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setEnabled(false);
        chartBo.animateX(200);
    }
    @Override
    protected void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //获取变更后的选中项的ID
                String token = (String) SPUtils.get(BoDetailsActivity.this, "token", "");
                // Only the four known buttons send a request; any other checked ID does nothing
                // and leaves the overlay as it was.
                switch (checkedId) {
                    case R.id.raWeek:
                         // The overlay stays up until getBoTrendSuccess or getBoTrendFiled hides
                         // it.
                         presenter.memberBOTendency(BoDetailsActivity.this,token,memberNo,"1week");
                        reloading.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ra1Month:
                        presenter.memberBOTendency(BoDetailsActivity.this,token,memberNo,"1month");
                        reloading.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ra3Month:
                        presenter.memberBOTendency(BoDetailsActivity.this,token,memberNo,"3month");
                        reloading.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ra6Month:
                        presenter.memberBOTendency(BoDetailsActivity.this,token,memberNo,"6month");
                        reloading.setVisibility(View.VISIBLE);
                        break;
                }
            }

        });

    }
    @Override
    protected void initData() {
        //进入页面默认请求本周数据
        String token = (String) SPUtils.get(BoDetailsActivity.this, "token", "");
        // The first load uses the same one-week key as the raWeek button, so it matches the
        // default period.
        presenter.memberBOTendency(BoDetailsActivity.this,token,memberNo,"1week");
        reloading.setVisibility(View.VISIBLE);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait change llEmpty; any other orientation value leaves it as it
        // is. Android calls this only when the activity handles configuration changes itself;
        // otherwise the activity is recreated.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            //水平布局
            llEmpty.setVisibility(View.GONE);
        }else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            //垂直布局
            llEmpty.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }


    @Override
    @OnClick({R.id.iv_back_common})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回按钮
            case R.id.iv_back_common:
                // The back button closes the screen; any other click falls to default and does
                // nothing.
                this.finish();
                break;
            default:
                break;
        }
    }




    @Override
    public void getBoTrendSuccess(String startTime, String endTime, List<BoTrendBean> boTrendBeans) {
        Logger.d(boTrendBeans);
        reloading.setVisibility(View.GONE);
        if(boTrendBeans!=null&&boTrendBeans.size()>0){
            setBoData(boTrendBeans);
            // The description shows the range the presenter reports in both branches, so the
            // period is visible even when no line is drawn.
            chartBo.getDescription().setText("时间范围:"+startTime+" ~ "+endTime);
        }else{
            // A LineData with no data sets replaces any earlier line, so switching to a period
            // without readings clears the old trend instead of leaving it on screen.
            LineData data=new LineData(new ArrayList<>());
            chartBo.setData(data);
            chartBo.invalidate();
            chartBo.getDescription().setText("时间范围:"+startTime+" ~ "+endTime);
        }
    }

    @Override
    public void getBoTrendFiled(String errmsg) {
        reloading.setVisibility(View.GONE);
        Toast.makeText(this, errmsg, Toast.LENGTH_SHORT).show();
    }

    private void setBoData(List<BoTrendBean> boTrendBeans) {
        // Cleared first so labels from the previous period are not left in front of the new ones,
        // which would shift every label away from its point.
        xValuesBo.clear();
        LineDataSet set1;
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < boTrendBeans.size(); i++) {
            // The entry's x is its list index, so points are evenly spaced whatever the record
            // times are. getBloodOxygen must return a numeric string, because Float.parseFloat
            // throws on null or non-numeric text and aborts the whole update.
            values.add(new Entry(i, Float.parseFloat(boTrendBeans.get(i).getBloodOxygen()), getResources().getDrawable(R.drawable.radio)));
        }
        set1 = new LineDataSet(values, "体重");
        set1.setDrawIcons(false);
        set1.enableDashedLine(0f, 0f, 0f);
        set1.setColor(Color.BLACK);
        set1.setCircleColor(Color.BLACK);
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(9f);
        set1.setValueTextSize(9f);
        set1.enableDashedHighlightLine(0f, 0f, 0f);
        set1.setDrawFilled(false);
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chartBo.getAxisLeft().getAxisMinimum();
            }
        });
        if (Utils.getSDKInt() < 18) {
            set1.setFillColor(Color.BLACK);
        }
        List<String> dates=new ArrayList<>();
        for (int i = 0; i < boTrendBeans.size(); i++) {
            dates.add(boTrendBeans.get(i).getRecordTime());
        }
        // Counts readings per day across the whole list, so the Nth reading of a day gets suffix N
        // even when other days come between.
        Map<String, Integer> map=new HashMap<>();
        //X轴显示日期（第N次）
        for (int i = 0; i < dates.size(); i++) {
            // Takes the part before the first space and drops its first five characters. For a
            // time written as yyyy-MM-dd HH:mm:ss this leaves MM-dd. A date part shorter than five
            // characters throws StringIndexOutOfBoundsException.
            String date=dates.get(i).split(" ")[0];
            date=date.substring(5,date.length());
            if (!map.containsKey(date)){
                map.put(date,0);
            }
            int count;
            count=map.get(date);
            // The count starts at 0 and is pre-incremented, so the first reading of a day shows
            // 第1次. Three readings on one day become MM-dd 第1次, 第2次 and 第3次.
            xValuesBo.add(date+" 第"+(++count)+"次");
            map.put(date,count);
        }
        // A new formatter over the refilled list replaces the one set in initChart.
        xAxisBo.setValueFormatter(new StringAxisValueFormatter(xValuesBo));
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);
        // setData replaces all earlier data sets, and invalidate redraws the chart with the new
        // one.
        chartBo.setData(data);
        chartBo.invalidate();
    }
}
