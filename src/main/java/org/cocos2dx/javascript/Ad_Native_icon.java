/*
 * Loads a floating icon ad and shows it only while it is still the instance's current icon. close
 * destroys the current icon and clears the field, which also stops a load still in flight from
 * showing.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

/**
 * The native float icon (NATIVED_ICON) over the game screen; it shows only if it was not closed
 * or replaced while it loaded.
 */
public class Ad_Native_icon extends Ad_base {
    private static final Ad_Native_icon instance = new Ad_Native_icon();
    private UnifiedVivoFloatIconAd icon;

    private Ad_Native_icon() {
        super(Mapplication.NATIVED_ICON);
    }

    public static Ad_Native_icon get_interface() {
        return instance;
    }

    @Override
    protected void load(final Activity activity, final Show show) {
        close();
        // A one-slot array lets the listener refer to the ad object, which does not exist yet
        // while its listener is being built.
        final UnifiedVivoFloatIconAd[] ad = new UnifiedVivoFloatIconAd[1];
        ad[0] = new UnifiedVivoFloatIconAd(activity, params(), new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdReady() {
                // Example: show, then close before the SDK reports ready; icon is then null, not
                // ad[0], so nothing appears.
                if (icon == ad[0]) {
                    icon.showAd(activity);
                }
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
        icon = ad[0];
        icon.loadAd();
    }

    @Override
    protected void close() {
        if (icon != null) {
            icon.destroy();
            icon = null;
        }
    }
}
