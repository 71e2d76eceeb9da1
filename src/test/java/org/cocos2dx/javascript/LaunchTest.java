/*
 * Checks the launch path: the splash screen that opens the age notice, along with its delays and
 * its handling of the background. Also covers the notice's layout in each orientation, the first
 * game screen, and the lifecycle calls that reach SDK services.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.hy.fxsjmnq.vivo.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class LaunchTest extends GameTest {
    @Test
    public void splashAdShowsThenOpensAgeNotice() {
        BaseSplashActivity splash = Robolectric.buildActivity(BaseSplashActivity.class).setup().get();
        // The splash screen's first view is a TextView carrying the splash ad text.
        assertTrue(((TextView) screen(splash).getChildAt(0)).getText().toString().contains("开屏广告"));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back is ignored while the splash shows, so the activity keeps running.
        assertFalse(splash.isFinishing());
        idle(2);
        // Nothing starts after two seconds; the notice starts after a third second, and the splash
        // finishes.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        assertEquals(first.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashDismissedInBackgroundWaitsForResume() {
        ActivityController<BaseSplashActivity> splash = Robolectric.buildActivity(BaseSplashActivity.class).setup();
        // Paused during its delay, the splash starts nothing; the notice starts only on resume.
        splash.pause();
        idle(3);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.resume();
        assertEquals(first.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ageNoticeInPortraitThenGame() {
        first notice = Robolectric.buildActivity(first.class).setup().get();
        // Portrait uses the shu background and the age8 image; the game screen follows after two
        // seconds.
        assertEquals(R.drawable.shu, shadowOf(notice.findViewById(R.id.LinearLayout01).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.age8, shadowOf(((ImageView) notice.findViewById(R.id.img_age)).getDrawable()).getCreatedFromResId());
        idle(2);
        assertEquals(AppActivity.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
        assertTrue(notice.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void ageNoticeInLandscape() {
        first notice = Robolectric.buildActivity(first.class).setup().get();
        // The land qualifier switches the background to jkgg.
        assertEquals(R.drawable.jkgg, shadowOf(notice.findViewById(R.id.LinearLayout01).getBackground()).getCreatedFromResId());
    }

    /** The README's start command runs this one: the launcher through to the game screen. */
    @Test
    public void startsIntoGameScreen() {
        AppActivity activity = startGame();
        // The engine's GL view is the first content child, and the login dialog is open.
        assertTrue(screen(activity).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppActivity.show_toast("handler ready");
        // idle(0) runs the queued toast, which proves the main-thread handler is ready.
        idle(0);
        assertEquals("handler ready", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sdkServicesGetEveryCall() {
        startGame();
        // Walks the activity through a new intent, a state save, pause, stop and destroy.
        // onRestart and the other calls are absent from the expected list because they never
        // happen here.
        game.newIntent(new Intent()).saveInstanceState(new Bundle()).pause().stop().destroy();
        assertEquals(Arrays.asList("init", "setGLSurfaceView", "onStart", "onResume", "onNewIntent",
                "onSaveInstanceState", "onPause", "onStop", "onDestroy"), RecordingSdk.calls);
    }
}
