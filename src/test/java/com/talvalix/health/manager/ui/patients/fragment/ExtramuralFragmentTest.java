/*
 * Robolectric tests for a member's daily records tab, ExtramuralFragment, plus the host helper
 * that the question-tab tests share. Tests change the backend's seed records before or while the
 * fragment is hosted, through reflection where the list is package-private. They then check the
 * adapter's pages, the row labels, the details intent, and the reload that follows the details
 * page's result. Token revocation checks that refresh and load more still finish after a refused
 * request.
 */
package com.talvalix.health.manager.ui.patients.fragment;

import static com.talvalix.health.manager.ui.education.EducationFragmentTest.row;
import static com.talvalix.health.manager.ui.education.EducationFragmentTest.text;
import static com.talvalix.health.manager.ui.education.EducationFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.JsonObject;
import com.talvalix.health.backend.Backend;
import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;
import com.talvalix.health.manager.ui.patients.activity.ExtramuralDetailsActivity;
import com.talvalix.health.manager.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class ExtramuralFragmentTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.fresh();
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13800138001");
    }

    /** The tab in a plain FragmentActivity whose intent names the member (PatientDetailsActivity comes later). */
    public static <F extends Fragment> F host(F fragment, String memberNo) {
        // setup() resumes the activity before the fragment is added. commitNow applies the add
        // synchronously, so the fragment's view exists when this returns.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class,
                new Intent().putExtra("memberNo", memberNo)).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** PatientsRoutes' daily records (package-private there), to add or drop days. */
    @SuppressWarnings("unchecked")
    private List<JsonObject> records() throws ReflectiveOperationException {
        // The private field is read by name from the routes object's runtime class.
        Field field = backend.patients.getClass().getDeclaredField("records");
        field.setAccessible(true);
        // This is the field's own list, not a copy, so records added to or removed from it stay in
        // the backend.
        return (List<JsonObject>) field.get(backend.patients);
    }

    @Test
    public void listsDaysPagesByLastIdOpensADayAndReloadsAfterItsEvaluation() throws Exception {
        // four older days, so that M001 has 12: a full first page of 10 and a second of 2
        for (int day = 21; day <= 24; day++) {
            // Each copy of M001's first record gets ids 921 to 924 and dates 2020-03-21 to
            // 2020-03-24 from the loop counter.
            JsonObject record = backend.patients.recordsOf("M001").get(0).deepCopy();
            record.addProperty("id", "9" + day);
            record.addProperty("createDate", "2020-03-" + day);
            records().add(record);
        }
        ExtramuralFragment f = host(new ExtramuralFragment(), "M001");
        // Twelve records fill the first page to its limit of 10.
        waitFor(() -> f.adapter.getData().size() == 10);
        View newest = row(f.rvList, 0);
        assertEquals("08:17", text(newest, R.id.tvDailyItemTime));
        assertEquals("已查看", text(newest, R.id.tvDailyItemView));
        assertEquals("未评价", text(newest, R.id.tvDailyItemComm));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.llDailyItemMemicine).getVisibility());
        assertEquals(View.GONE, newest.findViewById(R.id.llReplayUser).getVisibility());
        assertEquals("回复人：李芳(健康管理师)", text(row(f.rvList, 2), R.id.tvReplayUser));

        // The next page brings the remaining 2, so the last item is the oldest copy, 2020-03-21.
        f.refreshLayout.autoLoadMore();
        waitFor(() -> f.adapter.getData().size() == 12);
        assertEquals("2020-03-21", f.adapter.getData().get(11).getCreateDate());

        // Tapping the newest row starts the details screen for a result, passing the member and
        // the row's date.
        row(f.rvList, 0).performClick();
        Intent details = shadowOf(f.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(ExtramuralDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("M001", details.getStringExtra("memberNo"));
        assertEquals("2020-04-01", details.getStringExtra("createTime"));

        // an evaluation saved there, then the details page returns with the evaluation's code
        JsonObject evaluate = backend.patients.recordsOf("M001").get(6).getAsJsonObject("evaluate").deepCopy();
        // The assertions after the reload expect this record to be the one shown in row 0.
        backend.patients.recordsOf("M001").get(7).add("evaluate", evaluate);
        // The details screen returns result code 1002 with no data. The wait needs both a full
        // first page again and row 0 marked as evaluated.
        shadowOf(f.getActivity()).receiveResult(details, 1002, null);
        waitFor(() -> f.adapter.getData().size() == 10 && "1".equals(f.adapter.getData().get(0).getIsEvaluate()));
        assertEquals("已评价", text(row(f.rvList, 0), R.id.tvDailyItemComm));
        assertEquals("回复人：周医生(医生)", text(row(f.rvList, 0), R.id.tvReplayUser));
    }

    @Test
    public void emptyFirstPageShowsTheNoDataViewAndEachLaterLoadFinishes() throws Exception {
        // Removes every M004 record from the shared list, so the first page comes back empty.
        records().removeAll(backend.patients.recordsOf("M004"));
        ExtramuralFragment f = host(new ExtramuralFragment(), "M004");
        // The adapter reports one item, the no-data view, and the wait also requires that one
        // child to be laid out before its text is searched.
        waitFor(() -> f.adapter.getItemCount() == 1 && f.rvList.getChildCount() == 1);
        ArrayList<View> shown = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case.
        f.rvList.findViewsWithText(shown, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());

        // As in the question tab, each assertTrue shows that the layout was idle again after the
        // earlier load.
        assertTrue(f.refreshLayout.autoLoadMore());
        TestBackend.idleUntilAnswered();
        backend.revokeToken((String) SPUtils.get(f.getActivity(), "token", ""));
        assertTrue(f.refreshLayout.autoRefresh());
        waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(f.refreshLayout.autoLoadMore());
        TestBackend.idleUntilAnswered();
    }
}
