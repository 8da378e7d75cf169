package com.meldelix.words2.ui.game;

import android.app.Activity;
import android.graphics.Bitmap;

import com.meldelix.words2.socialsharing.SharingUtils;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2dx.lib.Cocos2dxRenderer;

/**
 * The board's renderer. A share request set by the fragment is served on the GL thread after the
 * next frame: the frame is captured and handed to the share chooser on the UI thread.
 */
public class Words2GameRenderer extends Cocos2dxRenderer {
    private final Words2GameFragment fragment;

    private int width;
    private int height;

    volatile boolean shareRequested;
    String shareMessage;
    String shareDetail;
    boolean shareHighlighted;
    int shareScore;
    boolean defaultShareMode;
    int shareMode;

    public Words2GameRenderer(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        super.onSurfaceChanged(gl, width, height);
        this.width = width;
        this.height = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
        if (shareRequested) {
            shareRequested = false;
            final String message = shareMessage;
            final Bitmap board = SharingUtils.captureBoard(width, height, 0);
            final Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> SharingUtils.showSocialShareChooser(activity, message, board, null));
            }
        }
    }
}
