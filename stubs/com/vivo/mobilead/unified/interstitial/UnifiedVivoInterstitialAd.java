/* Stand-in for the vivo ad SDK's interstitial: a plain dialog that the user closes. */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.AlertDialog;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * showAd opens a dialog that the back key cannot cancel; only its close button reaches onAdClose.
 */
public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void showAd() {
        new AlertDialog.Builder(activity)
                .setTitle("插屏广告")
                .setPositiveButton("关闭", (dialog, which) -> listener.onAdClose())
                .setCancelable(false)
                .show();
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
