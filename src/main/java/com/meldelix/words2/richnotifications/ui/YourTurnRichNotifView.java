package com.meldelix.words2.richnotifications.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.richnotifications.RichNotificationView;
import com.meldelix.wwf2.free.R;

/**
 * The rich "your turn" notification: the background image of the rich notification config with
 * the small icon on top, collapsed and expanded. The background is loaded first; the listener
 * hears once both views are set up (without a background when it could not be loaded).
 */
public class YourTurnRichNotifView extends RichNotificationView {

    @Override
    public void setupView(final Context context, final RichNotificationData data, final SetupRichNotifListener listener) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        W2ComponentProvider.get().provideImageLoaderManager().loadImageFromURL(data.getBackgroundUrl(), width, width / 2,
                new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        buildViews(context, data, loadedImage);
                        listener.onComplete(YourTurnRichNotifView.this);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                        buildViews(context, data, null);
                        listener.onComplete(YourTurnRichNotifView.this);
                    }
                });
    }

    /**
     * The expanded view takes the 2:1 layout for a background twice as wide as high, else the 1:1
     * one.
     */
    private void buildViews(Context context, RichNotificationData data, Bitmap background) {
        contentView = new RemoteViews(context.getPackageName(), R.layout.notification);
        int expandedLayoutId = R.layout.notification_expanded_100;
        int expandedImageId = R.id.notification_expanded_image_100;
        if (background != null && background.getHeight() > 0 && background.getWidth() / background.getHeight() == 2) {
            expandedLayoutId = R.layout.notification_expanded_200;
            expandedImageId = R.id.notification_expanded_image_200;
        }
        expandedContentView = new RemoteViews(context.getPackageName(), expandedLayoutId);

        if (background != null) {
            contentView.setImageViewBitmap(R.id.notification_image, background);
            expandedContentView.setImageViewBitmap(expandedImageId, background);
        }
        if (data.getIcon() != null) {
            contentView.setImageViewBitmap(R.id.notification_icon, data.getIcon());
            expandedContentView.setImageViewBitmap(R.id.notification_icon, data.getIcon());
        } else {
            contentView.setImageViewResource(R.id.notification_icon, R.drawable.notification_icon);
            expandedContentView.setImageViewResource(R.id.notification_icon, R.drawable.notification_icon);
        }
    }
}
