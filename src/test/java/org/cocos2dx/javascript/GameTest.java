package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Starts the app as a user does, from the launcher activity, and answers its dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    static ActivityController<AppActivity> game;

    /** Launcher, splash ad, age notice, then the game screen with the vivo login dialog open. */
    static AppActivity startGame() {
        Activity splash = Robolectric.buildActivity(BaseSplashActivity.class).setup().get();
        idle(3);
        Activity notice = Robolectric.buildActivity(first.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        idle(2);
        game = Robolectric.buildActivity(AppActivity.class, shadowOf(notice).getNextStartedActivity()).setup();
        return game.get();
    }

    /** startGame, then log in and pass the real-name check. */
    static AppActivity playGame() {
        AppActivity activity = startGame();
        click(AlertDialog.BUTTON_POSITIVE);
        click(AlertDialog.BUTTON_POSITIVE);
        return activity;
    }

    static void idle(long seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** Runs action on the engine's GL thread, the thread the game's script calls from, and waits for it. */
    static void onGLThread(Runnable action) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(() -> {
            action.run();
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /** Taps a button of the dialog in front and lets its answer run. */
    static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int shownDialogs() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getShownDialogs().size();
    }

    /** The views on the game screen: the engine's view first, then any ad views. */
    static ViewGroup screen(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(android.R.id.content);
    }

    /** Runs action, which must end the process: System.exit is caught instead of ending the tests. */
    static void assertExits(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            fail("the app did not end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }
}
