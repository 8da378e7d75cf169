/*
 * Renders words as a row of overlapping letter tiles with an optional score badge, caching the
 * pieces and the results in the supplied MemoryCache under string keys. The getWordBitmap
 * overloads funnel into the eight-argument one, which looks up the word key and on a miss builds
 * the image from drawLetterBitmap tiles and a getScoreBitmap badge. addWordBitmap and
 * getWordBitmapFromCache share buildWordKey and the same 11-character truncation, so a bitmap
 * stored by one is found by the other. The static pixel offsets come from Words2UXMetrics when the
 * class initializes.
 */
package com.meldelix.words2.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.TypedValue;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

public class WordScoreImageGenerator {

    /**
     * Default tile, decoded once; its size fixes every letter tile's pixel size, and it fills in
     * for the props tile when none is set.
     */
    private Bitmap tileBitmap;

    /**
     * Pixel offsets for the badge and the extra right width, read by getWordBitmap; being public
     * and static, a change applies to every instance.
     */
    public static int scoreOffsetY;
    public static int scoreOffsetX;
    public static int wordPaddingRight;
    /**
     * Saturation 0 is set in the constructor; drawLetterBitmap uses it to gray out faded tiles.
     */
    private final ColorMatrix grayscaleMatrix = new ColorMatrix();
    private final MemoryCache memoryCache;

    static {
        scoreOffsetY = 0;
        scoreOffsetX = 0;
        wordPaddingRight = 0;
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/imageloader/WordScoreImageGenerator;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/imageloader/WordScoreImageGenerator;-><clinit>()V");
            initMetrics();
            instance.stopMeasure("Lcom/meldelix/words2/imageloader/WordScoreImageGenerator;-><clinit>()V");
        } else {
            initMetrics();
        }
    }

    static void initMetrics() {
        // The static block calls this once, whether or not the SDK check passes.
        scoreOffsetY = Words2UXMetrics.dp2;
        scoreOffsetX = Words2UXMetrics.dp4;
        wordPaddingRight = Words2UXMetrics.dp10;
    }

    public WordScoreImageGenerator(MemoryCache memoryCache) {
        this.memoryCache = memoryCache;
        tileBitmap = BitmapFactory.decodeResource(Words2Application.getInstance().getResources(), R.drawable.tile_bg_orange_small);
        grayscaleMatrix.setSaturation(0);
    }

    public Bitmap getWordBitmap(Context context, String word, int score, float angle, String size, int scoreOverlayId) {
        // Defaults to a new TileOverrideProps, whose tile drawLetterBitmap then fills with the
        // default.
        return getWordBitmap(context, word, score, angle, size, scoreOverlayId, new TileOverrideProps());
    }

    public Bitmap getWordBitmap(Context context, String word, int score, float angle, String size, int scoreOverlayId, TileOverrideProps props) {
        // A null fade set means nothing is grayed and the result is cached.
        return getWordBitmap(context, word, null, score, angle, size, scoreOverlayId, props);
    }

    public Bitmap getWordBitmap(Context context, String word, Set<Integer> tilesToFade, int score, float angle, String size, int scoreOverlayId, TileOverrideProps props) {
        // props must not be null, since it is read before the empty-word check.
        String theme = props.getThemeName();

        if (TextUtils.isEmpty(word))
            return null;

        boolean truncated = false;

        // Words over 11 characters keep 11 slots and the last is drawn as "...", so CROSSWORDING
        // (12) shows 10 letters and an ellipsis tile.
        if (word.length() > 11) {
            word = word.substring(0, 11);
            truncated = true;
        }

        // The key uses the truncated word plus "...", so long words that share their first 11
        // characters share one cache entry, but not with the 11-letter word itself.
        String wordCacheKey = buildWordKey(truncated ? word + "..." : word, score, tilesToFade, theme, size);

        Bitmap bmp = memoryCache.get(wordCacheKey);
        if (bmp != null)
            return bmp;

        String upperWord = word.toUpperCase(Locale.ENGLISH);

        // Graying applies only when the set has entries, while the caching check at the end is for
        // null, so an empty set is drawn ungrayed but not cached.
        boolean shouldApplyColor = tilesToFade != null && !tilesToFade.isEmpty();

        // The first letter sets the tile dimensions, and every tile shares tileBitmap's size and
        // the same scale; the float named angle goes into the scale slot, with rotation fixed at
        // 0.
        Bitmap firstLetter = drawLetterBitmap(context, String.valueOf(upperWord.charAt(0)), false, 0, angle, props);
        // The badge is built and cached even when score is 0 or less but used only when it is
        // positive; size goes into getScoreBitmap's theme slot.
        Bitmap scoreBitmap = getScoreBitmap(context, score, size, scoreOverlayId);

        int scoreWidth = 0;
        int scoreHeight = 0;
        if (score > 0) {
            scoreWidth = scoreBitmap.getWidth();
            // Half the badge height is reserved above the tiles, so the badge overhangs the tile
            // row by half.
            scoreHeight = scoreBitmap.getHeight() / 2;
        }

        // Tiles overlap by 5%: 40 px tiles, 4 letters and a 30 px badge give about 4 + 40*0.95*4
        // (152) + 15, about 171, and wordPaddingRight is added when the bitmap is created.
        float bitmapWidth = (firstLetter.getWidth() * 2 * 0.050000012f) + (firstLetter.getWidth() * 0.95f * word.length()) + (scoreWidth / 2);
        float bitmapHeight = firstLetter.getHeight() + scoreHeight;

        Bitmap wordBitmap = Bitmap.createBitmap((int) bitmapWidth + wordPaddingRight, (int) bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(wordBitmap);

        for (int i = 0; i < word.length(); i++) {
            String letter = String.valueOf(upperWord.charAt(i));

            if (truncated && i == word.length() - 1) {
                letter = "...";
            }

            // A space leaves an empty slot, since x comes from i and still advances.
            if (letter.equals(" "))
                continue;

            boolean fadeTile = shouldApplyColor && tilesToFade.contains(i);
            Bitmap letterBitmap = drawLetterBitmap(context, letter, fadeTile, 0, angle, props);
            // Each tile starts 95% of a tile width after the previous one, below the badge strip.
            canvas.drawBitmap(letterBitmap, letterBitmap.getWidth() * 0.95f * i, scoreHeight, null);
        }

        if (score > 0) {
            // With the numbers above and wordPaddingRight 10, x is 171 - 10 - 15 = 146 plus
            // scoreOffsetX; y is scoreOffsetY from the top.
            float scoreX = bitmapWidth - wordPaddingRight - (scoreWidth / 2);
            canvas.drawBitmap(scoreBitmap, scoreX + scoreOffsetX, scoreOffsetY, null);
        }

        // Only words without a fade set are stored here; faded words are cached only through
        // addWordBitmap.
        if (tilesToFade == null)
            memoryCache.put(wordCacheKey, wordBitmap);

        return wordBitmap;
    }

    /**
     * The word's tiles and score badge at the given scale; null for an empty word.
     */
    public Words2Bitmap getWordBitmap(Context context, String word, Set<Integer> tilesToFade, int score, float scale, String size, TileOverrideProps props) {
        // The float is passed through as the letter scale, and the badge uses the notification
        // badge drawable.
        Bitmap bitmap = getWordBitmap(context, word, tilesToFade, score, scale, size, R.drawable.icon_notifbadge, props);
        return bitmap == null ? null : new Words2Bitmap(bitmap);
    }

    /**
     * Caches a drawn word under the key getWordBitmapFromCache reads.
     */
    public void addWordBitmap(String word, int score, Set<Integer> tilesToFade, TileOverrideProps props, String size, Words2Bitmap words2Bitmap) {
        if (TextUtils.isEmpty(word) || words2Bitmap == null || words2Bitmap.getBitmap() == null)
            return;

        // Matches the key getWordBitmap builds for truncated words.
        if (word.length() > 11) {
            word = word.substring(0, 11) + "...";
        }

        // Unlike getWordBitmap, this also stores faded words, whose key carries the fade set's
        // hash.
        memoryCache.put(buildWordKey(word, score, tilesToFade, props.getThemeName(), size), words2Bitmap.getBitmap());
    }

    public Bitmap getWordBitmapFromCache(String word, int score, Set<Integer> tilesToFade, TileOverrideProps props, String size) {
        if (TextUtils.isEmpty(word))
            return null;

        if (word.length() > 11) {
            word = word.substring(0, 11) + "...";
        }

        String wordCacheKey = buildWordKey(word, score, tilesToFade, props.getThemeName(), size);

        Bitmap bmp = memoryCache.get(wordCacheKey);
        if (bmp != null)
            return bmp;

        // Only reads the cache; a miss returns null rather than drawing.
        return null;
    }

    private static String buildWordKey(String word, int score, Set<Integer> tilesToFade, String theme, String size) {
        String unfadedCacheKey = "";

        // Example: CAT, score 5, no fades, theme classic, size small give word_CAT_5_classicsmall,
        // with theme and size joined without a separator.
        if (tilesToFade != null && !tilesToFade.isEmpty()) {
            // A non-empty fade set adds an underscore and the hash of its elements in iteration
            // order.
            unfadedCacheKey = "_" + Arrays.hashCode(tilesToFade.toArray());
        }

        return "word_" + word.toUpperCase(Locale.ENGLISH) + "_" + score + unfadedCacheKey + "_" + theme + size;
    }

    private Bitmap drawLetterBitmap(Context context, String letter, boolean colored, int angle, float size, TileOverrideProps props) {
        // Key covers letter, rotation, scale and theme name.
        String key = "letter_" + letter + "_" + angle + "_" + size + "_" + props.getThemeName();

        if(props.getTile() == null) {
            // Fills a missing tile with the default, which changes the caller's props object.
            props.setTile(tileBitmap);
        }

        if (colored)
            key += "_faded";

        // Faded letters get their own key but are never stored, so only unfaded lookups can hit.
        Bitmap bmp = memoryCache.get(key);
        if (bmp != null)
            return bmp;

        Paint p = null;

        if (colored) {
            p = new Paint();
            // The grayscale filter applies only to the tile background; the letter is drawn later
            // with its own paint.
            p.setColorFilter(new ColorMatrixColorFilter(grayscaleMatrix));
        }

        Bitmap tileWithLetter = Bitmap.createBitmap(tileBitmap.getWidth(), tileBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(tileWithLetter);
        // The props tile is stretched to the default tile's size.
        Rect srcRect = new Rect(0, 0, props.getTile().getWidth(), props.getTile().getHeight());
        Rect destRect = new Rect(0, 0, tileBitmap.getWidth(), tileBitmap.getHeight());
        c.drawBitmap(props.getTile(), srcRect, destRect, p);

        // Integer math: a 32 px tile gives 26 px text, a 40 px tile 32 px.
        int fontSizeInPixels = tileBitmap.getWidth() * 26 / 32;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(TypefaceCache.get(context, "fonts/Helvetica Neue Bold.ttf"));
        paint.setTextSize(fontSizeInPixels);
        paint.setTextAlign(Paint.Align.CENTER);

        // Uses the props font color, with the resource color as the fallback handed to
        // safeParseColor.
        paint.setColor(Utils.safeParseColor(props.getFontColor(), context.getResources().getColor(R.color.gl_section_avatar_letter)));


        //Center
        float x = tileBitmap.getWidth() / 2;
        // ascent is negative, so subtracting half of it lowers the baseline to roughly center the
        // glyphs: a 40 px tile with ascent -20 gives 20 + 10 = 30.
        float y = (tileBitmap.getHeight() / 2) - ((0 + paint.ascent()) / 2);
        c.drawText(letter, x, y, paint);

        Matrix m = new Matrix();
        m.preScale(size, size);
        // Scale first, then rotate about the origin; createBitmap sizes the output to the
        // transformed bounds, with filtering on.
        m.postRotate(angle);
        bmp = Bitmap.createBitmap(tileWithLetter, 0, 0, tileWithLetter.getWidth(), tileWithLetter.getHeight(), m, true);

        if (!colored)
            memoryCache.put(key, bmp);

        return bmp;
    }

    public Bitmap getScoreBitmap(Context context, int score, String theme, int scoreOverlayId) {
        // theme and scoreOverlayId join the score in the key, so each badge style is cached apart.
        String key = "score_" + score + theme + "_" + scoreOverlayId;
        Bitmap bmp = memoryCache.get(key);
        if (bmp != null)
            return bmp;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(TypefaceCache.get(context, "fonts/Helvetica.ttf"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFFFFFFFF);

        float fontSizeInDp = 10;
        // 10 dp converted to pixels, for example 20 px at a density of 2.0.
        int fontSizeInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fontSizeInDp, context.getResources().getDisplayMetrics());
        paint.setTextSize(fontSizeInPixels);

        Rect bounds = new Rect();
        paint.getTextBounds(String.valueOf(score), 0, String.valueOf(score).length(), bounds);

        // Text width plus dp8 padding, with 0.5 added to round when truncated to int.
        int width = (int) (paint.measureText(String.valueOf(score)) + Words2UXMetrics.dp8 + 0.5f);

        int height = bounds.height() + Words2UXMetrics.dp6;

        bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bmp);

        // The drawable must be a nine-patch or the cast throws; it is stretched over the whole
        // badge.
        NinePatchDrawable overlay = (NinePatchDrawable) context.getResources().getDrawable(scoreOverlayId);

        if (overlay != null) {
            overlay.setBounds(0, 0, width, height);
            overlay.draw(c);

        }

        // bounds.height() - bounds.bottom equals -bounds.top, so the glyphs' top sits dp3 below
        // the badge's top edge; x sits half a pixel left of center.
        c.drawText(String.valueOf(score), (float) width / 2 - 0.5f, bounds.height() - bounds.bottom + Words2UXMetrics.dp3, paint);

        // Badges have no faded variant, so every built badge is stored.
        memoryCache.put(key, bmp);

        return bmp;
    }
}
