/*
 * Shows a member's blood-sugar readings for a chosen time range, either as a line chart or as a
 * table, with data requested through PatientsPresenter. initData asks for one week, and the radio
 * buttons ask for one week or one, three or six months. Each request shows the loading overlay
 * until getBsTrendSuccess or getBsTrendFiled hides it. On success the full list goes to the table,
 * while records with no reading at all are dropped before setBsData builds up to four line series.
 * BS_SHOW_TYPE (chart or table) and screenType (orientation) together decide whether llEmpty is
 * shown, and both the switch button and orientation changes update them.
 */
package com.talvalix.health.manager.ui.patients.activity.ChartDetails;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.ui.patients.adapter.AdapterBsTrend;
import com.talvalix.health.manager.ui.patients.bean.BsTrendBean;
import com.talvalix.health.manager.ui.patients.presenter.PatientsPresenter;
import com.talvalix.health.manager.ui.patients.view.IBsTrendView;
import com.talvalix.health.manager.utils.MyValueFormatter;
import com.talvalix.health.manager.utils.SPUtils;
import com.talvalix.health.manager.utils.StringAxisValueFormatter;
import com.talvalix.health.manager.views.MyMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class BsDetailsActivity extends BaseActivity implements OnChartValueSelectedListener, View.OnClickListener, IBsTrendView {
    @BindView(R.id.re_loading)
    RelativeLayout reloading;
    @BindView(R.id.rg)
    RadioGroup radioGroup;
    @BindView(R.id.llBsTable)
    LinearLayout llBsTable;
    @BindView(R.id.rvList)
    RecyclerView rvListBs;
    @BindView(R.id.chartBs)
    LineChart chartBs;
    @BindView(R.id.llBsChart)
    LinearLayout llBsChart;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    /**
     * Read from the intent extras in initViews and passed unchanged to every presenter request; it
     * stays null when the intent carries no extras.
     */
    private String memberNo;
    private AdapterBsTrend adapterBsTrend;
    /**
     * Replaced by reference with each non-empty result rather than copied into, so the adapter
     * built in initBsAdapter keeps the original empty list until getBsTrendSuccess installs a new
     * adapter.
     */
    private List<BsTrendBean> dataList = new ArrayList<>();
    /**
     * Shared with the StringAxisValueFormatter set in setBsData, which maps X index i to element
     * i; it is cleared and refilled on every chart rebuild.
     */
    List<String> xValuesBs = new ArrayList<>();
    private PatientsPresenter presenter;
    /**
     * Cached by initChart; setBsData uses it to install the label formatter, so initChart must run
     * before any result arrives.
     */
    private XAxis xAxisBs;
    /**
     * Changed only by the llSwitch branch of onClick, and read there and by onConfigurationChanged
     * to keep llEmpty consistent with the visible mode.
     */
    private String BS_SHOW_TYPE = "0";//0:表示图  1:表示列表信息
    /**
     * Starts as portrait and changes only when onConfigurationChanged reports landscape or
     * portrait; onClick reads it to decide llEmpty's visibility.
     */
    private int screenType = Configuration.ORIENTATION_PORTRAIT;


    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_bs_details);
        // Created together with the layout so that initListener and initData, which both call it,
        // find it already set.
        presenter = new PatientsPresenter(this);
    }

    @Override
    protected void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            memberNo = extras.getString("memberNo");
        }
        initBsAdapter();
        // Runs after the adapter setup; it must come before initData's request so that xAxisBs
        // exists when setBsData runs.
        initChart();
    }

    private void initBsAdapter() {
        adapterBsTrend = new AdapterBsTrend(R.layout.adapter_item_index_bs_trend, dataList);
        rvListBs.setLayoutManager(new LinearLayoutManager(BsDetailsActivity.this));
        rvListBs.setAdapter(adapterBsTrend);

    }

    private void initChart() {
        chartBs.setBackgroundColor(Color.WHITE);//设置背景颜色
        Description description = chartBs.getDescription();
        description.setText("");
        description.setTextSize(12f);
        chartBs.setTouchEnabled(true);//设置是否支持触碰
        chartBs.setOnChartValueSelectedListener(this);//点击选中监听
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(chartBs); // For bounds control
        chartBs.setMarker(mv); // Set the marker to the chart
        chartBs.setDragEnabled(true);// 设置为true时表示启用图表的拖动
        chartBs.setScaleEnabled(true);//设置X和Y轴是否可同时缩放。默认是true。设置为true时，可以x轴和y轴可同时缩放。
        chartBs.setScaleXEnabled(true);//如果设置为true，可以仅x轴缩放。
        chartBs.setScaleYEnabled(true);//如果设置为true，可以仅y轴缩放。
        chartBs.setNoDataTextColor(Color.BLACK);
        //获取坐标轴对象
        xAxisBs = chartBs.getXAxis();//X轴数据
        //设置网格虚线
        xAxisBs.enableGridDashedLine(0, 0, 0);
        xAxisBs.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的位置
        xAxisBs.setGranularity(1f);//设置点与点之间的最小距离
        xAxisBs.setDrawGridLines(true);// 是否绘制网格线
        xAxisBs.setCenterAxisLabels(false);
        xAxisBs.setLabelRotationAngle(15f);
        YAxis yAxis = chartBs.getAxisLeft();//Y轴数据 刻度值范围
        YAxis rightAxis = chartBs.getAxisRight();
        rightAxis.setEnabled(false);
        yAxis.enableGridDashedLine(0, 0, 0);

        // The Y range is fixed at 0 to 20, so any reading outside that range lies outside the
        // initial view until the user drags or scales.
        yAxis.setAxisMaximum(20);
        yAxis.setAxisMinimum(0);
        LimitLine llXAxis = new LimitLine(9, "Index 10");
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
        xAxisBs.setDrawLimitLinesBehindData(true);
        //图例
        Legend lineChartLegend = chartBs.getLegend();
        lineChartLegend.setTextColor(Color.BLACK);
        lineChartLegend.setTextSize(13f);
        lineChartLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        lineChartLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        lineChartLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        lineChartLegend.setWordWrapEnabled(true);
        lineChartLegend.setForm(Legend.LegendForm.CIRCLE);
        lineChartLegend.setEnabled(false);

        // Animates the X direction over 200 ms.
        chartBs.animateX(200);
    }

    @Override
    protected void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The token is read fresh on every selection, with "" as the default when none is
                // stored.
                String token = (String) SPUtils.get(BsDetailsActivity.this, "token", "");
                switch (checkedId) {
                    case R.id.raWeek:
                        presenter.memberBloodSugarTendency(BsDetailsActivity.this, token, memberNo, "1week");
                        // The overlay is shown after the request is issued; only the two presenter
                        // callbacks hide it again.
                        reloading.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ra1Month:
                        presenter.memberBloodSugarTendency(BsDetailsActivity.this, token, memberNo, "1month");
                        reloading.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ra3Month:
                        presenter.memberBloodSugarTendency(BsDetailsActivity.this, token, memberNo, "3month");
                        reloading.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ra6Month:
                        presenter.memberBloodSugarTendency(BsDetailsActivity.this, token, memberNo, "6month");
                        reloading.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        String token = (String) SPUtils.get(this, "token", "");
        // The first load requests one week directly rather than by checking a radio button, so
        // onCheckedChanged does not run for it.
        presenter.memberBloodSugarTendency(this, token, memberNo, "1week");
        reloading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only when the activity handles the configuration change itself
        // instead of being recreated; screenType is recorded in both branches so that a later
        // llSwitch tap can use it.
        super.onConfigurationChanged(newConfig);
        // llEmpty is always hidden in landscape; in portrait it shows only in chart mode.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            llEmpty.setVisibility(View.GONE);
            screenType = newConfig.orientation;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenType = newConfig.orientation;
            if ("1".equals(BS_SHOW_TYPE)) {
                llEmpty.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Selection needs no handling here; the marker view attached in initChart displays the
     * highlighted entry.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @OnClick({R.id.llSwitch, R.id.iv_back_common})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llSwitch:
                // Chart to table: llEmpty is hidden only in portrait, because in landscape
                // onConfigurationChanged has already hidden it.
                if ("0".equals(BS_SHOW_TYPE)) {
                    llBsTable.setVisibility(View.VISIBLE);
                    llBsChart.setVisibility(View.GONE);
                    BS_SHOW_TYPE = "1";
                    if (screenType == Configuration.ORIENTATION_PORTRAIT) {
                        llEmpty.setVisibility(View.GONE);
                    }
                } else if ("1".equals(BS_SHOW_TYPE)) {
                    // Table to chart: llEmpty reappears only in portrait, which matches the rule
                    // applied in onConfigurationChanged.
                    llBsTable.setVisibility(View.GONE);
                    llBsChart.setVisibility(View.VISIBLE);
                    BS_SHOW_TYPE = "0";
                    if (screenType == Configuration.ORIENTATION_LANDSCAPE) {
                        llEmpty.setVisibility(View.GONE);
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_back_common:
                finish();
                break;
        }
    }


    @Override
    public void getBsTrendSuccess(List<BsTrendBean> bsTrendBeans) {
        reloading.setVisibility(View.GONE);
        // The table receives the unfiltered list, so it also shows records whose readings are all
        // empty, while the chart receives only the filtered ones.
        if (bsTrendBeans != null && bsTrendBeans.size() > 0) {
            dataList = bsTrendBeans;
            adapterBsTrend = new AdapterBsTrend(R.layout.adapter_item_index_bs_trend, dataList);
            rvListBs.setAdapter(adapterBsTrend);
            // A fresh adapter is created and attached, so this notification only repeats the bind
            // that setAdapter already triggers.
            adapterBsTrend.notifyDataSetChanged();
        }

        String startTime = "";
        String endTime = "";

        if (bsTrendBeans != null && bsTrendBeans.size() > 0) {
            // The range in the description is taken from the first and last records in the order
            // received, before any filtering.
            startTime = bsTrendBeans.get(0).getRecordDate();
            endTime = bsTrendBeans.get(bsTrendBeans.size() - 1).getRecordDate();

            //去掉值为空的数据
            List<BsTrendBean> bsList = new ArrayList<>();
            for (int i = 0; i < bsTrendBeans.size(); i++) {
                BsTrendBean bs = bsTrendBeans.get(i);
                String bloodSugarValue = bs.getBloodSugarValue();
                String breakfastBloodSugarValue = bs.getBreakfastBloodSugarValue();
                String lunchBloodSugarValue = bs.getLunchBloodSugarValue();
                String dinnerBloodSugarValue = bs.getDinnerBloodSugarValue();
                // A record is kept if at least one of its four readings is non-empty; for example,
                // one with only a lunch value of "6.2" is kept, and one with all four empty is
                // dropped.
                if (TextUtils.isEmpty(bloodSugarValue) && TextUtils.isEmpty(breakfastBloodSugarValue) && TextUtils.isEmpty(lunchBloodSugarValue) && TextUtils.isEmpty(dinnerBloodSugarValue)) {
                } else {
                    bsList.add(bs);
                }
            }
            // The X positions in the chart count only the kept records, so chart index i can
            // differ from table row i whenever a record was dropped.
            setBsData(bsList);
            Description description = chartBs.getDescription();
            description.setText("时间范围:" + startTime + " ~ " + endTime);
        } else {
            // An empty LineData removes lines from the previous range, and the table its rows.
            adapterBsTrend.setNewData(null);
            LineData data = new LineData(new ArrayList<ILineDataSet>());
            chartBs.setData(data);
            chartBs.invalidate();
            Description description = chartBs.getDescription();
            // Both times are still empty here, so the description shows the label followed by " ~
            // ".
            description.setText("时间范围:" + startTime + " ~ " + endTime);
        }
    }

    @Override
    public void getBsTrendFiled(String errmsg) {
        // On failure the chart, its description and the table keep whatever the previous
        // successful response put there.
        reloading.setVisibility(View.GONE);
        Toast.makeText(this, errmsg, Toast.LENGTH_SHORT).show();
    }

    private void setBsData(List<BsTrendBean> bsTrendBeans) {
        //血糖
        xValuesBs.clear();
        List<String> fList = new ArrayList<>();
        List<String> bList = new ArrayList<>();
        List<String> lList = new ArrayList<>();
        List<String> dList = new ArrayList<>();
        List<String> dateList = new ArrayList<>();

        for (int i = 0; i < bsTrendBeans.size(); i++) {
            BsTrendBean bs = bsTrendBeans.get(i);
            fList.add(bs.getBloodSugarValue());
            bList.add(bs.getBreakfastBloodSugarValue());
            lList.add(bs.getLunchBloodSugarValue());
            dList.add(bs.getDinnerBloodSugarValue());
            dateList.add(bs.getRecordDate());
        }

        ArrayList<Entry> valuesForfast = new ArrayList<>();
        ArrayList<Entry> valuesForBreakfast = new ArrayList<>();
        ArrayList<Entry> valuesForLunch = new ArrayList<>();
        ArrayList<Entry> valuesForDinner = new ArrayList<>();
        // Each entry's X is its index in the filtered list, so a series skips the indices where
        // its own reading is empty. Fasting "5.6" at 0, empty at 1 and "6.1" at 2 gives entries
        // (0, 5.6) and (2, 6.1), joined by one segment.
        for (int i = 0; i < bsTrendBeans.size(); i++) {
            BsTrendBean bs = bsTrendBeans.get(i);
            if (bs != null && !TextUtils.isEmpty(bs.getBloodSugarValue())) {
                // Float.parseFloat throws NumberFormatException for a non-numeric string, and this
                // method does not catch it.
                float valuef = Float.parseFloat(bs.getBloodSugarValue());
                valuesForfast.add(new Entry(i, valuef, getResources().getDrawable(R.drawable.radio)));
            }
            if (bs != null && !TextUtils.isEmpty(bs.getBreakfastBloodSugarValue())) {
                float valueb = Float.parseFloat(bs.getBreakfastBloodSugarValue());
                valuesForBreakfast.add(new Entry(i, valueb, getResources().getDrawable(R.drawable.radio)));
            }
            if (bs != null && !TextUtils.isEmpty(bs.getLunchBloodSugarValue())) {
                float valuel = Float.parseFloat(bs.getLunchBloodSugarValue());
                valuesForLunch.add(new Entry(i, valuel, getResources().getDrawable(R.drawable.radio)));
            }
            if (bs != null && !TextUtils.isEmpty(bs.getDinnerBloodSugarValue())) {
                float valued = Float.parseFloat(bs.getDinnerBloodSugarValue());
                valuesForDinner.add(new Entry(i, valued, getResources().getDrawable(R.drawable.radio)));
            }
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(valuesForfast, "空腹");
        // The four series are fasting, after breakfast, after lunch and after dinner. Each series
        // keeps its own colour from the bs_f, bs_b, bs_l and bs_d resources, whichever series end
        // up drawn.
        LineDataSet set2 = new LineDataSet(valuesForBreakfast, "早餐后");
        LineDataSet set3 = new LineDataSet(valuesForLunch, "午餐后");
        LineDataSet set4 = new LineDataSet(valuesForDinner, "晚餐后");
        // The drawable attached to every entry is not drawn because icons are off for all four
        // sets.
        set1.setDrawIcons(false);
        set2.setDrawIcons(false);
        set3.setDrawIcons(false);
        set4.setDrawIcons(false);

        set1.enableDashedLine(0f, 0f, 0f);
        set2.enableDashedLine(0f, 0f, 0f);
        set3.enableDashedLine(0f, 0f, 0f);
        set4.enableDashedLine(0f, 0f, 0f);
        set1.setColor(getResources().getColor(R.color.bs_f));
        set2.setColor(getResources().getColor(R.color.bs_b));
        set3.setColor(getResources().getColor(R.color.bs_l));
        set4.setColor(getResources().getColor(R.color.bs_d));
        set1.setCircleColor(getResources().getColor(R.color.bs_f));
        set2.setCircleColor(getResources().getColor(R.color.bs_b));
        set3.setCircleColor(getResources().getColor(R.color.bs_l));
        set4.setCircleColor(getResources().getColor(R.color.bs_d));

        set1.setLineWidth(1f);//设置线宽
        set2.setLineWidth(1f);//设置线宽
        set3.setLineWidth(1f);//设置线宽
        set4.setLineWidth(1f);//设置线宽
        set1.setCircleRadius(3f);//设置焦点圆心的大小
        set2.setCircleRadius(3f);//设置焦点圆心的大小
        set3.setCircleRadius(3f);//设置焦点圆心的大小
        set4.setCircleRadius(3f);//设置焦点圆心的大小
        set1.setDrawCircleHole(false);//是否显示空心圆
        set2.setDrawCircleHole(false);//是否显示空心圆
        set3.setDrawCircleHole(false);//是否显示空心圆
        set4.setDrawCircleHole(false);//是否显示空心圆

        set1.setFormLineWidth(1f);//设置图例大小
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(9.f);
        set2.setFormLineWidth(1f);//设置图例大小
        set2.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set2.setFormSize(9.f);
        set3.setFormLineWidth(1f);//设置图例大小
        set3.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set3.setFormSize(9.f);
        set4.setFormLineWidth(1f);//设置图例大小
        set4.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set4.setFormSize(9.f);

        set1.setValueTextSize(9f);//设置字体大小
        set2.setValueTextSize(9f);//设置字体大小
        set3.setValueTextSize(9f);//设置字体大小
        set4.setValueTextSize(9f);//设置字体大小
        set1.setDrawFilled(false);//是否填充颜色
        set2.setDrawFilled(false);//是否填充颜色
        set3.setDrawFilled(false);//是否填充颜色
        set4.setDrawFilled(false);//是否填充颜色

        //点值格式化
        set1.setValueFormatter(new MyValueFormatter());
        set2.setValueFormatter(new MyValueFormatter());
        set3.setValueFormatter(new MyValueFormatter());
        set4.setValueFormatter(new MyValueFormatter());

        for (int i = 0; i < dateList.size(); i++) {
            String s = dateList.get(i);
            // Drops the first five characters of each record date; a date in yyyy-MM-dd form
            // becomes the label MM-dd. A date shorter than five characters throws
            // StringIndexOutOfBoundsException.
            xValuesBs.add(s.substring(5, s.length()));
        }
        // Labels are indexed like the entries, so the label for X = i comes from record i of the
        // filtered list.
        xAxisBs.setValueFormatter(new StringAxisValueFormatter(xValuesBs));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        List<Entry> values1 = set1.getValues();
        // Only series with at least one point are added, so the chart holds between zero and four
        // lines, and a range without, say, any after-dinner reading simply has no such line.
        if (values1 != null && values1.size() > 0) {
            dataSets.add(set1); // add the datasets
        }

        List<Entry> values2 = set2.getValues();
        if (values2 != null && values2.size() > 0) {
            dataSets.add(set2); // add the datasets
        }

        List<Entry> values3 = set3.getValues();
        if (values3 != null && values3.size() > 0) {
            dataSets.add(set3); // add the datasets
        }

        List<Entry> values4 = set4.getValues();
        if (values4 != null && values4.size() > 0) {
            dataSets.add(set4); // add the datasets
        }


        LineData data = new LineData(dataSets);
        chartBs.setData(data);
        // The redraw applies the new data and the axis formatter.
        chartBs.invalidate();


    }
}
