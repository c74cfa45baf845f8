/*
 * Robolectric tests for a member's question tab, CommunicationFragment. Each test hosts the
 * fragment in a bare activity through ExtramuralFragmentTest.host and waits for the adapter to
 * fill. It then inspects RecyclerView rows with the row and text helpers from
 * EducationFragmentTest. The backend handle kept in setUp is used to build file URLs, to add a
 * question to the seed list, and to revoke the login token. After such a change, a refresh or load
 * more makes the fragment fetch again. Started intents are read back from the shadow of the host
 * activity, and voice playback is checked through ShadowMediaPlayer.
 */
package com.talvalix.health.manager.ui.patients.fragment;

import static com.talvalix.health.manager.ui.education.EducationFragmentTest.row;
import static com.talvalix.health.manager.ui.education.EducationFragmentTest.text;
import static com.talvalix.health.manager.ui.education.EducationFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.talvalix.health.backend.Backend;
import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;
import com.talvalix.health.manager.ui.education.activity.LookBigPicActivity;
import com.talvalix.health.manager.ui.education.bean.EaluationPicBean;
import com.talvalix.health.manager.ui.patients.activity.DoctorReplyActivity;
import com.talvalix.health.manager.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class CommunicationFragmentTest {

    /**
     * Kept from fresh() so tests can reach the seed data that the fragment's requests are answered
     * from.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.fresh();
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13800138001");
    }

    /** The tab hosted for M001, once its questions (newest first: 203, 201, 202) have shown. */
    public static CommunicationFragment hostM001() {
        // The member number reaches the fragment only as the host activity's "memberNo" extra.
        CommunicationFragment f = ExtramuralFragmentTest.host(new CommunicationFragment(), "M001");
        waitFor(() -> f.adapter.getData().size() == 3);
        return f;
    }

    @Test
    public void showsQuestionsAndRepliesOpensPicturesPlaysVoicesAndOpensTheReply() {
        CommunicationFragment f = hostM001();
        // Row 1 holds question 201, the middle of the newest-first order. It has pictures and
        // voices, and its reply section is hidden because no one has answered it yet.
        View question = row(f.rvList, 1);
        assertEquals("2020-03-30 10:05:12", text(question, R.id.tvTime));
        assertEquals(View.VISIBLE, question.findViewById(R.id.ivHasImg).getVisibility());
        assertEquals("回复", text(question, R.id.tvReplay));
        assertEquals(View.GONE, question.findViewById(R.id.llDoctorReply).getVisibility());

        // Unfolding the row changes its fold label and exposes the picture list.
        question.findViewById(R.id.llFoldOpen).performClick();
        assertEquals("收起", text(question, R.id.tvFoldOpen));
        RecyclerView pictures = question.findViewById(R.id.rvImgList);
        // Tapping the second picture starts LookBigPicActivity with the whole list and the tapped
        // index. The lookup below checks that the index points into the list exactly as it was
        // passed.
        row(pictures, 1).performClick();
        Intent big = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(LookBigPicActivity.class.getName(), big.getComponent().getClassName());
        List<EaluationPicBean> pics = (List<EaluationPicBean>) big.getSerializableExtra(LookBigPicActivity.PICDATALIST);
        // sorted by fileSort, the second picture is P-201-2
        assertTrue(pics.get(big.getIntExtra("CURRENTITEM", -1)).imageUrl.endsWith("/P-201-2"));

        View voice = question.findViewById(R.id.soundview1);
        // the voice slots stand in one row, so one voice leaves no blank below it
        View slots = question.findViewById(R.id.ll_audio_add);
        // Heights stay zero until layout has run, so the comparison waits for a positive height.
        waitFor(() -> slots.getHeight() > 0);
        assertEquals(voice.getHeight(), slots.getHeight());
        String url = backend.communication.fileUrl("V-201-1");
        // The media info is registered for this exact URL with a 7000 ms duration before any
        // player exists, because the shadow player needs it to prepare that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(7000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every player created from here on, so the size check after the tap shows that
        // exactly one player was made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Minutes and seconds are each padded to two characters, so 7 s reads " 0’ 7”" and 12 s
        // reads " 0’12”".
        assertEquals(" 0’ 7”", text(voice, R.id.tv_sound_time));
        voice.findViewById(R.id.ll_sound_play).performClick();
        waitFor(() -> players.size() == 1 && players.get(0).isPlaying());
        assertEquals(DataSource.toDataSource(url), shadowOf(players.get(0)).getDataSource());

        // Row 2 holds question 202, which is already answered, so it shows the doctor's advice and
        // reply voices.
        View replied = row(f.rvList, 2);
        assertEquals("已回复", text(replied, R.id.tvReplay));
        assertEquals("周医生(医生)：餐后两小时7.1在正常范围内，继续保持饮食控制。", text(replied, R.id.tvDoctorAdvice));
        assertEquals(View.VISIBLE, replied.findViewById(R.id.soundview1doc).getVisibility());
        // The unused second slot is INVISIBLE rather than GONE, so it keeps its place. The next
        // check shows that one voice still sets the row's height.
        assertEquals(View.INVISIBLE, replied.findViewById(R.id.soundview2doc).getVisibility());
        View replyVoice = replied.findViewById(R.id.soundview1doc);
        assertEquals(replyVoice.getHeight(), ((View) replyVoice.getParent()).getHeight());
        replied.findViewById(R.id.llReplay).performClick();
        // Tapping reply on an answered question starts nothing.
        assertNull(shadowOf(f.getActivity()).getNextStartedActivity());

        // Row 0 holds question 203, which is unanswered, so tapping reply opens
        // DoctorReplyActivity with its unique number.
        row(f.rvList, 0).findViewById(R.id.llReplay).performClick();
        Intent reply = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(DoctorReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("C-M001-203", reply.getStringExtra("unique"));
        // two voices, in fileSort order: 4 s then 12 s
        View twoVoices = row(f.rvList, 0);
        assertEquals(" 0’ 4”", text(twoVoices.findViewById(R.id.soundview1), R.id.tv_sound_time));
        assertEquals(" 0’12”", text(twoVoices.findViewById(R.id.soundview2), R.id.tv_sound_time));
        assertEquals(View.INVISIBLE, twoVoices.findViewById(R.id.soundview3).getVisibility());
    }

    @Test
    public void aVoiceOnlyQuestionShowsNoTextOfTheQuestionWhoseRowItTakes() {
        CommunicationFragment f = hostM001();
        // Before the change, the newest row shows a question text, which the new row must not
        // inherit.
        assertEquals("今天的运动量够吗？", text(row(f.rvList, 0), R.id.tvSampleContent));
        synchronized (backend) {
            // The copy of seed question 2 gets a new number, the newest time and empty text, so
            // after the refresh it becomes row 0 as a voice-only question.
            JsonObject voiceOnly = backend.communication.communications.get(2).deepCopy();
            voiceOnly.addProperty("uniqueNo", "C-M001-207");
            voiceOnly.addProperty("messageTime", "2020-04-01 07:00:00");
            voiceOnly.addProperty("messageTextContent", "");
            backend.communication.communications.add(voiceOnly);
        }
        // autoRefresh returns true only when the layout was idle and the refresh actually started.
        assertTrue(f.refreshLayout.autoRefresh());
        waitFor(() -> f.adapter.getData().size() == 4);
        View question = row(f.rvList, 0);
        // Both text views must be blank, so the reused row keeps no text from the question it
        // showed before.
        assertEquals("", text(question, R.id.tvSampleContent));
        assertEquals("", text(question, R.id.tvSampleContent2));
    }

    @Test
    public void aPullUpAfterAnEmptyFirstPageAndARefusedPullDownEachFinish() {
        // M004 has asked nothing: the pull up after the empty first page must stop its footer
        CommunicationFragment f = ExtramuralFragmentTest.host(new CommunicationFragment(), "M004");
        // The test asserts only that each gesture starts. SmartRefreshLayout returns true from
        // autoLoadMore and autoRefresh only when it is idle, so each assertTrue also shows that
        // the earlier load was finished.
        TestBackend.idleUntilAnswered();
        assertTrue(f.refreshLayout.autoLoadMore());
        TestBackend.idleUntilAnswered();

        // Revoking the stored token makes the next request refused. The following load more must
        // still be accepted, which shows the refused refresh was finished too.
        backend.revokeToken((String) SPUtils.get(f.getActivity(), "token", ""));
        assertTrue(f.refreshLayout.autoRefresh());
        TestBackend.idleUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(f.refreshLayout.autoLoadMore());
        TestBackend.idleUntilAnswered();
    }
}
