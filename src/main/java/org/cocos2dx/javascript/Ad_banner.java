/*
 * Loads a banner ad and adds its view at the bottom centre of the game screen. close destroys the
 * SDK object and removes the view as separate steps, since the view only exists once the banner is
 * ready.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * The banner (BANNER_ID) at the bottom of the game screen; a new show replaces the one before.
 */
public class Ad_banner extends Ad_base {
    private static final Ad_banner instance = new Ad_banner();
    private UnifiedVivoBannerAd banner;
    private View banner_view;

    private Ad_banner() {
        super(Mapplication.BANNER_ID);
    }

    public static Ad_banner get_interface() {
        return instance;
    }

    @Override
    protected void load(final Activity activity, final Show show) {
        // Replacing the banner before loading keeps the earlier one from staying on screen under
        // the new one.
        close();
        banner = new UnifiedVivoBannerAd(activity, params(), new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(View adView) {
                banner_view = adView;
                place(activity, adView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                show.failed(error);
            }

            @Override
            public void onAdClose() {
                // Clears the banner and its view before the close event runs.
                close();
                show.closed();
            }
        });
        banner.loadAd();
    }

    @Override
    protected void close() {
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
        // Runs even when no banner view arrived: remove ignores a null view or one without a
        // parent.
        remove(banner_view);
        banner_view = null;
    }
}
