package com.talvalix.health.manager.ui.patients.activity.ChartDetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;
import com.talvalix.health.manager.ui.patients.activity.PatientDetailsActivityTest;
import com.talvalix.health.manager.ui.patients.activity.ShowECGViewActivity;
import com.talvalix.health.manager.ui.patients.fragment.BasicInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class TrendDetailsTest {

    private BasicInfoFragment info;

    /** The details screen that the widget's header opens, its first range loaded. */
    private Activity open(int header, Class<? extends Activity> screen) {
        info.getView().findViewById(header).performClick();
        ShadowLooper.idleMainLooper(); // the bound clicks are debounced until the next loop
        Intent intent = shadowOf(info.getActivity()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals("M001", intent.getStringExtra("memberNo"));
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        loaded(activity);
        return activity;
    }

    private static void loaded(Activity activity) {
        TestBackend.idleUntil(() -> activity.findViewById(R.id.re_loading).getVisibility() == View.GONE);
    }

    private static void range(Activity activity, int radio) {
        activity.findViewById(radio).performClick();
        loaded(activity);
    }

    /** The number of points in the chart's first line, and its time range. */
    private static String points(Activity activity, int chart) {
        LineChart c = activity.findViewById(chart);
        return c.getData().getDataSets().get(0).getValues().size() + " " + c.getDescription().getText();
    }

    private static int rows(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void eachTrendScreenOpensFromItsWidgetAndFollowsTheRange() {
        TestBackend.fresh();
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13800138001");
        info = PatientDetailsActivityTest.open(0);

        Activity weight = open(R.id.llWeight, WeightDetailsActivity.class);
        assertEquals("7 时间范围:2020-03-26 ~ 2020-04-01", points(weight, R.id.chartWeight));
        range(weight, R.id.ra1Month);
        assertEquals("10 时间范围:2020-03-02 ~ 2020-04-01", points(weight, R.id.chartWeight));
        range(weight, R.id.ra3Month);
        assertEquals("17 时间范围:2020-01-02 ~ 2020-04-01", points(weight, R.id.chartWeight));

        Activity bp = open(R.id.llBp, BpDetailsActivity.class);
        assertEquals("8 时间范围:2020-03-26 ~ 2020-04-01", points(bp, R.id.chartBp));
        range(bp, R.id.ra6Month);
        assertEquals("28 时间范围:2019-10-02 ~ 2020-04-01", points(bp, R.id.chartBp));

        Activity bo = open(R.id.llBo, BoDetailsActivity.class);
        range(bo, R.id.ra3Month);
        assertEquals("17 时间范围:2020-01-02 ~ 2020-04-01", points(bo, R.id.chartBO));

        // blood sugar: a table row for each day of the range
        Activity bs = open(R.id.llBs, BsDetailsActivity.class);
        assertEquals(7, rows(bs, R.id.rvList));
        range(bs, R.id.ra1Month);
        assertEquals(31, rows(bs, R.id.rvList));
        assertEquals("时间范围:2020-03-02 ~ 2020-04-01", ((LineChart) bs.findViewById(R.id.chartBs)).getDescription().getText());

        Activity ecg = open(R.id.llECG, ECGDetaislActivity.class);
        assertEquals(7, rows(ecg, R.id.ecgRv));
        range(ecg, R.id.ra6Month);
        assertEquals(18, rows(ecg, R.id.ecgRv));
        // a row's link opens the waveform of its record, the newest first
        RecyclerView list = ecg.findViewById(R.id.ecgRv);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvECGTrendWave).performClick();
        Intent wave = shadowOf(ecg).getNextStartedActivity();
        assertEquals(ShowECGViewActivity.class.getName(), wave.getComponent().getClassName());
        assertEquals("E-M001-20200401", wave.getStringExtra("uniqueNo"));
    }
}
