/*
 * Robolectric tests for the app's JPush broadcast handling. Each test logs in as one account and
 * sends broadcasts carrying a JSON extra through push(), which drains the main looper so the
 * receivers have already run. The tests then check preferences, the patient list cards, or the
 * activity the receiver started. started() takes the next started activity from the application's
 * shadow, so each call consumes one start, and calls must follow the order of the pushes.
 */
package com.talvalix.health.manager.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvalix.health.backend.Backend;
import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;
import com.talvalix.health.manager.ui.message.activity.MessageCenterActivity;
import com.talvalix.health.manager.ui.message.utils.MessagePreferences;
import com.talvalix.health.manager.ui.patients.PatientFragment;
import com.talvalix.health.manager.ui.patients.PatientFragmentTest;
import com.talvalix.health.manager.ui.patients.activity.ExtramuralDetailsActivity;
import com.talvalix.health.manager.ui.patients.activity.PatientDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class MyReceiverTest {

    /**
     * Two actions, because a message that arrives and a notification that is tapped go down
     * different paths: one marks state, the other opens a screen.
     */
    private static final String RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    private Backend backend;
    private Application app;

    @Before
    public void setUp() {
        // The backend is kept in a field so a test can change its data partway through, as the
        // first test does with the readed flag on MSG0001.
        backend = TestBackend.fresh();
        app = RuntimeEnvironment.getApplication();
        TestBackend.loginAs(app, "13800138001");
    }

    /** A push as JPush hands it to the receivers the manifest registers. */
    private void push(String action, String extra) {
        app.sendBroadcast(new Intent(action).putExtra("cn.jpush.android.EXTRA", extra));
        // Idling the main looper delivers the broadcast before push() returns, so assertions right
        // after it see the receiver's effects.
        ShadowLooper.idleMainLooper();
    }

    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Masking with the flag checks that NEW_TASK is set whatever other flags are present.
        // Android requires this flag for a start from a context that is not an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Test
    public void customMessagesMarkTheCardAndRefreshThePendingCount() {
        // Hosts the patient list so its cards exist for checking the new-message marker.
        PatientFragment list = PatientFragmentTest.host(4);
        push(RECEIVED, "{\"badgeType\":\"health_manager_upload_blood_pressure\",\"memberNo\":\"M002\"}");
        assertTrue(MessagePreferences.isContain("M002"));
        // Only the second card gets the marker; the first stays without it.
        assertEquals(View.VISIBLE, PatientFragmentTest.card(list, 1).findViewById(R.id.tvHasNewMsg).getVisibility());
        assertEquals(View.GONE, PatientFragmentTest.card(list, 0).findViewById(R.id.tvHasNewMsg).getVisibility());

        backend.messages.message("MSG0001").addProperty("readed", true);
        push(RECEIVED, "{\"badgeType\":\"todo_daily\",\"memberNo\":\"\"}");
        assertTrue(app.getSharedPreferences("message_data", 0).getBoolean("daily", false));
        // The count comes from a backend reply, not from the broadcast itself, so the test waits
        // for the text instead of asserting at once.
        TestBackend.idleUntil(() -> "11".equals(((TextView) list.getView().findViewById(R.id.tvMsgNum)).getText().toString()));

        // an upload without its member marks nobody
        push(RECEIVED, "{\"badgeType\":\"health_manager_upload_ecg\"}");
        // The list still holds only M002, so an upload with no memberNo adds nobody.
        assertEquals("[M002]", MessagePreferences.getMemberNoList().toString());

        // a badge without the memberNo key still sets its red dot
        push(RECEIVED, "{\"badgeType\":\"upload_communication_for_health_manager\"}");
        assertTrue(app.getSharedPreferences("message_data", 0).getBoolean("communication", false));
        // Waits for the backend replies the pushes set off, so none is still pending when the test
        // ends.
        TestBackend.idleUntilAnswered();
    }

    @Test
    public void openedNotificationsStartTheScreenOfTheirType() {
        push(OPENED, "{\"type\":\"todo_daily\"}");
        assertEquals("todo_daily", started(MessageCenterActivity.class).getStringExtra("type"));

        push(OPENED, "{\"type\":\"upload_communication_for_health_manager\",\"memberNo\":\"M001\"}");
        Intent details = started(PatientDetailsActivity.class);
        assertEquals("M001", details.getStringExtra("memberNo"));
        assertEquals("upload_communication_for_health_manager", details.getStringExtra("type"));

        // M003 is put on the new-message list first, so the ECG tap can be seen removing it.
        MessagePreferences.setMemberNoList("M003");
        push(OPENED, "{\"type\":\"health_manager_upload_ecg\",\"memberNo\":\"M003\",\"date\":\"2020-04-01\"}");
        Intent day = started(ExtramuralDetailsActivity.class);
        // The push's date key reaches the screen as the createTime extra; both values are checked
        // in one string.
        assertEquals("M003 2020-04-01", day.getStringExtra("memberNo") + " " + day.getStringExtra("createTime"));
        assertFalse(MessagePreferences.isContain("M003"));

        // the keys a type needs are missing: nothing opens
        push(OPENED, "{\"type\":\"upload_communication_for_health_manager\"}");
        push(OPENED, "{\"type\":\"health_manager_upload_ecg\",\"memberNo\":\"M003\"}");
        push(OPENED, "{\"memberNo\":\"M003\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
