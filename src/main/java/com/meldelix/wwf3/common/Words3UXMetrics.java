/*
 * Holds pixel sizes computed once, in a static initializer, when the class is first used. The DP
 * and SP constants convert fixed dp or sp values with TypedValue.applyDimension against the system
 * display metrics from Resources.getSystem(). The avatar, spacing and text fields read dimension
 * resources through Words2Application.getInstance(), so that instance must exist before this class
 * is touched; a null instance makes class initialization fail. Every value is cast to int, which
 * drops the fraction. Many fields read the same resource and so hold equal values, such as all the
 * small avatar width, height and size fields.
 */
package com.meldelix.wwf3.common;

import com.meldelix.words2.common.Words2UXMetrics;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;

public class Words3UXMetrics extends Words2UXMetrics {
    /**
     * Dp constants scale by the display density: at density 2.0, DP16 is 32 and DP22 is 44, and at
     * 1.5, DP22 is 33.
     */
    public static final int DP16;
    public static final int DP22;
    public static final int DP36;
    public static final int DP140;
    public static final int DP152;
    // Solo progression header height; 56dp chosen (the obfuscated name is the one callers use).
    public static final int H;
    /**
     * Sp constants scale by scaledDensity, which includes the user's font scale: at scaledDensity
     * 2.0, SP13 is 26 and SP14 is 28.
     */
    public static final int SP13;
    public static final int SP14;

    public static final int AVATAR_SMALL_WIDTH;
    public static final int AVATAR_SMALL_HEIGHT;
    public static final int AVATAR_LARGE_WIDTH;
    public static final int AVATAR_LARGE_HEIGHT;
    public static final int AVATAR_XLARGE_WIDTH;
    public static final int AVATAR_XLARGE_HEIGHT;
    public static final int AVATAR_WORDS_PLAYED;
    public static final int smallAvatarTileWidth;
    public static final int smallAvatarTileHeight;
    public static final int smallAvatarSize;
    public static final int largeAvatarTileWidth;
    public static final int largeAvatarTileHeight;
    public static final int largeAvatarSize;
    public static final int LARGE_AVATAR_WIDTH;
    public static final int LARGE_AVATAR_HEIGHT;
    public static final int xlargeAvatarTileWidth;
    public static final int xlargeAvatarTileHeight;
    public static final int wordsPlayedAvatarTile;
    public static final int largeSpacing;
    public static final int wordsPlayedAvatarMargin;
    public static final int xpProgressBarFontSize;
    public static final int smallTextSize;
    public static final int AVATAR_WIDTH;
    public static final int AVATAR_HEIGHT;

    static {
        // System resources provide the device display metrics, so the DP and SP values do not
        // depend on Words2Application.
        final Resources resources = Resources.getSystem();
        final DisplayMetrics metrics = resources.getDisplayMetrics();

        DP16 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, metrics);
        DP22 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22.0f, metrics);
        DP36 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, metrics);
        DP140 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140.0f, metrics);
        DP152 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 152.0f, metrics);
        // At density 2.625 this is exactly 147 pixels; at 1.5 it is 84.
        H = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56.0f, metrics);
        SP13 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13.0f, metrics);
        SP14 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, metrics);
        // getDimension() returns pixels that are already scaled, as a float, and the int cast
        // truncates them, so 40.5 becomes 40. Width and height here read the same square tile
        // resource.
        AVATAR_SMALL_WIDTH = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.small_round_rect_avatar_tile);
        AVATAR_SMALL_HEIGHT = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.small_round_rect_avatar_tile);
        AVATAR_LARGE_WIDTH = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.large_round_rect_avatar_tile);
        AVATAR_LARGE_HEIGHT = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.large_round_rect_avatar_tile);
        AVATAR_XLARGE_WIDTH = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.xlarge_round_rect_avatar_tile);
        AVATAR_XLARGE_HEIGHT = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.xlarge_round_rect_avatar_tile);
        AVATAR_WORDS_PLAYED = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.words_played_avatar_tile);
        // These lower-case tile fields repeat the values of AVATAR_SMALL_*, AVATAR_LARGE_*,
        // AVATAR_XLARGE_* and AVATAR_WORDS_PLAYED because they read the same resources.
        smallAvatarTileWidth = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.small_round_rect_avatar_tile);
        smallAvatarTileHeight = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.small_round_rect_avatar_tile);
        smallAvatarSize = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.small_round_rect_avatar_tile);
        largeAvatarTileWidth = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.large_round_rect_avatar_tile);
        largeAvatarTileHeight = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.large_round_rect_avatar_tile);
        largeAvatarSize = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.large_round_rect_avatar_tile);
        // LARGE_AVATAR_WIDTH and LARGE_AVATAR_HEIGHT are also the large tile size, equal to
        // largeAvatarSize.
        LARGE_AVATAR_WIDTH = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.large_round_rect_avatar_tile);
        LARGE_AVATAR_HEIGHT = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.large_round_rect_avatar_tile);
        xlargeAvatarTileWidth = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.xlarge_round_rect_avatar_tile);
        xlargeAvatarTileHeight = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.xlarge_round_rect_avatar_tile);
        wordsPlayedAvatarTile = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.words_played_avatar_tile);
        largeSpacing = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.w3_large_spacing);
        wordsPlayedAvatarMargin = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.w3_words_played_avatar_margin);
        // These font sizes come from dimension resources already in pixels, unlike SP13 and SP14,
        // which are computed above.
        xpProgressBarFontSize = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.w3_xp_progress_bar_font_size);
        smallTextSize = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.w3_small_text_size);
        // AVATAR_WIDTH and AVATAR_HEIGHT share one resource, so they are always equal.
        AVATAR_WIDTH = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.w3_avatar_size);
        AVATAR_HEIGHT = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.w3_avatar_size);
    }
}
