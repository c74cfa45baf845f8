/*
 * Robolectric tests for the education detail screens (picture-text, audio and video), the
 * big-picture pager and the reading history. open() taps a row of the hosted education tab, checks
 * that it turns read, and starts the requested screen from the intent the tap produced. Leaving a
 * detail screen sends a reading record, which waitForRecord polls for on the backend, matching
 * today's date and an expected browse duration. Every read or edit of backend.edu data holds the
 * backend's lock.
 */
package com.talvalix.health.manager.ui.education.activity;

import static com.talvalix.health.manager.ui.education.EducationFragmentTest.footer;
import static com.talvalix.health.manager.ui.education.EducationFragmentTest.host;
import static com.talvalix.health.manager.ui.education.EducationFragmentTest.row;
import static com.talvalix.health.manager.ui.education.EducationFragmentTest.text;
import static com.talvalix.health.manager.ui.education.EducationFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.hrb.library.MiniMusicView;
import com.talvalix.health.backend.Backend;
import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;
import com.talvalix.health.manager.ui.education.EducationFragment;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;

@RunWith(AppTestRunner.class)
public class EduDetailsTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.fresh();
        // Tests that log in as another account do so again; the rest read as this one.
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13800138001");
    }

    /** Taps the list row at this position and starts the screen it asked for. */
    private static <T extends Activity> ActivityController<T> open(int position, Class<T> expected) {
        EducationFragment f = host();
        RecyclerView list = f.getView().findViewById(R.id.rv_list);
        // Waits until the adapter has more than position + 1 items, meaning the row and at least
        // one item after it exist. For position 2, that is at least 4 items.
        waitFor(() -> list.getAdapter().getItemCount() > position + 1);
        View row = row(list, position);
        row.performClick();
        // The row shows read as soon as it is tapped, before the next screen opens.
        assertEquals("已读", text(row, R.id.tv_item_isread));
        Intent intent = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    private JsonObject record(String majorNo) {
        // The lock is held while the record map is read.
        synchronized (backend) {
            return backend.edu.records.get("13800138001").get(majorNo);
        }
    }

    private void waitForRecord(String majorNo, String browseDuration) {
        String today = LocalDate.now().toString();
        // Polls until the record exists, is dated today, and carries the given duration as a
        // string. Picture-text readings are expected with an empty duration.
        waitFor(() -> record(majorNo) != null && today.equals(record(majorNo).get("browseDate").getAsString())
                && browseDuration.equals(record(majorNo).get("browseDuration").getAsString()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureTextArticleShowsItsPartsOpensABigPictureAndRecordsTheReading() {
        ActivityController<EduPicTextDetailsActivity> c = open(0, EduPicTextDetailsActivity.class);
        EduPicTextDetailsActivity a = c.get();
        waitFor(() -> "高血压患者的饮食原则".equals(text(a.rvPic, R.id.tv_article_title)));
        assertEquals("林知远", text(a.rvPic, R.id.tv_doctor_name));
        assertEquals("长青社区医院 全科 主任医师", text(a.rvPic, R.id.tv_doctor_chief));
        assertEquals(2, a.adapterDduPics.getData().size());
        // The article's text comes as two paragraphs in adapterEduTexts.
        assertEquals("[高血压患者的饮食原则：第一段。, 第二段：坚持记录，定期复查。]", a.adapterEduTexts.getData().toString());
        // Row 3 of the detail list holds the label group, with two labels for this article.
        ViewGroup labels = row(a.rvPic, 3).findViewById(R.id.labels);
        assertEquals(2, labels.getChildCount());
        TestBackend.idleUntilShows(row(a.rvPic, 0).findViewById(R.id.rd_cover), TestBackend.EDU_PICTURE);
        TestBackend.idleUntilShows(row(a.rvPic, 2), TestBackend.EDU_PICTURE);

        // the second picture (below the header) opens the pager on it
        row(a.rvPic, 2).performClick();
        Intent big = shadowOf(a).getNextStartedActivity();
        LookBigPicActivity pager = Robolectric.buildActivity(LookBigPicActivity.class, big).setup().get();
        ViewPager vp = pager.findViewById(R.id.vpBigPic);
        assertEquals(2, vp.getAdapter().getCount());
        assertEquals(1, vp.getCurrentItem());
        TestBackend.idleUntilShows(vp, TestBackend.EDU_PICTURE);

        // Tearing down the screen sends the reading record, with an empty duration for
        // picture-text.
        c.pause().stop().destroy();
        waitForRecord("M01", "");
    }

    @Test
    public void audioArticleHandsItsUrlToThePlayerAndRecordsThePosition() {
        ActivityController<EduAudioDetailsActivity> c = open(1, EduAudioDetailsActivity.class);
        EduAudioDetailsActivity a = c.get();
        waitFor(() -> "00:00/03:20".equals(text(a.mMusicView, R.id.tv_duration)));
        // Before playback the current-time view is empty, and the duration reads "00:00/03:20".
        assertEquals("", text(a.mMusicView, R.id.tv_current));
        assertNotNull(((ImageView) a.findViewById(R.id.iv_start)).getDrawable());
        assertEquals("糖尿病患者如何监测血糖", text(a.getWindow().getDecorView(), R.id.tv_article_title));
        a.findViewById(R.id.iv_start).performClick();
        // The start button hands the player the backend's file url for M02.
        assertEquals(Backend.shared().baseUrl() + "/files/edu/M02.mp3", a.mMusicView.getUrl());
        // the player's first tick: 95 s of 200 s
        playerListener(a.mMusicView).onProgressUpdate(200000, 95000);
        // The seek bar takes milliseconds directly, and 95000 ms is 1 min 35 s, shown as 01:35.
        assertEquals(95000, ((SeekBar) a.findViewById(R.id.seekbar)).getProgress());
        assertEquals("01:35", text(a.mMusicView, R.id.tv_current));

        a.findViewById(R.id.iv_start).performClick(); // paused, then the page is left
        MiniMusicView player = a.mMusicView;
        // Pausing alone is enough to send the record with the last position, 95000 ms.
        c.pause();
        waitForRecord("M02", "95000");
        c.stop().destroy();
        assertNull(player.getUrl()); // the player was stopped and released
    }

    private static MiniMusicView.OnMusicStateListener playerListener(MiniMusicView player) {
        try {
            // The listener is a private field, so it is read by reflection; a missing field
            // becomes an IllegalStateException that fails the test.
            Field listener = MiniMusicView.class.getDeclaredField("listener");
            listener.setAccessible(true);
            return (MiniMusicView.OnMusicStateListener) listener.get(player);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void videoArticleGetsItsPlayUrlAndResumesWhereTheReadingStopped() {
        ActivityController<EduVideoDetailsActivity> c = open(2, EduVideoDetailsActivity.class);
        EduVideoDetailsActivity a = c.get();
        NiceVideoPlayer player = a.mNiceVideoPlayer;
        // the app plays the url as the backend serves it
        waitFor(() -> (Backend.shared().baseUrl() + "/files/edu/V03.mp4").equals(player.getUrl()));
        assertEquals("2020-03-24", a.tvCreateTime.getText().toString());
        a.findViewById(R.id.center_start).performClick();
        // Playback starts at 15000 ms, the position stored for this account's earlier reading of
        // M03.
        assertEquals(15000L, player.getCurrentPosition());

        c.pause();
        // The player did not advance, so the record keeps 15000.
        waitForRecord("M03", "15000");
    }

    @Test
    public void aVideoWhoseFileIsGoneSaysSo() {
        synchronized (backend) {
            // Removing videoPath from article M03, under the lock, is what makes the screen report
            // the missing file.
            backend.edu.articles.get("M03").remove("videoPath");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EduVideoDetailsActivity.class).putExtra("uniqueNo", "M03");
        Robolectric.buildActivity(EduVideoDetailsActivity.class, intent).setup();
        waitFor(() -> "啊，视频丢了...".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void historyListsReadArticlesByDayPagesAndOpensThem() {
        EducationFragment f = host();
        // The history screen opens from the tab's right-hand title icon.
        f.getView().findViewById(R.id.iv_right_common).performClick();
        Intent intent = shadowOf(f.getActivity()).getNextStartedActivity();
        EduHistoryActivity a = Robolectric.buildActivity(EduHistoryActivity.class, intent).setup().get();
        // The first page holds 10 days, newest first, starting at 2020-04-11.
        waitFor(() -> a.adapter.getData().size() == 10);
        assertEquals("2020-04-11", a.adapter.getData().get(0).getBrowseDate());
        RecyclerView day = row(a.rvList, 0).findViewById(R.id.rv_history_item);
        View audio = row(day, 0);
        assertEquals("语音", text(audio, R.id.tv_item_type));
        // Audio items in the history show listened time over total time.
        assertEquals("01:30/03:20", text(audio, R.id.tv_audio_time));
        assertEquals("00:15/05:10", text(row(row(a.rvList, 1).findViewById(R.id.rv_history_item), 0), R.id.tv_duration));

        // Load-more fetches an eleventh day holding two articles.
        row(a.rvList, 10); // load-more: the oldest day, with two articles
        waitFor(() -> a.adapter.getData().size() == 11);
        assertEquals(2, a.adapter.getData().get(10).getEducationMajorInfoVoList().size());

        // Tapping the history's audio item opens the audio screen with that article's uniqueNo.
        audio.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(EduAudioDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("M02", open.getStringExtra("uniqueNo"));
    }

    @Test
    public void historyLoadMoreFailsOrEndsInsteadOfLoadingForever() {
        String token = TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13800138001");
        EduHistoryActivity a = Robolectric.buildActivity(EduHistoryActivity.class).setup().get();
        waitFor(() -> a.adapter.getData().size() == 10);
        backend.revokeToken(token);
        row(a.rvList, 10);
        // A failed load-more leaves the retry footer instead of a spinning row.
        waitFor(() -> "加载失败，请点我重试".equals(footer(a.rvList, 10)));

        // exactly ten days: the next page is empty and ends paging
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13800138001");
        synchronized (backend) {
            // With M12 and M13 gone from this account's records, the first page already holds
            // every day.
            backend.edu.records.get("13800138001").keySet().removeAll(java.util.Arrays.asList("M12", "M13"));
        }
        EduHistoryActivity b = Robolectric.buildActivity(EduHistoryActivity.class).setup().get();
        waitFor(() -> b.adapter.getData().size() == 10);
        row(b.rvList, 10);
        waitFor(() -> "没有更多数据了".equals(footer(b.rvList, 10)));
    }

    @Test
    public void todaysReadingsAreListedLastReadFirst() {
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13900139002");
        // M04 is read first and M01 second; the history then lists M01 first.
        for (String majorNo : new String[]{"M04", "M01"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EduPicTextDetailsActivity.class).putExtra("uniqueNo", majorNo);
            ActivityController<EduPicTextDetailsActivity> c = Robolectric.buildActivity(EduPicTextDetailsActivity.class, intent).setup();
            waitFor(() -> c.get().adapterDduPics.getData().size() == 2);
            c.pause().stop().destroy();
            // Each record is awaited before the next screen opens, so the backend receives them in
            // reading order.
            waitFor(() -> {
                synchronized (backend) {
                    return backend.edu.records.get("13900139002").containsKey(majorNo);
                }
            });
        }
        EduHistoryActivity a = Robolectric.buildActivity(EduHistoryActivity.class).setup().get();
        // Both readings from today fall under a single day.
        waitFor(() -> a.adapter.getData().size() == 1);
        assertEquals(LocalDate.now().toString(), a.adapter.getData().get(0).getBrowseDate());
        RecyclerView today = row(a.rvList, 0).findViewById(R.id.rv_history_item);
        assertEquals("高血压患者的饮食原则", text(row(today, 0), R.id.tv_item_title));
        assertEquals("冠心病患者的运动建议", text(row(today, 1), R.id.tv_item_title));
    }

    @Test
    public void anEmptyHistoryShowsTheNoDataView() {
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13900139002");
        EduHistoryActivity a = Robolectric.buildActivity(EduHistoryActivity.class).setup().get();
        waitFor(() -> !a.swipeRefreshLayout.isRefreshing());
        // An item count of 1 with empty data is the no-data view the adapter shows in place of
        // rows.
        assertEquals(1, a.adapter.getItemCount());
        assertEquals(0, a.adapter.getData().size());
    }

    @Test
    public void anExpiredArticleShowsTheExpiredViewOnEveryScreen() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(EduPicTextDetailsActivity.class,
                EduAudioDetailsActivity.class, EduVideoDetailsActivity.class)) {
            // M13 is the expired article, opened on each of the three screen types in turn.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("uniqueNo", "M13");
            Activity a = Robolectric.buildActivity(screen, intent).setup().get();
            waitFor(() -> a.findViewById(R.id.re_edu_outof_time).getVisibility() == View.VISIBLE);
        }
    }
}
