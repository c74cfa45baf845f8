/*
 * Shows one member's weight trend as a line chart and lets the user switch its time range. The
 * member number comes from the launching intent's extras, and each range request goes through
 * PatientsPresenter with the stored token. The presenter answers through getWeightTrendSuccess or
 * getWeightTrendFiled, and both hide the loading overlay. On success, setWeightData turns the
 * readings into chart entries at x = 0..n-1. It also fills xValuesWeight with matching labels, the
 * same list object handed to the x-axis formatter. initChart must run before any data arrives,
 * because it fetches xAxisWeight, which setWeightData uses.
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
import com.talvalix.health.manager.ui.patients.bean.WeightTrendBean;
import com.talvalix.health.manager.ui.patients.presenter.PatientsPresenter;
import com.talvalix.health.manager.ui.patients.view.IWeightTrendView;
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
import java.util.List;

public class WeightDetailsActivity extends BaseActivity implements OnChartValueSelectedListener, IWeightTrendView, View.OnClickListener {
    /**
     * Created in getResLayout; every trend request on this screen, from initData or the range
     * buttons, goes through it.
     */
    private PatientsPresenter presenter;
    /**
     * Fetched once in initChart and used again by setWeightData to swap its formatter, so it is
     * null until initChart has run.
     */
    private XAxis xAxisWeight;
    @BindView(R.id.chartWeight)
    LineChart chartWight;
    @BindView(R.id.rg)
    RadioGroup radioGroup;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.re_loading)
    RelativeLayout reLoading;
    /**
     * Read from the intent extra "memberNo"; it stays null when the intent carries no extras and
     * is then passed as is to every request.
     */
    private String memberNo;

    /**
     * Axis labels indexed like the chart entries: the entry at x = i is labelled by element i. The
     * list is cleared and refilled in place for each non-empty result.
     */
    List<String> xValuesWeight = new ArrayList<>();

    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_weight_details);
        // The presenter is created right after the layout is set, so the later init steps and
        // callbacks can issue requests through it.
        presenter = new PatientsPresenter(this);
    }

    @Override
    protected void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            memberNo = extras.getString("memberNo");
        }
        // The chart is set up once here; it holds no data until the first success callback.
        initChart();
    }

    private void initChart() {
        chartWight.setBackgroundColor(Color.WHITE);
        chartWight.getDescription().setEnabled(true);
        chartWight.getDescription().setText("");
        chartWight.getDescription().setTextSize(12);

        // enable touch gestures
        chartWight.setTouchEnabled(true);
        // set listeners
        chartWight.setOnChartValueSelectedListener(this);
        chartWight.setDrawGridBackground(false);
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        // set the marker to the chart
        mv.setChartView(chartWight);
        chartWight.setMarker(mv);
        // enable scaling and dragging
        chartWight.setDragEnabled(true);
        chartWight.setScaleEnabled(true);
        chartWight.setScaleXEnabled(true);
        chartWight.setScaleYEnabled(true);
        // Text the chart library shows while it has no data to draw.
        chartWight.setNoDataText("暂无趋势");
        chartWight.setNoDataTextColor(Color.BLACK);
        chartWight.setEnabled(true);
        xAxisWeight = chartWight.getXAxis();
        // The formatter is given the list object itself, which setWeightData later clears and
        // refills in place.
        xAxisWeight.setValueFormatter(new StringAxisValueFormatter(xValuesWeight));
        xAxisWeight.enableGridDashedLine(0f, 0f, 0f);
        xAxisWeight.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Entries use their index as x, so a granularity of 1 puts ticks on whole indices, one per
        // reading.
        xAxisWeight.setGranularity(1f); // only intervals of 1
        xAxisWeight.setDrawGridLines(true);
        xAxisWeight.setCenterAxisLabels(false);
        // Labels are tilted 15 degrees.
        xAxisWeight.setLabelRotationAngle(15f);

        YAxis yAxis = chartWight.getAxisLeft();
        YAxis rightAxis = chartWight.getAxisRight();
        // Only the left axis is shown; the right one is turned off.
        rightAxis.setEnabled(false);
        yAxis.enableGridDashedLine(0f, 0f, 0f);
        // The left axis has a fixed range of 40 to 150, so a weight outside it falls outside the
        // axis range rather than stretching it.
        yAxis.setAxisMaximum(150f);
        yAxis.setAxisMinimum(40f);
        // Three labels are requested along the 40 to 150 range.
        yAxis.setLabelCount(3);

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

        // draw limit lines behind data instead of on top
        yAxis.setDrawLimitLinesBehindData(true);
        xAxisWeight.setDrawLimitLinesBehindData(true);
        Legend l = chartWight.getLegend();
        l.setTextColor(Color.BLACK);
        l.setTextSize(13);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setWordWrapEnabled(true);
        l.setForm(Legend.LegendForm.CIRCLE);
        // The legend is styled but then disabled, so the data set's label is never drawn as a
        // legend.
        l.setEnabled(false);
        // Animates the x direction over 200 milliseconds when the chart first draws.
        chartWight.animateX(200);
    }

    @Override
    protected void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The token is read fresh on each change, with "" as the stored default.
                String token = (String) SPUtils.get(WeightDetailsActivity.this, "token", "");
                // Each of the four buttons requests its range key and shows the overlay until a
                // callback hides it. Any other id sends nothing and leaves the overlay as it was.
                switch (checkedId) {
                    case R.id.raWeek:
                        presenter.memberWeightTendency(WeightDetailsActivity.this, token, memberNo, "1week");
                        reLoading.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ra1Month:
                        presenter.memberWeightTendency(WeightDetailsActivity.this, token, memberNo, "1month");
                        reLoading.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ra3Month:
                        presenter.memberWeightTendency(WeightDetailsActivity.this, token, memberNo, "3month");
                        reLoading.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ra6Month:
                        presenter.memberWeightTendency(WeightDetailsActivity.this, token, memberNo, "6month");
                        reLoading.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load requests "1week", the same key the raWeek button sends.
        String token = (String) SPUtils.get(this, "token", "");
        presenter.memberWeightTendency(this, token, memberNo, "1week");
        reLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // llEmpty is hidden in landscape and shown again in portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            llEmpty.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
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
    public void getWeightTrendSuccess(String startTime, String endTime, List<WeightTrendBean> weightTrendBeans) {
        Logger.d(weightTrendBeans);
        reLoading.setVisibility(View.GONE);
        // A null or empty list takes the else branch.
        if (null != weightTrendBeans && weightTrendBeans.size() > 0) {
            setWeightData(weightTrendBeans);
            chartWight.getDescription().setText("时间范围:"+startTime+" ~ "+endTime);
        } else {
            // The empty branch installs a LineData with no sets, so the line from an earlier range
            // does not stay on screen.
            ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
            LineData data = new LineData(iLineDataSets);
            chartWight.setData(data);
            chartWight.invalidate();
            chartWight.getDescription().setText("时间范围:"+startTime+" ~ "+endTime);
        }
    }

    @Override
    public void getWeightTrendFiled(String errmsg) {
        // A failure removes the overlay and shows its message; the chart keeps whatever it
        // showed before.
        reLoading.setVisibility(View.GONE);
        Toast.makeText(this, errmsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds one black line data set from the readings. Entry i gets x = i and y = the parsed
     * weight, so three readings become points at x 0, 1 and 2. Float.parseFloat throws
     * NumberFormatException for a non-numeric weight and NullPointerException for null. Such a
     * throw leaves the previous chart data in place, but its labels are already cleared.
     */
    private void setWeightData(List<WeightTrendBean> weightTrendBeans) {
        // Clearing comes first so labels from an earlier range never mix with the new ones.
        xValuesWeight.clear();
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < weightTrendBeans.size(); i++) {
            // Each entry carries a drawable, but setDrawIcons(false) below keeps it from being
            // drawn.
            values.add(new Entry(i, Float.parseFloat(weightTrendBeans.get(i).getWeight()), getResources().getDrawable(R.drawable.radio)));
        }

        LineDataSet set1;

        // create a dataset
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
                // The fill baseline is the left axis minimum, 40 with initChart's setting. It
                // matters only when filling is drawn, which setDrawFilled(false) above turns off.
                return chartWight.getAxisLeft().getAxisMinimum();
            }
        });

        // fill color is only set below api level 18
        if (Utils.getSDKInt() < 18) {
            set1.setFillColor(Color.BLACK);
        }
        // A fresh formatter is installed, still reading the same xValuesWeight list.
        xAxisWeight.setValueFormatter(new StringAxisValueFormatter(xValuesWeight));
        for (int i = 0; i < weightTrendBeans.size(); i++) {
            String createDate = weightTrendBeans.get(i).getCreateDate();
            // substring(5) drops the first five characters of createDate. A value shorter than
            // five characters throws StringIndexOutOfBoundsException, and null throws
            // NullPointerException. Label i pairs with entry i because both loops walk the list in
            // the same order.
            xValuesWeight.add(createDate.substring(5, createDate.length()));
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        // set data
        chartWight.setData(data);
            chartWight.invalidate();
    }

    @OnClick(R.id.iv_back_common)
    @Override
    public void onClick(View v) {
        // Only the back icon is handled; it closes this screen.
        switch (v.getId()) {
            case R.id.iv_back_common:
                finish();
                break;
        }
    }
}
