/*
 * Shows a user's profile frame picture in an ImageView. load(long) resolves the user, with -1
 * meaning the current user, and passes the profile's frame id to load(String). That method picks
 * the small or full image URL from the current size and hands it to loadProfileFrame. On success
 * the view is resized to width by height, made visible and given the bitmap scaled to that size
 * with rounded corners; on failure the view is hidden. setWidth, setHeight and
 * setForceSmallProfileFrameImage need to run before load, because the URL choice reads them at
 * that point.
 */
package com.meldelix.words2.avatar.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXConstants;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.store.ui.ProfileFrameUtils;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import javax.inject.Inject;

public class ProfileFrameViewLoader {
    static String className = null;

    // The class name is only filled in when SafeDK reports the Adjust SDK as enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/ProfileFrameViewLoader;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/avatar/ui/ProfileFrameViewLoader;-><clinit>()V");
            initClassName();
            instance.stopMeasure("Lcom/meldelix/words2/avatar/ui/ProfileFrameViewLoader;-><clinit>()V");
        }
    }

    static void initClassName() {
        className = ProfileFrameViewLoader.class.getSimpleName();
    }

    @Inject
    EconomyEOSConfig economyEOSConfig;

    @Inject
    ExceptionLogger exceptionLogger;

    protected ImageView imageView;

    /**
     * Copied from the AvatarViewData defaults when each loader is constructed; later changes to
     * those defaults do not reach existing loaders.
     */
    protected int width = AvatarViewData.defaultAvatarWidth;
    protected int height = AvatarViewData.defaultAvatarHeight;
    private boolean forceSmallProfileFrameImage = false;

    public ProfileFrameViewLoader(ImageView imageView) {
        this.imageView = imageView;
        W2ComponentProvider.get().inject(this);
    }

    /**
     * Any id other than -1 is looked up as given. A user with no profile, or an id that throws
     * UserNotFoundException, leaves the view unchanged.
     */
    public void load(long userId) {
        try {
            User user;

            if (userId == -1) {
                user = Words2Application.getInstance().getUserCenter().getUserAndProfile();
            } else {
                user = Words2Application.getInstance().getUserCenter().getUserAndProfile(userId);
            }

            if (user.getProfile() != null) {
                String profileFrameId = user.getProfile().getProfileFrameId();
                this.load(profileFrameId);
            }
        } catch (UserNotFoundException e) {

        }
    }

    /**
     * Writes the layout params immediately, so the view must already have them.
     */
    public void setWidth(int width) {
        this.width = width;
        imageView.getLayoutParams().width = width;
    }

    public void setHeight(int height) {
        this.height = height;
        imageView.getLayoutParams().height = height;
    }

    public void setForceSmallProfileFrameImage(boolean forceSmallProfileFrameImage) {
        this.forceSmallProfileFrameImage = forceSmallProfileFrameImage;
    }

    public void load(String profileFrameID) {
        if (TextUtils.isEmpty(profileFrameID)) {
            return;
        }

        // Example: with forceSmall off, a width above rowHeightDouble or a height above
        // rowPaddingDouble selects the full image. Otherwise, or whenever forceSmall is on, the
        // small image is used.
        boolean smallImage = true;

        if (!forceSmallProfileFrameImage && (width > Words2UXMetrics.rowHeightDouble || height > Words2UXMetrics.rowPaddingDouble)) {
            smallImage = false;
        }

        String imageUri;

        if (smallImage) {
            imageUri = ProfileFrameUtils.getSmallImageUrl(profileFrameID);
        } else {
            imageUri = ProfileFrameUtils.getImageUrl(profileFrameID);
        }

        // No matching URL means no request is made, and the view keeps its current picture and
        // visibility.
        if (TextUtils.isEmpty(imageUri)) {
            return;
        }

        loadProfileFrame(imageUri);
    }

    protected void loadProfileFrame(final String imageUri) {
        // Each call creates its own listener, and nothing here cancels an earlier one. Overlapping
        // loads can each set the view.
        Words2Application.getInstance().getImageLoader().loadImageFromURL(imageUri, new W2ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // ignore
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                // hide the frame when it can't be loaded
                imageView.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                // ignore
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The size and visibility are restored before the bitmap is set, so a frame hidden
                // by an earlier failure shows again.
                setupProfileFrameViewSize();
                processBitmapAndSetToView(loadedImage);
            }
        });

    }

    protected void processBitmapAndSetToView(Bitmap bitmap) {
        float cornerRadius = Words2UXConstants.metricValue;
        // Stretched to exactly width by height without filtering. The radius is always
        // Words2UXConstants.metricValue, whatever the avatar's own corners are.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        RoundedBitmapDrawable roundedImageDrawable = RoundedBitmapDrawableFactory.create(Words2Application.getInstance().getResources(), scaledBitmap);
        roundedImageDrawable.setCornerRadius(cornerRadius);
        imageView.setImageDrawable(roundedImageDrawable);
    }

    protected void setupProfileFrameViewSize() {
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = height;
        imageView.setVisibility(View.VISIBLE);
    }
}
