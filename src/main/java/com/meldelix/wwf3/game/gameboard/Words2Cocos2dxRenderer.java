/*
 * Extends the cocos2d-x renderer to gate surface creation on a caller-supplied check and to leave
 * native-crash breadcrumbs around each surface callback. If the check fails, onSurfaceCreated
 * returns before any GL setup. Otherwise it makes sure the calling thread has a Looper and then
 * delegates to the base class. The first-call flags only change the breadcrumb text, and
 * onSurfaceChanged records the latest size after the base class has handled it.
 */
package com.meldelix.wwf3.game.gameboard;

import android.os.Looper;

import com.meldelix.words2.jni.Words2Bindings;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.cocos2dx.lib.Cocos2dxRenderer;

public class Words2Cocos2dxRenderer extends Cocos2dxRenderer {
    private boolean firstSurfaceCreate = true;
    private boolean firstSurfaceChange = true;
    /**
     * May be null, in which case surface creation is never blocked.
     */
    private ISurfaceCreatedCheck surfaceCreatedCheck;

    private int width;
    private int height;

    /**
     * Returning false makes onSurfaceCreated skip the base class setup entirely.
     */
    public interface ISurfaceCreatedCheck {
        boolean canProceed();
    }

    public Words2Cocos2dxRenderer(ISurfaceCreatedCheck surfaceCreatedCheck) {
        this.surfaceCreatedCheck = surfaceCreatedCheck;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (surfaceCreatedCheck != null && !surfaceCreatedCheck.canProceed()) {
            return;
        }

        // The GL thread has no Looper by default, and preparing one lets setup code create
        // Handlers on it. The check is needed because preparing twice throws.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        if (firstSurfaceCreate) {
            firstSurfaceCreate = false;
            Words2Bindings.logExtraInfoForNativeCrash("first time start Cocos2dxRenderer.onSurfaceCreated");
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("start Cocos2dxRenderer.onSurfaceCreated");
        }
        super.onSurfaceCreated(gl, config);
        Words2Bindings.logExtraInfoForNativeCrash("end Cocos2dxRenderer.onSurfaceCreated");
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (firstSurfaceChange) {
            firstSurfaceChange = false;
            Words2Bindings.logExtraInfoForNativeCrash("first time start Cocos2dxRenderer.onSurfaceChanged");
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("start Cocos2dxRenderer.onSurfaceChanged");
        }
        super.onSurfaceChanged(gl, width, height);

        this.width = width;
        this.height = height;

        Words2Bindings.logExtraInfoForNativeCrash("end Cocos2dxRenderer.onSurfaceChanged");
    }
}
