/*
 * Hosts the Cocos2d-x game view, passes its lifecycle callbacks to the SDKWrapper singleton, and
 * carries script requests to native ad, vibration, toast and privacy-screen actions. Script
 * requests arrive through the static jsCall_* methods, which wrap each action in a
 * Handler_interface and queue it on the static mHandler; its handleMessage then runs the action
 * against this activity. init_sdk must run before any of these requests, because it creates
 * mHandler and hands the activity to Platform and the ad singletons. jsCall_switch_on stores
 * timing settings in static fields and then starts auto_ad's background thread, which shows
 * interstitials on a schedule with fallbacks. Results go back to script through callJs.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.game.shenlanprivacy.PrivacyPolicyActivity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Set by jsCall_switch_on from its third field and true only when that field is 1; auto_ad
     * then keeps looping instead of counting shows down.
     */
    private static boolean auto_close;
    /**
     * Built by init_handler. It is static so the static jsCall_* methods can reach it, and each
     * init_handler call replaces it.
     */
    private static Handler mHandler;
    /**
     * Seconds between shows, taken from field 0 of jsCall_switch_on; it stays -1 until that call
     * arrives.
     */
    private static int interval_time = -1;
    /**
     * Seconds before the first show, taken from field 3 of jsCall_switch_on.
     */
    private static int delay_time = -1;
    /**
     * Number of shows, taken from field 1. At its initial -1, or at 0, the auto_ad loop body never
     * runs.
     */
    private static int max_number = -1;
    /**
     * Working copies of max_number and delay_time that auto_ad's thread counts down; each auto_ad
     * call resets them.
     */
    int _count_ad_num;
    int _time_ad;
    /** The running auto_ad thread, stopped when a new one starts or the activity is destroyed. */
    private Thread auto_ad_thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the root instance of the task sets up the SDK. Any other instance returns right
        // after the framework's onCreate, so it creates no mHandler of its own.
        if (!this.isTaskRoot()) {
            return;
        }

        SDKWrapper.getInstance().init(this);
        init_sdk();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Set the format of window resolve later
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();

        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer thread is stopped on every instance, before the task-root check, so timed ads
        // stop even where SDK teardown is skipped. The interrupt ends the thread at its next
        // sleep.
        if (auto_ad_thread != null) {
            auto_ad_thread.interrupt();
        }
        // Mirrors onCreate: only the root instance set up the SDK, so only it tears the SDK down.
        if (!this.isTaskRoot()) {
            return;
        }

        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }
    
    /**
     * Creates mHandler first, then gives this activity to Platform and to the init_ad of each ad
     * singleton. onCreate calls it only for the task-root instance.
     */
    public void init_sdk() {
        init_handler();
        Platform.onInit(this);
        Ad_RewardVideo.get_interface().init_ad(this);
        Ad_interst.get_interface().init_ad(this);
        Ad_banner.get_interface().init_ad(this);
        Ad_Native_Interst.get_interface().init_ad(this);
        Ad_Native_icon.get_interface().init_ad(this);
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back-key event is consumed here and never reaches the framework. Platform.onExit
        // runs only on ACTION_UP, so one press-and-release calls it once, and key repeats, which
        // arrive as ACTION_DOWN, add nothing.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Platform.onExit(this);
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Starts a background thread that shows interstitials on a timer. It waits delay_time seconds,
     * shows an ad, then waits about interval_time seconds between shows. For example, "2,3,0,10"
     * waits 10 s and then shows 3 ads 2 s apart. When auto_close is set, the count is never
     * decremented, so the thread keeps showing ads until a later auto_ad replaces it or the
     * activity is destroyed.
     */
    public void auto_ad() {
        // Stopping the previous thread keeps two schedules from running at once.
        if (auto_ad_thread != null) {
            auto_ad_thread.interrupt();
        }
        // The counters restart from the stored settings on each call, so a repeated
        // jsCall_switch_on starts the schedule over.
        _count_ad_num = max_number;
        _time_ad = delay_time;
        // 创建线程
        auto_ad_thread = new Thread() {
            public void run() {

                while (_count_ad_num > 0) {
                    // With delay_time at 0 or below, the first show happens at once, without any
                    // sleep.
                    while (_time_ad > 0) {
                        try {
                            Thread.sleep(1000); // 每秒执行一次
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // Returning on interrupt is what lets auto_ad and onDestroy stop this
                            // thread.
                            return;
                        }
                        _time_ad--;
                        Log.v("qrj", "_time_ad ====== " + _time_ad);
                    }

                    // The interstitial goes first when it has an id, with the native interstitial
                    // set as its failure fallback; otherwise the two swap roles. With neither id
                    // set, the pass shows nothing but still goes on to the count step below.
                    if (Ad_interst.get_interface().get_ad_id() != null) {
                        // The fallback is registered before show_ad, so a failure reported during
                        // that call already finds it.
                        Ad_interst.get_interface().set_fail_event(new Runnable() {

                            @Override
                            public void run() {
                                Ad_Native_Interst.get_interface().show_ad(AppActivity.this);
                            }
                        });
                        Ad_interst.get_interface().show_ad(AppActivity.this);
                    } else if (Ad_Native_Interst.get_interface().get_ad_id() != null) {
                        Ad_Native_Interst.get_interface().set_fail_event(new Runnable() {

                            @Override
                            public void run() {
                                Ad_interst.get_interface().show_ad(AppActivity.this);
                            }
                        });
                        Ad_Native_Interst.get_interface().show_ad(AppActivity.this);
                    }

                    if (auto_close) {
                        _time_ad = interval_time;
                        // The pre-decrement makes this wait one second short: interval_time 5
                        // sleeps at 4, 3, 2 and 1 and stops at 0. The reset below then makes the
                        // top of the next pass wait 5 more seconds, so the gap between shows is 9
                        // s.
                        while (--_time_ad > 0) {
                            try {
                                Thread.sleep(1000); // 每秒执行一次
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                return;
                            }

                        }

                        _time_ad = interval_time;
                    } else {
                        // Without auto_close, only the top of the loop waits, for the full
                        // interval_time, and each pass uses up one of the max_number shows.
                        _time_ad = interval_time;
                        _count_ad_num--;
                    }

                    Log.v("qrj", "_count_ad_num ====== " + _count_ad_num);
                }

            }
        };
        auto_ad_thread.start();
    }
    
    @SuppressLint("HandlerLeak")
    public void init_handler() {
        // A Handler built with no Looper argument binds to the calling thread's Looper.
        // init_handler runs from onCreate, on the main thread, so queued actions run there.
        mHandler = new Handler() {
            @Override
            @SuppressLint("HandlerLeak")
            public void handleMessage(Message msg) {
                // Any message whose obj is not a Handler_interface is ignored. An exception thrown
                // by one action is printed and does not stop later messages.
                if (msg.obj instanceof Handler_interface) {
                    Handler_interface handler = (Handler_interface) msg.obj;

                    try {
                        // AppActivity.this is the instance whose init_handler built this handler,
                        // so every queued action targets that instance.
                        handler.run(AppActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        };

    }
    
    /**
     * Each jsCall_* sends its action to mHandler, so it runs on the UI thread whatever thread the
     * script calls from. mHandler must already be set by init_handler, or this throws
     * NullPointerException.
     */
    public static void jsCall_moreGame() {
        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {

            @Override
            public void run(AppActivity appActivity) {
                Platform.moreGame(appActivity);
            }
        };
        mHandler.sendMessage(msg1);
    }

    public static void jsCall_close_yindao() {
        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {

            @Override
            public void run(AppActivity appActivity) {
                // Takes the same exit path as the back key in dispatchKeyEvent.
                Platform.onExit(appActivity);
            }
        };
        mHandler.sendMessage(msg1);
    }

    public static void jsCall_begin_banner() {
        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {

            @Override
            public void run(AppActivity appActivity) {
                Ad_banner.get_interface().show_ad(appActivity);
            }
        };
        mHandler.sendMessage(msg1);
    }

    public static void jsCall_end_banner() {
        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {

            @Override
            public void run(AppActivity appActivity) {
                Ad_banner.get_interface().close_ad(appActivity);

            }
        };
        mHandler.sendMessage(msg1);
    }

    public static void jsCall_begin_chapin() {
        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {

            @Override
            public void run(AppActivity appActivity) {
                Ad_interst.get_interface().show_ad(appActivity);
            }
        };
        mHandler.sendMessage(msg1);
    }

    public static void jsCall_begin_video() {
        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {
            @Override
            public void run(AppActivity appActivity) {
                Ad_RewardVideo.get_interface().show_ad(appActivity);
            }
        };
        mHandler.sendMessage(msg1);
    }
    
    public static void jsCall_vibrate_long() {
        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {
            @Override
            public void run(AppActivity appActivity) {
                // vibrate(long) takes milliseconds: this is a one-second buzz, against 200 ms in
                // jsCall_vibrate_short.
                Vibrator vib = (Vibrator)appActivity.getSystemService(Service.VIBRATOR_SERVICE);
                vib.vibrate(1000);
            }
        };
        mHandler.sendMessage(msg1);
    }
    
    public static void jsCall_vibrate_short() {
        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {
            @Override
            public void run(AppActivity appActivity) {
                Vibrator vib = (Vibrator)appActivity.getSystemService(Service.VIBRATOR_SERVICE);
                vib.vibrate(200);
            }
        };
        mHandler.sendMessage(msg1);
    }
    
    public static void jsCall_show_ysxy() {
        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {
            @Override
            public void run(AppActivity appActivity) {
            	// Opens PrivacyPolicyActivity on top of the game activity.
            	Intent intent = new Intent(appActivity, PrivacyPolicyActivity.class); 
    			appActivity.startActivity(intent);
            }
        };
        mHandler.sendMessage(msg1);
    }

    
    public static void jsCall_show_native_interst() {
        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {
            @Override
            public void run(AppActivity appActivity) {
                // The native interstitial goes first, and its failure falls back to the ordinary
                // interstitial. The fallback is set on the shared singleton, which auto_ad and
                // jsCall_show_my_ad also configure.
                Ad_Native_Interst.get_interface().set_fail_event(new Runnable() {
                    @Override
                    public void run() {
                        Ad_interst.get_interface().show_ad(appActivity);
                    }
                });
                Ad_Native_Interst.get_interface().show_ad(appActivity);
            }
        };
        mHandler.sendMessage(msg1);
    }
    
    public static void jsCall_show_native_banner() {
        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {
            
            public void run(AppActivity appActivity) {
                // The native banner falls back to the ordinary banner when it fails.
                Ad_Native_Banner.get_interface().set_fail_event(new Runnable() {
                    
                    @Override
                    public void run() {
                        Ad_banner.get_interface().show_ad(appActivity);
                    }
                });
                Ad_Native_Banner.get_interface().show_ad(appActivity);
            }
        };
        mHandler.sendMessage(msg1);
    }
    
    public static void jsCall_close_native_banner() {
        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {
            
            public void run(AppActivity appActivity) {
                // Both banners are closed, since either one may be showing after the fallback in
                // jsCall_show_native_banner.
                Ad_Native_Banner.get_interface().close_ad(appActivity);
                Ad_banner.get_interface().close_ad(appActivity);
            }
        };
        mHandler.sendMessage(msg1);
    }
    
    public static void jsCall_show_native_icon() {
        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {
            @Override
            public void run(AppActivity appActivity) {
                Ad_Native_icon.get_interface().show_ad(appActivity);
            }
        };
        mHandler.sendMessage(msg1);
    }
    
    public static void jsCall_close_native_icon() {
        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {
            @Override
            public void run(AppActivity appActivity) {
                Ad_Native_icon.get_interface().close_ad(appActivity);
            }
        };
        mHandler.sendMessage(msg1);
    }
    /**
     * Set true by jsCall_show_my_ad(1) and false by jsCall_close_my_ad(1). Each callback reads it
     * when it fires, so closing first keeps the fallback interstitial and the banner from
     * appearing.
     */
    static boolean is_show_myad_1;
    /**
     * jsCommand must be a decimal integer, or parseInt throws NumberFormatException. Only id 1
     * has any effect. The chain is native interstitial, falling back to interstitial, and the
     * banner follows whichever closes or fails.
     */
    public static void jsCall_show_my_ad(String jsCommand) {
        // The parse runs on the calling thread, before anything is posted, so a bad id throws
        // there and nothing is queued.
        final int id = Integer.parseInt(jsCommand);
        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {
            @Override
            public void run(AppActivity appActivity) {
                if (id == 1) {
                    is_show_myad_1 = true;
                    // The close and fail events are installed before show_ad, so whichever outcome
                    // arrives finds its handler.
                    Ad_Native_Interst.get_interface().set_close_event(new Runnable() {

                        @Override
                        public void run() {
                            if (is_show_myad_1) {
                                Ad_banner.get_interface().show_ad(appActivity);
                            }
                        }
                    });
                    Ad_Native_Interst.get_interface().set_fail_event(new Runnable() {

                        @Override
                        public void run() {
                        	// The interstitial's own close and fail events are set only once the
                        	// native ad has failed, and both lead to the banner. The flag is
                        	// checked again because jsCall_close_my_ad may have run in between.
                        	Ad_interst.get_interface().set_close_event(new Runnable() {

                                @Override
                                public void run() {
                                    if (is_show_myad_1) {
                                        Ad_banner.get_interface().show_ad(appActivity);
                                    }
                                }
                            });
                        	Ad_interst.get_interface().set_fail_event(new Runnable() {

                                @Override
                                public void run() {
                                    if (is_show_myad_1) {
                                        Ad_banner.get_interface().show_ad(appActivity);
                                    }
                                }
                            });
                            if (is_show_myad_1) {
                                Ad_interst.get_interface().show_ad(appActivity);
                            }
                        }
                    });
                    Ad_Native_Interst.get_interface().show_ad(appActivity);
                }
            }
        };
        mHandler.sendMessage(msg1);
    }
    /**
     * Clears the flag first, so callbacks still pending from jsCall_show_my_ad stop short, then
     * closes the banner. Ids other than 1 do nothing, and a non-integer id throws before anything
     * is posted.
     */
    public static void jsCall_close_my_ad(String jsCommand) {
        final int id = Integer.parseInt(jsCommand);

        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {

            @Override
            public void run(AppActivity appActivity) {
                if (id == 1) {
                    is_show_myad_1 = false;
                    Ad_banner.get_interface().close_ad(appActivity);
                }
            }
        };
        mHandler.sendMessage(msg1);
    }
    
    /**
     * Expects four comma-separated integers, in the order interval_time, max_number, auto_close,
     * delay_time. For example, "30,5,0,10" waits 10 s, then shows 5 ads about 30 s apart.
     */
    public static void jsCall_switch_on(String jsCommand) {
        Log.v("qrj", "run()-------------- >jsCall_switch_on() " + jsCommand);
        String[] fields = jsCommand.split(",");
        // Any other field count is logged and ignored, so earlier settings and any running thread
        // stay as they were.
        if (fields.length != 4) {
            Log.v("qrj", "jsCall_switch_on() 参数不正确!  " + jsCommand);
            return;
        }

        // The statics are written on the caller's thread, one after another. A non-integer field
        // throws NumberFormatException partway through; with "30,x,0,10", interval_time is already
        // 30 when it throws, and no thread is started.
        interval_time = Integer.parseInt(fields[0]);
        max_number = Integer.parseInt(fields[1]);
        auto_close = Integer.parseInt(fields[2]) == 1;
        delay_time = Integer.parseInt(fields[3]);

        Message msg1 = new Message();
        msg1.obj = new Handler_interface() {

            @Override
            public void run(AppActivity appActivity) {
                // auto_ad runs on the handler's thread, so thread replacement follows the order in
                // which the calls were posted.
                appActivity.auto_ad();

            }
        };
        mHandler.sendMessage(msg1);
    }
    
    /**
     * Toast is created through mHandler because Toast.makeText needs a thread with a Looper. The
     * toast uses LENGTH_LONG.
     */
    public static void show_toast(final String text) {
        Message msg = new Message();
        msg.obj = new Handler_interface() {

            @Override
            public void run(AppActivity appActivity) {
                Toast.makeText(appActivity, text, Toast.LENGTH_LONG).show();
            }
        };
        mHandler.sendMessage(msg);

    }
    
    /**
     * Gets the activity from Cocos2dxActivity.getContext() and queues the evaluation on its GL
     * thread, where the script engine runs, so callers on any thread can use it.
     */
    public static void callJs(final String script) {
        Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
    
    /**
     * Tells script how a rewarded video ended: is_ok true calls closeRewardVideoAd_ok on
     * cc.adManager, and false calls closeRewardVideoAd_failed.
     */
    public static void callJs_video_end(boolean is_ok) {
        Log.v("qrj", "callJs_video_end  : " + is_ok);
        if (is_ok) {
            callJs("cc.adManager.closeRewardVideoAd_ok()");
        } else {
            callJs("cc.adManager.closeRewardVideoAd_failed()");
        }
    }
}
