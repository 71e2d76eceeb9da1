/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here): what its unified ads share. A
 * load answers on the main thread: ready when the position id is non-empty, VivoAdError when it is
 * empty. A shown ad is a plain placeholder that the user closes with a tap.
 */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public abstract class StandInAd {
    protected final Activity activity;
    protected final Handler main = new Handler(Looper.getMainLooper());
    private final String positionId;

    protected StandInAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.positionId = params.positionId;
    }

    public void loadAd() {
        main.post(() -> {
            if (positionId == null || positionId.isEmpty()) {
                onFailed(new VivoAdError(VivoAdError.EMPTY_ID, "position id is empty"));
            } else {
                onReady();
            }
        });
    }

    protected abstract void onReady();

    protected abstract void onFailed(VivoAdError error);

    /** A solid placeholder with readable white text; a tap on it runs onClose. */
    protected TextView placeholder(String text, int color, Runnable onClose) {
        TextView view = new TextView(activity);
        view.setText(text + "  ✕");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(v -> onClose.run());
        return view;
    }
}
