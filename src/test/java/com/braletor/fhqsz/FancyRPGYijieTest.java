/*
 * Robolectric tests that launch the app the way the launcher does, then check what the game
 * activity leaves in the stub SDK classes and in Android's notification and toast shadows. Every
 * test starts through launch. post feeds LocalNotification a map of fireDate and alertBody
 * strings, and notifications reads what was posted. Posts are delayed, so the notification tests
 * must advance the main looper before anything shows.
 */
package com.braletor.fhqsz;

import static android.app.Notification.*;
import static android.view.KeyEvent.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.*;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.KeyEvent;

import com.jalravio.FancyRPG.LocalNotification;
import com.jalravio.FancyRPG.R;
import com.jalravio.FancyRPG.Utility;
import com.snowfish.cn.ganga.base.SFNativeAdapter;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.tendcloud.tenddata.TalkingDataGA;

import org.go3k.utilities.ZYWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FancyRPGYijieTest {
    /**
     * Runs the splash through setup, takes the intent it starts and builds the game activity from
     * that intent; the returned controller is already resumed.
     */
    private static ActivityController<FancyRPGYijie> launch() {
        var launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalravio.FancyRPG");
        // The launch intent is looked up by application id com.jalravio.FancyRPG, while
        // SplashActivity sits in com.braletor.fhqsz.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        var next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FancyRPGYijie.class.getName(), next.getComponent().getClassName());
        // SplashActivity forwards no extras, so the test adds the empty userInfo extra here.
        return Robolectric.buildActivity(FancyRPGYijie.class, next.putExtra("userInfo", "")).setup();
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    private static void post(String fireDate, String alertBody) {
        LocalNotification.registerNotification(Map.of("fireDate", fireDate, "alertBody", alertBody));
    }

    @Test
    public void startsFromLauncherIntoGameActivity() {
        FancyRPGYijie game = launch().get();
        assertSame(game, Utility.mActivity);
        assertSame(game, ZYWebView.mActivity);
        assertEquals("onResume", SFOnlineHelper.lastStep);
        assertEquals("YOUR_TALKINGDATA_APP_ID", TalkingDataGA.appId);
    }

    @Test
    public void sdkCallbackRuns() {
        launch();
        boolean[] ran = {false};
        // The listener must run the Runnable before callback returns; a deferred post would leave
        // ran false when it is checked.
        SFNativeAdapter.listener.callback(() -> ran[0] = true);
        assertTrue(ran[0]);
    }

    @Test
    public void lifecycleReachesSdk() {
        var game = launch().pause();
        assertEquals("onPause", SFOnlineHelper.lastStep);
        game.stop();
        assertEquals("onStop", SFOnlineHelper.lastStep);
        game.restart();
        assertEquals("onRestart", SFOnlineHelper.lastStep);
        game.resume();
        assertEquals("onResume", SFOnlineHelper.lastStep);
        // Pause and stop overwrite lastStep too, so only the final onDestroy is checked.
        game.pause().stop().destroy();
        assertEquals("onDestroy", SFOnlineHelper.lastStep);
    }

    @Test
    public void firstBackPressShowsToastAndOtherKeysGoToEngine() {
        FancyRPGYijie game = launch().get();
        // The first Back is consumed and only warns with a toast; the activity must not start
        // finishing.
        assertTrue(game.onKeyDown(KEYCODE_BACK, new KeyEvent(ACTION_DOWN, KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(game.isFinishing());
        assertFalse(game.onKeyDown(KEYCODE_A, new KeyEvent(ACTION_DOWN, KEYCODE_A)));
    }

    @Test
    public void pendingRemotePayloadIsConsumedOnEachResume() {
        // The payload is static, so it can be set before launch; the first resume must clear it.
        FancyRPGYijie.mRemoteNotificationUserInfo = "first";
        var game = launch();
        assertNull(FancyRPGYijie.mRemoteNotificationUserInfo);
        FancyRPGYijie.mRemoteNotificationUserInfo = "second";
        // Pausing and resuming must also consume a payload that was set after launch.
        game.pause().resume();
        assertNull(FancyRPGYijie.mRemoteNotificationUserInfo);
    }

    @Test
    public void registerPostsNotificationsThatOpenSplash() {
        launch();
        post("30", "one");
        post("60", "two");
        assertEquals(0, notifications().size());
        // Running 60 seconds of delayed main-looper work lets both posts fire; they get ids 1 and
        // 2 in posting order.
        idleMainLooper(60, SECONDS);
        assertEquals("one", notifications().getNotification(1).extras.getString(EXTRA_TEXT));
        var second = notifications().getNotification(2);
        assertEquals("two", second.extras.getString(EXTRA_TEXT));
        assertTrue(second.when > System.currentTimeMillis());
        assertEquals(DEFAULT_SOUND, second.defaults);
        assertEquals(FLAG_AUTO_CANCEL, second.flags & FLAG_AUTO_CANCEL);
        assertEquals(R.mipmap.ic_launcher, second.getSmallIcon().getResId());
        Intent tap = shadowOf(second.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // A non-numeric fireDate throws NumberFormatException straight out of
        // registerNotification.
        assertThrows(NumberFormatException.class, () -> post("soon", "three"));
    }

    @Test
    public void clearCancelsAllNotifications() {
        launch();
        post("30", "one");
        idleMainLooper(30, SECONDS);
        // When clear runs, the first notification is showing and this one is still pending, so
        // clear must cancel both.
        post("30", "two");
        LocalNotification.clearAllNotification();
        idleMainLooper(30, SECONDS);
        assertEquals(0, notifications().size());
    }
}
