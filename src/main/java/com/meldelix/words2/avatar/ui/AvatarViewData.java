/*
 * Holds the settings that one avatar view is drawn with: the image source, size, padding, corners,
 * letter placeholder, profile frame, level, presence, edit overlay and progress bar. These are
 * exposed as abstract accessors paired with an abstract Builder, and builder() returns the
 * concrete AvatarViewDataBuilder. builder() pre-fills every setting except the URL, bitmap,
 * callback, scale type, profile frame id and letter text, using static defaults that the class
 * initializer loads from UX metrics and resource ids. A separate static flag, shared by all
 * avatars, records whether a profile frame is forced on, and getForceShowProfileFrameId returns a
 * fixed frame id.
 */
package com.meldelix.words2.avatar.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2UXConstants;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.wwf2.free.AvatarViewDataBuilder;
import com.meldelix.wwf2.free.R;

public abstract class AvatarViewData {

    /**
     * Package-private so that ProfileFrameViewLoader can use them as its starting size. Any read
     * of these fields first triggers class initialization, so the reader sees the values set by
     * initDefaults, never the zero placeholders.
     */
    static int defaultAvatarWidth = 0;
    static int defaultAvatarHeight = 0;

    /**
     * Each default is copied into the builder when builder() is called, so every value must be set
     * before then. The static initializer below takes care of that.
     */
    private static float defaultCornerRadius = 0;
    private static int defaultAvatarResource = 0;
    private static int defaultLetterTextSizeRes = 0;
    private static int defaultPresenceMarginRes = 0;
    private static int defaultPresenceResource = 0;

    /**
     * Static, so it is global to every avatar rather than part of any AvatarViewData. It is only
     * read and written through the two accessors below, and builder() does not consult it.
     */
    private static boolean shouldForceShowProfileFrame = false;

    public static void setShouldForceShowProfileFrame(final boolean shouldForceShowProfileFrame){
        AvatarViewData.shouldForceShowProfileFrame = shouldForceShowProfileFrame;
    }

    public static boolean getShouldForceShowProfileFrame(){
        return AvatarViewData.shouldForceShowProfileFrame;
    }

    // The defaults are filled in either way; timed when SafeDK reports the Adjust SDK as enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/AvatarViewData;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/avatar/ui/AvatarViewData;-><clinit>()V");
            initDefaults();
            instance.stopMeasure("Lcom/meldelix/words2/avatar/ui/AvatarViewData;-><clinit>()V");
        } else {
            initDefaults();
        }
    }

    /**
     * Width comes from rowHeight and height from rowPadding. Rerunning this method changes the
     * defaults only for builders created afterwards, because builder() passes the values and not
     * references to these fields.
     */
    static void initDefaults() {
        defaultCornerRadius = Words2UXConstants.metricValue;
        defaultAvatarWidth = Words2UXMetrics.rowHeight;
        defaultAvatarHeight = Words2UXMetrics.rowPadding;
        defaultAvatarResource = R.drawable.icon_profile_tile;
        defaultLetterTextSizeRes = R.dimen.avatar_letter_size_45;
        defaultPresenceMarginRes = R.dimen.avatarview_default_presence_margin;
        defaultPresenceResource = R.drawable.icon_presence;
    }

    /**
     * Returns the same constant id on every call, whatever the flag is set to.
     */
    public static String getForceShowProfileFrameId(){
        return "profile_frame_coffee";
    }

    /**
     * builder() sets this to -1. AvatarViewLoader.load(AvatarViewData) skips the blocked-user
     * check for any negative id.
     */
    public abstract long userId();

    public abstract String avatarUrl();

    public abstract Bitmap avatarBitmap();

    public abstract int avatarResource();

    /**
     * The drawable that AvatarViewLoader shows while a picture is loading, and keeps if the load
     * fails. builder() sets it to the same default tile as avatarResource.
     */
    public abstract int avatarDefaultLoadingResource();

    public abstract int avatarWidth();

    public abstract int avatarHeight();

    public abstract AvatarViewLoader.AvatarViewLoaderCallback callback();

    public abstract boolean avatarDimOnTouch();

    public abstract int avatarPaddingTop();

    public abstract int avatarPaddingBottom();

    public abstract int avatarPaddingRight();

    public abstract int avatarPaddingLeft();

    public abstract int avatarPadding();

    public abstract float avatarOpacity();

    public abstract float avatarCornerRadius();

    public abstract boolean avatarIsCircular();

    /**
     * Like the other visibility accessors, this holds a View.VISIBLE, View.INVISIBLE or View.GONE
     * value.
     */
    public abstract int avatarVisibility();

    public abstract ImageView.ScaleType avatarScaleType();

    public abstract boolean shouldShowProfileFrame();

    public abstract boolean forceSmallProfileFrameImage();

    public abstract String profileFrameId();

    public abstract boolean shouldShowLevel();

    /**
     * builder() sets this to -1, alongside shouldShowLevel(true).
     */
    public abstract long overrideLevel();

    public abstract int letterVisibility();

    public abstract String letterText();

    public abstract boolean resizeLetterText();

    /**
     * A dimension resource id, not a size in pixels. builder() sets it to avatar_letter_size_45.
     */
    public abstract int letterTextSizeRes();

    public abstract int presenceVisibility();

    public abstract int presenceMarginLeftRes();

    public abstract int presenceMarginTopRes();

    public abstract int presenceResource();

    public abstract int editOverlayVisibility();

    public abstract int progressBarVisibility();

    /**
     * Example: builder().avatarUrl(u).build() has userId -1, opacity 1.0, zero padding, no circle,
     * and the avatar and letter visible. The profile frame and level are on, while presence, the
     * edit overlay and the progress bar are GONE. Any setter called on the returned builder
     * replaces the matching default.
     */
    public static Builder builder()
    {
        return new AvatarViewDataBuilder().userId(-1)
                .avatarVisibility(View.VISIBLE)
                .editOverlayVisibility(View.GONE)

                // avatar
                .avatarResource(defaultAvatarResource)
                .avatarDefaultLoadingResource(defaultAvatarResource)
                .avatarWidth(defaultAvatarWidth)
                .avatarHeight(defaultAvatarHeight)
                .avatarDimOnTouch(false)
                .avatarPadding(0)
                .avatarPaddingTop(0)
                .avatarPaddingBottom(0)
                .avatarPaddingLeft(0)
                .avatarPaddingRight(0)
                .avatarCornerRadius(defaultCornerRadius)
                .avatarIsCircular(false)

                // letter
                .letterVisibility(View.VISIBLE)
                .letterTextSizeRes(defaultLetterTextSizeRes)
                .resizeLetterText(false)

                // profile frame
                .shouldShowProfileFrame(true)
                .forceSmallProfileFrameImage(false)

                // presence
                .presenceVisibility(View.GONE)
                .presenceMarginLeftRes(defaultPresenceMarginRes)
                .presenceMarginTopRes(defaultPresenceMarginRes)
                .presenceResource(defaultPresenceResource)
                .avatarOpacity(1.0f)

                // levels
                .shouldShowLevel(true)
                .overrideLevel(-1)

                // progress bar
                .progressBarVisibility(View.GONE);
    }

    /**
     * Every setter returns the builder so that calls can be chained, ending with build().
     */
    public abstract static class Builder
    {
        // user
        public abstract Builder userId(long userId);

        // avatar
        public abstract Builder avatarUrl(String avatarUrl);

        public abstract Builder avatarBitmap(final Bitmap bitmap);

        public abstract Builder avatarResource(final int avatarResource);

        /**
         * Although the parameter is named avatarResource, this sets the loading placeholder, not
         * the avatar image resource.
         */
        public abstract Builder avatarDefaultLoadingResource(final int avatarResource);

        public abstract Builder avatarWidth(int avatarWidth);

        public abstract Builder avatarHeight(int avatarHeight);

        public abstract Builder callback(AvatarViewLoader.AvatarViewLoaderCallback callback);

        public abstract Builder avatarDimOnTouch(final boolean avatarDimOnTouch);
        public abstract Builder avatarPaddingTop(final int avatarPaddingTop);
        public abstract Builder avatarPaddingBottom(final int avatarPaddingBottom);
        public abstract Builder avatarPaddingRight(final int avatarPaddingRight);
        public abstract Builder avatarPaddingLeft(final int avatarPaddingLeft);
        /**
         * The single padding value sits next to the four per-side values, and builder() starts all
         * five at 0.
         */
        public abstract Builder avatarPadding(final int avatarPadding);
        public abstract Builder avatarOpacity(final float opacity);
        public abstract Builder avatarCornerRadius(final float cornerRadius);
        public abstract Builder avatarIsCircular(final boolean avatarIsCircular);

        public abstract Builder avatarVisibility(final int avatarVisibility);

        public abstract Builder avatarScaleType(final ImageView.ScaleType scaleType);

        // profile frame
        public abstract Builder shouldShowProfileFrame(final boolean shouldShowProfileFrame);
        public abstract Builder forceSmallProfileFrameImage(final boolean forceSmallProfileFrameImage);
        public abstract Builder profileFrameId(String profileFrameId);

        // levels
        public abstract Builder shouldShowLevel(final boolean showLevel);

        public abstract Builder overrideLevel(final long level);

        // letter
        public abstract Builder letterVisibility(final int letterVisibility);

        public abstract Builder letterText(String letterText);

        public abstract Builder resizeLetterText(boolean resizeLetterText);

        public abstract Builder letterTextSizeRes(final int letterTextSizeRes);

        // presence
        public abstract Builder presenceVisibility(final int presenceVisibility);

        public abstract Builder presenceMarginLeftRes(int presenceMarginLeftRes);

        public abstract Builder presenceMarginTopRes(int presenceMarginTopRes);

        public abstract Builder presenceResource(final int presenceResource);

        // edit
        public abstract Builder editOverlayVisibility(final int editOverlayVisibility);

        // progress bar
        public abstract Builder progressBarVisibility(final int progressBarVisibility);

        public abstract AvatarViewData build();
    }
}
