/*
 * Exercises each ad type through the script calls a game makes. The tests check the views added to
 * the game screen, the dialogs shown, the scripts sent back to the engine, and the one-shot events
 * of Ad_base.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class AdsTest extends GameTest {
    /** The scripts handed to the engine's bridge, once the GL thread has run what was queued. */
    private static List<String> scripts() throws InterruptedException {
        // An empty task on the GL thread finishes only after the tasks queued before it, so by
        // then the log holds every script sent so far.
        onGLThread(() -> { });
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            assertTrue(item.msg.startsWith("evalString on GL: "));
            scripts.add(item.msg.substring("evalString on GL: ".length()));
        }
        return scripts;
    }

    /** Taps the ad view at index on the game screen, as the user closes it. */
    private static void tap(AppActivity activity, int index) {
        // Index 0 is the engine's view, so ad views start at 1; the ad view's first child takes
        // the tap.
        ViewGroup ad = (ViewGroup) screen(activity).getChildAt(index);
        ad.getChildAt(0).performClick();
    }

    @Test
    public void bannerShowsAndEnds() {
        AppActivity activity = playGame();
        AppActivity.jsCall_begin_banner();
        assertEquals(2, screen(activity).getChildCount());
        AppActivity.jsCall_end_banner();
        assertEquals(1, screen(activity).getChildCount());
    }

    @Test
    public void interstitialShows() {
        playGame();
        int before = shownDialogs();
        AppActivity.jsCall_begin_chapin();
        assertEquals(before + 1, shownDialogs());
    }

    @Test
    public void videoRewardsOnlyWhenPlayedToTheEnd() throws InterruptedException {
        playGame();
        AppActivity.jsCall_begin_video();
        // shownDialogs idles the main looper, so the video's dialog appears before the clock
        // moves.
        shownDialogs();
        // The expected scripts require five seconds of play to earn the reward; four seconds are
        // not enough.
        idle(5);
        click(AlertDialog.BUTTON_POSITIVE);
        AppActivity.jsCall_begin_video();
        shownDialogs();
        idle(4);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("cc.adManager.closeRewardVideoAd_ok()", "cc.adManager.closeRewardVideoAd_failed()"), scripts());
    }

    @Test
    public void nativeInterstitialShowsUntilTapped() {
        AppActivity activity = playGame();
        int before = shownDialogs();
        AppActivity.jsCall_show_native_interst();
        assertEquals(2, screen(activity).getChildCount());
        tap(activity, 1);
        assertEquals(1, screen(activity).getChildCount());
        // The ad is a view on the screen, not a dialog, so the dialog count is unchanged.
        assertEquals(before, shownDialogs());
    }

    @Test
    public void nativeBannerWithoutIdFallsBackToBanner() {
        AppActivity activity = playGame();
        // The native banner has no position id, yet the test expects a view to appear and then go.
        assertNull(Ad_Native_Banner.get_interface().get_ad_id());
        AppActivity.jsCall_show_native_banner();
        assertEquals(2, screen(activity).getChildCount());
        AppActivity.jsCall_close_native_banner();
        assertEquals(1, screen(activity).getChildCount());
    }

    @Test
    public void nativeIconShowsAndCloses() {
        AppActivity activity = playGame();
        AppActivity.jsCall_show_native_icon();
        assertEquals(2, screen(activity).getChildCount());
        AppActivity.jsCall_close_native_icon();
        assertEquals(1, screen(activity).getChildCount());
    }

    @Test
    public void myAdOneChainsToBannerUntilClosed() {
        AppActivity activity = playGame();
        AppActivity.jsCall_show_my_ad("2");
        // Argument "2" adds no view here; after "1" and a tap on its ad, a view stays on screen
        // until close_my_ad("1").
        assertEquals(1, screen(activity).getChildCount());
        AppActivity.jsCall_show_my_ad("1");
        tap(activity, 1);
        assertEquals(2, screen(activity).getChildCount());
        AppActivity.jsCall_close_my_ad("1");
        assertEquals(1, screen(activity).getChildCount());
        AppActivity.jsCall_show_my_ad("1");
        // Once close_my_ad has run, tapping the ad leaves only the engine's view.
        AppActivity.jsCall_close_my_ad("1");
        tap(activity, 1);
        assertEquals(1, screen(activity).getChildCount());
    }

    @Test
    public void switchOnShowsInterstitialsFromItsThread() throws InterruptedException {
        playGame();
        int before = shownDialogs();
        AppActivity.jsCall_switch_on("1,2");
        // The first setting shows nothing at once; the second must lead to two interstitials shown
        // from another thread.
        assertEquals(before, shownDialogs());
        AppActivity.jsCall_switch_on("0,2,0,0");
        // Polls up to 50 times at 100 ms, about five seconds, for both dialogs to appear.
        for (int i = 0; i < 50 && shownDialogs() < before + 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(before + 2, shownDialogs());
    }

    @Test
    public void eventAnswersOneShowOnly() {
        playGame();
        int[] closed = {0};
        // Set once for two shows: the first show takes the event, so the counter must end at 1.
        Ad_interst.get_interface().set_close_event(() -> closed[0]++);
        AppActivity.jsCall_begin_chapin();
        shownDialogs();
        click(AlertDialog.BUTTON_POSITIVE);
        AppActivity.jsCall_begin_chapin();
        shownDialogs();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, closed[0]);
    }
}
