/*
 * Records, in order, the name of every SDKInterface method that SDKWrapper forwards to it, in a
 * static list that tests read afterwards.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import org.cocos2dx.javascript.service.SDKInterface;

import java.util.ArrayList;
import java.util.List;

/** An SDK service listed in META-INF/services: it records the calls SDKWrapper forwards. */
public class RecordingSdk implements SDKInterface {
    /**
     * Static because ServiceLoader creates the instance, so a test cannot reach it directly; the
     * list outlives each test.
     */
    static final List<String> calls = new ArrayList<>();

    /**
     * Clearing on init makes each game start record only its own calls, since the list is shared
     * across tests.
     */
    public void init(Context ctx) { calls.clear(); calls.add("init"); }
    public void onResume() { calls.add("onResume"); }
    public void onPause() { calls.add("onPause"); }
    public void onStop() { calls.add("onStop"); }
    public void onDestroy() { calls.add("onDestroy"); }
    public void onRestart() { calls.add("onRestart"); }
    public void onBackPressed() { calls.add("onBackPressed"); }
    public void onConfigurationChanged(Configuration newConfig) { calls.add("onConfigurationChanged"); }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("onActivityResult"); }
    public void onNewIntent(Intent intent) { calls.add("onNewIntent"); }
    public void onRestoreInstanceState(Bundle state) { calls.add("onRestoreInstanceState"); }
    public void onSaveInstanceState(Bundle outState) { calls.add("onSaveInstanceState"); }
    public void onStart() { calls.add("onStart"); }
    /**
     * Recorded under the same name whether the view arrives before or after init.
     */
    public void setGLSurfaceView(GLSurfaceView g) { calls.add("setGLSurfaceView"); }
}
