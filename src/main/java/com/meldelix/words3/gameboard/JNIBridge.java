/*
 * Lets native gameboard code request images by URL and get them back. loadImageFromURL first
 * offers the URL to the custom tile asset manager. If that returns false, the shared image loader
 * fetches the image, and the listener hands native code either PNG bytes through
 * imageFinishedLoading or the URL through imageFailedToLoad. Every outcome is posted through
 * runOnGLThread.
 */
package com.meldelix.words3.gameboard;

import android.graphics.Bitmap;
import android.view.View;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

import java.io.ByteArrayOutputStream;

public class JNIBridge {
    static native void imageFinishedLoading(String imageUrl, byte[] imageData, int length);

    static native void imageFailedToLoad(String imageUrl);

    public static void loadImageFromURL(String imageUrl) {
        // A true result ends the call: no image-loader request is made and no native callback is
        // sent from here.
        if (W3ComponentProvider.get()
                        .provideCustomTileAssetManager()
                        .loadAssetForGameboard(imageUrl))
            return;
        // Results are reported back to native code on the GL thread.
        W2ImageLoadingListener imageLoadingListener = new W2ImageLoadingListener() {
            @Override
            public final void onLoadingFailed(String loadedUrl, View view, W2ImageFailReason failReason) {
                super.onLoadingFailed(loadedUrl, view, failReason);
                JNIBridge.runOnGLThread(() -> JNIBridge.imageFailedToLoad(imageUrl));
            }

            @Override
            public final void onLoadingComplete(String loadedUrl, View view, Bitmap loadedImage) {
                // A null or recycled bitmap can't be compressed, so it is reported as a failure.
                if (loadedImage == null || loadedImage.isRecycled()) {
                    JNIBridge.runOnGLThread(() -> JNIBridge.imageFailedToLoad(imageUrl));
                    return;
                }

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect; native code receives
                // encoded PNG bytes, not raw pixels.
                loadedImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                // The requested imageUrl, not loadedUrl, is passed back so native code can match
                // the reply to its own request.
                JNIBridge.runOnGLThread(() -> JNIBridge.imageFinishedLoading(imageUrl, byteArray, byteArray.length));
            }

            @Override
            public final void onLoadingCancelled(String loadedUrl, View view) {
                JNIBridge.runOnGLThread(() -> JNIBridge.imageFailedToLoad(imageUrl));
            }
        };
        Words2Application.getInstance().getImageLoader().loadImageFromURL(imageUrl, imageLoadingListener);
    }

    public static void runOnGLThread(Runnable runnable) {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(runnable);
    }
}
