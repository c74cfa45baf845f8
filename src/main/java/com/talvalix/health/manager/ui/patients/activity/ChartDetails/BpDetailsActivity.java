/*
 * Shows one member's blood-pressure trend as two lines, systolic and diastolic, over a period
 * chosen with a radio group. Requests go through PatientsPresenter.memberBloodPressureTendency
 * with a token from SPUtils, the member number from the intent and a period key, and each request
 * raises a loading overlay. The presenter replies through getBpTrendSuccess or getBpTrendFiled,
 * and both drop the overlay. setBpData turns a non-empty reply into two data sets that share one
 * list of x labels in xValuesBp. The presenter is made in getResLayout, which has to happen before
 * initData or a radio change sends a request.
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
import com.talvalix.health.manager.ui.patients.bean.BpTrendBean;
import com.talvalix.health.manager.ui.patients.presenter.PatientsPresenter;
import com.talvalix.health.manager.ui.patients.view.IBpTrendView;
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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BpDetailsActivity extends BaseActivity implements OnChartValueSelectedListener, View.OnClickListener,IBpTrendView {
    @BindView(R.id.chartBp)
    LineChart chartBp;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.rg)
    RadioGroup radioGroup;
    @BindView(R.id.re_loading)
    RelativeLayout reLoading;
    private XAxis xAxisBp;
    /**
     * Holds one label per reading, shared by both lines because both use the same indices. It
     * stays empty until the first successful load, and setBpData rebuilds it each time.
     */
    List<String> xValuesBp=new ArrayList<>();
    /**
     * Stays null if the intent has no extras, and is then sent as null in every request.
     */
    private String memberNo;
    private PatientsPresenter presenter;

    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_bp_details);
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
        chartBp.setBackgroundColor(Color.WHITE);
        chartBp.getDescription().setText("");
        chartBp.getDescription().setTextSize(12f);
        chartBp.setTouchEnabled(true);
        chartBp.setOnChartValueSelectedListener(this);
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(chartBp); // For bounds control
        chartBp.setMarker(mv); // Set the marker to the chart
        chartBp.setDragEnabled(true);
        chartBp.setScaleEnabled(true);
        chartBp.setScaleXEnabled(true);
        chartBp.setScaleYEnabled(true);
        chartBp.setNoDataTextColor(Color.BLACK);
        //X轴相关设置
        xAxisBp= chartBp.getXAxis();
        xAxisBp.enableGridDashedLine(0f,0f,0f);
        xAxisBp.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x values, matching the integer index each reading
        // gets as its x in setBpData.
        xAxisBp.setGranularity(1f);
        xAxisBp.setDrawGridLines(true);
        xAxisBp.setCenterAxisLabels(false);
        xAxisBp.setLabelRotationAngle(15f);
        //Y轴相关设置
        YAxis yAxis = chartBp.getAxisLeft();
        chartBp.getAxisRight().setEnabled(false);
        yAxis.enableGridDashedLine(0f,0f,0f);
        // Both lines share this one axis, so 40 to 200 has to hold systolic and diastolic values
        // alike. The range does not grow, so a reading outside it falls off the drawn area.
        yAxis.setAxisMaximum(200f);
        yAxis.setAxisMinimum(40f);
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
        xAxisBp.setDrawLimitLinesBehindData(true);
        Legend legend = chartBp.getLegend();
        legend.setTextColor(Color.BLACK);
        legend.setTextSize(13f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setEnabled(false);
        chartBp.animateX(200);
    }

    @Override
    protected void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //获取变更后的选中项的ID
                String token = (String) SPUtils.get(BpDetailsActivity.this, "token", "");
                // Only the four known buttons request data; any other checked ID leaves the chart
                // and the overlay untouched.
                switch (checkedId) {
                    case R.id.raWeek:
                        presenter.memberBloodPressureTendency(BpDetailsActivity.this,token,memberNo,"1week");
                        // The overlay stays visible until getBpTrendSuccess or getBpTrendFiled
                        // hides it.
                        reLoading.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ra1Month:
                        presenter.memberBloodPressureTendency(BpDetailsActivity.this,token,memberNo,"1month");
                        reLoading.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ra3Month:
                        presenter.memberBloodPressureTendency(BpDetailsActivity.this,token,memberNo,"3month");
                        reLoading.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ra6Month:
                        presenter.memberBloodPressureTendency(BpDetailsActivity.this,token,memberNo,"6month");
                        reLoading.setVisibility(View.VISIBLE);
                        break;
                }
            }

        });

    }

    @Override
    protected void initData() {
        //进入页面默认请求本周数据
        String token = (String) SPUtils.get(BpDetailsActivity.this, "token", "");
        // The first load asks for the one-week period, the same key the raWeek button sends.
        presenter.memberBloodPressureTendency(BpDetailsActivity.this,token,memberNo,"1week");
        reLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides llEmpty and portrait shows it again; other orientation values change
        // nothing. Android calls this only when the activity handles configuration changes itself;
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
                // Only the back button is handled; it closes the screen.
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getBpTrendSuccess(String startTime, String endTime, List<BpTrendBean> bpTrendBeans) {
        reLoading.setVisibility(View.GONE);
        // A null or empty list goes to the else branch instead of setBpData.
        if(bpTrendBeans!=null&&bpTrendBeans.size()>0){
            setBpData(bpTrendBeans);
            // The reported range appears in both branches, so the chosen period shows even when
            // the chart is empty.
            chartBp.getDescription().setText("时间范围:"+startTime+" ~ "+endTime);
        }else{
            // An empty LineData drops both earlier lines, so a period without readings shows no
            // stale trend.
            LineData data=new LineData(new ArrayList<>());
            chartBp.setData(data);
            chartBp.invalidate();
            chartBp.getDescription().setText("时间范围:"+startTime+" ~ "+endTime);
        }

    }

    @Override
    public void getBpTrendFiled(String errmsg) {
        reLoading.setVisibility(View.GONE);
        // Hides the overlay and shows the presenter's message; the previous chart data stays as it
        // was.
        Toast.makeText(this, errmsg, Toast.LENGTH_SHORT).show();
    }

    private void setBpData(List<BpTrendBean> bpTrendBeans) {
        // Cleared first so labels from the last period cannot stay in front of the new ones and
        // misalign every point.
        xValuesBp.clear();
        LineDataSet set1;
        LineDataSet set2;
        List<String> sys=new ArrayList<>();
        List<String> dia=new ArrayList<>();
        List<String> dates=new ArrayList<>();
        for (int i = 0; i < bpTrendBeans.size(); i++) {
            BpTrendBean bpTrendBean=bpTrendBeans.get(i);
            sys.add(bpTrendBean.getSystolicPressure());
            dia.add(bpTrendBean.getDiastolicPressure());
            // recordTime is collected here in reading order, so label i below belongs to reading
            // i.
            dates.add(bpTrendBean.getRecordTime());
        }
        ArrayList<Entry> valuesForSys = new ArrayList<>();
        ArrayList<Entry> valuesForDia = new ArrayList<>();
        // Both lists use i as x, so a reading's systolic and diastolic points share one x position
        // and one label. Float.parseFloat throws on a null or non-numeric value in either field,
        // which aborts the whole update.
        for (int i = 0; i < bpTrendBeans.size(); i++) {
            valuesForSys.add(new Entry(i, Float.parseFloat(bpTrendBeans.get(i).getSystolicPressure()), getResources().getDrawable(R.drawable.radio)));
            valuesForDia.add(new Entry(i, Float.parseFloat(bpTrendBeans.get(i).getDiastolicPressure()), getResources().getDrawable(R.drawable.radio)));
        }
        // set1 carries systolic values and set2 diastolic; their order in dataSets below is
        // systolic first.
        set1 = new LineDataSet(valuesForSys, "高压");
        set2 = new LineDataSet(valuesForDia, "低压");
        set1.setDrawIcons(false);
        set2.setDrawIcons(false);
        set1.enableDashedLine(0f, 0f, 0f);
        set2.enableDashedLine(0f, 0f, 0f);
        // Systolic is drawn in red_end and diastolic in theme_green_1, with each line's points in
        // the same color as its line.
        set1.setColor(getResources().getColor(R.color.red_end));
        set2.setColor(getResources().getColor(R.color.theme_green_1));
        set1.setCircleColor(getResources().getColor(R.color.red_end));
        set2.setCircleColor(getResources().getColor(R.color.theme_green_1));
        set1.setLineWidth(1f);
        set2.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set2.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set2.setDrawCircleHole(false);
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(9f);
        set2.setFormLineWidth(1f);
        set2.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set2.setFormSize(9f);
        set1.setValueTextSize(9f);
        set2.setValueTextSize(9f);
        set1.setDrawFilled(false);
        set2.setDrawFilled(false);
        // Counts readings per day across the whole list, so the Nth reading of any day gets suffix
        // N even when other days come between.
        Map<String, Integer> map=new HashMap<>();
        //X轴显示日期（第N次）
        for (int i = 0; i < dates.size(); i++) {
            // Keeps the part before the first space and drops its first five characters.
            // yyyy-MM-dd HH:mm:ss becomes MM-dd. A date part shorter than five characters throws
            // StringIndexOutOfBoundsException.
            String date=dates.get(i).split(" ")[0];
            date=date.substring(5,date.length());
            if (!map.containsKey(date)){
                map.put(date,0);
            }
            int count;
            count=map.get(date);
            // The pre-incremented count makes the first reading of a day 第1次; two readings on one
            // day give MM-dd 第1次 and MM-dd 第2次, each followed by three spaces.
            xValuesBp.add(date+" 第"+(++count)+"次"+"   ");
            map.put(date,count);
        }
        // Installs the formatter over the freshly filled label list; initChart set none.
        xAxisBp.setValueFormatter(new StringAxisValueFormatter(xValuesBp));
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Systolic is added first and diastolic second, both built on the same indices.
        dataSets.add(set1);
        dataSets.add(set2);
        LineData data = new LineData(dataSets);
        // setData replaces every earlier data set, and invalidate redraws both new lines.
        chartBp.setData(data);
        chartBp.invalidate();
    }


}
