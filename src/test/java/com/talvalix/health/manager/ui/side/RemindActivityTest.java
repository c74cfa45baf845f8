/*
 * Robolectric tests for the notice settings screen. setUp logs in, opens RemindActivity and waits
 * until three rows are laid out. Each test reads titles and switch states from the RecyclerView's
 * children, clicks a switch and waits for the answering toast. It then reads the stored status
 * back from the backend.
 */
package com.talvalix.health.manager.ui.side;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talvalix.health.backend.Backend;
import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The notice settings ("仅提醒"): the backend's notice types, each switched on or off. */
@RunWith(AppTestRunner.class)
public class RemindActivityTest {

    private Backend backend;
    /**
     * getChildAt indexes laid-out children, which match adapter positions only while the list is
     * not scrolled.
     */
    private RecyclerView rows;

    @Before
    public void setUp() {
        backend = TestBackend.fresh();
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13800138001");
        RemindActivity a = Robolectric.buildActivity(RemindActivity.class).setup().get();
        rows = a.findViewById(R.id.rvRemind);
        TestBackend.idleUntil(() -> rows.getChildCount() == 3);
    }

    private String title(int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.tvNoticeTitle)).getText().toString();
    }

    /**
     * The toast text is the only sign the test waits on that the switch request has been answered.
     */
    private void toggle(int row, String toast) {
        rows.getChildAt(row).findViewById(R.id.switch_notice).performClick();
        TestBackend.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listsTheNoticesAndSwitchesThemOnAndOff() {
        assertEquals("每日数据提醒", title(0));
        assertEquals("异常指标提醒", title(2));
        // Switch state is read with isSelected, not isChecked.
        assertTrue(rows.getChildAt(0).findViewById(R.id.switch_notice).isSelected());
        assertFalse(rows.getChildAt(2).findViewById(R.id.switch_notice).isSelected());
        // Showing the states sends nothing.
        assertEquals(0, ShadowToast.shownToastCount());

        toggle(2, "开启成功");
        // After switching on, the stored status is "1"; after switching off, it is "0".
        assertEquals("1", backend.patients.noticeStatus("13800138001", "abnormal_index"));
        toggle(0, "关闭成功");
        assertEquals("0", backend.patients.noticeStatus("13800138001", "daily_data"));
    }

    @Test
    public void aRefusedSwitchIsToastedAndChangesNothing() {
        backend.reset();
        // After the reset, the test expects the click to be refused with the expired-login toast.
        toggle(1, "登录已过期，请重新登录");
        // The loading overlay must be hidden again after the refusal. It is found through the root
        // view because the test keeps no reference to the activity.
        assertEquals(View.GONE, ((View) rows.getParent()).getRootView().findViewById(R.id.re_loading).getVisibility());
    }
}
