/*
 * Checks the static calls the game's script makes, each against a live MainActivity built by
 * start(). A test resets sceneNum, builds the activity and gives one second of looper time so
 * preloads answer; stopGame then stops the static timer, closes any native ad window and destroys
 * the banner, so nothing carries into the next test. Ads are found by walking the content view and
 * the window manager's root views, and script calls are counted from the bridge's log tag through
 * scriptRuns.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.cocos2dx.javascript.util.TimeUtils;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Jobs 5 to 14: the static calls that the game's script makes on a running MainActivity. */
public class ScriptCallsTest extends AppTest {
    /**
     * Kept so the timer tests can pause and resume the same activity that start() built.
     */
    private ActivityController<MainActivity> game;

    private MainActivity start() {
        // sceneNum is static and survives earlier tests; at 0 openBanner shows nothing, as
        // bannerNeedsASceneStaysLoadedAndGoesWithItsIcon checks.
        MainActivity.sceneNum = 0;
        game = Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(1);
        return game.get();
    }

    @After
    public void stopGame() {
        if (MainActivity.timeutils != null) {
            MainActivity.timeutils.stopTimer();
        }
        // A click closes the native ad's window, so one left open is removed here rather than
        // found by the next test.
        if (nativeAd() != null) {
            nativeAd().performClick();
        }
        MainActivity.destroyBanner();
        idleFor(1);
    }

    /** The view of exactly this class that the game put beside its content: the banner container or the float icon. */
    private static <T extends View> T contentChild(Class<T> type) {
        ViewGroup content = MainActivity.activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            // An exact class match rather than instanceof, because a LinearLayout is also a View
            // and would otherwise answer icon()'s query for View.
            if (content.getChildAt(i).getClass() == type) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    private static LinearLayout banner() {
        return contentChild(LinearLayout.class);
    }

    private static boolean bannerShown() {
        // Both halves are needed: a banner that was hidden, or one whose container was emptied,
        // counts as not shown.
        return banner().getVisibility() == View.VISIBLE && banner().getChildCount() == 1;
    }

    private static View icon() {
        return contentChild(View.class);
    }

    /** The native express ad shown in a window of its own, if any. */
    private static VivoNativeExpressView nativeAd() {
        // The native ad sits in a window of its own, not in the content view, so it is looked for
        // as the first child of each root view.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0
                    && ((ViewGroup) root).getChildAt(0) instanceof VivoNativeExpressView) {
                return (VivoNativeExpressView) ((ViewGroup) root).getChildAt(0);
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 50 tries at 100 ms, about five seconds of real time, idling the looper after each
        // sleep so work posted by a timer running in real time gets run; the last assert fails the
        // test if the condition never held.
        for (int tries = 0; tries < 50 && !condition.getAsBoolean(); tries++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void rewardIsOffWhileBKgIsSetAndNStatusIs0() {
        Constants.bReward = true;
        // The reward is off only for bKg true with nStatus 0: moving nStatus back to 1 turns it on
        // again while bKg stays true.
        assertTrue(MainActivity.getReward());
        Constants.bKg = true;
        Constants.nStatus = 0;
        assertFalse(MainActivity.getReward());
        Constants.nStatus = 1;
        assertTrue(MainActivity.getReward());
        assertEquals(Constants.sChannel, MainActivity.getChannel());
        assertEquals(Constants.nAge, MainActivity.getAge());
    }

    @Test
    public void scenes1And2ShowTheBannerOthersTheNativeAdInItsOwnWindow() {
        start();
        // Scene 1 must show the banner and no native ad; scene 3 must show the already loaded
        // native ad at once and hide the banner.
        MainActivity.changeState(1);
        idleFor(1);
        assertTrue(bannerShown());
        assertNull(nativeAd());
        MainActivity.changeState(3);
        assertNotNull("the preloaded native ad shows at once", nativeAd());
        assertFalse(bannerShown());

        nativeAd().performClick();
        // Scenes 4 and 5 come back to back with no looper time between, so two loads are pending
        // when idleFor runs them.
        MainActivity.changeState(4);
        MainActivity.changeState(5);
        idleFor(1);
        assertNotNull("two loads ready at once show one ad", nativeAd());
    }

    @Test
    public void noSceneAdWhileBKgIsSetAndNStatusIsNot1() {
        start();
        // bKg true with nStatus 0 blocks both scene ads, even for scenes 1 and 3, which otherwise
        // open the banner and the native ad.
        Constants.bKg = true;
        Constants.nStatus = 0;
        MainActivity.changeState(1);
        MainActivity.changeState(3);
        idleFor(1);
        assertFalse(bannerShown());
        assertNull(nativeAd());
    }

    @Test
    public void nativeAdFallsBackOnNativeID2ThenOnTheBannerAndItsCloseReopensTheBanner() {
        start();
        MainActivity.changeState(3);
        // Emptying nativeID before the close makes the reload after it fail; a second later the
        // banner must stand in its place, and scene 4 must find an ad already loaded from
        // nativeID2.
        Constants.nativeID = "";
        nativeAd().performClick();
        idleFor(1);
        assertNull(nativeAd());
        assertTrue(bannerShown());
        MainActivity.changeState(4);
        assertNotNull("the next ad was preloaded from nativeID2", nativeAd());

        // With both ids empty and the banner destroyed in between, scene 5's load fails and the
        // banner must come back as the last fallback.
        Constants.nativeID2 = "";
        nativeAd().performClick();
        MainActivity.destroyBanner();
        idleFor(1);
        MainActivity.changeState(5);
        idleFor(1);
        assertNull(nativeAd());
        assertTrue(bannerShown());
    }

    @Test
    public void bannerNeedsASceneStaysLoadedAndGoesWithItsIcon() {
        start();
        // At sceneNum 0 openBanner must show neither banner nor icon; at sceneNum 1 both must
        // appear.
        MainActivity.openBanner();
        idleFor(1);
        assertFalse(bannerShown());
        assertNull(icon());

        MainActivity.sceneNum = 1;
        MainActivity.openBanner();
        idleFor(1);
        assertTrue(bannerShown());
        assertNotNull(icon());
        View shown = banner().getChildAt(0);
        // A second openBanner must keep the same child view, so an open banner is not replaced.
        MainActivity.openBanner();
        idleFor(1);
        assertSame(shown, banner().getChildAt(0));

        MainActivity.destroyBanner();
        idleFor(1);
        assertFalse(bannerShown());
        assertNull(icon());
        // Fifteen seconds let any refresh the banner had posted come due; destroy must have
        // dropped it.
        idleFor(15);
        assertFalse("its refresh does not bring it back", bannerShown());
    }

    @Test
    public void watchedVideoRewardsThroughTheBridge() {
        start();
        // At one second the video is still on; by five seconds in all, past its 3000 ms of
        // SHOW_MILLIS, exactly one rewardSuc call must have gone through the bridge, followed by
        // the toast.
        MainActivity.openVideo();
        idleFor(1);
        assertEquals(0, scriptRuns("window.rewardSuc();"));
        idleFor(4);
        assertEquals(1, scriptRuns("window.rewardSuc();"));
        assertEquals("成功下发奖励", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoRewardsAtOnceWithAdsOff() {
        // With adProj false the reward script must run within one second.
        Constants.adProj = false;
        start();
        MainActivity.openVideo();
        idleFor(1);
        assertEquals(1, scriptRuns("window.rewardSuc();"));
    }

    @Test
    public void failedVideoLoadRewardsNothing() {
        // An empty videoID fails the load, so five seconds later no reward has run and the latest
        // toast is the failure text.
        Constants.videoID = "";
        start();
        MainActivity.openVideo();
        idleFor(5);
        assertEquals(0, scriptRuns("window.rewardSuc();"));
        assertEquals("广告加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoIsAskedForWhileBKgIsSetAndNStatusIs0() {
        // bKg true with nStatus 0 puts a dialog before the video: its negative button gives
        // nothing, its positive button leads to exactly one reward, so the count goes from 0 to 1.
        Constants.bKg = true;
        Constants.nStatus = 0;
        start();
        MainActivity.openVideo();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(5);
        assertEquals(0, scriptRuns("window.rewardSuc();"));

        MainActivity.openVideo();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(5);
        assertEquals(1, scriptRuns("window.rewardSuc();"));
    }

    @Test
    public void interstitialClosesTheBannerWhileItShows() {
        start();
        MainActivity.changeState(1);
        idleFor(1);
        // The interstitial's dialog shows for the 3000 ms that showFor waits; one plus three
        // seconds of looper time passes that, so the dialog must be gone and the banner back.
        UnifiedInterstitialActivity.openAd(0);
        idleFor(1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(bannerShown());
        idleFor(3);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(bannerShown());
    }

    @Test
    public void backShowsTheExitDialogAndCancelKeepsTheGame() {
        MainActivity activity = start();
        // true means the back key was consumed; the negative button must close the exit dialog and
        // leave the game running.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(1);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void clickYSOpensThePrivacyPage() {
        start();
        MainActivity.clickYS();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(Constants.yinsiurl), intent.getData());
    }

    @Test
    public void showTipShowsAToast() {
        start();
        MainActivity.showTip("体力不足");
        assertEquals("体力不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialogOkRunsTheScriptCallback() {
        start();
        MainActivity.openDialog("标题", "内容");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog can't be cancelled, so only its button ends it, and OK must run the callback
        // script once.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(1);
        assertEquals(1, scriptRuns("window.dialogCallback();"));
    }

    @Test
    public void timerCountsNothingWhilePausedThenOpensTheNativeAdForPlan1() throws Exception {
        Thread.sleep(1100); // lets the timer of an earlier test end its last tick
        // count is static and shared, so it starts from 0 here.
        TimeUtils.count = 0;
        // adShowTime 1 means a tick each second, so 2.5 s paused would give two ticks; count must
        // still be 0, so nothing is counted while paused.
        Constants.adShowTime = 1;
        start();
        game.pause();
        Thread.sleep(2500);
        idleFor(1);
        assertEquals(0, TimeUtils.count);
        assertNull(nativeAd());
        // After resume, with nPlan 1, the timer must open the native ad within waitFor's five
        // seconds.
        game.resume();
        waitFor(() -> nativeAd() != null);
    }

    @Test
    public void timerOpensTheBannerForPlan2() throws Exception {
        Thread.sleep(1100); // lets the timer of an earlier test end its last tick
        Constants.adShowTime = 1;
        // nPlan 2 makes the timer open the banner instead, and no native ad may appear.
        Constants.nPlan = 2;
        start();
        // Set after start(), since start() resets it to 0, under which no banner shows.
        MainActivity.sceneNum = 3;
        waitFor(ScriptCallsTest::bannerShown);
        assertNull(nativeAd());
    }
}
