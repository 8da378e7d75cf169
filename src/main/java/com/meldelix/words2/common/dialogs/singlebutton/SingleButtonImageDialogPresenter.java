/*
 * Drives a one-button dialog with an optional image, title, text and button label taken from the
 * injected presenter data. When a URL is present, show() first tries to download the full image
 * and shows the dialog only after the load succeeds or fails; without a URL it shows at once.
 * onShow falls back to a bundled image resource if nothing was downloaded. It marks the image as a
 * banner when it is wider than tall, then pushes the image and texts to the view, which reads
 * isBannerImage() while setting the image. A button click completes the result callback with null.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter$DialogResultCallback;

import javax.inject.Inject;

public class SingleButtonImageDialogPresenter extends BaseDialogPresenter<SingleButtonImageDialogView, Void> {
    private SingleButtonImageDialogPresenterData data;

    public boolean isCancellable() {
        return data.isCancellable();
    }

    /**
     * Written in onShow just before view.setDialogImage, which reads it; stays false when there is
     * no bitmap.
     */
    private boolean bannerImage = false;
    public boolean isBannerImage() {
        return bannerImage;
    }

    /**
     * Set by a successful download or, in onShow, by decoding the fallback resource.
     */
    Bitmap dialogBitmap;

    private ImageLoaderManager imageLoaderManager;

    @Inject
    public SingleButtonImageDialogPresenter(SingleButtonImageDialogView view,
                                            DialogMvpManager dialogMvpManager,
                                            EventBus bus,
                                            MemoryLeakMonitor memoryLeakMonitor,
                                            BaseDialogPresenter$DialogResultCallback<Void> callback,
                                            SingleButtonImageDialogPresenterData data,
                                            ImageLoaderManager imageLoaderManager) {
        super(view, dialogMvpManager, bus, memoryLeakMonitor, callback);
        this.data = data;
        this.imageLoaderManager = imageLoaderManager;

    }

    @Override
    public void show() {
        // A null or empty URL skips the download and shows the dialog straight away.
        if (!TextUtils.isEmpty(data.fullImageUrl())) {
            imageLoaderManager.loadImageFromURL(data.fullImageUrl(), new W2ImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                    // If we can't load the full image just show the base dialog.
                    SingleButtonImageDialogPresenter.super.show();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    dialogBitmap = loadedImage;
                    // The bitmap is stored before the base show, so onShow finds it and skips the
                    // fallback.
                    SingleButtonImageDialogPresenter.super.show();
                }

            });
        } else {
            super.show();
        }
    }

    @Override
    public void onShow() {
        super.onShow();

        // If we didn't load the full image, pull from resources instead
        if (dialogBitmap == null) {
            // decodeResource yields null if the resource can't be decoded, in which case the image
            // step below is skipped.
            dialogBitmap = BitmapFactory.decodeResource(getActivity().getResources(), data.fallbackImageResourceId());
        }

        if (dialogBitmap != null) {
            // For example, 600x300 counts as a banner, while 300x300 and 300x600 do not, because
            // equal sides fail the strict comparison.
            bannerImage = dialogBitmap.getWidth() > dialogBitmap.getHeight();
            view.setDialogImage(dialogBitmap);
        }

        // The title is optional, whereas the text and button label are always passed to the view,
        // even when null.
        if (data.dialogTitle() != null) {
            view.setDialogTitle(data.dialogTitle());
        }
        view.setDialogText(data.dialogText());
        view.setDialogButtonText(data.dialogButtonText());
    }

    public void onButtonClicked() {
        // Completes with null because the result type is Void; with no callback the click has no
        // effect here.
        if (dialogResultCallback != null) {
            dialogResultCallback.onComplete(null);
        }
    }
}
