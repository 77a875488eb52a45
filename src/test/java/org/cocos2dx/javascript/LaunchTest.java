/*
 * Walks the launch path under Robolectric: each test builds an activity with setup(), advances the
 * main looper with idleFor, and reads the next started intent to learn which screen came next. Ad
 * loads answer only on a later looper turn, so a check made before idleFor sees nothing loaded.
 * Settings changed in Constants are put back by AppTest after each test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dc.zwjjgsdz.vivo.R;

import org.cocos2dx.javascript.splash.UnifiedSplashActivity;
import org.cocos2dx.javascript.splash.UnifiedSplashDetailsLandscapeActivity;
import org.cocos2dx.javascript.splash.UnifiedSplashPortraitActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Jobs 1 to 4: from the launcher through the splash ad and the login to the game screen. */
public class LaunchTest extends AppTest {
    /**
     * The two screens the router can open; each splash test repeats its checks on both in turn.
     */
    private static final List<Class<? extends Activity>> SPLASH_SCREENS =
            List.of(UnifiedSplashPortraitActivity.class, UnifiedSplashDetailsLandscapeActivity.class);

    @Test
    public void routerOpensTheSplashScreenForHotSplash() {
        // hotSplash 2 must lead to the landscape screen and any other value, here 0, to the
        // portrait one; the router is expected to finish itself once it has started one.
        Constants.hotSplash = 2;
        assertTrue(Robolectric.buildActivity(UnifiedSplashActivity.class).setup().get().isFinishing());
        assertEquals(UnifiedSplashDetailsLandscapeActivity.class.getName(), nextStarted().getComponent().getClassName());
        Constants.hotSplash = 0;
        Robolectric.buildActivity(UnifiedSplashActivity.class).setup();
        assertEquals(UnifiedSplashPortraitActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashAdShowsThenGoesToLoginOnTimeOver() {
        for (Class<? extends Activity> screen : SPLASH_SCREENS) {
            Activity splash = Robolectric.buildActivity(screen).setup().get();
            // One second of looper time runs the ad's queued load, so exactly one ad view sits in
            // the container.
            idleFor(1);
            ViewGroup container = splash.findViewById(R.id.container_splash_ad_view);
            assertEquals(1, container.getChildCount());
            splash.onBackPressed();
            assertFalse("Back is swallowed while the ad shows", splash.isFinishing());
            // Four seconds in all outlast the 3000 ms of SHOW_MILLIS, so by now the splash must
            // have started login, finished, and emptied its container.
            idleFor(3);
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertTrue(splash.isFinishing());
            assertEquals(0, container.getChildCount());
        }
    }

    @Test
    public void splashGoesToLoginOnFailureAndOnResumeAfterPause() {
        for (Class<? extends Activity> screen : SPLASH_SCREENS) {
            // An empty position id makes the load fail on its looper turn, and that failure must
            // still lead to login.
            Constants.splashID = "";
            Robolectric.buildActivity(screen).setup();
            idleFor(1);
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

            Constants.splashID = "splashID";
            ActivityController<? extends Activity> splash = Robolectric.buildActivity(screen).setup();
            // With a valid id, a pause then a resume alone, with no looper time passed, must also
            // send the splash on to login.
            splash.pause().resume();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void loginOpensTheGameAndItsDialogLogsInAgain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idleFor(1);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // layout is reached through the class after login has finished; clicking it opens a dialog
        // whose positive button must start the game again a second later.
        LoginActivity.layout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(1);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void gameScreenGoesFullscreenAndStartsTheAdTimer() {
        // timeutils is static and can survive an earlier test, so it is cleared first; non-null
        // afterwards proves this onCreate created it.
        MainActivity.timeutils = null;
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            int flags = game.get().getWindow().getAttributes().flags;
            assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
            assertNotNull(MainActivity.timeutils);
        } finally {
            MainActivity.timeutils.stopTimer();
        }
    }
}
