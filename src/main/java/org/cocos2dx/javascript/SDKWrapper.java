/*
 * Keeps one list of SDKInterface services, filled by init through ServiceLoader, and relays the
 * activity's lifecycle calls to each service in the order they were loaded. A GL view passed
 * before init is remembered and given to each service right after its own init; one passed later
 * goes to the services already loaded. Until init runs the list is empty, so lifecycle calls reach
 * no service.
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
import java.util.ServiceLoader;

/**
 * Forwards AppActivity's init, GL view and lifecycle calls to each SDKInterface service listed in
 * META-INF/services. init loads them; a GL view set before init is handed to them after their init.
 */
public class SDKWrapper {
    private static SDKWrapper instance;
    private final List<SDKInterface> sdks = new ArrayList<>();
    private GLSurfaceView glSurfaceView;

    public static SDKWrapper getInstance() {
        if (instance == null) {
            instance = new SDKWrapper();
        }
        return instance;
    }

    public void init(Context context) {
        // Clearing first means a second init, for a new activity, replaces the services instead of
        // adding a second copy of each.
        sdks.clear();
        for (SDKInterface sdk : ServiceLoader.load(SDKInterface.class)) {
            sdk.init(context);
            // Example: setGLSurfaceView called before init stored the view, so here each new
            // service gets it straight after its own init.
            if (glSurfaceView != null) {
                sdk.setGLSurfaceView(glSurfaceView);
            }
            sdks.add(sdk);
        }
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        // Stored so that services loaded by a later init still get the view.
        glSurfaceView = view;
        for (SDKInterface sdk : sdks) sdk.setGLSurfaceView(view);
    }

    public void onResume() {
        for (SDKInterface sdk : sdks) sdk.onResume();
    }

    public void onPause() {
        for (SDKInterface sdk : sdks) sdk.onPause();
    }

    public void onDestroy() {
        for (SDKInterface sdk : sdks) sdk.onDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SDKInterface sdk : sdks) sdk.onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        for (SDKInterface sdk : sdks) sdk.onNewIntent(intent);
    }

    public void onRestart() {
        for (SDKInterface sdk : sdks) sdk.onRestart();
    }

    public void onStop() {
        for (SDKInterface sdk : sdks) sdk.onStop();
    }

    public void onBackPressed() {
        for (SDKInterface sdk : sdks) sdk.onBackPressed();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (SDKInterface sdk : sdks) sdk.onConfigurationChanged(newConfig);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (SDKInterface sdk : sdks) sdk.onRestoreInstanceState(savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outState) {
        for (SDKInterface sdk : sdks) sdk.onSaveInstanceState(outState);
    }

    public void onStart() {
        for (SDKInterface sdk : sdks) sdk.onStart();
    }
}
