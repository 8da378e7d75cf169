package com.meldelix.WordsRichNotification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

/* The general purpose of the class is to generate a word image with a score that appears above the last tile of the word.
* The score will be enclosed within a bubble. The following properties are configurable:
* See constants section for the following
* - The position of the score panel above the word image.
* - The fonts for tile and score letters, as well as their sizes.
* - The ideal size of a tile.
* If no tile is provided through the override properties, the default tile will be used.
*/
public class WordScoreImageGenerator
{
    private static final String TAG = "WordScoreImageGenerator";

    // The amount of pixels out from the baseline to draw the score panel
    // Push the iconScore Panel Down to overlap the letter icons to make it look
    // Right
    public static final int SCORE_BUBBLE_OFFSET_HEIGHT = Words2UXMetrics.DP2;
    
    public static final int WORD_HORIZONTAL_MARGIN = Words2UXMetrics.DP5;

    // The ideal length for a word.
    public static final int WORD_MAX_LENGTH = 11;

    // The ideal size of a tile in pixels
    public static final int TARGET_TILE_SIZE = 32;

    private static final float SPACE_ADVANCE_FRACTION = 0.5f; // how much
                                                              // letter space
                                                              // does a space
                                                              // take to
                                                              // render?

    // This determines the amount of overlap that occurs between tiles in a
    // dictionary word
    // 1 = no overlap
    // .75 = cursive
    public static final float LETTER_OVERLAP = 0.95f;

    // the defult tile font size
    public static final int LETTER_FONT_SIZE = 26;


    public static final int SCORE_FONT_SIZE = 10;

    // The rotation in degrees from 0 of the letters in the word image.
    public static final int LETTER_ROTATION = 0;

    // The text that will be displayed at the end of long words that are cut off
    public static final String LONG_WORD_ELLIPSIS = "...";

    public static final String FONT_NAME_TILE_LETTER = "fonts/Helvetica Neue Bold.ttf";

    public static final String FONT_NAME_TILE_SCORE_LETTER = "fonts/Helvetica.ttf";

    //Notification is using default layout configurations and one time only, so we choose to use default background rather specifying via xml
    private Bitmap mDefaultTile;

    public static final String DEFAULT_THEME_NAME = "default";

    public static final String RICH_NOTIF_KEY_MODIFIER = "_notif_key";

    // request id for differentiating cached bitmaps in MemoryCache
    public static final String DEFAULT_KEY_MODIFIER = "_key";

    // used to draw unsaturated requests for the UX element that is disabled
    private final ColorMatrix mGreyMatrix = new ColorMatrix();

    private final MemoryCache mMemoryCache;

    /**
     * Needs a drawable named tile_bg_orange_small in the app package. If it is missing,
     * getIdentifier returns 0 and decodeResource returns null, and every later letter tile reads
     * its size from this bitmap.
     */
    public WordScoreImageGenerator(final MemoryCache memoryCache, Context context)
    {
        mMemoryCache = memoryCache;

        int identifier = context.getResources().getIdentifier("tile_bg_orange_small", "drawable", context.getPackageName());
        mDefaultTile = BitmapFactory.decodeResource(context.getResources(), identifier);
        // Saturation 0 turns the matrix into a greyscale filter, used for faded tiles.
        mGreyMatrix.setSaturation(0);
    }

    /**
     * Provides the word image bitmap for the given word
     * @param word The word which you want to get an image for (must be in
     *            uppercase)
     * @param score The score for the word
     * @param scaleFactor The factor by which scale the size of the tiles
     * @return The bitmap memory for the word
     */
    public Bitmap getWordBitmap(Context c, String word, int score, float scaleFactor, String requestId,int scoreIconId)
    {
    	// Passing null fadedLetters makes the result eligible for the word cache, since only a
    	// null set is ever stored.
    	return getWordBitmap(c, word, null, score, scaleFactor, requestId, scoreIconId, new TileOverrideProps());    
    }
    
    /**
     * Provides the word image bitmap for the given word
     * @param word The word which you want to get an image for (must be in
     *            uppercase)
     * @param fadedLetters These are the letters within that word image that
     *            should be faded
     * @param score The score for the word
     * @param scaleFactor The factor by which scale the size of the tiles
     * @return The bitmap memory for the word
     */
    public Bitmap getWordBitmap(Context c, String word, Set<Integer> fadedLetters,
            final int score, float scaleFactor, String requestId,int scoreIconId, TileOverrideProps props)
    {
    	String theme;
    	theme = props.getThemeName();
    	
        // A null or empty word returns null before any cache lookup or drawing.
        if (TextUtils.isEmpty(word))
        {
            return null;
        }
        // True if word image is longer than ideal.
        boolean trimWordsWithStartingPoint = false;

        String trimmedWord = word;
        // Words longer than 11 characters keep their first 11, and the 11th is drawn as the
        // ellipsis tile. A 15-letter word shows 10 letters plus "...".
        if (word.length() > WORD_MAX_LENGTH)
        {
            trimmedWord = word.substring(0, WORD_MAX_LENGTH); // Trim
            trimWordsWithStartingPoint = true;
        }

        // Is there an image in the cache already?
        // Always cache words without faded letters
        final String cacheKey = getCacheKey(trimmedWord, score, fadedLetters, theme, requestId);
        // The key is built from the trimmed word, so words that share their first 11 characters
        // and score also share one cached image.
        Bitmap b = mMemoryCache.get(cacheKey);
        if (null != b)
        {
            return b;
        }

        // Image wasn't in the cache, so generate it!
        StringBuffer capitalizedWord0 = new StringBuffer(trimmedWord.toUpperCase(Locale.ENGLISH));
        boolean hasFadedLetters = false;
        if (null != fadedLetters && !fadedLetters.isEmpty())
        {
            hasFadedLetters = true;
        }

        // Get letter icon to measure dimensions
        Bitmap letterBitmap = getLetterBitmap(c, String
                .valueOf(capitalizedWord0.charAt(0)), false, LETTER_ROTATION,
                scaleFactor, props);
        // Get the scoreIcon
        Bitmap scoreIconBitmap = getScoreBitmap(c, score, requestId, scoreIconId);

        // If the score is invalid, don't render it
        boolean scoreValid = false;
        // A score of 0 or less draws no bubble and adds no width or height for it, although a
        // badge bitmap is still built and cached above.
        if (score > 0)
        {
            scoreValid = true;
        }

        int scoreIconWidth = 0;
        int scoreIconHeight = 0;
        if (scoreValid)
        {
            scoreIconWidth = scoreIconBitmap.getWidth();
            // Only half the bubble height is added above the tiles. The bubble's lower half
            // overlaps the top of the tiles.
            scoreIconHeight = scoreIconBitmap.getHeight() / 2;
        }

        // All tiles are the size of the first one, because every tile is built at the default
        // tile's size and the same scaleFactor. For "CAT" with 32 px tiles, the letters take 3 ×
        // 32 × 0.95 = 91.2 px. Half the bubble width and a margin on each side are added to that.
        float wordWidth = CalculateWordPixelWidth(trimmedWord, letterBitmap.getWidth()) + (scoreIconWidth/2)
        		+ WORD_HORIZONTAL_MARGIN * 2;
        // The cast truncates the fractional width, so 91.2 px plus margins loses its .2.
        Bitmap bitmap = Bitmap.createBitmap((int) (wordWidth),
                letterBitmap.getHeight() + scoreIconHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        float xPos = WORD_HORIZONTAL_MARGIN;

        // Draw every letter onto the canvas at the correct xPos
        boolean faded;
        for (int i = 0; i < trimmedWord.length(); i++)
        {
            String currentLetter = String.valueOf(capitalizedWord0.charAt(i));

            // if we have trimmed the word and we're on the last character,
            // replace it with the ellipsis.
            if (trimWordsWithStartingPoint && i == trimmedWord.length() - 1)
            {
                currentLetter = LONG_WORD_ELLIPSIS;
            }

            // For Spaces
            if (currentLetter.equals(" "))
            {
                // This advance must match the space factor in CalculateWordPixelWidth, or the
                // canvas width will not match what is drawn. With 32 px tiles a space moves 32 ×
                // 0.95 × 0.5 = 15.2 px.
                xPos += letterBitmap.getWidth() * LETTER_OVERLAP * SPACE_ADVANCE_FRACTION;
                continue;
            }

            // Check if we should darken the letter && get tile with letter for
            // the image overlay
            faded = hasFadedLetters && fadedLetters.contains(i);
            int currentAlternator = i % 2;
            // fadedLetters holds indexes into the trimmed word, not letters. Index 0 is the first
            // tile.
            letterBitmap = getLetterBitmap(c, currentLetter, faded,
                    LETTER_ROTATION, scaleFactor, props);
            // Tiles start at half the bubble height, so the bubble sits above them and overlaps
            // them.
            canvas.drawBitmap(letterBitmap, xPos, scoreIconHeight, null);

            // Move to next letter
            xPos += letterBitmap.getWidth() * LETTER_OVERLAP;
        }
        
        //Draw score bubble bitmap on the canvas
        if(scoreValid)
        {        	
        	// The bubble's right edge lines up one margin in from the canvas's right edge, over
        	// the last tile.
        	canvas.drawBitmap(scoreIconBitmap, wordWidth - WORD_HORIZONTAL_MARGIN - scoreIconWidth, SCORE_BUBBLE_OFFSET_HEIGHT, null);
        }

        // Add this bitmap to cache
        if (null == fadedLetters)
        {
            // An empty faded set gives the same key as null but is never stored here. Only a null
            // set caches the word image.
            mMemoryCache.put(cacheKey, bitmap);
        }

        return bitmap;
    }

    private String getCacheKey(String trimmedWord, int score,
            Set<Integer> fadedLetters, String theme, String requestId)
    {
        String hash = "";
        if (null != fadedLetters && !fadedLetters.isEmpty())
        {
            // The hash of the faded indexes keeps faded and unfaded versions of a word under
            // separate keys.
            hash = "_" + Arrays.hashCode(fadedLetters.toArray());
        }

        // Theme and requestId are joined with no separator between them.
        return "word_" + trimmedWord.toUpperCase(Locale.ENGLISH) + "_" + score + hash + "_" + theme + requestId;
    }

    private float CalculateWordPixelWidth(String word, int letterWidth)
    {
        float wordWidth = 0;
        for (int i = 0; i < word.length(); i++)
        {
            // Each letter advances 0.95 of a tile width, and a space advances half of that.
            wordWidth += letterWidth * LETTER_OVERLAP
                    * ((word.charAt(i) == ' ') ? SPACE_ADVANCE_FRACTION : 1.0f);
        }

        return wordWidth;
    }

    // Get a colored letter and apply faded filder
    private Bitmap getLetterBitmap(Context context, String letter,
            boolean faded, int letterRotation, float scaleFactor, TileOverrideProps props)
    {
    	String theme = props.getThemeName();
    	
        // Tiles are keyed by theme name only, so two props with the same theme but different tile
        // bitmaps share cached letters.
        String key = "letter_" + letter + "_" + letterRotation
                + "_" + scaleFactor + "_" + theme;
                
        // This writes the default tile into the caller's props, so later calls with the same props
        // see it as set.
        if(props.getTile() == null)
        {
        	props.setTile(mDefaultTile);
        }

        if (faded)
            key += "_faded";
        

        Bitmap letterTile;

        // Faded letters are never stored, so a faded lookup always misses and is rebuilt.
        Bitmap bitmap = mMemoryCache.get(key);

        if (bitmap != null)
        {
            return bitmap;
        }
        
        //paint for drawing corrected quality bitmap onto canvas( requirement for faded tile)
        Paint tilePaint = null;

        if (faded)
        {
            // Checks if the letter needs to be faded
            tilePaint = new Paint();
            // The grey filter is applied to the tile background only. The letter is drawn later
            // with its own paint.
            tilePaint.setColorFilter(new ColorMatrixColorFilter(mGreyMatrix));
        }

        // if we haven't cached the bitmap and aren't fading for this particular
        // letter,
        // we should create the backgroundcolor and draw our letter onto it.
        final int tileWidth = mDefaultTile.getWidth();
        final int tileHeight = mDefaultTile.getHeight();
        
        // initialization of tile bitmap
        Bitmap tile = Bitmap.createBitmap(tileWidth,tileHeight,
                    Bitmap.Config.ARGB_8888);
        
        // initialization of tile canvas
        Canvas canvas = new Canvas(tile);
        
        // draw corrected bitmap to canvas
        canvas.drawBitmap(props.getTile(), new Rect(0, 0,
                props.getTile().getWidth(), props.getTile().getHeight()), new Rect(0, 0,
                tileWidth, tileHeight), tilePaint);
    
        // Multiplying before dividing keeps integer precision. A 48 px tile gives 26 × 48 / 32 =
        // 39 px text.
        final int fontSize = LETTER_FONT_SIZE * tileWidth / TARGET_TILE_SIZE; 
        
        //initialize target paint with desired font typeface and render text onto canvas
        Paint tileLetterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tileLetterPaint.setTypeface( TypefaceCache.get(context, FONT_NAME_TILE_LETTER));
        tileLetterPaint.setTextSize(fontSize);
        tileLetterPaint.setTextAlign(Paint.Align.CENTER);
        int res = context.getResources().getIdentifier("gl_section_avatar_letter", "color",
                context.getPackageName());
        tileLetterPaint.setColor( safeParseColor(props.getFontColor(),context.getResources().getColor(res)) );
        Rect bounds = new Rect();
        tileLetterPaint.getTextBounds(letter, 0, letter.length(), bounds);
        // exactCenterY is measured from the baseline and is negative for glyphs above it.
        // Subtracting it centres the glyph's box on the tile. With a tile height of 40 and bounds
        // from -19 to 0, the baseline is 20 - (-9.5) = 29.5.
        float charHeight = bounds.exactCenterY();
        float tileHeightCenter = ((float) tileHeight ) /2; 
        float targetResultHeight = tileHeightCenter - charHeight;
        
        //draw text onto canvas
        canvas.drawText(letter, tileWidth/2.0f,targetResultHeight , tileLetterPaint);
        
        final Matrix matrix = new Matrix();
        // Scale is applied first, then rotation. The final bitmap's size is the scaled tile
        // rotated by letterRotation, which is 0 degrees by default.
        matrix.preScale(scaleFactor, scaleFactor);
        matrix.postRotate(letterRotation);
        letterTile = Bitmap.createBitmap(tile, 0, 0, tile.getWidth(),
                    tile.getHeight(), matrix, true);

        // Cache new bitmap with key. No caching faded images.
        if (!faded)
        {
            mMemoryCache.put(key, letterTile);
        }
        return letterTile;
    }

    // Get a score icon
    public Bitmap getScoreBitmap(Context context, int score, String requestId, int backgroundId)
    {
    	//Retrieve score icon from memory cache
    	String key = "score_" + score + requestId;
    	// The key holds only the score and requestId, so different backgroundId values for the
    	// same pair share one cached badge.
    	Bitmap scoreTile = mMemoryCache.get(key);
    	if( scoreTile != null)
    	{
    		return scoreTile;
    	}
    	
    	//initialize the paint for the icon
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface font = TypefaceCache.get(context, FONT_NAME_TILE_SCORE_LETTER);
        textPaint.setTypeface(font);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        // SCORE_FONT_SIZE is in dp and is converted to pixels for the current display density. The
        // result is truncated to an int.
        int textSizeInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)SCORE_FONT_SIZE, context.getResources().getDisplayMetrics());        
        textPaint.setTextSize(textSizeInPixel);
    	
    	//get text height and width for constructing icon width and height
        Rect bounds = new Rect();
        textPaint.getTextBounds(String.valueOf(score), 0, String.valueOf(score).length(), bounds);
        // Width uses the text's advance plus DP8 padding, rounded to the nearest pixel by adding
        // 0.5. Height uses the ink bounds plus DP6.
        float scoreWidth = textPaint.measureText(String.valueOf(score)) + Words2UXMetrics.DP8;
        int totalWidth = (int)(scoreWidth + 0.5f);
        int totalHeight = bounds.height() + Words2UXMetrics.DP6;
        
	    //creates icon bitmap and set appropriate bounds for the background drawable drawing
        Bitmap mutableBitmap = Bitmap.createBitmap(totalWidth, totalHeight,
                Bitmap.Config.ARGB_8888);

        // initialize canvas and draw the icon background
        final Canvas canvas = new Canvas(mutableBitmap);
        
        // The background stretches to the badge's size (the score badge is a nine-patch). A null
        // drawable only skips the background.
        final Drawable drawable = context.getDrawable(backgroundId);
        if(drawable != null)
        {
	        drawable.setBounds(0, 0, totalWidth, totalHeight);
	        drawable.draw(canvas);
        }
        else
        {
        	Log.i(TAG, "Score background is null");
        }
        
        //draw score text
        Log.i(TAG, "Draw score " + score);
        // height - bottom equals -bounds.top, so the ink starts DP3 below the top edge. With the
        // DP6 added to the height, that leaves DP3 above and DP3 below the digits.
        canvas.drawText(String.valueOf(score), totalWidth / 2.0f - 0.5f, bounds.height() - bounds.bottom + Words2UXMetrics.DP3, textPaint);
        
        //cache ready bitmap
        mMemoryCache.put(key, mutableBitmap);

        return mutableBitmap;
    }

    /**
     * A null or empty string, or one Color.parseColor rejects, returns defaultColor.
     */
    public static int safeParseColor(String colorInRgbOrArgb, int defaultColor) {
        if (!TextUtils.isEmpty(colorInRgbOrArgb))
        {
           // Strip leading 0x.
           if (colorInRgbOrArgb.startsWith("0x")) {
              // A lowercase "0x" prefix is rewritten to "#", so "0xFF112233" parses as
              // "#FF112233". An uppercase "0X" is not rewritten.
              colorInRgbOrArgb = "#" + colorInRgbOrArgb.substring(2);
           }
           try
           {
              return Color.parseColor(colorInRgbOrArgb);
           }
           catch (IllegalArgumentException e)
           {
              return defaultColor;
           }
        }

        return defaultColor;
     }
}
