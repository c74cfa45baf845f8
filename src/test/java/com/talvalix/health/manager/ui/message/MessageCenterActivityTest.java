/*
 * Drives the message centre screen under Robolectric against a fresh in-memory test backend. Each
 * test logs in or stays logged out, starts the activity, and waits until the unread tab's list has
 * filled before acting on its rows. The helpers chain from a tab index to its fragment, then to
 * its RecyclerView, its adapter data and a string form of the rows, so assertions can compare
 * whole lists at once. The backend's stored message JSON is read and edited directly, to check
 * what a click changed or to make the next request fail.
 */
package com.talvalix.health.manager.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvalix.health.backend.Backend;
import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;
import com.talvalix.health.manager.application.App;
import com.talvalix.health.manager.ui.message.activity.MessageCenterActivity;
import com.talvalix.health.manager.ui.message.bean.MsgSction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class MessageCenterActivityTest {

    /**
     * A new backend is created for each test in setUp; tests inspect and change its message
     * records directly.
     */
    private Backend b;
    private MessageCenterActivity activity;

    @Before
    public void setUp() {
        b = TestBackend.fresh();
    }

    /**
     * A null account skips login, so the screen starts without a session; login must come before
     * setupActivity because the first page is requested while the activity starts.
     */
    private void open(String account) {
        if (account != null) {
            TestBackend.loginAs(App.getGlobalContext(), account);
        }
        activity = Robolectric.setupActivity(MessageCenterActivity.class);
    }

    /**
     * Tabs are indexed in the fragment manager's order, so index 1 exists only after the read tab
     * has been opened.
     */
    private Fragment tab(int i) {
        return activity.getSupportFragmentManager().getFragments().get(i);
    }

    private RecyclerView list(int tab) {
        return tab(tab).getView().findViewById(R.id.rvMessage);
    }

    @SuppressWarnings("unchecked")
    private List<MsgSction> rows(int tab) {
        // The cast assumes the list uses a BaseQuickAdapter of MsgSction; getData is read again on
        // every call, so waits see rows that arrive later.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<MsgSction, ?>) list(tab).getAdapter()).getData();
    }

    /** Headers as "#date", messages as their uniqueNo. */
    private List<String> shown(int tab) {
        List<String> shown = new ArrayList<>();
        for (MsgSction row : rows(tab)) {
            // A header row carries its date in header, and a message row carries its message in t.
            shown.add(row.isHeader ? "#" + row.header : row.t.getUniqueNo());
        }
        return shown;
    }

    private TextView text(int tab, int position, int id) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // this is only used for the first rows on screen.
        return list(tab).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void unreadTabShowsDatedMessagesAndTappingOneMovesItToReadTab() {
        open("13800138001");
        // 13 rows are three date headers plus the ten messages of the first page.
        TestBackend.idleUntil(() -> rows(0).size() == 13);
        assertEquals(Arrays.asList("#2020-04-03", "MSG0001", "MSG0002", "MSG0003", "MSG0004",
                "#2020-04-02", "MSG0005", "MSG0006", "MSG0007", "MSG0008",
                "#2020-04-01", "MSG0009", "MSG0010"), shown(0));
        assertEquals("2020-04-03", text(0, 0, R.id.tvHeader).getText().toString());
        TextView title = text(0, 1, R.id.tvPatientName);
        assertEquals("客户【陈思齐】上传了日常沟通", title.getText().toString());
        assertEquals("上传了每日一诊", text(0, 1, R.id.tvPatienHandelContent).getText().toString());
        assertEquals("2020-04-03 16:40:00", text(0, 1, R.id.tvPatienHandelTime).getText().toString());
        // An unread title is black; after the click below the same row must turn gray.
        int black = activity.getResources().getColor(R.color.black);
        assertEquals(black, title.getCurrentTextColor());

        list(0).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The wait is on the row's own bean because the row is marked read only after the backend
        // answers.
        TestBackend.idleUntil(() -> rows(0).get(1).t.isReaded());
        assertTrue(b.messages.message("MSG0001").get("readed").getAsBoolean());
        assertEquals(activity.getResources().getColor(R.color.gray), text(0, 1, R.id.tvPatientName).getCurrentTextColor());

        activity.findViewById(R.id.tvReaded).performClick();
        // The read tab's fragment is added only on the first click, so the wait checks that it
        // exists before calling rows(1), which would otherwise fail on the index.
        TestBackend.idleUntil(() -> activity.getSupportFragmentManager().getFragments().size() == 2 && !rows(1).isEmpty());
        assertEquals(Arrays.asList("#2020-04-03", "MSG0001", "#2020-03-31", "MSG0013", "MSG0014",
                "#2020-03-30", "MSG0015"), shown(1));
        // Switching tabs hides the unread fragment instead of removing it.
        assertTrue(tab(0).isHidden());
    }

    @Test
    public void loadMoreAfterMarkingReadSkipsNoMessageAndKeepsTheDateHeader() {
        open("13800138001");
        TestBackend.idleUntil(() -> rows(0).size() == 13);
        list(0).findViewHolderForAdapterPosition(2).itemView.performClick();
        TestBackend.idleUntil(() -> rows(0).get(2).t.isReaded());

        ((SmartRefreshLayout) tab(0).getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        // Load-more appends two messages to the last date group: 13 + 2 = 15 rows and no new
        // header, so rows 10 to 14 are that header and its four messages.
        TestBackend.idleUntil(() -> rows(0).size() == 15);
        assertEquals(Arrays.asList("#2020-04-01", "MSG0009", "MSG0010", "MSG0011", "MSG0012"), shown(0).subList(10, 15));
        // The read mark from before survives the appended page.
        assertTrue(rows(0).get(2).t.isReaded());
    }

    @Test
    public void failedMarkReadLeavesTheRowUnread() {
        open("13900139002");
        TestBackend.idleUntil(() -> rows(0).size() == 2);
        // Moving the message to another account makes the backend refuse to mark it read for the
        // logged-in account.
        b.messages.message("MSG0016").addProperty("account", "13800138001");
        list(0).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The expected result is no change, so the test waits for the answer itself instead of for
        // a condition.
        TestBackend.idleUntilAnswered();
        assertFalse(rows(0).get(1).t.isReaded());
    }

    @Test
    public void withoutLoginTheListStaysEmptyAndTheBackendsMessageShows() {
        open(null);
        // Without a session the first page request fails, and the backend's error text is shown as
        // a toast.
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(rows(0).isEmpty());
    }
}
