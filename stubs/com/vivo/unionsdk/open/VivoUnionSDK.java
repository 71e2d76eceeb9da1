/*
 * Stand-in for the vivo union SDK, a sign-in service that is not rebuilt here. Its UI is plain
 * dialogs: login (登录 signs in a stand-in account, 取消 cancels), the real-name check (0 for an
 * account checked before, else 认证 gives 1 and 取消 gives 2) and the exit dialog.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Unlike the vivo union SDK, which signs players into real vivo accounts, initSdk here only logs,
 * login yields one fixed open id and token, and a passed real-name check is kept only in this
 * app's SharedPreferences under that open id.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static VivoAccountCallback accountCallback;
    private static String openId;

    public static void initSdk(Context context, String appId, boolean debug) {
        initSdk(context, appId, debug, new VivoConfigInfo());
    }

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo info) {
        Log.d(TAG, "initSdk " + appId + " passPrivacy=" + info.passPrivacy);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        VivoAccountCallback callback = accountCallback;
        new AlertDialog.Builder(activity)
                .setTitle("vivo账号登录")
                .setMessage("使用vivo账号登录游戏")
                .setPositiveButton("登录", (dialog, which) -> {
                    openId = "stand-in-open-id";
                    callback.onVivoAccountLogin("vivo用户", openId, "stand-in-token");
                })
                .setNegativeButton("取消", (dialog, which) -> callback.onVivoAccountLoginCancel())
                .setCancelable(false)
                .show();
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        SharedPreferences checked = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        if (checked.getBoolean(String.valueOf(openId), false)) {
            callback.onRealNameStatus(0);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("实名认证")
                .setMessage("请完成实名认证")
                .setPositiveButton("认证", (dialog, which) -> {
                    checked.edit().putBoolean(String.valueOf(openId), true).apply();
                    callback.onRealNameStatus(1);
                })
                .setNegativeButton("取消", (dialog, which) -> callback.onRealNameStatus(2))
                .setCancelable(false)
                .show();
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
