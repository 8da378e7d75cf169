/*
 * Converts a fixed set of dp and sp sizes to whole pixels for the current display and publishes
 * them as public static fields that screens read directly, together with derived row, header and
 * avatar sizes and shared LinearLayout margin objects. All of the work happens once, during class
 * initialization. The fields declared with '= 0' or '= null' take their defaults first. The static
 * block then calls initMetrics, which computes the dp and sp values, builds the layout params,
 * sets their margins and fills the derived sizes. Only after that do most fields declared below
 * the block copy those computed values, and nothing is recomputed unless initMetrics is called
 * again.
 */
package com.meldelix.words2.common;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;

/**
 * Java runs static field initializers and static blocks in the order they appear. Every field that
 * initMetrics assigns is declared above the static block, so its '= 0' or '= null' runs first and
 * is then overwritten; moved below the block, its initializer would reset the computed value to 0
 * or null. Likewise, the fields below the block that copy dp values read ones already set, and
 * would read 0 if moved above it.
 */
public class Words2UXMetrics {

    /* Dimension constants */

    public static int dp1 = 0; // 1dp

    public static int dp2 = 0;
    public static int dp3 = 0;
    public static int dp4 = 0;
    public static int dp5 = 0;
    public static int dp6 = 0;
    public static int dp7 = 0;

    public static int dp8 = 0; // 8dp
    public static int dp9 = 0;
    public static int dp10 = 0;
    public static int dp11 = 0;
    public static int dp12 = 0;
    public static int dp13 = 0;
    public static int dp14 = 0;
    public static int dp15 = 0; // 15dp
    public static int dp16 = 0;
    public static int dp17 = 0;
    public static int dp18 = 0;
    public static int dp19 = 0;
    public static int dp20 = 0; // 20dp
    public static int dp21 = 0;
    public static int dp22 = 0;
    public static int dp23 = 0;
    public static int dp24 = 0;
    public static int dp25 = 0;
    public static int dp26 = 0;

    public static int dp28 = 0;
    public static int dp29 = 0;
    public static int dp30 = 0; // 30dp
    public static int dp31 = 0;

    public static int dp33 = 0;
    public static int dp35 = 0;
    public static int dp37 = 0;
    public static int dp38 = 0;
    public static int dp40 = 0; // 40dp
    public static int dp41 = 0;

    public static int dp42 = 0; // 42dp

    public static int dp44 = 0;
    public static int dp45 = 0; // 45dp
    public static int dp47 = 0; // 47dp
    public static int dp48 = 0; // 48dp
    public static int dp50 = 0; // 50dp
    public static int dp52 = 0;
    public static int dp54 = 0;
    public static int dp56 = 0; // 56dp
    public static int dp60 = 0;
    public static int dp65 = 0;
    public static int dp66 = 0;
    public static int dp70 = 0; // 70dp
    public static int dp72 = 0;
    public static int dp73 = 0;
    public static int dp75 = 0;

    public static int dp80 = 0;
    public static int dp84 = 0;
    public static int dp90 = 0; // 90dp

    public static int dp100 = 0;
    public static int dp102 = 0;
    public static int dp110 = 0;
    public static int dp114 = 0;
    public static int dp130 = 0;
    public static int dp133 = 0;
    public static int dp180 = 0;
    public static int dp185 = 0;
    public static int dp236 = 0;

    public static int dp375 = 0;
    public static int dp380 = 0;

    public static int sp7 = 0;
    public static int sp8  = 0;
    public static int sp9  = 0;
    public static int sp10 = 0;
    public static int sp11 = 0;
    public static int sp12 = 0;
    public static int sp15 = 0;
    public static int sp16 = 0;
    public static int sp18 = 0;
    public static int sp19 = 0;
    public static int sp22 = 0;
    public static int sp225 = 0;
    public static int sp250 = 0;
    public static int sp256 = 0;
    public static int sp280 = 0;
    public static int sp213 = 0;


    /* Size and spacing constants */

    // Full screen
    public static LinearLayout.LayoutParams fullScreenParams = null;

    // General layout height, padding, margins
    public static int headerHeight = 0;
    public static int headerPadding = 0;
    public static int headerOffsetHeight = 0;
    public static int rowHeight = 0;
    public static int rowPadding = 0;
    public static int buttonHeight = 0;
    public static int buttonPadding = 0;
    public static int titleSize = 0;
    public static int titleMargin = 0;
    public static int iconSize = 0;
    public static int iconMargin = 0;
    public static int tileWidth = 0;
    public static int tileMargin = 0;
    public static int cellWidth = 0;
    public static int cellMargin = 0;
    public static int rowHeightTriple = 0;
    public static int rowPaddingTriple = 0;
    public static int rowHeightDouble = 0;
    public static int rowPaddingDouble = 0;
    public static int cardWidth = 0;
    public static int cardMargin = 0;
    public static int contentBase = 0;
    public static int contentOffset = 0;
    public static int adaptiveWidth = 0;
    public static int settingsHeaderIndent = 0;
    // Game list cells and headers
    public static int avatarSize = 0;
    public static int phoneAvatarSize = 0;
    public static int tabletAvatarSize = 0;
    public static int cellAvatarPadding = 0;
    public static int sideMargin = 0;
    public static int DIVIDER_MARGIN = 0;
    public static int BONUS_BAR_MIN_WIDTH = 0;

    // Layout params
    public static LinearLayout.LayoutParams headerParams = null;
    public static LinearLayout.LayoutParams topGapParams = null;
    public static LinearLayout.LayoutParams indentParams = null;
    public static LinearLayout.LayoutParams bottomGapParams = null;
    public static LinearLayout.LayoutParams footerParams = null;
    public static LinearLayout.LayoutParams rowParams = null;
    public static LinearLayout.LayoutParams captionParams = null;
    public static LinearLayout.LayoutParams trailingParams = null;
    public static LinearLayout.LayoutParams padParams = null;
    public static LinearLayout.LayoutParams sideParams = null;
    public static LinearLayout.LayoutParams wideParams = null;


    static {
        // Runs once, the first time any member of the class is touched, which is when every metric
        // below gets its value.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/Words2UXMetrics;-><clinit>()V");
        // Both branches call initMetrics; when the "com.adjust" SDK is reported enabled, the call
        // is bracketed by startMeasure and stopMeasure under this class's initializer name.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/Words2UXMetrics;-><clinit>()V");
            initMetrics();
            instance.stopMeasure("Lcom/meldelix/words2/common/Words2UXMetrics;-><clinit>()V");
        } else {
            initMetrics();
        }
    }

    /**
     * Fills every metric in a fixed order: new layout params first, then the dp and sp pixel
     * values from the system display metrics, then the aspect-ratio choice for adaptiveWidth, then
     * margins and derived sizes, each of which reads pixel values computed earlier in the method.
     * Calling it again recomputes all of these and assigns new layout params objects, but the
     * fields declared below the static block keep the values they copied at class initialization.
     */
    static void initMetrics() {
        // A fresh object is assigned on every call; its margins stay at zero until the setMargins
        // calls further down, after the dp values exist.
        fullScreenParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        topGapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        indentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomGapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        footerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        captionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        trailingParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        padParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        sideParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        wideParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Resources.getSystem() needs no Context, so this can run from a static initializer; the
        // numbers come from the system's metrics for the default display, not from an Activity's
        // or the application's Resources.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // applyDimension multiplies by the display density and the int cast truncates toward zero,
        // so each dpN is the floor of N times density. At a density of 2.625, dp1 = 2 (2.625), dp3
        // = 7 (7.875) and dp20 = 52 (52.5). Note that dp2 = 5 (5.25), not 2 * dp1 = 4, so sums or
        // multiples of these fields can differ by a pixel or more from the matching dpN.
        dp1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics);
        dp2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics);
        dp3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, displayMetrics);
        dp4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics);
        dp5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);
        dp6 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, displayMetrics);
        dp7 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, displayMetrics);
        dp8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);
        dp9 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, displayMetrics);
        dp10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
        dp11 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, displayMetrics);
        dp12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, displayMetrics);
        dp13 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, displayMetrics);
        dp14 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, displayMetrics);
        dp15 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, displayMetrics);
        dp16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
        dp17 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, displayMetrics);
        dp18 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, displayMetrics);
        dp19 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, displayMetrics);
        dp20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
        dp21 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, displayMetrics);
        dp22 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, displayMetrics);
        dp23 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23, displayMetrics);
        dp24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, displayMetrics);
        dp25 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, displayMetrics);
        dp26 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, displayMetrics);
        dp28 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, displayMetrics);
        dp29 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29, displayMetrics);
        dp30 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, displayMetrics);
        dp31 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 31, displayMetrics);
        dp33 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 33, displayMetrics);
        dp35 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, displayMetrics);
        dp37 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 37, displayMetrics);
        dp38 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38, displayMetrics);
        dp40 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, displayMetrics);
        dp41 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 41, displayMetrics);
        dp42 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, displayMetrics);
        dp44 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, displayMetrics);
        dp45 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, displayMetrics);
        dp47 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47, displayMetrics);
        dp48 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, displayMetrics);
        dp50 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, displayMetrics);
        dp52 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, displayMetrics);
        dp54 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, displayMetrics);
        dp56 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, displayMetrics);
        dp60 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, displayMetrics);
        dp65 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, displayMetrics);
        dp66 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66, displayMetrics);
        dp70 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, displayMetrics);
        dp72 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, displayMetrics);
        dp73 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 73, displayMetrics);
        dp75 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, displayMetrics);
        dp80 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, displayMetrics);
        dp84 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84, displayMetrics);
        dp90 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, displayMetrics);
        dp100 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, displayMetrics);
        dp102 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 102, displayMetrics);
        dp110 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, displayMetrics);
        dp114 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 114, displayMetrics);
        dp130 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, displayMetrics);
        dp133 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133, displayMetrics);
        dp180 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, displayMetrics);
        dp185 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 185, displayMetrics);
        dp236 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 236, displayMetrics);
        dp375 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 375, displayMetrics);
        dp380 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 380, displayMetrics);


        // The sp unit converts with the display's text scaling, which can differ from plain
        // density, and the int cast truncates as it does for the dp values.
        sp7 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7, displayMetrics);
        sp8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, displayMetrics);
        sp9 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, displayMetrics);
        sp10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, displayMetrics);
        sp11 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, displayMetrics);
        sp12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics);
        sp15 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, displayMetrics);
        sp16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics);
        sp18 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, displayMetrics);
        sp19 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19, displayMetrics);
        sp22 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, displayMetrics);
        sp225 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 225, displayMetrics);
        sp250 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, displayMetrics);
        sp256 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 256, displayMetrics);
        sp280 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, displayMetrics);
        sp213 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 213, displayMetrics);

        Words2Application.getInstance().getResources();

        // Width-to-height ratio of the screen, height reduced by 20dp
        float widthDp = displayMetrics.widthPixels;
        // widthDp and heightDp hold pixels: heightPixels minus dp20, which is itself a pixel
        // count. Both are read once, when this runs, so the ratio reflects the display as it stood
        // at that moment.
        float heightDp = displayMetrics.heightPixels - dp20;
        // For a 1080 x 2340 pixel screen at density 2.625, dp20 = 52, so the ratio is 1080 / 2288
        // ≈ 0.47; for 2560 x 1600 at density 2, dp20 = 40 and the ratio is 2560 / 1560 ≈ 1.64.
        float dpRatio = widthDp / heightDp;

        // Ratios below 0.6, such as the tall first example, get 101dp, which is 265 pixels at
        // density 2.625 (265.125 truncated). Ratios of 0.6 and above, such as the second example,
        // get 79dp, which is 158 pixels at density 2. adaptiveWidth keeps that choice until
        // initMetrics runs again.
        if (dpRatio < 0.6f) {
            adaptiveWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 101, displayMetrics);
        } else {
            adaptiveWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 79, displayMetrics);
        }

        // setMargins takes left, top, right and bottom in pixels. The side margins are dp20 minus
        // dp3 in pixels, not dp17: at density 2.625 that is 52 - 7 = 45, while dp17 would be 44
        // (44.625 truncated). The bottom margin is 0.
        fullScreenParams.setMargins(dp20-dp3, dp20, dp20-dp3, 0);


        headerParams.setMargins(dp10, dp15, 0, dp5);
        // Settings section headers are pulled left by the same amount as the header indent above.
        settingsHeaderIndent = dp10;
        // These five params differ only in a single vertical gap: 5, 10, 15, 20 or 30dp on top, or
        // 10dp at the bottom for bottomGapParams.
        topGapParams.setMargins(  0,  dp5,  0, 0);
        indentParams.setMargins(  0, dp10,  0, 0);
        bottomGapParams.setMargins(  0,   0,  0, dp10);
        footerParams.setMargins(  0, dp15, 0, 0);
        rowParams.setMargins(     0,  dp20, 0,  0);
        captionParams.setMargins(0 ,dp30,  0,  0);

        // The negative bottom margin lets the next view in a vertical LinearLayout start 10dp
        // above where this view's bottom edge would put it, so the two overlap.
        trailingParams.setMargins(0,   dp15, 0, -dp10);
        padParams.setMargins(  dp5,  dp5,  0, 0);
        sideParams.setMargins(  dp5, dp15,  0, 0);
        wideParams.setMargins(  dp5, dp20,  0, 0);

        // Chained assignment evaluates right to left, so both fields get dp30. headerOffsetHeight
        // is then twice that pixel value: 156 at density 2.625 (78 + 78), one pixel less than a
        // direct 60dp conversion (157.5 truncated to 157). The lines below pair a size with a
        // margin or padding in the same way.
        headerPadding  = headerHeight = dp30;
        headerOffsetHeight = headerHeight + headerPadding;
        rowPadding = rowHeight = dp40;
        buttonPadding = buttonHeight = dp45;
        titleMargin = titleSize = dp50;
        iconMargin = iconSize = dp56;
        tileMargin = tileWidth = dp70;
        cellMargin = cellWidth = dp90;
        // The triple and double values multiply the pixel value, not the dp: at density 2.625,
        // dp40 = 105, so rowHeightTriple and rowPaddingTriple are 315 and the double fields are
        // 210.
        rowHeightTriple = rowHeight * 3;
        rowPaddingTriple = rowPadding * 3;
        rowHeightDouble = rowHeight * 2;
        rowPaddingDouble = rowPadding * 2;
        cardMargin = cardWidth = dp48;
        contentBase = dp47;
        // contentOffset adds two separately truncated pixel values: at density 2.625, 123 (47dp,
        // 123.375) + 52 (20dp, 52.5) = 175.
        contentOffset = contentBase + dp20;
        // Cell avatars: the tile and button sizes above (tablet and phone), padded by 5dp.
        avatarSize = cardWidth;
        tabletAvatarSize = tileWidth;
        phoneAvatarSize = buttonHeight;
        cellAvatarPadding = dp5;
        sideMargin = dp10;
        // At density 1 and above this is at least one pixel; below density 1, dp1 truncates to 0
        // and the divider margin disappears.
        DIVIDER_MARGIN = dp1;
        BONUS_BAR_MIN_WIDTH = dp10;
    }

    // Picture sizes named by their dp size; set after the static block has run initMetrics.
    public static int PIC_LARGE_90_WIDTH = dp90;
    public static int PIC_LARGE_90_HEIGHT = dp90;
    public static int PIC_MEDIUM_56_WIDTH = dp56;
    public static int PIC_MEDIUM_56_HEIGHT = dp56;

    // Size of the large icon of a notification, as the platform draws it.
    public static int notificationImageWidth = Resources.getSystem().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
    public static int notificationImageHeight = Resources.getSystem().getDimensionPixelSize(android.R.dimen.notification_large_icon_height);

    // Cell, dialog and drawer sizes the screens read, in pixels from the dp sizes above (text sizes
    // given to TextView.setTextSize are in sp); set after the static block has run initMetrics.
    public static int AVATAR_CORNER_RADIUS = dp4;
    public static int AVATAR_SIZE = dp40;
    public static int BADGE_IMAGE_SIZE = dp90;
    public static int CAROUSEL_LEFT_SNAP_MARGIN = dp15;
    // A game cell in the tablet list's carousels is as wide as a phone's list, the width it is laid out for.
    public static int CAROUSEL_CELL_WIDTH = dp375;
    public static int CELL_SPACING = dp8;
    public static int DAILY_GOALS_DRAWER_CELL_HEIGHT = dp80;
    public static int DAILY_GOALS_DRAWER_HEADER_HEIGHT = dp56;
    public static int DAILY_LOGIN_BONUS_DRAWER_COMPLETED_CELL_HEIGHT = dp100;
    public static int FAB_TOUCH_PADDING = dp10;
    public static int FTUE_TOOLTIP_END_MARGIN = dp15;
    public static int FTUE_TOOLTIP_HEIGHT = dp60;
    public static int FTUE_TOOLTIP_OVERLAP = dp5;
    public static int G = dp10;
    public static int GAMELIST_HEADER_BG_HEIGHT = dp180;
    public static int J = dp40;
    public static int miniStoreLeadingSpacerWidth = dp10;
    public static int dictionaryPreviewDefinitionHeight = dp100;
    public static int MYSTERY_BOX_CAROUSEL_DRAWER_CELL_ESTIMATED_HEIGHT = dp130;
    public static int dictionaryDefinitionHeight = dp100;
    public static int PADDING_COMPULSORY = dp10;
    public static int PIC_LARGE_70_WIDTH = dp70;
    public static int PIC_SMALL_45_WIDTH = dp45;
    public static int PURCHASE_DIALOG_AVATAR_HEIGHT = dp56;
    public static int PURCHASE_DIALOG_AVATAR_WIDTH = dp56;
    public static int SECTION_HEADER_HEIGHT = dp40;
    /**
     * A plain 12 that initMetrics never converts, so it is identical on every display, unlike the
     * pixel fields around it.
     */
    public static int SMALL_DESCRIPTION_TEXT_SIZE = 12;
    public static int TABLET_HEADER_DIVIDER_MARGIN = dp20;
    public static int mysteryBoxCellEstimatedHeight = dp48;
    public static int badgeFilterCellEstimatedHeight = dp48;
    public static int dialogDescriptionTextSize = 12;
    public static int Z = dp56;
    public static int fabMenuActionAvatarHeight = dp40;
    public static int tutorialPhoneTopPadding = dp10;
    public static int wordOfTheDayWindowTopOffset = dp50;
    public static int coopProfileCardAvatarSize = dp40;
    /**
     * Also a plain number, 16, unchanged by density.
     */
    public static int weeklyChallengeCompletionHeaderTextSize = 16;
    public static int actionBarHeight = dp56;
    public static int referralsCellAvatarWidth = dp40;
    public static int referralsCellAvatarHeight = dp40;
    public static int matchOfTheDayAvatarSize = dp40;
    public static int avatarCornerRadius = dp4;
    public static int avatarHeight = dp40;
    public static int avatarHeight45 = dp45;
    public static int avatarHeight90 = dp90;
    public static int avatarPadding = dp2;
    public static int avatarWidth = dp40;
    public static int avatarWidth45 = dp45;
    public static int avatarWidth90 = dp90;
    public static int az = dp40;
    public static int carouselIndicatorSpacing = dp3;
    /**
     * Same pixel value as tileWidth and tileMargin, since all three come from dp70.
     */
    public static int cellHeight = dp70;
    public static int chatFooterHeight = dp50;
    public static int chatHeaderTitleMaxWidth = dp180;
    public static int closeButtonTopOffset = dp10;
    public static int dailyLoginBonusDrawerCellHeight = dp100;
    public static int discoverLayoutHeight = dp236;
    public static int drawerSectionSpacing = dp10;
    public static int carouselIndicatorWidth = dp30;
    public static int fabFtueBottomOffset = dp20;
    public static int fabFtueRightMargin = dp20;
    public static int fabMenuIconHeight = dp40;
    public static int fabMenuIconWidth = dp40;
    public static int fabTouchPadding = dp10;
    public static int gameCellScoreThumbnailSpacing = dp4;
    public static int inlineNotifAvatarHeight = dp40;
    public static int inlineNotifAvatarWidth = dp40;
    public static int dailyDripRewardIconSize = dp20;
    public static int j_3 = dp3;
    public static int soloProgressionButtonHorizontalPadding = dp4;
    public static int dictionarySideMargin = dp2;
    public static int listAvatarHeight = dp45;
    public static int listAvatarWidth = dp45;
    public static int mysteryBoxCloseMargin = dp20;
    public static int mysteryBoxCloseMarginManyRewards = dp10;
    public static int mysteryBoxTitleMargin = dp20;
    public static int mysteryBoxTitleMarginFewRewards = dp40;
    public static int o = dp10;
    public static int r = dp10;
    public static int rematchButtonHeight = dp50;
    public static int rewardAnimationBottomMargin = dp20;
    public static int rewardAnimationLeftMargin = dp20;
    public static int rewardAnimationPadding = dp10;
    public static int rewardAnimationRightMargin = dp20;
    public static int rewardAnimationTopMargin = dp20;
    public static int rewardAvatarHeight = dp56;
    public static int rewardAvatarWidth = dp56;
    public static int rewardBadgeSize = dp30;
    public static int rewardSectionTopSpacing = dp15;
    public static int scoreBadgeHorizontalPadding = dp8;
    public static int scoreBadgeOffsetX = dp5;
    public static int scoreBadgeOffsetY = dp5;
    public static int scoreBadgeVerticalPadding = dp6;
    public static int scoreTextBaselineOffset = dp3;
    public static int sectionSpacing = dp10;
    public static int smallFabFtueHeight = dp40;
    /**
     * A fixed 24dp converted at class initialization, not read from the system's own status bar
     * dimension.
     */
    public static int statusBarHeight = dp24;
    public static int wordBitmapPadding = dp5;
    public static int wordHistoryWordMargin = dp5;
    public static int theirProfileTabletSideMargin = dp15;
    public static int facepileAvatarSize = dp40;
    /**
     * Upper-case copies of dp2 to dp8 taken at class initialization; they hold the same pixel
     * values as the lower-case fields unless initMetrics runs again.
     */
    public static int DP2 = dp2;
    public static int DP3 = dp3;
    public static int DP5 = dp5;
    public static int DP6 = dp6;
    public static int DP8 = dp8;
}
