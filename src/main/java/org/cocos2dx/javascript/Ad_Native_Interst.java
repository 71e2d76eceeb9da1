/*
 * Loads a native express ad and adds its view over the game screen at the gravity given to the
 * constructor. Each load first takes away the view of the previous one, and the ad's own close
 * removes its view and then answers the show.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.view.Gravity;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * The native interstitial (NATIVED_INSTERST): a native express ad in the middle of the game
 * screen. Ad_Native_Banner places the same kind of ad at the bottom.
 */
public class Ad_Native_Interst extends Ad_base {
    private static final Ad_Native_Interst instance = new Ad_Native_Interst(Mapplication.NATIVED_INSTERST, Gravity.CENTER);
    private final int gravity;
    private VivoNativeExpressView ad_view;

    /**
     * Package-private so Ad_Native_Banner can reuse this load and close logic with its own
     * position id and gravity.
     */
    Ad_Native_Interst(String ad_id, int gravity) {
        super(ad_id);
        this.gravity = gravity;
    }

    public static Ad_Native_Interst get_interface() {
        return instance;
    }

    @Override
    protected void load(final Activity activity, final Show show) {
        // Removes the view left from an earlier load before asking for a new one.
        close();
        new UnifiedVivoNativeExpressAd(activity, params(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView view) {
                ad_view = view;
                place(activity, view, gravity);
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                show.failed(error);
            }

            @Override
            public void onAdClose(VivoNativeExpressView view) {
                // Takes the view off the screen before the close event runs, so the event sees the
                // screen without it.
                close();
                show.closed();
            }
        }).loadAd();
    }

    @Override
    protected void close() {
        if (ad_view != null) {
            ad_view.destroy();
            remove(ad_view);
            ad_view = null;
        }
    }
}
