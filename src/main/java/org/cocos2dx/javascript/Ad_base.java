package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * What the ad classes share: the position id from Mapplication and the events that answer a show.
 * show_ad takes the events set before it, so each answers that show once, and runs the SDK work
 * on the UI thread, since auto_ad's thread calls it too.
 */
abstract class Ad_base {
    private final String ad_id;
    private Runnable fail_event;
    private Runnable close_event;

    Ad_base(String ad_id) {
        this.ad_id = ad_id;
    }

    /** The position id, or null where Mapplication leaves it empty. */
    public String get_ad_id() {
        return ad_id.isEmpty() ? null : ad_id;
    }

    public void set_fail_event(Runnable fail_event) {
        this.fail_event = fail_event;
    }

    public void set_close_event(Runnable close_event) {
        this.close_event = close_event;
    }

    /** A new game screen starts with no events left over from the last one. */
    public void init_ad(Activity activity) {
        fail_event = null;
        close_event = null;
    }

    public void show_ad(final Activity activity) {
        final Show show = new Show(fail_event, close_event);
        fail_event = null;
        close_event = null;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                load(activity, show);
            }
        });
    }

    public void close_ad(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
    }

    /** Takes a shown ad away, on the UI thread; an ad that the user closes has nothing to take. */
    protected void close() {
    }

    /** Loads the ad on the UI thread and shows it when it is ready. */
    protected abstract void load(Activity activity, Show show);

    protected AdParams params() {
        return new AdParams.Builder(ad_id).build();
    }

    static void place(Activity activity, View view, int gravity) {
        activity.addContentView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The events of one show: the first failure or close runs its event, and nothing after. */
    static class Show {
        private Runnable fail_event;
        private Runnable close_event;

        Show(Runnable fail_event, Runnable close_event) {
            this.fail_event = fail_event;
            this.close_event = close_event;
        }

        void failed(VivoAdError error) {
            Log.v("qrj", "ad failed: " + error);
            run(fail_event);
        }

        void closed() {
            run(close_event);
        }

        private void run(Runnable event) {
            fail_event = null;
            close_event = null;
            if (event != null) {
                event.run();
            }
        }
    }
}
