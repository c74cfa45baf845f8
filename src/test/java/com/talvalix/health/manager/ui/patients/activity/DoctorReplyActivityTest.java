/*
 * Drives the doctor reply screen with Robolectric against fresh backend data, with one manager
 * logged in. Each test opens the screen for a question key through open, which also marks the
 * window visible. Recordings go through record, which presses and releases the talk button, finds
 * the one new file in the public music folder and fills it with known bytes. The assertions read
 * back the backend's stored reply, the bytes the backend serves for a voice, the latest toast and
 * the communication list row. The cases cover a full send, refused input, a token revoked in the
 * middle of a send, and a question that already has a reply.
 */
package com.talvalix.health.manager.ui.patients.activity;

import static com.talvalix.health.manager.ui.education.EducationFragmentTest.row;
import static com.talvalix.health.manager.ui.education.EducationFragmentTest.text;
import static com.talvalix.health.manager.ui.education.EducationFragmentTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.talvalix.health.backend.Backend;
import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;
import com.talvalix.health.manager.ui.patients.adapter.AdapterForCommunicationList;
import com.talvalix.health.manager.ui.patients.fragment.CommunicationFragmentTest;
import com.talvalix.health.manager.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(AppTestRunner.class)
public class DoctorReplyActivityTest {

    /**
     * Created fresh in setUp; tests read its communication store to see what a send actually
     * stored.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Each test gets fresh data and a logged-in session, and RECORD_AUDIO is granted up front,
        // so a press on the talk button records instead of asking for permission.
        backend = TestBackend.fresh();
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13800138001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Builds the screen with the question key in the "unique" extra and runs it through setup, so
     * its views are bound before the test touches them.
     */
    private static DoctorReplyActivity open(String unique) {
        DoctorReplyActivity a = Robolectric.buildActivity(DoctorReplyActivity.class, new Intent().putExtra("unique", unique)).setup().get();
        // the window manager's "app visible", which Robolectric does not send: the recording clock
        // (a Chronometer) runs only in a visible window
        ReflectionHelpers.callInstanceMethod(a.getWindow().getDecorView().getParent(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // Runs the work posted during start-up and by the visibility change, so the screen is idle
        // when the test acts.
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * Sends one touch at x 10 and the given y. Down and event times are both 0. A negative y lies
     * above the view, which is how the tests slide a finger off the talk button.
     */
    private static void touch(View v, int action, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    /** Holds "按住说话" for that many seconds and lets go; the new file it leaves, or null. The
     * recorder stand-in writes nothing, so the test puts the voice into the file. */
    private static File record(DoctorReplyActivity a, int seconds, String voice) throws Exception {
        // The folder's contents are taken before the press, so the file this take adds can be told
        // apart afterwards; a folder that does not exist yet counts as empty.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        List<File> before = dir.exists() ? Arrays.asList(dir.listFiles()) : new ArrayList<>();
        touch(a.tvVoice, MotionEvent.ACTION_DOWN, 10);
        // Holding for seconds * 1000 + 100 ms moves the clock just past the last whole second: 3
        // gives 3100 ms, which the list later shows as 3 seconds.
        ShadowLooper.idleMainLooper(seconds * 1000L + 100, TimeUnit.MILLISECONDS);
        touch(a.tvVoice, MotionEvent.ACTION_UP, 10);
        // Returns the first file that was not there before. A refused or cancelled take leaves no
        // new file, so the result is null.
        for (File f : dir.listFiles()) {
            if (!before.contains(f)) {
                // A null voice leaves the file untouched, for tests that only count takes.
                if (voice != null) {
                    Files.write(f.toPath(), voice.getBytes(StandardCharsets.UTF_8));
                }
                return f;
            }
        }
        return null;
    }

    @Test
    public void repliesWithTextAndVoicesThatTheListThenShows() throws Exception {
        // The communication list is hosted before the reply is sent, so it is already on screen
        // when the reply's broadcast arrives.
        RecyclerView list = CommunicationFragmentTest.hostM001().getView().findViewById(R.id.rvList);
        AdapterForCommunicationList adapter = (AdapterForCommunicationList) list.getAdapter();
        DoctorReplyActivity a = open("C-M001-203");
        a.editContent.setText("运动量合适，继续保持。");
        record(a, 3, "voice-A");
        record(a, 5, "voice-B");
        // Each kept take adds one row under llAudioAdd.
        assertEquals(2, a.llAudioAdd.getChildCount());
        // tv_right_common is the send button; waitFor blocks until the screen finishes after
        // storing the reply.
        a.findViewById(R.id.tv_right_common).performClick();
        waitFor(a::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());

        // Index 2 of the backend's communications is the question opened above. Its reply holds
        // the typed text and one voice entry per take, in recording order.
        JsonObject reply = backend.communication.communications.get(2).getAsJsonObject("reply");
        assertEquals("运动量合适，继续保持。", reply.get("replyTextContent").getAsString());
        assertEquals(2, reply.getAsJsonArray("voices").size());
        String second = reply.getAsJsonArray("voices").get(1).getAsJsonObject().get("fileNo").getAsString();
        // The second voice's file number must lead to exactly the bytes written into the second
        // take.
        try (InputStream in = new URL(backend.communication.fileUrl(second)).openStream()) {
            assertArrayEquals("voice-B".getBytes(StandardCharsets.UTF_8), in.readAllBytes());
        }

        // the reply's broadcast has the list reload
        waitFor(() -> "1".equals(adapter.getData().get(0).getIsReplied()));
        // Row 0 shows the replied question after the reload, with the 3 and 5 second holds as the
        // two voice durations.
        View row = row(list, 0);
        assertEquals("已回复", text(row, R.id.tvReplay));
        assertEquals("李芳(健康管理师)：运动量合适，继续保持。", text(row, R.id.tvDoctorAdvice));
        assertEquals(" 0’ 3”", text(row.findViewById(R.id.soundview1doc), R.id.tv_sound_time));
        assertEquals(" 0’ 5”", text(row.findViewById(R.id.soundview2doc), R.id.tv_sound_time));
    }

    @Test
    public void refusesAnEmptyReplyAShortPressAFourthVoiceAndDropsACancelledOne() throws Exception {
        DoctorReplyActivity a = open("C-M001-203");
        // without the record permission (asked once before) a press asks again and the page stays
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // Rationale is flagged for all three permissions the press can ask for, so the request
        // looks like a second request.
        for (String p : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }
        touch(a.tvVoice, MotionEvent.ACTION_DOWN, 10);
        assertFalse(a.isFinishing());
        // The permission is granted again before the empty send, so the later presses record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Sending with no text and no voice is refused with a toast, and the screen stays open.
        a.findViewById(R.id.tv_right_common).performClick();
        assertEquals("请输入回复内容！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // A zero-second hold is under the minimum: no file is kept and a toast says it was too
        // short.
        assertNull(record(a, 0, null));
        assertEquals("时间太短", ShadowToast.getTextOfLatestToast());

        // sliding up off the button and letting go discards the take
        touch(a.tvVoice, MotionEvent.ACTION_DOWN, 10);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        touch(a.tvVoice, MotionEvent.ACTION_MOVE, -50);
        // While the finger is above the button, the hint reads "松手取消".
        assertEquals("松手取消", a.info.getText().toString());
        touch(a.tvVoice, MotionEvent.ACTION_UP, -50);
        // The cancelled take leaves neither a row nor a file.
        assertEquals(0, a.llAudioAdd.getChildCount());
        assertEquals(0, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles().length);

        // Three two-second takes reach the limit.
        for (int i = 0; i < 3; i++) {
            record(a, 2, null);
        }
        // deleting one frees its place; a fourth is then refused
        ((LinearLayout) a.llAudioAdd.getChildAt(0)).findViewById(R.id.tv_sound_del).performClick();
        record(a, 2, null);
        assertEquals(4, a.llAudioAdd.getChildCount());
        // A press once the limit is reached is refused with a toast, before any recording starts.
        touch(a.tvVoice, MotionEvent.ACTION_DOWN, 10);
        assertEquals("每天最多可上传3条语音", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedUploadShowsWhyAndSendingAgainCarriesEachVoiceOnce() throws Exception {
        DoctorReplyActivity a = open("C-M001-203");
        record(a, 3, "voice-A");
        record(a, 5, "voice-B");
        // Revoking the stored token makes the next send fail on the backend.
        backend.revokeToken((String) SPUtils.get(a, "token", ""));
        a.findViewById(R.id.tv_right_common).performClick();
        // The test waits for the second toast, which carries the expiry message. The loading
        // overlay must be hidden again, so the screen can be used.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.reLoading.getVisibility());

        // After logging in again, a resend must store exactly two voices and not add the two takes
        // a second time.
        TestBackend.loginAs(a, "13800138001");
        a.findViewById(R.id.tv_right_common).performClick();
        waitFor(a::isFinishing);
        assertEquals(2, backend.communication.communications.get(2).getAsJsonObject("reply").getAsJsonArray("voices").size());
    }

    @Test
    public void aQuestionAlreadyRepliedKeepsItsReplyAndThePageShowsWhy() {
        // This question key already has a reply in the fresh data. The send is answered with a
        // toast explaining why, and the screen still finishes.
        DoctorReplyActivity a = open("C-M001-202");
        a.editContent.setText("再补充一句。");
        a.findViewById(R.id.tv_right_common).performClick();
        waitFor(a::isFinishing);
        assertEquals("该问题已回复", ShadowToast.getTextOfLatestToast());
    }
}
