/*
 * Tests the patient list tab hosted in a plain FragmentActivity, against the test backend with one
 * account logged in during setUp. host adds the fragment and waits for the first page of member
 * cards, and card scrolls a position into view before returning its item view. The tests read
 * adapter data and card texts, use the filters, search, refresh and load-more, and edit the
 * backend's stored JSON between steps to check that the screen follows. host, adapter, card and
 * text are static, so they work on any PatientFragment without a test instance.
 */
package com.talvalix.health.manager.ui.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvalix.health.backend.Backend;
import com.talvalix.health.backend.PatientsRoutes;
import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;
import com.talvalix.health.manager.api.constant.BroadcastConstant;
import com.talvalix.health.manager.ui.message.activity.MessageCenterActivity;
import com.talvalix.health.manager.ui.nim.DemoCache;
import com.talvalix.health.manager.ui.patients.activity.PatientDetailsActivity;
import com.talvalix.health.manager.ui.patients.bean.MemberBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class PatientFragmentTest {

    /**
     * The backend behind the routes the app calls; the tests change its member, reading and
     * message JSON in place.
     */
    private Backend backend;
    private PatientFragment fragment;

    @Before
    public void setUp() {
        backend = TestBackend.fresh();
        // Login is done before host adds the fragment, whose first requests go out once its view
        // is created.
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13800138001");
    }

    /** The tab in a plain FragmentActivity, with its first page shown. */
    public static PatientFragment host(int cards) {
        // setup takes the activity to resumed, so the fragment added next goes straight through
        // its lifecycle.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PatientFragment fragment = new PatientFragment();
        // commitNow runs the transaction at once, so getView is usable right after this line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // cards is the expected first page size, for example 4 members for this account.
        TestBackend.idleUntil(() -> adapter(fragment).getData().size() == cards);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    static BaseQuickAdapter<MemberBean, ?> adapter(PatientFragment f) {
        return (BaseQuickAdapter<MemberBean, ?>) ((RecyclerView) f.getView().findViewById(R.id.rvList)).getAdapter();
    }

    /** The card at this position, laid out. */
    public static View card(PatientFragment f, int position) {
        RecyclerView rv = f.getView().findViewById(R.id.rvList);
        // Scrolling and then waiting lets a layout pass bind the holder; for a position that is
        // off screen the lookup would otherwise return null.
        rv.scrollToPosition(position);
        TestBackend.idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The list's toString gives a bracketed, comma-separated form such as "[a, b]", which the
     * tests compare as a string.
     */
    private String names() {
        List<String> names = new ArrayList<>();
        for (MemberBean m : adapter(fragment).getData()) {
            names.add(m.getMemberName());
        }
        return names.toString();
    }

    private void click(int id) {
        fragment.getView().findViewById(id).performClick();
    }

    @Test
    public void listShowsCountsPendingWorkAndCardsThenFiltersSearchesAndPages() throws Exception {
        fragment = host(4);
        View root = fragment.getView();
        // The pending message count and the member count arrive separately, so the wait covers
        // both: 12 pending messages and 4 members.
        TestBackend.idleUntil(() -> "12".equals(text(root, R.id.tvMsgNum)) && "4".equals(text(root, R.id.tvTotalCount)));
        assertEquals("2", text(root, R.id.tvBodyAbnormalCount));
        assertEquals("2", text(root, R.id.tvTemperatureAbnormalCount));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvMsgNum).getVisibility());
        assertEquals("[陈思齐, 王秀兰, 赵东来, 刘晓燕]", names());
        View first = card(fragment, 0);
        assertEquals("取消关注", text(first, R.id.tvItemPatientAttention));
        assertEquals("窦性心动过速，心率95次/分", text(first, R.id.tvItemECGValue));
        assertEquals("11.6", text(first, R.id.tvItemBsDinnerValue));
        assertEquals("1小时前", text(first, R.id.tvItemBsDinnerTime));
        assertEquals("132", text(first, R.id.tvItemBphValue));
        View second = card(fragment, 1);
        assertEquals("37.8", text(second, R.id.tvItemTemperatureValue));
        assertEquals("2", text(second, R.id.tvNimUnReadNum));

        // The body filter leaves only the flagged members; the temperature filter then replaces it
        // instead of adding to it, as the next expected list shows.
        click(R.id.llBodyAbnormal);
        TestBackend.idleUntil(() -> names().equals("[陈思齐, 刘晓燕]"));
        click(R.id.llTemperatureAbnormal);
        TestBackend.idleUntil(() -> names().equals("[王秀兰, 赵东来]"));
        EditText search = root.findViewById(R.id.medit_text);
        search.setText("赵");
        // Search runs on the IME search action, not on each text change, and only within the
        // active temperature filter.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.idleUntil(() -> names().equals("[赵东来]"));
        // An empty search restores the filtered list, not every member.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.idleUntil(() -> names().equals("[王秀兰, 赵东来]"));
        // The total view clears the filter and brings back all four members.
        click(R.id.llTotal);
        TestBackend.idleUntil(() -> adapter(fragment).getData().size() == 4);
        // Waiting for all answers keeps late responses from overwriting the data that is changed
        // next.
        TestBackend.idleUntilAnswered();

        // eight more members: a refresh shows the first ten, load-more the other two, then nothing
        Field field = PatientsRoutes.class.getDeclaredField("members");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, JsonObject> members = (Map<String, JsonObject>) field.get(backend.patients);
        // All direct edits to the backend are made while holding its lock, so no request sees them
        // half done.
        synchronized (backend) {
            for (int i = 0; i < 8; i++) {
                // deepCopy gives each new member its own JSON, so the edits below leave M003
                // unchanged.
                JsonObject m = members.get("M003").deepCopy();
                m.addProperty("memberNo", "M9" + i);
                m.addProperty("memberName", "客户" + i);
                members.put("M9" + i, m);
            }
            // and a message read elsewhere: a pull-down refresh brings the counts up to date as well
            backend.messages.message("MSG0001").addProperty("readed", true);
        }
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // 4 + 8 = 12 members, but a page holds ten, so the refresh shows the first 10.
        TestBackend.idleUntil(() -> adapter(fragment).getData().size() == 10);
        // The total now counts all 12 members, and the pending count drops from 12 to 11 for the
        // one message read.
        TestBackend.idleUntil(() -> "12".equals(text(root, R.id.tvTotalCount)) && "11".equals(text(root, R.id.tvMsgNum)));
        refresh.autoLoadMore();
        // Load-more appends the last two members; position 11 is the eighth copy, whose name ends
        // in 7.
        TestBackend.idleUntil(() -> adapter(fragment).getData().size() == 12);
        assertEquals("客户7", adapter(fragment).getData().get(11).getMemberName());
    }

    @Test
    public void aCardBoundWhereAnotherMemberWasShowsNoneOfThatMembersBadgeOrEcg() {
        // 赵东来 as an ordinary member whose latest ECG has no verdict
        synchronized (backend) {
            // Memberc type code "0" makes this an ordinary member, so the card should show no
            // class icon.
            backend.patients.member("13800138001", "M003").addProperty("memberTypeCode", "0");
            JsonArray ecgs = backend.members.readings.get("M003").getAsJsonArray("ecgs");
            // An empty isNormal on the newest ECG means there is no verdict, which the card shows
            // as "--".
            ecgs.get(ecgs.size() - 1).getAsJsonObject().addProperty("isNormal", "");
        }
        fragment = host(4);
        // The first card shows the icon; after the search the same recycled view is bound to this
        // member, so the icon must be reset to GONE.
        assertEquals(View.VISIBLE, card(fragment, 0).findViewById(R.id.ivItemPatientClass).getVisibility());
        EditText search = fragment.getView().findViewById(R.id.medit_text);
        search.setText("赵");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.idleUntil(() -> names().equals("[赵东来]"));
        View card = card(fragment, 0);
        assertEquals(View.GONE, card.findViewById(R.id.ivItemPatientClass).getVisibility());
        assertEquals("--", text(card, R.id.tvItemECGValue));
    }

    @Test
    public void attentionButtonFollowsAndUnfollowsTheMember() {
        fragment = host(4);
        card(fragment, 1).findViewById(R.id.tvItemPatientAttention).performClick();
        // The card is looked up again each time because binding after the response may use a
        // different view.
        TestBackend.idleUntil(() -> "取消关注".equals(text(card(fragment, 1), R.id.tvItemPatientAttention)));
        assertEquals("1", backend.patients.member("13800138001", "M002").get("isConcernMember").getAsString());
        card(fragment, 1).findViewById(R.id.tvItemPatientAttention).performClick();
        TestBackend.idleUntil(() -> "关注".equals(text(card(fragment, 1), R.id.tvItemPatientAttention)));
        assertEquals("0", backend.patients.member("13800138001", "M002").get("isConcernMember").getAsString());

        // an expired login: the toast tells it and the button stays
        backend.reset();
        card(fragment, 1).findViewById(R.id.tvItemPatientAttention).performClick();
        TestBackend.idleUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed request the button keeps its previous label.
        assertEquals("关注", text(card(fragment, 1), R.id.tvItemPatientAttention));
    }

    @Test
    public void cardOpensDetailsAndChatsTitleIconsOpenMenuAndMessageCentre() {
        fragment = host(4);
        card(fragment, 1).performClick();
        ShadowActivity activity = shadowOf(fragment.getActivity());
        Intent details = activity.getNextStartedActivity();
        assertEquals(PatientDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("M002", details.getStringExtra("memberNo"));
        // The unread count goes as a string extra and matches the card's badge of 2.
        assertEquals("2", details.getStringExtra("unReadCount"));

        // chat: logged in to NIM at once; a member without a NIM account cannot be reached
        DemoCache.setAccount("hm0001");
        card(fragment, 1).findViewById(R.id.ivNimMsg).performClick();
        assertEquals("m002nim", NimUIKit.getLastSessionId());
        // The third card's member has no NIM account, so a toast is shown and no session is
        // opened.
        card(fragment, 2).findViewById(R.id.ivNimMsg).performClick();
        assertEquals("对方暂未开通该权限", ShadowToast.getTextOfLatestToast());
        DemoCache.setAccount(null);

        click(R.id.iv_back_common);
        // The back icon sends a broadcast to open the left menu, which is the last broadcast sent.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(BroadcastConstant.BROADCAST_OPEN_LEFT_MENU, sent.get(sent.size() - 1).getAction());

        // Bound clicks are debounced until the next loop, so the looper is run before the next
        // click.
        ShadowLooper.idleMainLooper();
        click(R.id.iv_right_common);
        Intent messages = activity.getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), messages.getComponent().getClassName());
        // two messages read there: back on the list the pending count follows
        backend.messages.message("MSG0001").addProperty("readed", true);
        backend.messages.message("MSG0002").addProperty("readed", true);
        // Returning a result makes the fragment reload its counts: 12 - 2 = 10 pending.
        activity.receiveResult(messages, Activity.RESULT_OK, null);
        TestBackend.idleUntil(() -> "10".equals(text(fragment.getView(), R.id.tvMsgNum)));
    }
}
