/*
 * Stand-in for the vivo ad SDK's reward video: a plain dialog that "plays" for PLAY_MS and rewards
 * only when it has played to its end; the user closes it at any time.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.AlertDialog;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoRewardVideoAd extends StandInAd {
    public static final long PLAY_MS = 5000;
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("激励视频")
                .setMessage("视频播放中，看完可获得奖励")
                .setPositiveButton("关闭", (d, which) -> listener.onAdClose())
                .setCancelable(false)
                .show();
        main.postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.setMessage("视频已播完，奖励已发放");
                listener.onRewardVerify();
            }
        }, PLAY_MS);
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
