/*
 * Builds a patient's detail page from several independent server requests: basic profile, latest
 * weight, height and temperature, diagnosed diseases, and trend charts or lists for weight, blood
 * pressure, blood sugar, blood oxygen and ECG. initViews reads memberNo from the host activity's
 * intent, sets up the four MPAndroidChart line charts and two RecyclerView adapters, and creates
 * the presenter last, so it has to run before initData, which fires eight presenter requests. Each
 * request answers through a Success or Filed callback of the implemented view interfaces, and each
 * callback writes only its own widgets, so replies may arrive in any order. mClientId links the
 * profile reply to the unread-message badge and the chat button, and memberNo is passed on to
 * every detail screen opened from onClick.
 */
package com.talvalix.health.manager.ui.patients.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.base.BaseFragment;
import com.talvalix.health.manager.ui.nim.session.SessionHelper;
import com.talvalix.health.manager.ui.patients.Listener.UnReadMsgListener;
import com.talvalix.health.manager.ui.patients.PatientFragment;
import com.talvalix.health.manager.ui.patients.activity.ChartDetails.BoDetailsActivity;
import com.talvalix.health.manager.ui.patients.activity.ChartDetails.BpDetailsActivity;
import com.talvalix.health.manager.ui.patients.activity.ChartDetails.BsDetailsActivity;
import com.talvalix.health.manager.ui.patients.activity.ChartDetails.ECGDetaislActivity;
import com.talvalix.health.manager.ui.patients.activity.ChartDetails.WeightDetailsActivity;
import com.talvalix.health.manager.ui.patients.adapter.AdapterBsTrend;
import com.talvalix.health.manager.ui.patients.adapter.AdapterECGTrend;
import com.talvalix.health.manager.ui.patients.bean.BoTrendBean;
import com.talvalix.health.manager.ui.patients.bean.BodyStatusBean;
import com.talvalix.health.manager.ui.patients.bean.BpTrendBean;
import com.talvalix.health.manager.ui.patients.bean.BsTrendBean;
import com.talvalix.health.manager.ui.patients.bean.EcgStatisticVo;
import com.talvalix.health.manager.ui.patients.bean.PatientBean;
import com.talvalix.health.manager.ui.patients.bean.WeightTrendBean;
import com.talvalix.health.manager.ui.patients.presenter.PatientsPresenter;
import com.talvalix.health.manager.ui.patients.view.IBoTrendView;
import com.talvalix.health.manager.ui.patients.view.IBpTrendView;
import com.talvalix.health.manager.ui.patients.view.IBsTrendView;
import com.talvalix.health.manager.ui.patients.view.IECGTrendView;
import com.talvalix.health.manager.ui.patients.view.IGetMemberBasicInfoView;
import com.talvalix.health.manager.ui.patients.view.IGetMemberDiagnosedDiseaseView;
import com.talvalix.health.manager.ui.patients.view.IWeightTrendView;
import com.talvalix.health.manager.utils.CommonUtils;
import com.talvalix.health.manager.utils.MyValueFormatter;
import com.talvalix.health.manager.utils.MyValueFormatter2;
import com.talvalix.health.manager.utils.SPUtils;
import com.talvalix.health.manager.utils.StringAxisValueFormatter;
import com.talvalix.health.manager.views.MyMarkerView;
import com.donkingliang.labels.LabelsView;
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
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicInfoFragment extends BaseFragment implements View.OnClickListener,
        IGetMemberBasicInfoView, IGetMemberDiagnosedDiseaseView,
        OnChartValueSelectedListener, IWeightTrendView, IBpTrendView, IBsTrendView, IBoTrendView,
        IECGTrendView {
    /**
     * Holds the displayed phone number. The phone icon click reads this text back as the number to
     * dial, so what is shown here is what gets called.
     */
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    /**
     * Member class icon. Only member type codes "9" and "1" change it, so any other code keeps
     * whatever state the layout gave it.
     */
    @BindView(R.id.ivItemPatientClass)
    ImageView ivItemPatientClass;
    @BindView(R.id.tvItemPatientName)
    TextView tvItemPatientName;
    @BindView(R.id.tvItemPatientAge)
    TextView tvItemPatientAge;
    @BindView(R.id.tvItemPatientGender)
    TextView tvItemPatientGender;
    @BindView(R.id.tvItemPatientEducation)
    TextView tvItemPatientEducation;
    @BindView(R.id.tvItemPatientMarital)
    TextView tvItemPatientMarital;
    @BindView(R.id.tvItemPatientWorkType)
    TextView tvItemPatientWorkType;
    /**
     * Shows the contract period as "start-end", built from the date parts of the contract start
     * and end times.
     */
    @BindView(R.id.tvItemPatientManagerTime)
    TextView tvItemPatientManagerTime;

    /**
     * Unread-message badge. It is set from the "unReadCount" intent extra at start-up, and
     * afterwards by the unread listener.
     */
    @BindView(R.id.tvManagerMsg)
    TextView tvManagerMsg;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvTemperature)
    TextView tvTemperature;
    @BindView(R.id.tvWeightHeightTime)
    TextView tvWeightHeightTime;
    @BindView(R.id.tvTemperatureTime)
    TextView tvTemperatureTime;

    /**
     * Holds one label per diagnosed disease name. A non-empty disease list shows it and hides
     * tvNodata; an empty list does the opposite.
     */
    @BindView(R.id.labview)
    LabelsView labview;
    private View view;
    /**
     * Member number read from the host activity's intent. It is passed to every presenter request
     * and put in the bundle of every detail screen, and it stays null if the intent has no
     * "memberNo" extra.
     */
    private String memberNo;
    /**
     * This patient's client id. It is read by the unread listener and by the chat button, and
     * written only in setPatientBasicInfo.
     */
    public String mClientId;
    /**
     * Unread count from the intent, kept as text. It is parsed with Integer.parseInt, which throws
     * NumberFormatException for a non-numeric value.
     */
    private String unReadCount;
    /**
     * Created at the end of initViews. initData calls it straight away, so initViews has to run
     * first.
     */
    private PatientsPresenter presenter;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.chartIndexWeight)
    LineChart chartWight;
    private XAxis xAxisWeight;
    /**
     * Weight x-axis labels, one per entry index. They are filled in setWeightData and read through
     * the StringAxisValueFormatter set on xAxisWeight.
     */
    List<String> xValuesWeight = new ArrayList<>();
    @BindView(R.id.chartIndexBp)
    LineChart chartBp;
    private XAxis xAxisBp;
    /**
     * Blood pressure x-axis labels of the form "date 第N次", filled in setBpData.
     */
    List<String> xValuesBp = new ArrayList<>();
    /**
     * Backing list of the blood sugar table. getBsTrendSuccess replaces it with the reply's list
     * and builds a new adapter on it.
     */
    private List<BsTrendBean> dataList = new ArrayList<>();
    private AdapterBsTrend adapterBsTrend;
    @BindView(R.id.rvList)
    RecyclerView rvListBs;
    /**
     * Blood sugar x-axis labels, one per filtered record, filled in setBsData.
     */
    List<String> xValuesBs = new ArrayList<>();
    @BindView(R.id.chartIndexBs)
    LineChart chartIndexBs;
    private XAxis xAxisBs;
    /**
     * Records which blood sugar view the llSwitch click will switch away from. With "0", the next
     * click shows the table, hides the chart and stores "1"; with "1", it does the reverse and
     * stores "0".
     */
    private String BS_SHOW_TYPE="0";
    @BindView(R.id.llBsTable)
    LinearLayout llBsTable;
    @BindView(R.id.llBsChart)
    LinearLayout llBsChart;
    @BindView(R.id.chartIndexBO)
    LineChart chartBo;
    private XAxis xAxisBo;
    /**
     * Blood oxygen x-axis labels of the form "date 第N次", filled in setBoData.
     */
    List<String> xValuesBo = new ArrayList<>();
    @BindView(R.id.ecgRv)
    RecyclerView ecgRv;
    /**
     * Backing list of the ECG list, replaced by reference in getECGTrendSuccess.
     */
    private List<EcgStatisticVo> ecgDataList = new ArrayList<>();
    /**
     * ECG adapter. getECGTrendSuccess may replace it, and the item click listener goes on
     * whichever instance is current at that moment.
     */
    AdapterECGTrend adapterECGTrend;
    @Override
    protected View getResLayout(LayoutInflater inflater, ViewGroup container) {
        // With a null parent, the root's layout parameters are not resolved against the container.
        // The root is also kept in the view field.
        view = inflater.inflate(R.layout.fragment_patientdetails_basicinfo, null);
        return view;
    }

    /**
     * Runs set-up in a fixed order: intent extras and the badge first, then the unread listener,
     * then the charts and adapters, and last the presenter that initData depends on. The chart
     * set-up assigns the xAxis fields that the trend reply handlers later write to, so it has to
     * be done before any request is sent.
     */
    @Override
    protected void initViews() {
        // Reads extras from the host activity's intent, not from fragment arguments. This fragment
        // therefore expects an activity started with "memberNo" and, optionally, "unReadCount".
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            memberNo = intent.getStringExtra("memberNo");
            unReadCount = intent.getStringExtra("unReadCount");
            if (unReadCount != null) {
                // For example, "3" shows the badge with the text "3", while "0" or a negative
                // number hides it. When the extra is missing, the badge keeps its layout
                // visibility.
                int count = Integer.parseInt(unReadCount);
                if (count > 0) {
                    tvManagerMsg.setVisibility(View.VISIBLE);
                    tvManagerMsg.setText(count + "");
                } else {
                    tvManagerMsg.setVisibility(View.GONE);
                }
            }
        }
        // The listener is handed to a static setter on PatientFragment. Both branches check
        // tvManagerMsg for null, so the callback leaves the badge alone when the view is not
        // bound.
        PatientFragment.setUnReadMsgListener(new UnReadMsgListener() {
            @Override
            public void getUnReadListener(String clientId, int count) {
                if (count > 0) {
                    // A positive count updates the badge only when the message comes from this
                    // patient's client id. mClientId is set only in setPatientBasicInfo. Until
                    // that runs, it is empty.
                    if (!TextUtils.isEmpty(mClientId) && mClientId.equals(clientId)) {
                        if (tvManagerMsg != null) {
                            tvManagerMsg.setVisibility(View.VISIBLE);
                            tvManagerMsg.setText(count + "");
                        }
                    }
                } else {
                    if (tvManagerMsg != null) {
                        tvManagerMsg.setVisibility(View.GONE);
                    }
                }
            }
        });
        initWeightChart();
        initBpChart();
        initBsAdapter();
        initBsChat();
        initBoChart();
        initECG();
        presenter = new PatientsPresenter(this);
    }

    /**
     * Sets up the ECG list on an empty backing list. Rows appear only once getECGTrendSuccess
     * installs a new adapter.
     */
    private void initECG() {
        adapterECGTrend = new AdapterECGTrend(R.layout.adapter_item_index_ecg_trend, ecgDataList);
        ecgRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        ecgRv.setAdapter(adapterECGTrend);
    }

    /**
     * Configures the weight chart with touch, dragging and scaling off, a fixed left axis from 40
     * to 150, and no right axis. The x axis shows text labels from xValuesWeight at whole-number
     * positions, which match the entry indices used in setWeightData.
     */
    private void initWeightChart() {

        chartWight.setBackgroundColor(Color.WHITE);
        chartWight.getDescription().setEnabled(true);
        chartWight.getDescription().setText("");
        chartWight.getDescription().setTextSize(12f);
        chartWight.setTouchEnabled(false);

        // The fragment is registered as selection listener here and on the other three charts.
        chartWight.setOnChartValueSelectedListener(this);
        chartWight.setDrawGridBackground(false);

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
        // The marker is given its chart so that it can keep itself inside the chart's bounds when
        // shown.
        mv.setChartView(chartWight); // For bounds control
        chartWight.setMarker(mv); // Set the marker to the chart

        // disable scaling and dragging
        chartWight.setDragEnabled(false);
        chartWight.setScaleEnabled(false);

        chartWight.setScaleXEnabled(false);
        chartWight.setScaleYEnabled(false);
        // Text drawn by the chart while it has no data.
        chartWight.setNoDataText("暂无趋势");
        chartWight.setNoDataTextColor(Color.BLACK);

        chartBo.setEnabled(false);

        xAxisWeight = chartWight.getXAxis();
        xAxisWeight.setValueFormatter(new StringAxisValueFormatter(xValuesWeight));
        xAxisWeight.enableGridDashedLine(0f, 0f, 0f);
        xAxisWeight.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps axis labels on whole x values. Those are the entry indices 0,
        // 1, 2 and so on, so each label lines up with one reading.
        xAxisWeight.setGranularity(1f);
        xAxisWeight.setDrawGridLines(true);
        xAxisWeight.setCenterAxisLabels(false);
        // Labels are tilted by 15 degrees so that longer date labels overlap less.
        xAxisWeight.setLabelRotationAngle(15);

        YAxis yAxis = chartWight.getAxisLeft();
        chartWight.getAxisRight().setEnabled(false);
        yAxis.enableGridDashedLine(0f, 0, 0f);
        // The range is fixed rather than fitted to the data, so a weight below 40 or above 150
        // falls outside the plotted area.
        yAxis.setAxisMaximum(150f);
        yAxis.setAxisMinimum(40f);
        // Requests three labels on the left axis.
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

        yAxis.setDrawLimitLinesBehindData(true);
        xAxisWeight.setDrawLimitLinesBehindData(true);

        // get the legend
        Legend legend = chartWight.getLegend();

        // modify the legend ...
        legend.setTextColor(Color.BLACK);
        legend.setTextSize(13f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);

        legend.setForm(Legend.LegendForm.CIRCLE);

        // The legend is hidden, so the series name does not appear on the chart.
        legend.setEnabled(false);

        // Animates along the x direction over 200 ms when the chart is drawn.
        chartWight.animateX(200);
    }

    /**
     * Configures the blood pressure chart with a fixed left axis from 40 to 200, no right axis,
     * and text labels at whole-number x positions. Its x-axis formatter is installed later, in
     * setBpData, once the labels are known.
     */
    private void initBpChart() {

        chartBp.setBackgroundColor(Color.WHITE);
        chartBp.getDescription().setText("");
        chartBp.getDescription().setTextSize(12f);
        chartBp.setTouchEnabled(false);

        chartBp.setOnChartValueSelectedListener(this);

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
        mv.setChartView(chartBp); // For bounds control
        chartBp.setMarker(mv); // Set the marker to the chart

        // enable scaling and dragging
        chartBp.setDragEnabled(true);
        chartBp.setScaleEnabled(true);

        chartBp.setScaleXEnabled(true);
        chartBp.setScaleYEnabled(true);
        chartBp.setNoDataTextColor(Color.BLACK);

        // No value formatter is set here. setBpData installs one over xValuesBp after building the
        // labels.
        xAxisBp = chartBp.getXAxis();
        xAxisBp.enableGridDashedLine(0f, 0f, 0f);
        xAxisBp.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisBp.setGranularity(1f);
        xAxisBp.setDrawGridLines(true);
        xAxisBp.setCenterAxisLabels(false);
        xAxisBp.setLabelRotationAngle(15);

        YAxis yAxis = chartBp.getAxisLeft();
        chartBp.getAxisRight().setEnabled(false);
        yAxis.enableGridDashedLine(0f, 0f, 0f);
        // One fixed range serves both the systolic and diastolic series. Values outside 40 to 200
        // fall beyond the plotted area.
        yAxis.setAxisMaximum(200f);
        yAxis.setAxisMinimum(40f);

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

        // get the legend
        Legend legend = chartBp.getLegend();

        // modify the legend ...
        legend.setTextColor(Color.BLACK);
        legend.setTextSize(13f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);

        legend.setForm(Legend.LegendForm.CIRCLE);

        // The legend is hidden, so the two series names are not shown and the series differ only
        // by color.
        legend.setEnabled(false);

        chartBp.animateX(200);
    }

    /**
     * Sets up the blood sugar table on the initial empty dataList. getBsTrendSuccess later
     * replaces this adapter.
     */
    private void initBsAdapter() {
        adapterBsTrend = new AdapterBsTrend(R.layout.adapter_item_index_bs_trend, dataList);
        rvListBs.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvListBs.setAdapter(adapterBsTrend);

    }

    /**
     * Configures the blood sugar chart with a fixed left axis from 0 to 20 and no right axis. The
     * x-axis formatter is set in setBsData.
     */
    private void initBsChat() {
        chartIndexBs.setBackgroundColor(Color.WHITE);
        chartIndexBs.getDescription().setText("");
        chartIndexBs.getDescription().setTextSize(12f);
        chartIndexBs.setTouchEnabled(false);

        chartIndexBs.setOnChartValueSelectedListener(this);

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
        mv.setChartView(chartIndexBs); // For bounds control
        chartIndexBs.setMarker(mv); // Set the marker to the chart

        // enable scaling and dragging
        chartIndexBs.setDragEnabled(true);
        chartIndexBs.setScaleEnabled(true);

        chartIndexBs.setScaleXEnabled(true);
        chartIndexBs.setScaleYEnabled(true);
        chartIndexBs.setNoDataTextColor(Color.BLACK);

        xAxisBs = chartIndexBs.getXAxis();
        xAxisBs.enableGridDashedLine(0f, 0f, 0f);
        xAxisBs.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisBs.setGranularity(1f);
        xAxisBs.setDrawGridLines(true);
        xAxisBs.setCenterAxisLabels(false);
        xAxisBs.setLabelRotationAngle(15);

        YAxis yAxis = chartIndexBs.getAxisLeft();
        chartIndexBs.getAxisRight().setEnabled(false);
        yAxis.enableGridDashedLine(0f, 0f, 0f);
        // The same fixed 0 to 20 range is shared by all four blood sugar series.
        yAxis.setAxisMaximum(20f);
        yAxis.setAxisMinimum(0f);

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
        xAxisBs.setDrawLimitLinesBehindData(true);

        // get the legend
        Legend legend = chartIndexBs.getLegend();

        // modify the legend ...
        legend.setTextColor(Color.BLACK);
        legend.setTextSize(13f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);

        legend.setForm(Legend.LegendForm.CIRCLE);

        legend.setEnabled(false);

        chartIndexBs.animateX(200);
    }

    /**
     * Configures the blood oxygen chart with a fixed left axis from 60 to 100, no right axis, and
     * labels from xValuesBo at whole-number x positions.
     */
    private void initBoChart() {

        chartBo.setBackgroundColor(Color.WHITE);
        chartBo.getDescription().setEnabled(true);
        chartBo.getDescription().setText("");
        chartBo.getDescription().setTextSize(12f);
        chartBo.setTouchEnabled(false);

        chartBo.setOnChartValueSelectedListener(this);
        chartBo.setDrawGridBackground(false);

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
        mv.setChartView(chartBo); // For bounds control
        chartBo.setMarker(mv); // Set the marker to the chart

        // enable scaling and dragging
        chartBo.setDragEnabled(true);
        chartBo.setScaleEnabled(true);

        chartBo.setScaleXEnabled(true);
        chartBo.setScaleYEnabled(true);
        // Text drawn while the chart has no data.
        chartBo.setNoDataText("暂无趋势");
        chartBo.setNoDataTextColor(Color.BLACK);

        // This formatter is set up front, unlike on the blood pressure and blood sugar charts. It
        // uses the same xValuesBo list that setBoData fills later.
        xAxisBo = chartBo.getXAxis();
        xAxisBo.setValueFormatter(new StringAxisValueFormatter(xValuesBo));
        xAxisBo.enableGridDashedLine(0f, 0f, 0f);
        xAxisBo.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisBo.setGranularity(1f);
        xAxisBo.setDrawGridLines(true);
        xAxisBo.setCenterAxisLabels(false);
        xAxisBo.setLabelRotationAngle(15);

        YAxis yAxis = chartBo.getAxisLeft();
        chartBo.getAxisRight().setEnabled(false);
        yAxis.enableGridDashedLine(0f, 0, 0f);
        // Readings below 60 or above 100 fall outside the fixed plotted range.
        yAxis.setAxisMaximum(100f);
        yAxis.setAxisMinimum(60f);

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

        // get the legend
        Legend legend = chartBo.getLegend();

        // modify the legend ...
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

    /**
     * Fires all eight requests at once without waiting for any reply. The first three take only
     * the member number. The five trend requests also take the token stored in SharedPreferences
     * under "token", plus a trailing "" argument.
     */
    @Override
    protected void initData() {
        presenter.getPatientsBasicInfo(getActivity(), memberNo);
        presenter.getMemberWeightHeightTemperature(getActivity(), memberNo);
        presenter.getMemberDiagnosedDisease(getActivity(), memberNo);
        // The token is read with "" as the default, so a missing token is sent as an empty string.
        String token = (String) SPUtils.get(getActivity(), "token", "");
        presenter.memberWeightTendency(getActivity(), token, memberNo, "");
        presenter.memberBloodPressureTendency(getActivity(), token, memberNo, "");
        presenter.memberBloodSugarTendency(getActivity(), token, memberNo, "");
        presenter.memberBOTendency(getActivity(), token, memberNo, "");
        presenter.memberECGTendency(getActivity(), token, memberNo, "");
    }

    @Override
    protected void initListener() {

    }

    /**
     * A null bean is ignored, so the profile fields keep their earlier contents.
     */
    @Override
    public void getMemberBasicInfoSuccess(String code, PatientBean patientBean) {
        Logger.d(patientBean);
        if (patientBean != null) {
            setPatientBasicInfo(patientBean);
        }
    }

    /**
     * Each text field falls back to the R.string.centerline placeholder when its value is null or
     * empty, so every field is written on each reply.
     */
    private void setPatientBasicInfo(PatientBean patientBean) {
        // Stored so the unread listener and chat button can match this patient.
        mClientId = patientBean.getClientId();

        String personName = patientBean.getPersonName();
        if (!TextUtils.isEmpty(personName)) {
            tvItemPatientName.setText(personName);
        } else {
            tvItemPatientName.setText(R.string.centerline);
        }
        String age = patientBean.getAge();
        if (!TextUtils.isEmpty(age)) {
            tvItemPatientAge.setText(age);
        } else {
            tvItemPatientAge.setText(R.string.centerline);
        }

        String genderName = patientBean.getGenderName();
        if (!TextUtils.isEmpty(genderName)) {
            tvItemPatientGender.setText(genderName);
        } else {
            tvItemPatientGender.setText(R.string.centerline);
        }

        String mobileNum = patientBean.getMobileNum();
        if (!TextUtils.isEmpty(mobileNum)) {
            tvPhone.setText(mobileNum);
        } else {
            tvPhone.setText(R.string.centerline);
        }

        String educationalLevelName = patientBean.getEducationalLevelName();
        if (!TextUtils.isEmpty(educationalLevelName)) {
            tvItemPatientEducation.setText(educationalLevelName);
        } else {
            tvItemPatientEducation.setText(R.string.centerline);
        }

        String maritalTypeName = patientBean.getMaritalTypeName();
        if (!TextUtils.isEmpty(maritalTypeName)) {
            tvItemPatientMarital.setText(maritalTypeName);
        } else {
            tvItemPatientMarital.setText(R.string.centerline);
        }

        String workTypeName = patientBean.getWorkTypeName();
        if (!TextUtils.isEmpty(workTypeName)) {
            tvItemPatientWorkType.setText(workTypeName);
        } else {
            tvItemPatientWorkType.setText(R.string.centerline);
        }

        String contractStartTime = patientBean.getContractStartTime();
        String contractEndTime = patientBean.getContractEndTime();
        // Both times must be non-empty, and only the part before the first space is kept from
        // each. For example, a start of "A B" and an end of "C D" give "A-C". If either time is
        // empty, the text is the literal "——" instead of the placeholder resource.
        if (!TextUtils.isEmpty(contractStartTime) && !TextUtils.isEmpty(contractEndTime)) {
            tvItemPatientManagerTime.setText(contractStartTime.split(" ")[0] + "-" + contractEndTime.split(" ")[0]);
        } else {
            tvItemPatientManagerTime.setText("——");
        }
        //会员类别编码：9 显示 VIP 标识
        String memberTypeCode = patientBean.getMemberTypeCode();
        if ("9".equalsIgnoreCase(memberTypeCode)) {
            ivItemPatientClass.setVisibility(View.VISIBLE);
            ivItemPatientClass.setImageResource(R.mipmap.vvip);
        } else if ("1".equalsIgnoreCase(memberTypeCode)) {
            ivItemPatientClass.setVisibility(View.GONE);
        }
    }

    /**
     * A failure is only logged, so the profile fields keep their layout text.
     */
    @Override
    public void getMemberBasicInfoFiled(String code, String errMsg) {
        Logger.d(code);
    }

    //体重,身高温度
    @Override
    public void getMemberWeightHeightTemperatureSuccess(String code, PatientBean patientBean) {
        // A null bean changes nothing.
        if (patientBean != null) {
            String weight = patientBean.getWeight();
            String weightCreateDateString = patientBean.getWeightCreateDateString();
            String height = patientBean.getHeight();
            String temperature = patientBean.getTemperature();
            String temperatureCreateString = patientBean.getTemperatureCreateString();
            if (!TextUtils.isEmpty(temperature)) {
                tvTemperature.setText(temperature + "℃");
            } else {
                tvTemperature.setText(R.string.centerline);
            }

            if (!TextUtils.isEmpty(temperatureCreateString)) {
                tvTemperatureTime.setText(temperatureCreateString);
            } else {
                tvTemperatureTime.setText(R.string.centerline);
            }

            if (!TextUtils.isEmpty(weight)) {
                tvWeight.setText(weight + "kg");
            } else {
                tvWeight.setText(R.string.centerline);
            }
            if (!TextUtils.isEmpty(height)) {
                tvHeight.setText(height + "cm");
            } else {
                tvHeight.setText(R.string.centerline);
            }

            if (!TextUtils.isEmpty(weightCreateDateString)) {
                tvWeightHeightTime.setText(weightCreateDateString);
            } else {
                tvWeightHeightTime.setText(R.string.centerline);
            }
        }
    }

    /**
     * A failure is ignored, and the fields keep what they showed before.
     */
    @Override
    public void getMemberWeightHeightTemperatureFiled(String code, String errMsg) {

    }

    //诊断疾病
    @Override
    public void getMemberDiagnosedDiseaseSuccess(String code, List<BodyStatusBean> diagnosedDiseaseList) {
        if (diagnosedDiseaseList != null && diagnosedDiseaseList.size() > 0) {
            List<String> diseaseList = new ArrayList<>();
            for (int i = 0; i < diagnosedDiseaseList.size(); i++) {
                diseaseList.add(diagnosedDiseaseList.get(i).getDiseaseName());
            }
            labview.setLabels(diseaseList);
            labview.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);
        } else {
            // This check is true only for a non-null empty list, which is why a null list changes
            // nothing.
            if (diagnosedDiseaseList != null && diagnosedDiseaseList.size() == 0) {
                labview.setVisibility(View.GONE);
                tvNodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getMemberDiagnosedDiseaseFiled(String code, String errMsg) {

    }

    /**
     * Selection callbacks do nothing. All four charts register this fragment, but each has touch
     * disabled.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * A non-empty list is plotted. An empty or null list replaces the chart data with a LineData
     * holding no series. Either way, the chart description shows the requested time range.
     */
    @Override
    public void getWeightTrendSuccess(String startTime, String endTime, List<WeightTrendBean> weightTrendBeans) {
        Logger.d(weightTrendBeans);
        if (weightTrendBeans != null && weightTrendBeans.size() > 0) {
            setWeightData(weightTrendBeans);
            chartWight.getDescription().setText("时间范围:" + startTime + " ~ " + endTime);
        } else {
            LineData data = new LineData(new ArrayList<ILineDataSet>());
            chartWight.setData(data);
            chartWight.invalidate();
            chartWight.getDescription().setText("时间范围:" + startTime + " ~ " + endTime);
        }
    }

    @Override
    public void getWeightTrendFiled(String errmsg) {
        // A failure is only logged, and the chart keeps its previous data.
        Logger.d(errmsg);
    }

    /**
     * Plots one black series where entry i has x = i and y = the i-th weight parsed as a float, so
     * "62.5" becomes 62.5 at position i. Float.parseFloat throws for text that is not a number and
     * for null.
     */
    private void setWeightData(List<WeightTrendBean> weightTrendBeans) {


        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < weightTrendBeans.size(); i++) {
            // An icon drawable is attached to each entry, but icon drawing is switched off on the
            // set below.
            values.add(new Entry(i, Float.parseFloat(weightTrendBeans.get(i).getWeight()), getResources()
                    .getDrawable(R.drawable.radio)));
        }

        LineDataSet set1;

        set1 = new LineDataSet(values, "体重");

        set1.setDrawIcons(false);

        // draw dashed line
        set1.enableDashedLine(0f, 0f, 0f);//控制折线的样式
        // black lines and points
        set1.setColor(Color.BLACK);
        set1.setCircleColor(Color.BLACK);//折点颜色
        // line thickness and point size
        set1.setLineWidth(1f);//折线宽度
        set1.setCircleRadius(3f);//折点点的管脚宽度
        set1.setDrawCircleHole(false);

        // text size of values
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));//legend条目的样式
        set1.setFormSize(9f);
        set1.setValueTextSize(9f);

        // draw selection line as dashed
        set1.enableDashedHighlightLine(0f, 0f, 0f);

        // set the filled area
        set1.setDrawFilled(false);
        // The fill base is the left-axis minimum, 40 on this chart. It is used only when filling
        // is on, and filling is off for this set.
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chartWight.getAxisLeft().getAxisMinimum();
            }
        });

        if (Utils.getSDKInt() < 18) {
            set1.setFillColor(Color.BLACK);
        }
        xAxisWeight.setValueFormatter(new StringAxisValueFormatter(xValuesWeight));
        // Each label drops the first five characters of the create date, so a ten-character value
        // keeps its last five. substring(5) throws when the date is shorter than five characters.
        for (int i = 0; i < weightTrendBeans.size(); i++) {
            String createDate = weightTrendBeans.get(i).getCreateDate();
            xValuesWeight.add(createDate.substring(5, createDate.length()));
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        dataSets.add(set1); // add the datasets


        // create a data object with the datasets
        LineData data = new LineData(dataSets);

        // set data
        chartWight.setData(data);

        // The chart shows the new data only after this redraw.
        chartWight.invalidate();

    }

    /**
     * Follows the weight reply: a non-empty list is plotted, anything else gives the chart an
     * empty LineData, and the description shows the range in both cases.
     */
    @Override
    public void getBpTrendSuccess(String startTime, String endTime, List<BpTrendBean> bpTrendBeans) {
        if (bpTrendBeans != null && bpTrendBeans.size() > 0) {
            setBpData(bpTrendBeans);
            chartBp.getDescription().setText("时间范围:" + startTime + " ~ " + endTime);
        } else {
            LineData data = new LineData(new ArrayList<ILineDataSet>());
            chartBp.setData(data);
            chartBp.invalidate();
            chartBp.getDescription().setText("时间范围:" + startTime + " ~ " + endTime);
        }
    }

    /**
     * A failure is ignored, and the chart keeps its previous content.
     */
    @Override
    public void getBpTrendFiled(String errmsg) {

    }

    /**
     * Builds two series on the blood pressure chart: systolic in R.color.red_end and diastolic in
     * R.color.theme_green_1, both with x equal to the record's index. Each pressure string is
     * parsed with Float.parseFloat, which throws for non-numeric text or null.
     */
    private void setBpData(List<BpTrendBean> bpTrendBeans) {
        List<String> systolicList = new ArrayList<>();
        List<String> diastolicList = new ArrayList<>();
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < bpTrendBeans.size(); i++) {
            BpTrendBean bp = bpTrendBeans.get(i);
            systolicList.add(bp.getSystolicPressure());
            diastolicList.add(bp.getDiastolicPressure());
            dateList.add(bp.getRecordTime());
        }

        ArrayList<Entry> valuesForSys = new ArrayList<>();
        ArrayList<Entry> valuesForDia = new ArrayList<>();

        for (int i = 0; i < bpTrendBeans.size(); i++) {
            valuesForSys.add(new Entry(i, Float.parseFloat(bpTrendBeans.get(i).getSystolicPressure()), getActivity().getResources()
                    .getDrawable(R.drawable.radio)));
            valuesForDia.add(new Entry(i, Float.parseFloat(bpTrendBeans.get(i).getDiastolicPressure()), getActivity().getResources()
                    .getDrawable(R.drawable.radio)));
        }

        LineDataSet set1, set2;

        set1 = new LineDataSet(valuesForSys, "高压");
        set2 = new LineDataSet(valuesForDia, "低压");
        // MyValueFormatter2 sets how point values are printed on both series.
        set1.setValueFormatter(new MyValueFormatter2());
        set2.setValueFormatter(new MyValueFormatter2());
        set1.setDrawIcons(false);
        set2.setDrawIcons(false);

        // draw dashed line
        set1.enableDashedLine(0f, 0f, 0f);//控制折线的样式
        set2.enableDashedLine(0f, 0f, 0f);
        // line and point colors
        set1.setColor(getResources().getColor(R.color.red_end));
        set2.setColor(getResources().getColor(R.color.theme_green_1));
        set1.setCircleColor(getResources().getColor(R.color.red_end));//折点颜色
        set2.setCircleColor(getResources().getColor(R.color.theme_green_1));
        // line thickness and point size
        set1.setLineWidth(1f);//折线宽度
        set2.setLineWidth(1f);
        set1.setCircleRadius(3f);//折点点的管脚宽度
        set2.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set2.setDrawCircleHole(false);

        // text size of values
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));//legend条目的样式
        set1.setFormSize(9f);
        set2.setFormLineWidth(1f);
        set2.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));//legend条目的样式
        set2.setFormSize(9f);
        set1.setValueTextSize(9f);
        set2.setValueTextSize(9f);

        // set the filled area
        set1.setDrawFilled(false);
        set2.setDrawFilled(false);

        // label each reading as "date 第N次" within its day
        Map<String, Integer> integerMap = new HashMap<>();
        // The HashMap counts readings per day over the whole list, not only among neighbouring
        // records. For example, if the date parts of three record times are "P", "P" and "Q" after
        // trimming, the labels are "P 第1次   ", "P 第2次   " and "Q 第1次   ", trailing spaces
        // included.
        for (int i = 0; i < dateList.size(); i++) {
            // Keeps the text before the first space, then drops its first five characters.
            // substring(5) throws when that part is shorter than five characters.
            String date = dateList.get(i).split(" ")[0];
            date = date.substring(5, date.length());
            if (!integerMap.containsKey(date)) {
                integerMap.put(date, 0);
            }
            int count = integerMap.get(date);
            count++;
            xValuesBp.add(date + " 第" + count + "次   ");
            integerMap.put(date, count);
        }
        // The formatter is installed only now that the labels exist.
        xAxisBp.setValueFormatter(new StringAxisValueFormatter(xValuesBp));
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        dataSets.add(set1); // add the datasets
        dataSets.add(set2);

        // create a data object with the datasets
        LineData data = new LineData(dataSets);

        // set data
        chartBp.setData(data);

        chartBp.invalidate();
    }

    /**
     * A non-empty reply becomes the table's data and the chart's source. A null or empty reply
     * leaves the table as it was and gives the chart an empty LineData, with the description
     * reading "时间范围: ~ " because both times stay "".
     */
    @Override
    public void getBsTrendSuccess(List<BsTrendBean> bsTrendBeans) {

        if (bsTrendBeans != null && bsTrendBeans.size() > 0) {
            // The table adapter is rebuilt on the reply's list rather than updated in place, and
            // dataList now refers to that list.
            dataList = bsTrendBeans;
            adapterBsTrend = new AdapterBsTrend(R.layout.adapter_item_index_bs_trend, dataList);
            rvListBs.setAdapter(adapterBsTrend);
            adapterBsTrend.notifyDataSetChanged();
        }

        String startTime ="";
        String endTime = "";
        if (bsTrendBeans != null && bsTrendBeans.size() > 0) {
            startTime = bsTrendBeans.get(0).getRecordDate();
             // The range runs from the first record's date to the date at index min(6, size - 1).
             // With 3 records that is index 2; with 10 records it is index 6, the seventh record.
             endTime = bsTrendBeans.get(Math.min(6, bsTrendBeans.size() - 1)).getRecordDate();
            List<BsTrendBean> bsList = new ArrayList<>();
            for (int i = 0; i < bsTrendBeans.size(); i++) {
                BsTrendBean bs = bsTrendBeans.get(i);
                String bloodSugarValue = bs.getBloodSugarValue();
                String breakfastBloodSugarValue = bs.getBreakfastBloodSugarValue();
                String lunchBloodSugarValue = bs.getLunchBloodSugarValue();
                String dinnerBloodSugarValue = bs.getDinnerBloodSugarValue();
                // A record is charted if at least one of its four values is non-empty. Records
                // with all four empty stay in the table but are left out of the chart, so chart
                // position i need not match table row i.
                if (!TextUtils.isEmpty(bloodSugarValue) || !TextUtils.isEmpty(breakfastBloodSugarValue) || !TextUtils.isEmpty(lunchBloodSugarValue) || !TextUtils.isEmpty(dinnerBloodSugarValue)) {
                    bsList.add(bs);
                }

            }
            setBsData(bsList);
            chartIndexBs.getDescription().setText("时间范围:" + startTime + " ~ " + endTime);
        } else {
            LineData data = new LineData(new ArrayList<ILineDataSet>());
            chartIndexBs.setData(data);
            chartIndexBs.invalidate();
            chartIndexBs.getDescription().setText("时间范围:" + startTime + " ~ " + endTime);
        }
    }

    /**
     * Plots up to four series over the filtered records: fasting, after breakfast, after lunch and
     * after dinner, each in its own R.color. Every series uses the record's index as x and skips
     * records whose value is empty, so a series can have gaps. For example, if only records 0 and
     * 2 have a fasting value, the fasting series has points at x = 0 and x = 2 only.
     */
    private void setBsData(List<BsTrendBean> bsTrendBeans) {

        List<String> fList = new ArrayList<>();
        List<String> bList = new ArrayList<>();
        List<String> lList = new ArrayList<>();
        List<String> dList = new ArrayList<>();
        // Holds each filtered record's recordDate, used for the x labels.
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

        for (int i = 0; i < bsTrendBeans.size(); i++) {
            BsTrendBean bs = bsTrendBeans.get(i);
            // The null check on bs applies to all four series. A non-empty value that is not a
            // number makes Float.parseFloat throw.
            if (bs != null && !TextUtils.isEmpty(bs.getBloodSugarValue())) {
                valuesForfast.add(new Entry(i, Float.parseFloat(bs.getBloodSugarValue()), getResources()
                        .getDrawable(R.drawable.radio)));
            }
            if (bs != null && !TextUtils.isEmpty(bs.getBreakfastBloodSugarValue())) {
                valuesForBreakfast.add(new Entry(i, Float.parseFloat(bs.getBreakfastBloodSugarValue()), getResources()
                        .getDrawable(R.drawable.radio)));
            }
            if (bs != null && !TextUtils.isEmpty(bs.getLunchBloodSugarValue())) {
                valuesForLunch.add(new Entry(i, Float.parseFloat(bs.getLunchBloodSugarValue()), getResources()
                        .getDrawable(R.drawable.radio)));
            }
            if (bs != null && !TextUtils.isEmpty(bs.getDinnerBloodSugarValue())) {
                valuesForDinner.add(new Entry(i, Float.parseFloat(bs.getDinnerBloodSugarValue()), getResources()
                        .getDrawable(R.drawable.radio)));
            }

        }
        LineDataSet set1, set2, set3, set4;

        set1 = new LineDataSet(valuesForfast, "空腹");
        set2 = new LineDataSet(valuesForBreakfast, "早餐后");
        set3 = new LineDataSet(valuesForLunch, "午餐后");
        set4 = new LineDataSet(valuesForDinner, "晚餐后");
        set1.setDrawIcons(false);
        set2.setDrawIcons(false);
        set3.setDrawIcons(false);
        set4.setDrawIcons(false);

        // draw dashed line
        set1.enableDashedLine(0f, 0f, 0f);//控制折线的样式
        set2.enableDashedLine(0f, 0f, 0f);
        set3.enableDashedLine(0f, 0f, 0f);
        set4.enableDashedLine(0f, 0f, 0f);
        // line and point colors
        set1.setColor(getResources().getColor(R.color.bs_f));
        set2.setColor(getResources().getColor(R.color.bs_b));
        set3.setColor(getResources().getColor(R.color.bs_l));
        set4.setColor(getResources().getColor(R.color.bs_d));
        set1.setCircleColor(getResources().getColor(R.color.bs_f));//折点颜色
        set2.setCircleColor(getResources().getColor(R.color.bs_b));
        set3.setCircleColor(getResources().getColor(R.color.bs_l));
        set4.setCircleColor(getResources().getColor(R.color.bs_d));
        // line thickness and point size
        set1.setLineWidth(1f);//折线宽度
        set2.setLineWidth(1f);
        set3.setLineWidth(1f);
        set4.setLineWidth(1f);
        set1.setCircleRadius(3f);//折点点的管脚宽度
        set2.setCircleRadius(3f);
        set3.setCircleRadius(3f);
        set4.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set2.setDrawCircleHole(false);
        set3.setDrawCircleHole(false);
        set4.setDrawCircleHole(false);

        // text size of values
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));//legend条目的样式
        set1.setFormSize(9f);
        set2.setFormLineWidth(1f);
        set2.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));//legend条目的样式
        set2.setFormSize(9f);
        set3.setFormLineWidth(1f);
        set3.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));//legend条目的样式
        set3.setFormSize(9f);
        set4.setFormLineWidth(1f);
        set4.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));//legend条目的样式
        set4.setFormSize(9f);
        set1.setValueTextSize(9f);
        set2.setValueTextSize(9f);
        set3.setValueTextSize(9f);
        set4.setValueTextSize(9f);

        // set the filled area
        set1.setDrawFilled(false);
        set2.setDrawFilled(false);
        set3.setDrawFilled(false);
        set4.setDrawFilled(false);
        // MyValueFormatter sets how point values are printed on all four series.
        set1.setValueFormatter(new MyValueFormatter());
        set2.setValueFormatter(new MyValueFormatter());
        set3.setValueFormatter(new MyValueFormatter());
        set4.setValueFormatter(new MyValueFormatter());

        for (int i = 0; i < dateList.size(); i++) {
            String s = dateList.get(i);
            // Each label drops the first five characters of its record date. There is one label
            // per filtered record, so label i lines up with x = i in every series.
            xValuesBs.add(s.substring(5, s.length()));
        }
        xAxisBs.setValueFormatter(new StringAxisValueFormatter(xValuesBs));
        // only add the series that actually have points
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // When the filtered list is empty, no set has points, and the chart receives a LineData
        // without series.
        List<Entry> values1 = set1.getValues();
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
        // create a data object with the datasets
        LineData data = new LineData(dataSets);

        // set data
        chartIndexBs.setData(data);

        chartIndexBs.invalidate();
    }

    /**
     * A failure is ignored, and the table and chart keep their content.
     */
    @Override
    public void getBsTrendFiled(String errmsg) {

    }

    /**
     * Follows the other trend replies: a non-empty list is plotted, anything else gives an empty
     * LineData, and the range is shown either way.
     */
    @Override
    public void getBoTrendSuccess(String startTime, String endTime, List<BoTrendBean> boTrendBeans) {
        Logger.d(boTrendBeans);
        if (boTrendBeans != null && boTrendBeans.size() > 0) {
            setBoData(boTrendBeans);
            chartBo.getDescription().setText("时间范围:" + startTime + " ~ " + endTime);
        } else {
            LineData data = new LineData(new ArrayList<ILineDataSet>());
            chartBo.setData(data);
            chartBo.invalidate();
            chartBo.getDescription().setText("时间范围:" + startTime + " ~ " + endTime);
        }
    }

    /**
     * A failure is ignored, and the chart keeps its previous content.
     */
    @Override
    public void getBoTrendFiled(String errmsg) {

    }

    /**
     * Plots one black series of blood oxygen values, with x equal to the record index and y parsed
     * with Float.parseFloat, which throws for non-numeric text or null. Its fill base is chartBo's
     * left-axis minimum, 60, which has no effect while filling is off.
     */
    private void setBoData(List<BoTrendBean> boTrendBeans) {


        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < boTrendBeans.size(); i++) {
            values.add(new Entry(i, Float.parseFloat(boTrendBeans.get(i).getBloodOxygen()), getResources()
                    .getDrawable(R.drawable.radio)));
        }

        LineDataSet set1;

        set1 = new LineDataSet(values, "体重");
        set1.setValueFormatter(new MyValueFormatter2());
        set1.setDrawIcons(false);

        // draw dashed line
        set1.enableDashedLine(0f, 0f, 0f);//控制折线的样式
        // black lines and points
        set1.setColor(Color.BLACK);
        set1.setCircleColor(Color.BLACK);//折点颜色
        // line thickness and point size
        set1.setLineWidth(1f);//折线宽度
        set1.setCircleRadius(3f);//折点点的管脚宽度
        set1.setDrawCircleHole(false);

        // text size of values
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));//legend条目的样式
        set1.setFormSize(9f);
        set1.setValueTextSize(9f);

        // draw selection line as dashed
        set1.enableDashedHighlightLine(0f, 0f, 0f);

        // set the filled area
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

        // Record times are collected first, then turned into per-day numbered labels below.
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < boTrendBeans.size(); i++) {
            dateList.add(boTrendBeans.get(i).getRecordTime());
        }

        // label each reading as "date 第N次" within its day
        Map<String, Integer> integerMap = new HashMap<>();
        // Works like the blood pressure labels but without trailing spaces. Trimmed dates "P", "P"
        // and "Q" give "P 第1次", "P 第2次" and "Q 第1次".
        for (int i = 0; i < dateList.size(); i++) {
            String date = dateList.get(i).split(" ")[0];
            date = date.substring(5, date.length());
            if (!integerMap.containsKey(date)) {
                integerMap.put(date, 0);
            }
            int count = integerMap.get(date);
            count++;
            xValuesBo.add(date + " " + "第" + count + "次");
            integerMap.put(date, count);
        }

        xAxisBo.setValueFormatter(new StringAxisValueFormatter(xValuesBo));
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        dataSets.add(set1); // add the datasets


        // create a data object with the datasets
        LineData data = new LineData(dataSets);

        // set data
        chartBo.setData(data);

        chartBo.invalidate();

    }

    /**
     * Routes clicks from the bound views. Each detail row opens its screen with the member number
     * in a Bundle under "memberNo". llSwitch toggles the blood sugar table and chart, the phone
     * icon dials, and the chat icon opens a message session.
     */
    @Override
    @OnClick({R.id.llWeight, R.id.ivPhone, R.id.llBp, R.id.llSwitch, R.id.llBo, R.id.llECG, R.id.llBs, R.id.ivChart,R.id.ecgRv})
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.llWeight:
                bundle = new Bundle();
                bundle.putString("memberNo", memberNo);
                jumpActivity(getActivity(), WeightDetailsActivity.class, bundle);
                break;
            case R.id.llBp:
                bundle = new Bundle();
                bundle.putString("memberNo", memberNo);
                jumpActivity(getActivity(), BpDetailsActivity.class, bundle);
                break;

            case R.id.llSwitch:
                // toggle between blood sugar table and chart
                if ("0".equals(BS_SHOW_TYPE)) {
                    llBsTable.setVisibility(View.VISIBLE);
                    llBsChart.setVisibility(View.GONE);
                    BS_SHOW_TYPE="1";
                } else if("1".equals(BS_SHOW_TYPE)) {
                    llBsTable.setVisibility(View.GONE);
                    llBsChart.setVisibility(View.VISIBLE);
                    BS_SHOW_TYPE="0";
                }

                break;
            // A click on the ECG list itself is handled like the ECG row and opens the same
            // screen.
            case R.id.ecgRv:
            case R.id.llECG:
                bundle = new Bundle();
                bundle.putString("memberNo", memberNo);
                jumpActivity(getActivity(), ECGDetaislActivity.class, bundle);
                break;
            case R.id.llBs:
                bundle = new Bundle();
                bundle.putString("memberNo", memberNo);
                jumpActivity(getActivity(), BsDetailsActivity.class, bundle);
                break;
            case R.id.llBo:
                bundle = new Bundle();
                bundle.putString("memberNo", memberNo);
                jumpActivity(getActivity(), BoDetailsActivity.class, bundle);
                break;
            case R.id.ivPhone:
                // The number is taken from the displayed text. When no number was loaded, that
                // text is the placeholder string, and nothing is called.
                final String phoneNumber = tvPhone.getText().toString();
                if (!TextUtils.isEmpty(phoneNumber) && !getString(R.string.centerline).equals(phoneNumber)) {
                    callPhone(phoneNumber);
                }
                break;

            // Opens a one-to-one chat with this patient. Without a client id for the patient, a
            // toast is shown. With an existing chat login, the session opens at once. Otherwise
            // the stored "clientId" and "clientToken" are used to log in first, and the session
            // opens from the success callback. Missing credentials and a failed login both show
            // the same failure toast.
            case R.id.ivChart:
                if (!TextUtils.isEmpty(mClientId)) {
                    if (SessionHelper.isNimLoginSuccess()) {
                        SessionHelper.startP2PSession(getActivity(), mClientId);
                    } else {
                        String clientId = (String) SPUtils.get(getActivity(), "clientId", "");
                        String clientToken = (String) SPUtils.get(getActivity(), "clientToken", "");

                        if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(clientToken)) {
                            SessionHelper.nimLogin(clientId, clientToken, getActivity(), new SessionHelper.nimLoginListener() {
                                @Override
                                public void nimLoginSuccess() {
                                    // mClientId is read when the login succeeds, not when the
                                    // click happens.
                                    SessionHelper.startP2PSession(getActivity(), mClientId);
                                }

                                @Override
                                public void nimLoginFiled() {
                                    Toast.makeText(mActivity, "通信登录失败！", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            Toast.makeText(mActivity, "通信登录失败！", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "对方暂未开通该权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the CALL_PHONE permission through RxPermissions. requestEach emits one Permission
     * result for the single permission requested. Only a granted result places the call; a denial
     * does nothing, with or without the rationale flag.
     */
    private void callPhone(final CharSequence phoneNumber) {
        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission.requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            if (phoneNumber != null) {
                                CommonUtils.callPhone(getActivity(), phoneNumber.toString());
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                        }
                    }
                });
    }

    /**
     * A non-empty list gets a new adapter and layout manager on the RecyclerView. A null or empty
     * list puts the layout_not_data_text_view empty view on the adapter already in place. Either
     * way, the item click listener goes on the current adapter, and every item opens the ECG
     * detail screen for this member whatever its position.
     */
    @Override
    public void getECGTrendSuccess(final List<EcgStatisticVo> ecgStatisticVos) {
        if (ecgStatisticVos != null && ecgStatisticVos.size() >0) {
            ecgDataList = ecgStatisticVos;
            adapterECGTrend = new AdapterECGTrend(R.layout.adapter_item_index_ecg_trend, ecgDataList);
            ecgRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            ecgRv.setAdapter(adapterECGTrend);
        } else {
            View noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_not_data_text_view, null);
            adapterECGTrend.setEmptyView(noDataView);
        }
        adapterECGTrend.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("memberNo", memberNo);
                jumpActivity(getActivity(), ECGDetaislActivity.class, bundle);
            }
        });
    }

    /**
     * A failure is ignored, and the list keeps its content.
     */
    @Override
    public void getECGTrendFiled(String errmsg) {

    }
}
