/*
 * Stand-in for the vivo ad SDK's init (an ad service, not rebuilt here): it succeeds for a
 * non-empty media id and fails for an empty one, answering on the main thread.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String mediaId, VInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mediaId == null || mediaId.isEmpty()) {
                callback.failed(new VivoAdError(VivoAdError.EMPTY_ID, "media id is empty"));
            } else {
                callback.suceess();
            }
        });
    }
}
