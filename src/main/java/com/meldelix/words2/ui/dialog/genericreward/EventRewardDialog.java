/*
 * Builds the event reward dialog, which swaps the generic top reward row for the local user's
 * avatar and an optional badge image downloaded from a URL. Construction goes through the
 * generated factory: the caller passes the activity and dialog data, and the injector supplies the
 * application, user center and exception logger. The superclass constructor calls
 * configureTopImages, so the override here runs during construction. The badge appears only when
 * its bitmap finishes loading. The avatar loads only if the user center returns a local user.
 */
package com.meldelix.words2.ui.dialog.genericreward;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.navigators.GenericRewardDialogData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

import java.util.List;

import javax.inject.Inject;

@AutoFactory
public class EventRewardDialog extends GenericRewardDialog
{

    ExceptionLogger mExceptionLogger;

    @Inject
    public EventRewardDialog(Activity activity, GenericRewardDialogData dialogData, @Provided
            Words2Application words2Application, @Provided Words2UserCenter words2UserCenter, @Provided ExceptionLogger exceptionLogger)
    {
        // The superclass constructor inflates the layout and runs the configure hooks, including
        // the override below, before the rest of this constructor body executes.
        super(activity, words2Application, words2UserCenter, dialogData);
        mExceptionLogger = exceptionLogger;
    }

    @Override
    protected void configureTopImages(final GenericRewardDialogData data) {
        // This stays null if the user lookup throws, and that skips loading the avatar further
        // down.
        User localUser = null;
        final List<String> textRewardTop = data.textRewardTop();

        mLayoutAvatar.setVisibility(View.VISIBLE);
        // Hides every generic top reward slot, because this dialog shows the avatar block in their
        // place.
        for (LinearLayout layout : mRewardLayouts) {
            layout.setVisibility(View.GONE);
        }

        // Only the first entry of textRewardTop is read, and it is used as an image URL. An empty
        // list gives null, which TextUtils.isEmpty treats as empty, so no download starts.
        final String imageUrl = textRewardTop.size() > 0 ? textRewardTop.get(0) : null;
        // The badge stays hidden until a non-null bitmap arrives, so a failed or empty load leaves
        // no blank badge behind.
        mImageBadge.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(imageUrl)) {
            application.getImageLoader().loadBitmapFromURL(imageUrl, 0, 0, new W2ImageLoadingListener() {
                @Override
                public final void onLoadingFailed(String url, View view, W2ImageFailReason reason) {
                    // A failure is only logged, with the URL and the reason type's name, and the
                    // badge remains hidden.
                    mExceptionLogger.caughtException(new Exception("Loading of " + imageUrl + " failed for reason " + reason.getType().name()));
                }

                @Override
                public final void onLoadingComplete(String url, View view, Bitmap bitmap) {
                    if (bitmap != null) {
                        mImageBadge.setVisibility(View.VISIBLE);
                        mImageBadge.setImageBitmap(bitmap);
                        // Forces the badge to a square of Words2UXMetrics.rewardBadgeSize on both
                        // sides, whatever the bitmap's own size is.
                        ViewGroup.LayoutParams coopBadgeParams = mImageBadge.getLayoutParams();
                        coopBadgeParams.width = Words2UXMetrics.rewardBadgeSize;
                        coopBadgeParams.height = Words2UXMetrics.rewardBadgeSize;
                        mImageBadge.setLayoutParams(coopBadgeParams);
                    }
                }
            });
        }
        try {
            localUser = userCenter.getUser();
        } catch (UserNotFoundException e) {
            mExceptionLogger.caughtException(new Exception("Can't find local user."));
        }
        if (localUser != null) {
            loadAvatar(mAvatarView, localUser);
        }
        // The avatar glow and graphic animations start whether or not the avatar could be loaded.
        startAnimations(mImageGlowAvatar, mImageGraphicAvatar);
    }
}
