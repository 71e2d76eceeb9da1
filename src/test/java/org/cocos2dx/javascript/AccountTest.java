/*
 * Drives the login, real-name and exit flows through the dialogs and toasts a player sees, and
 * also covers vibration, the privacy page and toasts sent from the engine's GL thread. Each test
 * starts from GameTest's launcher path.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.game.shenlanprivacy.PrivacyPolicyActivity;
import com.hy.fxsjmnq.vivo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

public class AccountTest extends GameTest {
    /**
     * Reads the message of the most recently created dialog, which is the one in front after each
     * click.
     */
    private static CharSequence dialogMessage() {
        return ((ShadowAlertDialog) shadowOf(ShadowDialog.getLatestDialog())).getMessage();
    }

    @Test
    public void loginLeadsToRealNameCheck() {
        startGame();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("请完成实名认证", dialogMessage());
    }

    @Test
    public void cancelledLoginAsksAgainOrEnds() {
        AppActivity activity = startGame();
        // Refusing login shows a warning dialog; accepting that returns to the login dialog, and
        // refusing twice ends the process with status 0.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("请登录vivo账号，拒绝将退出游戏", dialogMessage());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("使用vivo账号登录游戏", dialogMessage());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertExits(() -> click(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void realNamePassedPlaysOnAndIsKept() {
        AppActivity activity = playGame();
        assertEquals("实名制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Starting again within the same test: the real-name result is kept, and the second
        // login's toast reflects it.
        startGame();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("用户已实名制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameRefusedEndsTheApp() {
        AppActivity activity = startGame();
        click(AlertDialog.BUTTON_POSITIVE);
        // Refusing the real-name check ends the process with status 0 and leaves its failure
        // toast.
        assertExits(() -> click(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("实名制失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOpensExitDialogAndCancelKeepsPlaying() {
        AppActivity activity = playGame();
        // The down event must be consumed; only the up event opens the exit dialog, counted as one
        // more shown dialog.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        int before = shownDialogs();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(before + 1, shownDialogs());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closeYindaoConfirmedEndsTheApp() {
        AppActivity activity = playGame();
        AppActivity.jsCall_close_yindao();
        // idle(0) runs what the script call queued on the main looper, without moving the clock.
        idle(0);
        assertEquals("确定退出游戏吗？", dialogMessage());
        assertExits(() -> click(AlertDialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vibrates() {
        AppActivity activity = playGame();
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(android.os.Vibrator.class));
        AppActivity.jsCall_vibrate_long();
        idle(0);
        // Each duration is checked right after its call: 1000 ms for the long one, 200 ms for the
        // short one.
        assertEquals(1000, vibrator.getMilliseconds());
        AppActivity.jsCall_vibrate_short();
        idle(0);
        assertEquals(200, vibrator.getMilliseconds());
    }

    @Test
    public void privacyPageShowsItsText() {
        AppActivity activity = playGame();
        AppActivity.jsCall_show_ysxy();
        idle(0);
        // Building the page from the started intent checks the page that the game actually opens.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        // The content view's first child is the ScrollView, and its first child is the TextView.
        TextView text = (TextView) ((android.view.ViewGroup) screen(page).getChildAt(0)).getChildAt(0);
        assertEquals(page.getString(R.string.privacy_text), text.getText().toString());
    }

    @Test
    public void showsToastAskedOnTheGLThread() throws InterruptedException {
        playGame();
        // The call is made from the GL thread; the toast appears only after the main looper runs
        // what that call queued.
        onGLThread(() -> AppActivity.show_toast("你好"));
        idle(0);
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }
}
