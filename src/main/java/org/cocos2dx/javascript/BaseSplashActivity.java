/*
 * Shows a splash ad at launch, then opens nextActive_class and finishes itself. onCreate first
 * calls Platform's init_game_core, init_game_ad and init_um. It then has fetchSplashAd fill
 * builder before loadAd builds the ad from it. The listener moves on when the ad is dismissed or
 * when none is available. canJump, switched by onPause and onResume, holds a dismissal back until
 * the activity is in the foreground.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.qq.e.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VOpenLog;

public class BaseSplashActivity extends Activity {

	/**
	 * Trace of a dismissal while paused: next() finds canJump false and only sets it true, then
	 * onResume sees true and calls next() again, which jumps.
	 */
	public boolean canJump = false;
	private static final String TAG = "SplashActivity";
	private int mStartedCount = 0;
	private Class nextActive_class = first.class;
	protected SplashAdParams.Builder builder;
   

	protected VivoSplashAd vivoSplashAd;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Platform.init_game_core();
		Platform.init_game_ad();
		Platform.init_um();
		doInit();
	}

	protected void doInit() {
		fetchSplashAd(this);

		// 拉取广告
		loadAd(this, mSplashAdListener);
		Log.v("qrj", "********开屏广告********");
	}

	@Override
	protected void onStart() {
		super.onStart();
		mStartedCount ++;
	}

	/**
	 * 设置拉取参数
	 *
	 * @param activity
	 */
	protected void fetchSplashAd(Activity activity) {
		builder = new SplashAdParams.Builder( Mapplication.KAIPING_ID);
		builder.setFetchTimeout(3000);
	    builder.setAppTitle(getResources().getString(R.string.app_name));
	    builder.setAppDesc( "娱乐休闲首选游戏");
	    builder.setSplashOrientation(1);
	}

	protected void loadAd(Activity activity, SplashAdListener listener) {

		// builder must already be set by fetchSplashAd, or builder.build() throws
		// NullPointerException; doInit keeps that order.
		vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
		vivoSplashAd.loadAd();
	}

	private void next() {
		if(canJump) {
			toNextActivity();
		} else {
			canJump = true;
		}
	}
	private void toNextActivity() {
		Intent intent = new Intent();
		intent.setClass(this, nextActive_class);
		startActivity(intent);
		finish();
	}

	protected void startActivity(Class<? extends Activity> c) {
		Intent intent = new Intent(this, c);
		startActivity(intent);
	}

	private SplashAdListener mSplashAdListener = new SplashAdListener() {

		@Override
		public void onADPresent() {
			VOpenLog.d(TAG, "onADPresent");
			showTip("广告展示成功");
		}

		@Override
		public void onADClicked() {
			VOpenLog.d(TAG, "onADClicked");
			showTip("广告被点击");
		}

		@Override
		public void onADDismissed() {
			VOpenLog.d(TAG, "onADDismissed");
			showTip("广告消失");
			next();
		}

		@Override
		public void onNoAD(AdError error) {
			VOpenLog.d(TAG, "onNoAD:" + error.getErrorMsg());
			showTip("没有广告：" + error.getErrorMsg());
			if(vivoSplashAd != null) {
				vivoSplashAd.close();
			}
			// With no ad, the jump happens at once, without the canJump check.
			toNextActivity();
		}
	};

	private void init_ad() {
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		canJump = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(canJump) {
			next();
		}
		canJump = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Home key presses are consumed, so they never reach the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void showTip(String tip) {
	}

	/**
	 * mStartedCount counts onStart calls. For the main process this is true only before the first
	 * onStart, and for any other process only before the second.
	 */
	public boolean needStatistics(boolean mainProcess) {
		if(mainProcess) {
			return mStartedCount < 1;
		}
		return mStartedCount < 2;
	}
}
