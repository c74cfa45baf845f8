/*
 * Robolectric tests for the education tab, plus static helpers that EduDetailsTest imports. host()
 * adds the fragment to a plain FragmentActivity, and waitFor() moves the main looper clock 100 ms
 * per check. row() scrolls a RecyclerView until the holder exists; text() and footer() read views.
 * The main test follows the article list through load-more, the doctor and disease filters, the
 * "all" resets and a title search, checking adapter data after each reply. The other tests revoke
 * or omit the login token to check failure handling.
 */
package com.talvalix.health.manager.ui.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvalix.health.backend.Backend;
import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;
import com.talvalix.health.manager.ui.education.bean.EduListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(AppTestRunner.class)
public class EducationFragmentTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.fresh();
    }

    /** The tab in a plain FragmentActivity (its MainActivity host comes later). */
    public static EducationFragment host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EducationFragment fragment = new EducationFragment();
        // commitNow attaches the fragment synchronously, so its view exists when host() returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Like TestBackend.idleUntil, but lets time pass (the list lands 100 ms after its reply). */
    public static void waitFor(BooleanSupplier condition) {
        TestBackend.idleUntil(() -> {
            // The clock moves inside the condition, so each poll first lets 100 ms of delayed
            // posts run and then tests the condition.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** The row at this adapter position, scrolled into view and laid out. */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // The scrolled row is laid out on the looper, so the holder is polled for rather than read
        // at once.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the load-more row at this adapter position, or "" while it is not laid out. */
    public static String footer(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // The load-more row is itself a TextView. A missing holder gives "", so a waitFor on the
        // footer text keeps polling.
        return holder == null ? "" : ((TextView) holder.itemView).getText().toString();
    }

    private static List<String> uniqueNos(EducationFragment f) {
        List<String> list = new ArrayList<>();
        for (EduListBean bean : f.adapterEducation.getData()) {
            list.add(bean.getUniqueNo());
        }
        return list;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabShowsFiltersSearchesAndPagesArticles() {
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13800138001");
        EducationFragment f = host();
        // The first page holds 10 articles, and the 3 doctors and 3 categories come from separate
        // replies; waiting on all three sizes ensures every reply is in.
        waitFor(() -> f.adapterEducation.getData().size() == 10 && f.adapterDoctor.getData().size() == 3
                && f.adapterCategory.getData().size() == 3);
        assertNull(((ImageView) f.getView().findViewById(R.id.iv_back_common)).getDrawable()); // a tab has no way back
        assertEquals(3, f.adapterCategory.getData().size()); // 感冒 (diseaseType "2") is not offered
        assertEquals("M01", f.adapterEducation.getData().get(0).getUniqueNo());
        // isRead "0" is the unread article; the second one is already read.
        assertEquals("0", f.adapterEducation.getData().get(0).getIsRead());
        assertEquals("1", f.adapterEducation.getData().get(1).getIsRead());
        assertEquals("未读", text(row(f.recyclerView, 0), R.id.tv_item_isread));
        assertEquals("图文", text(row(f.recyclerView, 0), R.id.tv_item_type));
        TestBackend.idleUntilShows(row(f.recyclerView, 0).findViewById(R.id.iv_item_pic), TestBackend.EDU_PICTURE);
        // For audio and video rows, the type column shows the duration instead of a label.
        assertEquals("03:20", text(row(f.recyclerView, 1), R.id.tv_item_type));
        assertEquals("05:10", text(row(f.recyclerView, 2), R.id.tv_item_type));

        // load-more brings the last 3 articles
        row(f.recyclerView, 10);
        waitFor(() -> f.adapterEducation.getData().size() == 13);

        // doctor 韩启明 (D3): the app sends doctorNos "D3,"
        row(f.rvDoctor, 2).performClick();
        waitFor(() -> f.adapterEducation.getData().size() == 3);
        assertEquals("[M03, M04, M09]", uniqueNos(f).toString());
        assertEquals(View.VISIBLE, f.tv_selectedContent.getVisibility());
        assertEquals("当前选中：\"韩启明\"", f.tv_selectedContent.getText().toString());

        // and disease 高血压 (12) as well
        row(f.rvType, 0).performClick();
        waitFor(() -> f.adapterEducation.getData().size() == 1);
        assertEquals("M03", f.adapterEducation.getData().get(0).getUniqueNo());

        // all doctors, all diseases, then a title search
        f.tvAllDoctor.performClick();
        // Clearing the doctor keeps the disease filter, so the articles of that disease remain.
        waitFor(() -> f.adapterEducation.getData().size() == 6); // the six 高血压 articles
        f.tvAllType.performClick();
        waitFor(() -> f.adapterEducation.getData().size() == 10);
        assertEquals(View.GONE, f.tv_selectedContent.getVisibility());
        EditText search = f.meSearch.findViewById(R.id.medit_text);
        search.setText("血压");
        // The search fires from the keyboard's search action, not from a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> f.adapterEducation.getData().size() == 3);
        assertEquals("[M01, M03, M08]", uniqueNos(f).toString());

        // the clear button searches everything again
        f.meSearch.findViewById(R.id.medit_del).performClick();
        waitFor(() -> f.adapterEducation.getData().size() == 10);
        assertTrue(!f.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void aFailedListLoadStopsTheSpinnerAndTheFooter() {
        String token = TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13800138001");
        EducationFragment f = host();
        waitFor(() -> f.adapterEducation.getData().size() == 10);
        // Revoking the token makes the following requests fail: first the load-more, then the
        // refresh.
        backend.revokeToken(token);
        row(f.recyclerView, 10); // load-more
        waitFor(() -> "加载失败，请点我重试".equals(footer(f.recyclerView, 10)));
        f.tvAllType.performClick(); // refresh
        // The spinner stops after the failed refresh, and the backend's expiry message is shown as
        // a toast.
        waitFor(() -> !f.swipeRefreshLayout.isRefreshing());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTokenTheFiltersToastTheBackendMessage() {
        // With nobody logged in the first load fails, and the doctor list stays empty.
        EducationFragment f = host();
        waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.idleUntilAnswered();
        assertEquals(0, f.adapterDoctor.getData().size());
    }
}
