/*
 * Collects an avatar view's settings and turns them into an immutable AvatarViewData through
 * build. These cover a user id, image sources, size, padding, opacity and shape, profile-frame and
 * level options, and letter, presence, edit-overlay and progress-bar settings. Each setter stores
 * one value and returns this for chaining, and build copies the current fields into the private
 * nested Value, which provides accessors, equals, hashCode and toString over all of them. Nothing
 * is required or validated, so every unset property keeps its Java default of 0, 0.0f, false or
 * null.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2UXConstants;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;
import com.meldelix.words2.avatar.ui.*;
import com.meldelix.words2.avatar.ui.AvatarViewData;

/**
 * Builder implementation of AvatarViewData.Builder: collects the properties and builds the value.
 */
public final class AvatarViewDataBuilder extends AvatarViewData.Builder {
    /**
     * Staging copies of every AvatarViewData property; they start at Java defaults and keep
     * whatever the last setter wrote until build copies them.
     */
    private long userId;
    private String avatarUrl;
    /**
     * avatarUrl, avatarBitmap and avatarResource are independent fields. If all three are set, the
     * builder keeps all of them and picks none, leaving that choice to whoever reads the built
     * value.
     */
    private Bitmap avatarBitmap;
    private int avatarResource;
    private int avatarDefaultLoadingResource;
    /**
     * Width and height default to 0 when not set, and no check ties them to each other or to the
     * padding values.
     */
    private int avatarWidth;
    private int avatarHeight;
    /**
     * The callback is held by reference and passed into the built Value, where it also takes part
     * in equals and hashCode.
     */
    private AvatarViewLoader.AvatarViewLoaderCallback callback;
    private boolean avatarDimOnTouch;
    /**
     * The four side paddings and the single avatarPadding are stored separately; no setter derives
     * one from the others.
     */
    private int avatarPaddingTop;
    private int avatarPaddingBottom;
    private int avatarPaddingRight;
    private int avatarPaddingLeft;
    private int avatarPadding;
    /**
     * avatarOpacity defaults to 0.0f when not set, and no range is enforced on it or on the corner
     * radius.
     */
    private float avatarOpacity;
    private float avatarCornerRadius;
    private boolean avatarIsCircular;
    /**
     * This and the other visibility ints below are stored as given, without being checked against
     * any set of allowed values.
     */
    private int avatarVisibility;
    private ImageView.ScaleType avatarScaleType;
    private boolean shouldShowProfileFrame;
    private boolean forceSmallProfileFrameImage;
    private String profileFrameId;
    private boolean shouldShowLevel;
    /**
     * overrideLevel defaults to 0 when never set, and nothing records whether it was set.
     */
    private long overrideLevel;
    private int letterVisibility;
    private String letterText;
    private boolean resizeLetterText;
    /**
     * letterTextSizeRes and the presence margin and resource fields hold ints passed in by the
     * caller; nothing here resolves or checks them.
     */
    private int letterTextSizeRes;
    private int presenceVisibility;
    private int presenceMarginLeftRes;
    private int presenceMarginTopRes;
    private int presenceResource;
    private int editOverlayVisibility;
    private int progressBarVisibility;

    public AvatarViewDataBuilder() {
    }

    /**
     * Each setter overwrites one field and returns this, so calls chain, and a repeated call keeps
     * only the last value.
     */
    @Override
    public AvatarViewData.Builder userId(long value) {
        this.userId = value;
        return this;
    }

    /**
     * Null is accepted and stored; the string is neither parsed nor checked here.
     */
    @Override
    public AvatarViewData.Builder avatarUrl(String value) {
        this.avatarUrl = value;
        return this;
    }

    /**
     * Stores the Bitmap reference itself, so the built value shares it with the caller.
     */
    @Override
    public AvatarViewData.Builder avatarBitmap(final Bitmap value) {
        this.avatarBitmap = value;
        return this;
    }

    /**
     * Stores the int as given; a builder that never receives it holds 0.
     */
    @Override
    public AvatarViewData.Builder avatarResource(final int value) {
        this.avatarResource = value;
        return this;
    }

    /**
     * Kept separately from avatarResource; setting one never changes the other.
     */
    @Override
    public AvatarViewData.Builder avatarDefaultLoadingResource(final int value) {
        this.avatarDefaultLoadingResource = value;
        return this;
    }

    /**
     * Accepts any int, including 0 and negative values.
     */
    @Override
    public AvatarViewData.Builder avatarWidth(int value) {
        this.avatarWidth = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder avatarHeight(int value) {
        this.avatarHeight = value;
        return this;
    }

    /**
     * A null callback is stored like any other value, and callback() on the built value then
     * returns null.
     */
    @Override
    public AvatarViewData.Builder callback(AvatarViewLoader.AvatarViewLoaderCallback value) {
        this.callback = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder avatarDimOnTouch(final boolean value) {
        this.avatarDimOnTouch = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder avatarPaddingTop(final int value) {
        this.avatarPaddingTop = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder avatarPaddingBottom(final int value) {
        this.avatarPaddingBottom = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder avatarPaddingRight(final int value) {
        this.avatarPaddingRight = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder avatarPaddingLeft(final int value) {
        this.avatarPaddingLeft = value;
        return this;
    }

    /**
     * Setting the overall padding leaves the four side paddings as they are, and setting a side
     * leaves this one unchanged; the built value carries all five.
     */
    @Override
    public AvatarViewData.Builder avatarPadding(final int value) {
        this.avatarPadding = value;
        return this;
    }

    /**
     * Any float is stored, including values outside 0 to 1, negative values and NaN.
     */
    @Override
    public AvatarViewData.Builder avatarOpacity(final float value) {
        this.avatarOpacity = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder avatarCornerRadius(final float value) {
        this.avatarCornerRadius = value;
        return this;
    }

    /**
     * Stored independently of avatarCornerRadius; the builder keeps both as given.
     */
    @Override
    public AvatarViewData.Builder avatarIsCircular(final boolean value) {
        this.avatarIsCircular = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder avatarVisibility(final int value) {
        this.avatarVisibility = value;
        return this;
    }

    /**
     * A null scale type is accepted and passed into the built value, where equals and hashCode
     * handle it through Objects.
     */
    @Override
    public AvatarViewData.Builder avatarScaleType(final ImageView.ScaleType value) {
        this.avatarScaleType = value;
        return this;
    }

    /**
     * Independent of profileFrameId and forceSmallProfileFrameImage; the builder keeps all three
     * as given.
     */
    @Override
    public AvatarViewData.Builder shouldShowProfileFrame(final boolean value) {
        this.shouldShowProfileFrame = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder forceSmallProfileFrameImage(final boolean value) {
        this.forceSmallProfileFrameImage = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder profileFrameId(String value) {
        this.profileFrameId = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder shouldShowLevel(final boolean value) {
        this.shouldShowLevel = value;
        return this;
    }

    /**
     * Any long is accepted, including 0 and negative values. Because an unset builder also holds
     * 0, the built value cannot tell an explicit 0 from no call.
     */
    @Override
    public AvatarViewData.Builder overrideLevel(final long value) {
        this.overrideLevel = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder letterVisibility(final int value) {
        this.letterVisibility = value;
        return this;
    }

    /**
     * Stored as given, null included; resizeLetterText and letterTextSizeRes are separate settings
     * kept alongside it.
     */
    @Override
    public AvatarViewData.Builder letterText(String value) {
        this.letterText = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder resizeLetterText(boolean value) {
        this.resizeLetterText = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder letterTextSizeRes(final int value) {
        this.letterTextSizeRes = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder presenceVisibility(final int value) {
        this.presenceVisibility = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder presenceMarginLeftRes(int value) {
        this.presenceMarginLeftRes = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder presenceMarginTopRes(int value) {
        this.presenceMarginTopRes = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder presenceResource(final int value) {
        this.presenceResource = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder editOverlayVisibility(final int value) {
        this.editOverlayVisibility = value;
        return this;
    }

    @Override
    public AvatarViewData.Builder progressBarVisibility(final int value) {
        this.progressBarVisibility = value;
        return this;
    }

    /**
     * Never throws for unset values, since every field has a default; each call returns a new
     * Value, and later setter calls do not affect Values already built.
     */
    @Override
    public AvatarViewData build() {
        // Passes every field positionally in the order of Value's constructor parameters.
        // Reordering one list without the other swaps same-typed properties such as the paddings
        // or visibilities, because such arguments type-check in any order.
        return new Value(userId, avatarUrl, avatarBitmap, avatarResource, avatarDefaultLoadingResource, avatarWidth, avatarHeight, callback, avatarDimOnTouch, avatarPaddingTop, avatarPaddingBottom, avatarPaddingRight, avatarPaddingLeft, avatarPadding, avatarOpacity, avatarCornerRadius, avatarIsCircular, avatarVisibility, avatarScaleType, shouldShowProfileFrame, forceSmallProfileFrameImage, profileFrameId, shouldShowLevel, overrideLevel, letterVisibility, letterText, resizeLetterText, letterTextSizeRes, presenceVisibility, presenceMarginLeftRes, presenceMarginTopRes, presenceResource, editOverlayVisibility, progressBarVisibility);
    }

    /**
     * Private, so callers see it only as the AvatarViewData returned by build; all its fields are
     * final and set once in the constructor.
     */
    private static final class Value extends AvatarViewData {
        private final long userId;
        private final String avatarUrl;
        private final Bitmap avatarBitmap;
        private final int avatarResource;
        private final int avatarDefaultLoadingResource;
        private final int avatarWidth;
        private final int avatarHeight;
        /**
         * The callback is part of the value: it is compared in equals, hashed and printed like any
         * other property.
         */
        private final AvatarViewLoader.AvatarViewLoaderCallback callback;
        private final boolean avatarDimOnTouch;
        private final int avatarPaddingTop;
        private final int avatarPaddingBottom;
        private final int avatarPaddingRight;
        private final int avatarPaddingLeft;
        private final int avatarPadding;
        /**
         * Both float properties go through Float.floatToIntBits in equals and in hashCode, so the
         * two agree on NaN and signed zero.
         */
        private final float avatarOpacity;
        private final float avatarCornerRadius;
        private final boolean avatarIsCircular;
        private final int avatarVisibility;
        private final ImageView.ScaleType avatarScaleType;
        private final boolean shouldShowProfileFrame;
        private final boolean forceSmallProfileFrameImage;
        private final String profileFrameId;
        private final boolean shouldShowLevel;
        private final long overrideLevel;
        private final int letterVisibility;
        private final String letterText;
        private final boolean resizeLetterText;
        private final int letterTextSizeRes;
        private final int presenceVisibility;
        private final int presenceMarginLeftRes;
        private final int presenceMarginTopRes;
        private final int presenceResource;
        private final int editOverlayVisibility;
        private final int progressBarVisibility;

        /**
         * Assigns each argument to the same-named field without checks or copies; reference
         * arguments such as the Bitmap and callback are shared with the builder and the caller.
         */
        Value(long userId, String avatarUrl, Bitmap avatarBitmap, int avatarResource, int avatarDefaultLoadingResource, int avatarWidth, int avatarHeight, AvatarViewLoader.AvatarViewLoaderCallback callback, boolean avatarDimOnTouch, int avatarPaddingTop, int avatarPaddingBottom, int avatarPaddingRight, int avatarPaddingLeft, int avatarPadding, float avatarOpacity, float avatarCornerRadius, boolean avatarIsCircular, int avatarVisibility, ImageView.ScaleType avatarScaleType, boolean shouldShowProfileFrame, boolean forceSmallProfileFrameImage, String profileFrameId, boolean shouldShowLevel, long overrideLevel, int letterVisibility, String letterText, boolean resizeLetterText, int letterTextSizeRes, int presenceVisibility, int presenceMarginLeftRes, int presenceMarginTopRes, int presenceResource, int editOverlayVisibility, int progressBarVisibility) {
            this.userId = userId;
            this.avatarUrl = avatarUrl;
            this.avatarBitmap = avatarBitmap;
            this.avatarResource = avatarResource;
            this.avatarDefaultLoadingResource = avatarDefaultLoadingResource;
            this.avatarWidth = avatarWidth;
            this.avatarHeight = avatarHeight;
            this.callback = callback;
            this.avatarDimOnTouch = avatarDimOnTouch;
            this.avatarPaddingTop = avatarPaddingTop;
            this.avatarPaddingBottom = avatarPaddingBottom;
            this.avatarPaddingRight = avatarPaddingRight;
            this.avatarPaddingLeft = avatarPaddingLeft;
            this.avatarPadding = avatarPadding;
            this.avatarOpacity = avatarOpacity;
            this.avatarCornerRadius = avatarCornerRadius;
            this.avatarIsCircular = avatarIsCircular;
            this.avatarVisibility = avatarVisibility;
            this.avatarScaleType = avatarScaleType;
            this.shouldShowProfileFrame = shouldShowProfileFrame;
            this.forceSmallProfileFrameImage = forceSmallProfileFrameImage;
            this.profileFrameId = profileFrameId;
            this.shouldShowLevel = shouldShowLevel;
            this.overrideLevel = overrideLevel;
            this.letterVisibility = letterVisibility;
            this.letterText = letterText;
            this.resizeLetterText = resizeLetterText;
            this.letterTextSizeRes = letterTextSizeRes;
            this.presenceVisibility = presenceVisibility;
            this.presenceMarginLeftRes = presenceMarginLeftRes;
            this.presenceMarginTopRes = presenceMarginTopRes;
            this.presenceResource = presenceResource;
            this.editOverlayVisibility = editOverlayVisibility;
            this.progressBarVisibility = progressBarVisibility;
        }

        /**
         * Accessors return the stored fields unchanged; reference-typed ones return null when the
         * builder never set them.
         */
        @Override
        public long userId() {
            return userId;
        }

        @Override
        public String avatarUrl() {
            return avatarUrl;
        }

        @Override
        public Bitmap avatarBitmap() {
            return avatarBitmap;
        }

        @Override
        public int avatarResource() {
            return avatarResource;
        }

        @Override
        public int avatarDefaultLoadingResource() {
            return avatarDefaultLoadingResource;
        }

        @Override
        public int avatarWidth() {
            return avatarWidth;
        }

        @Override
        public int avatarHeight() {
            return avatarHeight;
        }

        @Override
        public AvatarViewLoader.AvatarViewLoaderCallback callback() {
            return callback;
        }

        @Override
        public boolean avatarDimOnTouch() {
            return avatarDimOnTouch;
        }

        @Override
        public int avatarPaddingTop() {
            return avatarPaddingTop;
        }

        @Override
        public int avatarPaddingBottom() {
            return avatarPaddingBottom;
        }

        @Override
        public int avatarPaddingRight() {
            return avatarPaddingRight;
        }

        @Override
        public int avatarPaddingLeft() {
            return avatarPaddingLeft;
        }

        @Override
        public int avatarPadding() {
            return avatarPadding;
        }

        @Override
        public float avatarOpacity() {
            return avatarOpacity;
        }

        @Override
        public float avatarCornerRadius() {
            return avatarCornerRadius;
        }

        @Override
        public boolean avatarIsCircular() {
            return avatarIsCircular;
        }

        @Override
        public int avatarVisibility() {
            return avatarVisibility;
        }

        @Override
        public ImageView.ScaleType avatarScaleType() {
            return avatarScaleType;
        }

        @Override
        public boolean shouldShowProfileFrame() {
            return shouldShowProfileFrame;
        }

        @Override
        public boolean forceSmallProfileFrameImage() {
            return forceSmallProfileFrameImage;
        }

        @Override
        public String profileFrameId() {
            return profileFrameId;
        }

        @Override
        public boolean shouldShowLevel() {
            return shouldShowLevel;
        }

        @Override
        public long overrideLevel() {
            return overrideLevel;
        }

        @Override
        public int letterVisibility() {
            return letterVisibility;
        }

        @Override
        public String letterText() {
            return letterText;
        }

        @Override
        public boolean resizeLetterText() {
            return resizeLetterText;
        }

        @Override
        public int letterTextSizeRes() {
            return letterTextSizeRes;
        }

        @Override
        public int presenceVisibility() {
            return presenceVisibility;
        }

        @Override
        public int presenceMarginLeftRes() {
            return presenceMarginLeftRes;
        }

        @Override
        public int presenceMarginTopRes() {
            return presenceMarginTopRes;
        }

        @Override
        public int presenceResource() {
            return presenceResource;
        }

        @Override
        public int editOverlayVisibility() {
            return editOverlayVisibility;
        }

        @Override
        public int progressBarVisibility() {
            return progressBarVisibility;
        }

        @Override
        public boolean equals(Object o) {
            // Checks identity first, then accepts any AvatarViewData, so a different
            // implementation with equal accessor results compares equal.
            if (o == this) return true;
            if (!(o instanceof AvatarViewData)) return false;
            AvatarViewData that = (AvatarViewData) o;
            // Compares each property in declaration order: primitives with ==, references with
            // Objects.equals so that nulls match only nulls, and the two floats by bit pattern so
            // that NaN equals NaN while 0.0f and -0.0f differ. Two values holding different
            // callback or bitmap objects are equal only if those objects' own equals says so.
            return userId == that.userId()
                    && java.util.Objects.equals(avatarUrl, that.avatarUrl())
                    && java.util.Objects.equals(avatarBitmap, that.avatarBitmap())
                    && avatarResource == that.avatarResource()
                    && avatarDefaultLoadingResource == that.avatarDefaultLoadingResource()
                    && avatarWidth == that.avatarWidth()
                    && avatarHeight == that.avatarHeight()
                    && java.util.Objects.equals(callback, that.callback())
                    && avatarDimOnTouch == that.avatarDimOnTouch()
                    && avatarPaddingTop == that.avatarPaddingTop()
                    && avatarPaddingBottom == that.avatarPaddingBottom()
                    && avatarPaddingRight == that.avatarPaddingRight()
                    && avatarPaddingLeft == that.avatarPaddingLeft()
                    && avatarPadding == that.avatarPadding()
                    && Float.floatToIntBits(avatarOpacity) == Float.floatToIntBits(that.avatarOpacity())
                    && Float.floatToIntBits(avatarCornerRadius) == Float.floatToIntBits(that.avatarCornerRadius())
                    && avatarIsCircular == that.avatarIsCircular()
                    && avatarVisibility == that.avatarVisibility()
                    && java.util.Objects.equals(avatarScaleType, that.avatarScaleType())
                    && shouldShowProfileFrame == that.shouldShowProfileFrame()
                    && forceSmallProfileFrameImage == that.forceSmallProfileFrameImage()
                    && java.util.Objects.equals(profileFrameId, that.profileFrameId())
                    && shouldShowLevel == that.shouldShowLevel()
                    && overrideLevel == that.overrideLevel()
                    && letterVisibility == that.letterVisibility()
                    && java.util.Objects.equals(letterText, that.letterText())
                    && resizeLetterText == that.resizeLetterText()
                    && letterTextSizeRes == that.letterTextSizeRes()
                    && presenceVisibility == that.presenceVisibility()
                    && presenceMarginLeftRes == that.presenceMarginLeftRes()
                    && presenceMarginTopRes == that.presenceMarginTopRes()
                    && presenceResource == that.presenceResource()
                    && editOverlayVisibility == that.editOverlayVisibility()
                    && progressBarVisibility == that.progressBarVisibility();
        }

        @Override
        public int hashCode() {
            // Starts at 1 and, for each property in the order equals lists them, multiplies by
            // 1000003 and xors in the property's hash; int multiplication wraps on overflow as
            // Java defines, so the result is deterministic.
            int h = 1;
            // Folds the long id to 32 bits by xoring its high half into its low half, as
            // Long.hashCode does: userId 7 gives 7, while userId -1 gives 0, the same as userId 0.
            h = h * 1000003 ^ (int) (userId ^ (userId >>> 32));
            // Objects.hashCode yields 0 for null, so an unset avatarUrl or avatarBitmap
            // contributes 0.
            h = h * 1000003 ^ java.util.Objects.hashCode(avatarUrl);
            h = h * 1000003 ^ java.util.Objects.hashCode(avatarBitmap);
            // Int properties contribute their own value directly, matching Integer.hashCode.
            h = h * 1000003 ^ avatarResource;
            h = h * 1000003 ^ avatarDefaultLoadingResource;
            h = h * 1000003 ^ avatarWidth;
            h = h * 1000003 ^ avatarHeight;
            h = h * 1000003 ^ java.util.Objects.hashCode(callback);
            // Booleans contribute 1231 for true and 1237 for false, the same values as
            // Boolean.hashCode.
            h = h * 1000003 ^ (avatarDimOnTouch ? 1231 : 1237);
            h = h * 1000003 ^ avatarPaddingTop;
            h = h * 1000003 ^ avatarPaddingBottom;
            h = h * 1000003 ^ avatarPaddingRight;
            h = h * 1000003 ^ avatarPaddingLeft;
            h = h * 1000003 ^ avatarPadding;
            // Floats contribute their bit pattern, the same one equals compares, which keeps equal
            // values hashing alike even for NaN.
            h = h * 1000003 ^ Float.floatToIntBits(avatarOpacity);
            h = h * 1000003 ^ Float.floatToIntBits(avatarCornerRadius);
            h = h * 1000003 ^ (avatarIsCircular ? 1231 : 1237);
            h = h * 1000003 ^ avatarVisibility;
            // Enum hash codes are identity-based, so this contribution, and with it the whole
            // hash, can differ between process runs while staying stable within one; an unset
            // scale type contributes 0.
            h = h * 1000003 ^ java.util.Objects.hashCode(avatarScaleType);
            h = h * 1000003 ^ (shouldShowProfileFrame ? 1231 : 1237);
            h = h * 1000003 ^ (forceSmallProfileFrameImage ? 1231 : 1237);
            h = h * 1000003 ^ java.util.Objects.hashCode(profileFrameId);
            h = h * 1000003 ^ (shouldShowLevel ? 1231 : 1237);
            // overrideLevel is folded to 32 bits the same way as userId.
            h = h * 1000003 ^ (int) (overrideLevel ^ (overrideLevel >>> 32));
            h = h * 1000003 ^ letterVisibility;
            h = h * 1000003 ^ java.util.Objects.hashCode(letterText);
            h = h * 1000003 ^ (resizeLetterText ? 1231 : 1237);
            h = h * 1000003 ^ letterTextSizeRes;
            h = h * 1000003 ^ presenceVisibility;
            h = h * 1000003 ^ presenceMarginLeftRes;
            h = h * 1000003 ^ presenceMarginTopRes;
            h = h * 1000003 ^ presenceResource;
            h = h * 1000003 ^ editOverlayVisibility;
            h = h * 1000003 ^ progressBarVisibility;
            return h;
        }

        @Override
        public String toString() {
            // Lists every property by name in declaration order; null references print as null,
            // and floats and longs print in their default decimal form.
            return "AvatarViewData{"
                    + "userId=" + userId + ", "
                    + "avatarUrl=" + avatarUrl + ", "
                    + "avatarBitmap=" + avatarBitmap + ", "
                    + "avatarResource=" + avatarResource + ", "
                    + "avatarDefaultLoadingResource=" + avatarDefaultLoadingResource + ", "
                    + "avatarWidth=" + avatarWidth + ", "
                    + "avatarHeight=" + avatarHeight + ", "
                    + "callback=" + callback + ", "
                    + "avatarDimOnTouch=" + avatarDimOnTouch + ", "
                    + "avatarPaddingTop=" + avatarPaddingTop + ", "
                    + "avatarPaddingBottom=" + avatarPaddingBottom + ", "
                    + "avatarPaddingRight=" + avatarPaddingRight + ", "
                    + "avatarPaddingLeft=" + avatarPaddingLeft + ", "
                    + "avatarPadding=" + avatarPadding + ", "
                    + "avatarOpacity=" + avatarOpacity + ", "
                    + "avatarCornerRadius=" + avatarCornerRadius + ", "
                    + "avatarIsCircular=" + avatarIsCircular + ", "
                    + "avatarVisibility=" + avatarVisibility + ", "
                    + "avatarScaleType=" + avatarScaleType + ", "
                    + "shouldShowProfileFrame=" + shouldShowProfileFrame + ", "
                    + "forceSmallProfileFrameImage=" + forceSmallProfileFrameImage + ", "
                    + "profileFrameId=" + profileFrameId + ", "
                    + "shouldShowLevel=" + shouldShowLevel + ", "
                    + "overrideLevel=" + overrideLevel + ", "
                    + "letterVisibility=" + letterVisibility + ", "
                    + "letterText=" + letterText + ", "
                    + "resizeLetterText=" + resizeLetterText + ", "
                    + "letterTextSizeRes=" + letterTextSizeRes + ", "
                    + "presenceVisibility=" + presenceVisibility + ", "
                    + "presenceMarginLeftRes=" + presenceMarginLeftRes + ", "
                    + "presenceMarginTopRes=" + presenceMarginTopRes + ", "
                    + "presenceResource=" + presenceResource + ", "
                    + "editOverlayVisibility=" + editOverlayVisibility + ", "
                    + "progressBarVisibility=" + progressBarVisibility
                    + "}";
        }
    }
}
