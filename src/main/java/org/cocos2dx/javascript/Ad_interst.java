/*
 * Loads an interstitial ad and shows it as soon as the SDK reports it ready. Failure and the
 * user's close answer the show, and there is no close override because the ad adds no view to the
 * game screen that would need removing.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * The interstitial (INTERST_ID): shown as soon as it is loaded.
 */
public class Ad_interst extends Ad_base {
    private static final Ad_interst instance = new Ad_interst();

    private Ad_interst() {
        super(Mapplication.INTERST_ID);
    }

    public static Ad_interst get_interface() {
        return instance;
    }

    @Override
    protected void load(Activity activity, final Show show) {
        // The array holds the ad so that its own listener can call showAd on it once it is ready.
        final UnifiedVivoInterstitialAd[] ad = new UnifiedVivoInterstitialAd[1];
        ad[0] = new UnifiedVivoInterstitialAd(activity, params(), new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                ad[0].showAd();
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                show.failed(error);
            }

            @Override
            public void onAdClose() {
                show.closed();
            }
        });
        ad[0].loadAd();
    }
}
