/*
 * Checks the patient details screen that opens from a card in the patient list. It covers the
 * three tabs and the new-data dot, and the basic info fragment's profile, latest readings, disease
 * labels, weekly charts and sugar table. It also covers the phone and chat icons. open hosts the
 * list, clicks a card, builds the details screen from the intent that click started, and waits
 * until the fragment's data has arrived. show keeps that screen and the fragment's view in fields,
 * which the text and chart helpers read. Each test starts from fresh backend data with one manager
 * logged in.
 */
package com.talvalix.health.manager.ui.patients.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.netease.nim.uikit.api.NimUIKit;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;
import com.talvalix.health.manager.ui.message.utils.MessagePreferences;
import com.talvalix.health.manager.ui.nim.DemoCache;
import com.talvalix.health.manager.ui.patients.PatientFragment;
import com.talvalix.health.manager.ui.patients.PatientFragmentTest;
import com.talvalix.health.manager.ui.patients.fragment.BasicInfoFragment;
import com.talvalix.health.manager.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class PatientDetailsActivityTest {

    /**
     * Set by show; both fields stay null until it runs.
     */
    private PatientDetailsActivity activity;
    private View info;

    @Before
    public void setUp() {
        // Fresh data and a logged-in manager for each test; the backend instance itself is not
        // kept, since these tests only read the screens.
        TestBackend.fresh();
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13800138001");
    }

    /** Opens the details of the card at this position of the list, as its click asks; its basic info loaded. */
    public static BasicInfoFragment open(int card) {
        // Hosts the patient list and clicks the card at the given position, then captures the
        // intent the click started.
        PatientFragment list = PatientFragmentTest.host(4);
        PatientFragmentTest.card(list, card).performClick();
        Intent intent = shadowOf(list.getActivity()).getNextStartedActivity();
        PatientDetailsActivity activity = Robolectric.buildActivity(PatientDetailsActivity.class, intent).setup().get();
        // The basic info fragment is picked from the activity's fragments by type; if several
        // match, the last one is kept.
        BasicInfoFragment info = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BasicInfoFragment) {
                info = (BasicInfoFragment) f;
            }
        }
        View view = info.getView();
        RecyclerView ecg = view.findViewById(R.id.ecgRv);
        // Ready means the ECG list has rows, the blood sugar and weight charts both have data, and
        // the phone field is filled.
        TestBackend.idleUntil(() -> ecg.getAdapter().getItemCount() > 0 && ((LineChart) view.findViewById(R.id.chartIndexBs)).getData() != null
                && ((LineChart) view.findViewById(R.id.chartIndexWeight)).getData() != null
                && !"".equals(((TextView) view.findViewById(R.id.tvPhone)).getText().toString()));
        return info;
    }

    private void show(int card) {
        BasicInfoFragment fragment = open(card);
        activity = (PatientDetailsActivity) fragment.getActivity();
        info = fragment.getView();
    }

    private String text(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    private LineChart chart(int id) {
        return info.findViewById(id);
    }

    /** Each data set's y values. */
    static String ys(LineChart chart) {
        // One list per data set, in data set order. List.toString gives "[[a, b], [c, d]]" for two
        // sets and "[]" for data with no sets.
        List<List<Float>> sets = new ArrayList<>();
        for (ILineDataSet set : chart.getData().getDataSets()) {
            List<Float> ys = new ArrayList<>();
            for (Entry e : set.getValues()) {
                ys.add(e.getY());
            }
            sets.add(ys);
        }
        return sets.toString();
    }

    @Test
    public void cardOpensThreeTabsAndBasicInfoShowsProfileReadingsDiseasesAndTrends() {
        // The member is put in the stored new-data list before opening, so the tab strip shows its
        // dot.
        MessagePreferences.setMemberNoList("M002");
        show(1);
        SmartTabLayout tabs = activity.findViewById(R.id.viewpagertab);
        assertEquals("基本信息", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("每日一诊", ((TextView) tabs.getTabAt(1)).getText().toString());
        assertEquals("院外数据", ((TextView) tabs.getTabAt(2)).getText().toString());
        // the new-data dot goes with the first tab click
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvHasNewMsg).getVisibility());
        tabs.getTabAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.tvHasNewMsg).getVisibility());
        // The same click also removes the member from the stored new-data list.
        assertFalse(MessagePreferences.isContain("M002"));

        // Several profile fields are joined with spaces, so one assertion checks them all.
        assertEquals("王秀兰 女 63 13700001002", text(R.id.tvItemPatientName) + " " + text(R.id.tvItemPatientGender) + " "
                + text(R.id.tvItemPatientAge) + " " + text(R.id.tvPhone));
        assertEquals("高中 丧偶 退休", text(R.id.tvItemPatientEducation) + " " + text(R.id.tvItemPatientMarital) + " "
                + text(R.id.tvItemPatientWorkType));
        assertEquals("2020-02-15-2021-02-15", text(R.id.tvItemPatientManagerTime));
        assertEquals("2", text(R.id.tvManagerMsg));
        assertEquals("37.8℃ 2020-04-01 18:00", text(R.id.tvTemperature) + " " + text(R.id.tvTemperatureTime));
        assertEquals("66.0kg 170cm 2020-04-01", text(R.id.tvWeight) + " " + text(R.id.tvHeight) + " " + text(R.id.tvWeightHeightTime));
        assertEquals("高血脂", ((TextView) ((android.view.ViewGroup) info.findViewById(R.id.labview)).getChildAt(0)).getText().toString());

        // the default range: the week up to the backend's today
        LineChart weight = chart(R.id.chartIndexWeight);
        // Three weight readings fall in the week. The first x label shows month and day only.
        assertEquals("[[66.2, 66.1, 66.0]]", ys(weight));
        assertEquals("时间范围:2020-03-26 ~ 2020-04-01", weight.getDescription().getText());
        assertEquals("03-30", weight.getXAxis().getValueFormatter().getFormattedValue(0, weight.getXAxis()));
        LineChart bp = chart(R.id.chartIndexBp);
        assertEquals("[[132.0, 139.0, 121.0], [86.0, 77.0, 82.0]]", ys(bp));
        // Blood pressure x labels carry the day and the reading's count within that day.
        assertEquals("04-01 第1次   ", bp.getXAxis().getValueFormatter().getFormattedValue(2, bp.getXAxis()));
        assertEquals("[[5.8, 6.1, 6.4], [8.3, 7.1, 7.7]]", ys(chart(R.id.chartIndexBs)));
        assertEquals("[[97.0, 98.0, 95.0]]", ys(chart(R.id.chartIndexBO)));
        RecyclerView bsTable = info.findViewById(R.id.rvList);
        assertEquals(7, bsTable.getAdapter().getItemCount()); // a row for each day of the week
        // llSwitch moves from the chart to the blood sugar table.
        info.findViewById(R.id.llSwitch).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, info.findViewById(R.id.llBsTable).getVisibility());
        RecyclerView ecg = info.findViewById(R.id.ecgRv);
        assertEquals(3, ecg.getAdapter().getItemCount());
    }

    @Test
    public void memberWithoutReadingsOrDiseasesShowsPlaceholders() {
        // Card 3 is a member with no readings and no diseases.
        show(3);
        assertEquals("刘晓燕", text(R.id.tvItemPatientName));
        assertEquals("-- -- --", text(R.id.tvTemperature) + " " + text(R.id.tvWeight) + " " + text(R.id.tvHeight));
        assertEquals(View.VISIBLE, info.findViewById(R.id.tvNodata).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.labview).getVisibility());
        // The weight chart still gets data, with no sets in it, so ys reads "[]" instead of
        // failing.
        assertEquals("[]", ys(chart(R.id.chartIndexWeight)));
        // The view that read "2" for the first member is hidden for this one.
        assertEquals(View.GONE, info.findViewById(R.id.tvManagerMsg).getVisibility());
    }

    @Test
    public void phoneIconCallsWithPermissionAndChatIconOpensTheSession() {
        show(1);
        info.findViewById(R.id.ivPhone).performClick();
        // CALL_PHONE not granted yet: the system is asked for it, nobody is called
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // Nothing else was started, so no call was made.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(); // the bound clicks are debounced until the next loop
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With the permission granted, a second tap starts ACTION_CALL to the patient's tel:
        // number.
        info.findViewById(R.id.ivPhone).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700001002", call.getDataString());

        // not logged in to NIM: no stored account fails, a stored one logs in and opens the chat
        DemoCache.setAccount(null);
        // A session to an unrelated account is opened first, so the last session id differs from
        // the patient's before the tap.
        NimUIKit.startP2PSession(activity, "nobody");
        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.ivChart).performClick();
        assertEquals("通信登录失败！", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // With a stored account id and token, the chat tap can log in first and then open the
        // patient's session.
        SPUtils.put(activity, "clientId", "hm0001");
        SPUtils.put(activity, "clientToken", "nimtoken");
        info.findViewById(R.id.ivChart).performClick();
        TestBackend.idleUntil(() -> "m002nim".equals(NimUIKit.getLastSessionId()));

        // another patient's screen opened since leaves this one chatting with its own patient
        open(0);
        // Lets the second screen's pending backend answers land before the first screen is tapped
        // again.
        TestBackend.idleUntilAnswered();
        NimUIKit.startP2PSession(activity, "nobody");
        info.findViewById(R.id.ivChart).performClick();
        TestBackend.idleUntil(() -> "m002nim".equals(NimUIKit.getLastSessionId()));
        // The cached account is cleared, so no test starts logged in to chat.
        DemoCache.setAccount(null);
    }
}
