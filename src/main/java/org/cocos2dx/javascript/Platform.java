/*
 * Sets up the vivo union SDK, the vivo ad SDK and Umeng analytics, then gates play on a vivo
 * account login, a real-name check and an exit confirmation. onInit registers the account callback
 * and then starts login, so every login, logout or cancel comes back through that callback. A
 * successful login leads straight into the real-name check; logout or cancel opens a blocking
 * dialog that either retries login or ends the process. The instance methods all run on one lazily
 * created Platform object.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hy.fxsjmnq.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {
    /**
     * Created on the first getInstance call and reused after that; the static entry points reach
     * the instance methods only through it.
     */
    private static Platform instance;

    //游戏初始化
    public static void init_game_core() {
        // The config's privacy flag is set to true before it is handed to initSdk; init_vivo later
        // calls initSdk again without a config.
        VivoConfigInfo info = new VivoConfigInfo();
        info.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false, info);
    }

    public static void init_game_ad() {
        // Every failure re-enters this method, so there is no limit on attempts, and each retry
        // also runs the log switch below again.
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());
                // retry until the ad SDK initializes
                Platform.init_game_ad();
            }
        });
        VOpenLog.setEnableLog(true);
    }

    public static void init_um() {
        // Order: preInit with key and channel, report the policy as granted, then full init as a
        // phone device with an empty final string, then turn on automatic page tracking.
        UMConfigure.preInit(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        UMConfigure.init(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo",UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    /**
     * The union SDK must be initialized before the account callback is registered and login is
     * started.
     */
    public static void onInit(Activity activity) {
        Platform.getInstance().init_vivo(activity);
        Platform.getInstance().setLoginListener(activity);
    }

    public static void onExit(Activity activity) {
        Platform.getInstance().close_yindao(activity);
    }


    public static void moreGame(Activity activity) {}

    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    private void init_vivo(Activity activity) {
        // Uses the application object, not the activity that is passed in.
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }

    private void setLoginListener(Activity mainActivity) {
        // The callback is registered before login is called below, so the login result is
        // delivered to it.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                // User name and open ID are only logged, not kept.
                Platform.this.fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin: " + userName + openId);
            }

            @Override
            public void onVivoAccountLogout(int retCode) {
                Log.d("test", "onVivoAccountLogout: " + retCode);
                // Logout and cancel both lead to the same prompt, so the game cannot go on without
                // an account.
                Platform.this.showLoginTips(mainActivity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                Platform.this.showLoginTips(mainActivity);
            }
        });

        VivoUnionSDK.login(mainActivity);

    }

    private void showLoginTips(Activity mainActivity) {
        // The dialog asks the player to log in to a vivo account and warns that refusing exits the
        // game; because it is not cancelable, back presses and outside taps cannot dismiss it.
        new AlertDialog.Builder(mainActivity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The outcome returns through the account callback, which shows this
                        // dialog again if the player cancels again.
                        VivoUnionSDK.login(mainActivity);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                        // Finishes the Activity, then kills the whole process.
                        mainActivity.finish();
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    public void fillRealName(Activity acti) {

        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {

            @Override
            public void onRealNameStatus(int realNameStatus) {

                // Codes 0 (already verified) and 1 (success) only show a toast. Codes 2 (failed),
                // 3 (unknown), 4 (unsupported plugin version) and 5 (non-vivo phone) show a toast
                // and then end the process. Any other code does nothing.
                switch (realNameStatus) {

                    case 1:

                        Toast.makeText(acti, "实名制成功", Toast.LENGTH_SHORT).show();

                        break;

                    case 2:

                        Toast.makeText(acti, "实名制失败", Toast.LENGTH_SHORT).show();

                        acti.finish();
                        System.exit(0);

                        break;

                    case 3:

                        Toast.makeText(acti, "实名状态未知", Toast.LENGTH_SHORT).show();

                        acti.finish();
                        System.exit(0);

                        break;

                    case 0:

                        Toast.makeText(acti, "用户已实名制", Toast.LENGTH_SHORT).show();

                        break;

                    case 4:

                        Toast.makeText(acti, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();

                        acti.finish();
                        System.exit(0);

                        break;

                    case 5:

                        Toast.makeText(acti, "非vivo手机不支持", Toast.LENGTH_SHORT).show();

                        acti.finish();
                        System.exit(0);

                        break;

                }

            }

        });

    }

    public void close_yindao(Activity acti) {

        // Confirming finishes the Activity and ends the process; cancelling leaves the game
        // running.
        VivoUnionSDK.exit(acti, new VivoExitCallback() {

            @Override
            public void onExitConfirm() {

                acti.finish();
                System.exit(0);

            }

            @Override
            public void onExitCancel() {}

        });

    }


}
