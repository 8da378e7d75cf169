package com.meldelix.words2.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.TypedValue;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.imageloader.MemoryCache;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

/**
 * Builds word tile images with an optional score badge. Results are cached in the injected
 * MemoryCache, keyed by word text and score.
 */
public class WordScoreImageGenerator {
    private static final int trailingPadding = Words2UXMetrics.wordBitmapPadding;
    private static final int badgeOffsetX = Words2UXMetrics.scoreBadgeOffsetX;
    private static final int badgeOffsetY = Words2UXMetrics.scoreBadgeOffsetY;

    private final MemoryCache bitmapCache;
    private Bitmap tileBackground;

    /**
     * Constructor that injects the bitmap cache to use for score notification assets
     * @param cache The cache to use for score notification assets
     */
    public WordScoreImageGenerator(MemoryCache cache) {
        this.bitmapCache = cache;
        // Decoded once. Every letter tile takes its size from this bitmap, so all tiles in a word
        // share one width and height.
        this.tileBackground = BitmapFactory.decodeResource(Words2Application.getInstance().getResources(), R.drawable.tile_bg_orange_small);
    }

    /**
     * Generates the word score label notification image
     */
    public Bitmap getWordBitmap(Context context, String wordString, final int score, float scaleFactor) {
        String wordStringToRender;
        String truncatedString;
        // clip to max title word length, as we don't want to display more than this
        int maxLetters = 11;
        boolean isTruncated = false;
        // A null or empty word returns null before any cache lookup or rendering.
        if (TextUtils.isEmpty(wordString)) {
            return null;
        } else if (wordString.length() > maxLetters) {
            isTruncated = true;
            // A 14-letter word keeps its first 11 characters. The 11th is later drawn as "..."
            // instead of its letter.
            truncatedString = wordString.substring(0, maxLetters);
        } else {
            truncatedString = wordString;
        }

        // sanitize input strings
        wordStringToRender = truncatedString.toUpperCase(Locale.ENGLISH);
        // getWordBitmapFromCache builds the same key from the same 11-character cut, so change
        // both together.
        String key = "word_" + wordStringToRender + (isTruncated ? "..." : "") + "_" + score;

        Bitmap wordBitmap = this.bitmapCache.get(key);
        if (wordBitmap == null) {
            // render the first letter to get the tile dimensions
            Bitmap letterBitmap = renderLetter(context, String.valueOf(wordStringToRender.charAt(0)), 0, scaleFactor);

            // retrieve bitmap for score notification
            Bitmap scoreNotifBitmap = getScoreNotifBitmap(context, score);

            // get notif dimensions
            int scoreNotifWidth = 0;
            int scoreNotifHeight = 0;
            if (score > 0) {
                scoreNotifWidth = scoreNotifBitmap.getWidth();
                // Only half the badge height is added because the badge overhangs the top of the
                // tiles by half its height.
                scoreNotifHeight = scoreNotifBitmap.getHeight() / 2;
            }

            // calculate dimensions of word rendering; each tile overlaps the previous one by 5% of its width
            float wordWidth = letterBitmap.getWidth() * 2 * 0.050000012F + letterBitmap.getWidth() * 0.95F * truncatedString.length() + scoreNotifWidth / 2;
            float wordHeight = letterBitmap.getHeight() + scoreNotifHeight;

            // initialize a bitmap with enough room for the entire word + notification, which overhangs the tiles by half its height
            int wordBitmapWidth = (int) wordWidth + trailingPadding;
            // The float casts truncate toward zero, so a 505.9 px width becomes 505 before padding
            // is added.
            int wordBitmapHeight = (int) wordHeight;
            wordBitmap = Bitmap.createBitmap(wordBitmapWidth, wordBitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas wordCanvas = new Canvas(wordBitmap);

            // render each letter tile, staggered horizontally
            for (int i = 0; i < truncatedString.length(); i++) {
                String letter = String.valueOf(wordStringToRender.charAt(i));
                // When the word was cut, the last kept position shows "..." so the cut is visible.
                if (isTruncated && i == truncatedString.length() - 1) {
                    letter = "...";
                }
                // A space leaves an empty gap. The tile positions still follow the character
                // index.
                if (letter.equals(" ")) {
                    continue;
                }
                if (i % 2 == 0) {
                }
                Bitmap smallLetterBitmap = renderLetter(context, letter, 0, scaleFactor);
                // Each tile starts at 95% of a tile width after the previous one. The tiles sit
                // below the badge overhang.
                wordCanvas.drawBitmap(smallLetterBitmap, smallLetterBitmap.getWidth() * 0.95F * i, scoreNotifHeight, null);
            }

            if (score > 0) {
                // The badge is placed from the right end of the tiles, shifted by the configured
                // offsets. Its top is set by badgeOffsetY, not by the tile row.
                wordCanvas.drawBitmap(scoreNotifBitmap, wordWidth - trailingPadding - scoreNotifWidth / 2 + badgeOffsetX, badgeOffsetY, null);
            }

            this.bitmapCache.put(key, wordBitmap);
        }

        return wordBitmap;
    }

    /**
     * Retrieve a cached label notification image.
     */
    public Bitmap getWordBitmapFromCache(String wordString, final int score) {
        // Never renders. Returns null for an empty word or a cache miss.
        Bitmap wordBitmap = null;
        if (!TextUtils.isEmpty(wordString)) {
            String truncatedString;
            // clip to max title word length, as we don't want to display more than this
            int maxLetters = 11;
            if (wordString.length() > maxLetters) {
                truncatedString = wordString.substring(0, maxLetters);
            } else {
                truncatedString = wordString;
            }
            String key = "word_" + truncatedString.toUpperCase(Locale.ENGLISH) + (wordString.length() > maxLetters ? "..." : "") + "_" + score;
            Bitmap tryBitmap = this.bitmapCache.get(key);
            if (tryBitmap != null) {
                wordBitmap = tryBitmap;
            }
        }

        return wordBitmap;
    }

    /**
     * Renders a single letter in the default tile font
     * @param letter The letter to render in the tile font
     * @param rotation The rotation of the letter in the tile
     * @param scaleFactor The scale of the tile
     * @return The tile bitmap containing the single letter
     */
    private Bitmap renderLetter(Context context, String letter, int rotation, float scaleFactor) {
        // scaleFactor is part of the key, so each scale is cached separately. A float that prints
        // differently gives a separate entry.
        String key = "letter_" + letter + "_" + rotation + "_" + scaleFactor;
        Bitmap bitmap = this.bitmapCache.get(key);
        if (bitmap == null) {
            Bitmap result = Bitmap.createBitmap(tileBackground.getWidth(), tileBackground.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(tileBackground, 0, 0, null);

            // Text is 26/32 of the tile width. A 64 px tile gives 52 px text.
            int textSize = tileBackground.getWidth() * 26 / 32;
            String fontName = "fonts/Helvetica Neue Bold.ttf";
            Paint tileLetterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            tileLetterPaint.setTypeface(TypefaceCache.get(context, fontName));
            tileLetterPaint.setTextSize(textSize);
            tileLetterPaint.setTextAlign(Paint.Align.CENTER);
            tileLetterPaint.setColor(context.getResources().getColor(R.color.gl_section_avatar_letter));
            // With this font name the offset is always 0. The descent is used only for other
            // fonts.
            float textVerticalOffset = fontName.contains("Helvetica Neue Bold")? 0 : tileLetterPaint.descent();
            // ascent() is negative, so subtracting half of it moves the baseline down to roughly
            // centre the glyph vertically.
            canvas.drawText(letter, tileBackground.getWidth() / 2, tileBackground.getHeight() / 2 - (tileLetterPaint.ascent() + textVerticalOffset) / 2, tileLetterPaint);

            float scaleX = scaleFactor;
            float scaleY = scaleFactor;
            Matrix matrix = new Matrix();
            // The scale applies before the rotation. Every caller shown passes rotation 0.
            matrix.preScale(scaleX, scaleY);
            matrix.postRotate(rotation);
            // Filtering smooths the scaled tile.
            bitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
            this.bitmapCache.put(key, bitmap);
        }
        return bitmap;
    }

    /**
     * Renders the score notification asset
     * @param score The score assigned to the notification that will be rendered as text
     * @return The bitmap of the score notification
     */
    public Bitmap getScoreNotifBitmap(Context context, int score) {
        // The key holds only the score, so the first size rendered for a score is reused for every
        // later call with any context.
        String key = "score_" + score;
        Bitmap bitmap = this.bitmapCache.get(key);
        if (bitmap == null) {
            // draw word tile score label
            String fontName = "fonts/Helvetica.ttf";
            Paint scoreLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            scoreLabelPaint.setTypeface(TypefaceCache.get(context, fontName));
            scoreLabelPaint.setTextAlign(Paint.Align.CENTER);
            scoreLabelPaint.setColor(Color.WHITE);
            // 10dp converted to pixels for the current display, then truncated to an int.
            int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            scoreLabelPaint.setTextSize(textSize);
            Rect bounds = new Rect();
            scoreLabelPaint.getTextBounds(String.valueOf(score), 0, String.valueOf(score).length(), bounds);
            // Adding 0.5f before the cast rounds the width to the nearest pixel.
            int width = (int) (scoreLabelPaint.measureText(String.valueOf(score)) + Words2UXMetrics.scoreBadgeHorizontalPadding + 0.5f);
            int height = bounds.height() + Words2UXMetrics.scoreBadgeVerticalPadding;

            // initialize empty bitmap
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            NinePatchDrawable scoreDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.icon_notification_points);
            // When the nine-patch is missing, only the text is drawn on a transparent bitmap.
            if (scoreDrawable != null) {
                scoreDrawable.setBounds(0, 0, width, height);
                scoreDrawable.draw(canvas);
            }
            // bounds.height() - bounds.bottom equals -bounds.top, the distance from the top of the
            // text to its baseline.
            canvas.drawText(String.valueOf(score), width / 2.0f - 0.5f, bounds.height() - bounds.bottom + Words2UXMetrics.scoreTextBaselineOffset, scoreLabelPaint);
            this.bitmapCache.put(key, bitmap);
        }
        return bitmap;
    }
}
