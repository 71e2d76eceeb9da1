/*
 * Stand-in for the vivo ad SDK's splash ad (an ad service, not rebuilt here): a plain full-screen
 * placeholder that shows the app's title and is dismissed SHOW_MS after it shows. An empty
 * position id gives onNoAD.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    public static final long SHOW_MS = 3000;
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TextView view;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        main.post(() -> {
            if (params.positionId == null || params.positionId.isEmpty()) {
                listener.onNoAD(new AdError("position id is empty"));
                return;
            }
            view = new TextView(activity);
            view.setText("开屏广告\n" + params.appTitle + "\n" + params.appDesc);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.BLACK);
            view.setBackgroundColor(Color.rgb(250, 210, 60));
            view.setOnClickListener(v -> listener.onADClicked());
            activity.setContentView(view);
            listener.onADPresent();
            main.postDelayed(() -> {
                if (close()) {
                    listener.onADDismissed();
                }
            }, SHOW_MS);
        });
    }

    /** Takes the placeholder away; false when none was showing. */
    public boolean close() {
        if (view == null) {
            return false;
        }
        ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        return true;
    }
}
