/*
 * One eagerly built instance is shared by every caller. A second activity that calls init or
 * setGLSurfaceView therefore overwrites the first one's context and view, and any onDestroy clears
 * them for both. Every other callback has an empty body, so calling them in any order changes
 * nothing.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * The one place AppActivity hands its context, its GL view and every lifecycle callback to. It
 * keeps the context and the GL view from init/setGLSurfaceView until onDestroy; no SDK is plugged
 * in, so the other callbacks have nothing to pass on.
 */
public class SDKWrapper {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking to
     * build it.
     */
    private static final SDKWrapper INSTANCE = new SDKWrapper();

    private Context mContext;
    private GLSurfaceView mGLSurfaceView;

    public static SDKWrapper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
    }

    /**
     * Sets both fields at once; a later init replaces only the context and keeps this view.
     */
    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        mGLSurfaceView = view;
        mContext = context;
    }

    public void onDestroy() {
        mContext = null;
        mGLSurfaceView = null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}
