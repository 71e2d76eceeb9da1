/*
 * Contract for an SDK wrapper that takes a Context in init, receives a GLSurfaceView, and is
 * forwarded each Activity lifecycle, configuration, intent, result and state-saving event by its
 * host.
 */
package org.cocos2dx.javascript.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

public interface SDKInterface {
	public  void init(Context ctx);
	public  void onResume();
	public  void onPause();
	public  void onStop();
	public  void onDestroy();
	public  void onRestart();
	public  void onBackPressed();
	public  void onConfigurationChanged(Configuration newConfig);
	public  void onActivityResult(int requestCode, int resultCode, Intent data);
	public  void onNewIntent(Intent intent);
	public  void onRestoreInstanceState(Bundle state);
	public  void onSaveInstanceState(Bundle outState);
	public  void onStart();
	public  void setGLSurfaceView(GLSurfaceView glSurfaceView);
}
