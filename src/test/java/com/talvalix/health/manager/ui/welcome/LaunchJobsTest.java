/*
 * Robolectric tests for the launch flow. WelcomeActivity asks the backend for the ad and, after 2
 * s, starts AdvertiseActivity or MainActivity; MainActivity in turn sends a user who is not logged
 * in to LoginActivity. AdvertiseActivity counts down to the main screen and opens the ad page when
 * the picture is tapped. The launch helper knows the ad reply has arrived by reading
 * WelcomeActivity's private advertisementUrl field by reflection. Tests advance the main looper's
 * clock to cross timer deadlines and edit the backend's advertisement object between launches to
 * change the path taken.
 */
package com.talvalix.health.manager.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.talvalix.health.backend.Backend;
import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.MainActivity;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;
import com.talvalix.health.manager.ui.account.LoginActivity;
import com.talvalix.health.manager.ui.nim.DemoCache;
import com.talvalix.health.manager.ui.side.WebviewActivity;
import com.talvalix.health.manager.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(AppTestRunner.class)
public class LaunchJobsTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.fresh();
    }

    @Test
    public void launchGoesToTheBackendsAdThenTheCachedAdThenMainAndLogin() {
        // The seed ad's relative picture path comes back prefixed with the backend's base URL.
        Intent ad = launch();
        assertEquals(AdvertiseActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "/files/ad/spring.png", ad.getStringExtra("advertisementUrl"));
        assertEquals("1", ad.getStringExtra("skipUrlIsUse"));
        // the ad screen keeps the ad for later launches
        Robolectric.buildActivity(AdvertiseActivity.class, ad).setup();

        // With the backend's picture blanked, the next launch still reaches the ad screen, using
        // what the earlier ad screen kept.
        backend.account.advertisement.addProperty("advertisementUrl", "");
        Intent cached = launch();
        assertEquals(AdvertiseActivity.class.getName(), cached.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "/files/ad/spring.html", cached.getStringExtra("skipUrl"));

        // The activity is only built, not set up, to serve as a Context. Clearing the stored
        // preferences drops the kept ad and the login, so the launch goes to MainActivity, which
        // finishes and opens login.
        SPUtils.clear(Robolectric.buildActivity(WelcomeActivity.class).get());
        Intent main = launch();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Activity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(mainActivity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(mainActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adCountdownEndsOnMain() {
        Activity activity = adScreen();
        // No screen starts after 3 s. One more second brings the countdown label to "0" and the
        // main screen opens.
        idleFor(3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idleFor(1);
        assertEquals("0", ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void skipGoesToMainOnceAndTheAdShowsItsPictureAndOpensItsPage() throws IOException {
        Activity activity = adScreen();
        // Waits until the ad view shows the backend's test picture before tapping it.
        TestBackend.idleUntilShows(activity.findViewById(R.id.ivAd), TestBackend.AD_PICTURE);
        click(activity, R.id.ivAd);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "/files/ad/spring.html", page.getStringExtra("url"));
        // This is a real request to the page URL, checking that the backend serves it as HTML.
        assertEquals("text/html; charset=utf-8", new URL(page.getStringExtra("url")).openConnection().getContentType());

        click(activity, R.id.tvJump);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // the countdown still ends, but does not open the main screen again
        idleFor(4);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // with the page switched off, tapping the ad does nothing
        backend.account.advertisement.addProperty("skipUrlIsUse", "0");
        // A fresh launch picks up the changed flag, since every launch fetches the ad again.
        Activity off = Robolectric.buildActivity(AdvertiseActivity.class, launch()).setup().get();
        click(off, R.id.ivAd);
        assertNull(shadowOf(off).getNextStartedActivity());
    }

    @Test
    public void anAdWithoutItsUsageFlagStillCountsDownToMain() {
        // Even with the flag key removed from the ad, the countdown still ends on the main screen
        // after 4 s.
        backend.account.advertisement.remove("advertisementUrlIsUse");
        Activity activity = adScreen();
        idleFor(4);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTappedMessageNotificationOpensItsConversation() {
        // The IM account is set only while the welcome screen is set up and is cleared before
        // MainActivity is built.
        DemoCache.setAccount("hm20200001");
        ArrayList<IMMessage> messages = new ArrayList<>(Arrays.asList(MessageBuilder.createEmptyMessage("m004nim", SessionTypeEnum.P2P, 0)));
        // The notification extra carries an ArrayList of IMMessage; here it holds one empty P2P
        // message from m004nim.
        Intent tap = new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, tap).setup().get();
        DemoCache.setAccount(null);
        TestBackend.idleUntilAnswered();
        // The intent that the welcome screen started is handed to MainActivity, which must open
        // the m004nim conversation.
        Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup();
        assertEquals("m004nim", NimUIKit.getLastSessionId());
    }

    private Activity adScreen() {
        return Robolectric.buildActivity(AdvertiseActivity.class, launch()).setup().get();
    }

    /** Launches WelcomeActivity, lets the ad reply arrive, waits its 2 s and returns where it went. */
    private static Intent launch() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A non-null advertisementUrl field marks that the ad reply has arrived. The welcome
        // screen must not have finished before its 2 s wait has run.
        TestBackend.idleUntil(() -> field(welcome, "advertisementUrl") != null);
        assertFalse(welcome.isFinishing());
        idleFor(2);
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    /**
     * Reflective failures are rethrown unchecked, so callers, including the lambda passed to
     * idleUntil, need no throws clause.
     */
    private static Object field(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the test reads which
        // activity was started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(int seconds) {
        // Advances the main looper's clock by the given seconds and runs every task that falls due
        // within them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
