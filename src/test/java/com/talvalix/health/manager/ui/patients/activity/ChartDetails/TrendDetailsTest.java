/*
 * Opens each trend details screen from a widget on the member's basic info fragment and checks its
 * chart or table for each selected range against the test backend. open clicks a widget header,
 * checks the started intent, builds the activity from that intent and waits until its loading view
 * is gone; range clicks a range button and waits the same way. points reduces a chart to its first
 * data set's point count followed by its description text. eachRow walks a list to its end and
 * back so that rows bound on recycled views are checked too, and colour gives the expected text
 * colour from a value and its flag.
 */
package com.talvalix.health.manager.ui.patients.activity.ChartDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.talvalix.health.backend.Backend;
import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;
import com.talvalix.health.manager.ui.education.EducationFragmentTest;
import com.talvalix.health.manager.ui.patients.activity.PatientDetailsActivityTest;
import com.talvalix.health.manager.ui.patients.activity.ShowECGViewActivity;
import com.talvalix.health.manager.ui.patients.bean.BsTrendBean;
import com.talvalix.health.manager.ui.patients.bean.EcgStatisticVo;
import com.talvalix.health.manager.ui.patients.fragment.BasicInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BiConsumer;

@RunWith(AppTestRunner.class)
public class TrendDetailsTest {

    private BasicInfoFragment info;
    /**
     * The controller of the screen opened last, kept so that configuration changes can be applied
     * to it.
     */
    private ActivityController<? extends Activity> screen;

    /** The details screen that the widget's header opens, its first range loaded. */
    private Activity open(int header, Class<? extends Activity> screen) {
        info.getView().findViewById(header).performClick();
        ShadowLooper.idleMainLooper(); // the bound clicks are debounced until the next loop
        Intent intent = shadowOf(info.getActivity()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals("M001", intent.getStringExtra("memberNo"));
        // The activity is built from the started intent so that it gets the same extras; setup
        // takes it to resumed.
        this.screen = Robolectric.buildActivity(screen, intent).setup();
        loaded(this.screen.get());
        return this.screen.get();
    }

    private static void loaded(Activity activity) {
        // The loading view turning GONE is the sign that the range's response has been handled.
        TestBackend.idleUntil(() -> activity.findViewById(R.id.re_loading).getVisibility() == View.GONE);
    }

    private static void range(Activity activity, int radio) {
        activity.findViewById(radio).performClick();
        loaded(activity);
    }

    /** The number of points in the chart's first line, and its time range. */
    private static String points(Activity activity, int chart) {
        LineChart c = activity.findViewById(chart);
        // For example "7 " followed by the range text for a week of seven points.
        return c.getData().getDataSets().get(0).getValues().size() + " " + c.getDescription().getText();
    }

    private static int rows(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    /** Checks each row as the list scrolls to its end and back, so that rows are bound on views that others left. */
    public static void eachRow(Activity activity, int list, BiConsumer<Integer, View> check) {
        RecyclerView rv = activity.findViewById(list);
        int n = rv.getAdapter().getItemCount();
        // i runs from 0 to 2n - 1; in the second half 2n - 1 - i counts back down, so for n = 3
        // the positions are 0, 1, 2, 2, 1, 0.
        for (int i = 0; i < 2 * n; i++) {
            int position = i < n ? i : 2 * n - 1 - i;
            check.accept(position, EducationFragmentTest.row(rv, position));
        }
    }

    /** The colour a reading shows in: black when its flag is "1", red (or red_end) when it has another. */
    private static int colour(String value, String isNormal, int red) {
        // A missing or empty value shows black whatever its flag; otherwise only the flag "1"
        // gives black.
        return "1".equals(isNormal) || value == null || value.isEmpty() ? BLACK : red;
    }

    /**
     * ARGB values, compared with getCurrentTextColor.
     */
    private static final int BLACK = 0xFF333333, RED = 0xFFE53935, RED_END = 0xFFF0544F;

    private static int textColour(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void eachTrendScreenOpensFromItsWidgetAndFollowsTheRange() {
        Backend backend = TestBackend.fresh();
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13800138001");
        // The basic info fragment of the member details screen, whose widget headers open each
        // trend screen.
        info = PatientDetailsActivityTest.open(0);

        Activity weight = open(R.id.llWeight, WeightDetailsActivity.class);
        assertEquals("7 时间范围:2020-03-26 ~ 2020-04-01", points(weight, R.id.chartWeight));
        // turning the screen keeps it, and hides the hint in landscape
        RuntimeEnvironment.setQualifiers("+land");
        // The same controller handles the change; assertSame shows the activity instance is kept,
        // not recreated.
        screen.configurationChange();
        assertSame(weight, screen.get());
        assertEquals(View.GONE, weight.findViewById(R.id.llEmpty).getVisibility());
        RuntimeEnvironment.setQualifiers("+port");
        screen.configurationChange();
        assertEquals(View.VISIBLE, weight.findViewById(R.id.llEmpty).getVisibility());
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
        // The blood sugar table has one row per day: 7 for a week and 31 for the one-month range.
        assertEquals(7, rows(bs, R.id.rvList));
        range(bs, R.id.ra1Month);
        assertEquals(31, rows(bs, R.id.rvList));
        assertEquals("时间范围:2020-03-02 ~ 2020-04-01", ((LineChart) bs.findViewById(R.id.chartBs)).getDescription().getText());
        @SuppressWarnings("unchecked")
        List<BsTrendBean> days = ((BaseQuickAdapter<BsTrendBean, ?>) ((RecyclerView) bs.findViewById(R.id.rvList)).getAdapter()).getData();
        bs.findViewById(R.id.llSwitch).performClick();
        eachRow(bs, R.id.rvList, (position, row) -> {
            BsTrendBean day = days.get(position);
            assertEquals(colour(day.getBloodSugarValue(), day.getBloodSugarValueIsNormal(), RED), textColour(row, R.id.tvBsTrendFasting));
            assertEquals(colour(day.getBreakfastBloodSugarValue(), day.getBreakfastBloodSugarValueIsNormal(), RED), textColour(row, R.id.tvBsTrendBreakfast));
            assertEquals(colour(day.getLunchBloodSugarValue(), day.getLunchBloodSugarValueIsNormal(), RED), textColour(row, R.id.tvBsTrendLunch));
            assertEquals(colour(day.getDinnerBloodSugarValue(), day.getDinnerBloodSugarValueIsNormal(), RED), textColour(row, R.id.tvBsTrendDinner));
        });
        // a member without blood sugars: the table keeps none of the last range's rows
        synchronized (backend) {
            // Replacing the readings with an empty array checks that the three-month load clears
            // the 31 old rows instead of keeping them.
            backend.members.readings.get("M001").add("bloodSugars", new JsonArray());
        }
        range(bs, R.id.ra3Month);
        assertEquals(0, rows(bs, R.id.rvList));

        Activity ecg = open(R.id.llECG, ECGDetaislActivity.class);
        assertEquals(7, rows(ecg, R.id.ecgRv));
        range(ecg, R.id.ra6Month);
        assertEquals(18, rows(ecg, R.id.ecgRv));
        List<EcgStatisticVo> records = ((ECGDetaislActivity) ecg).adapterECGTrend.getData();
        // Passing "-" as the value makes the expected colour depend only on the flag, with RED_END
        // for any flag other than "1".
        eachRow(ecg, R.id.ecgRv, (position, row) -> assertEquals(colour("-", records.get(position).getIsNormal(), RED_END),
                textColour(row, R.id.tvECGTrendIsNomal)));
        // a row's link opens the waveform of its record, the newest first
        RecyclerView list = ecg.findViewById(R.id.ecgRv);
        // Position 0 holds the newest record, so its link carries that record's uniqueNo.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvECGTrendWave).performClick();
        Intent wave = shadowOf(ecg).getNextStartedActivity();
        assertEquals(ShowECGViewActivity.class.getName(), wave.getComponent().getClassName());
        assertEquals("E-M001-20200401", wave.getStringExtra("uniqueNo"));

        // a range without records shows none of the last range's rows, but its empty view
        range(ecg, R.id.ra1Month);
        assertEquals(9, rows(ecg, R.id.ecgRv));
        synchronized (backend) {
            JsonArray ecgs = backend.members.readings.get("M001").getAsJsonArray("ecgs");
            // Only the first 11 ECG records are kept, which leaves the week range with none.
            while (ecgs.size() > 11) {
                ecgs.remove(11);
            }
        }
        range(ecg, R.id.raWeek);
        // The adapter data is empty, but its item count is 1 because the empty view counts as a
        // row.
        assertEquals(0, ((ECGDetaislActivity) ecg).adapterECGTrend.getData().size());
        assertEquals(1, rows(ecg, R.id.ecgRv));
    }
}
