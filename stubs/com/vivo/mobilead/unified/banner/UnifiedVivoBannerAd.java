/* Stand-in for the vivo ad SDK's banner: a plain view for the app to place, closed with a tap. */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd extends StandInAd {
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onReady() {
        if (!destroyed) {
            listener.onAdReady(placeholder("横幅广告", Color.rgb(30, 90, 200), listener::onAdClose));
        }
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
