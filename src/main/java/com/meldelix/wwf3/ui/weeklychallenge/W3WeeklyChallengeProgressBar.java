package com.meldelix.wwf3.ui.weeklychallenge;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;

/**
 * A simple progress bar that shows weekly challenge progress
 * with a centered label
 */
public class W3WeeklyChallengeProgressBar extends View
{
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // half the height of the progress bar, used as the corner radius
	private float barHeight;

    // left most and right most colors for the gradient
	private int startColor;
	private int endColor;

    // caches
	private Rect fillBounds = new Rect();
    private Rect textBounds = new Rect();
    private GradientDrawable fillDrawable;

	/**
	 * setProgress keeps this value at or below 1. Values of 0 or less draw no fill.
	 */
	private float progress = 0;
    private String label;
    /**
     * Any positive progress draws at least this wide, so a tiny fraction still shows the whole
     * fill drawable.
     */
    private int fillMinWidth;

    public W3WeeklyChallengeProgressBar(Context context)
    {
        super(context);
        initialize(context);
    }

    public W3WeeklyChallengeProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context);
    }

    public W3WeeklyChallengeProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context)
    {
        // we want to set minimum width so we need to know what the min width is
        fillMinWidth = context.getResources().getDrawable(R.drawable.xp_bar_bg_filling)
            .getIntrinsicWidth();

        // cache paint for text
	    textPaint.setTextSize(Words3UXMetrics.smallTextSize);
	    textPaint.setTypeface(TypefaceCache.get(context, "fonts/MuseoSansRounded-500.otf"));
	    textPaint.setColor(getContext().getResources().getColor(R.color.weekly_challenge_progress_bar_text));
	    
	    startColor = getResources().getColor(R.color.weekly_challenge_progress_bar_start_color);
        endColor = getResources().getColor(R.color.weekly_challenge_progress_bar_end_color);
	    
	    barHeight = getResources().getDimension(R.dimen.weekly_challenge_progress_bar_height) / 2;
        fillDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, null);
    }

    /**
     * Set the progress for the bar
     * @param progressPercentage a value between 0 and 1
     */
    public void setProgress(float progressPercentage, String labelText)
    {
        // capped at 1
        progress = Math.min(1, progressPercentage);
        // The fill ends partway along the start-to-end blend. At 0.5 it stops halfway, so only a
        // full bar reaches endColor.
        int gradientEndColor = (Integer)new ArgbEvaluator().evaluate(progress, startColor, endColor);
        label = labelText;
        fillDrawable.setColors(new int[] { startColor, gradientEndColor });

        // Radii come in x,y pairs clockwise from the top-left, so only the top-left and
        // bottom-left corners get barHeight.
        if (progress < 1) {
            // Rounded only on the left side
            fillDrawable.setCornerRadii(new float[] { barHeight, barHeight, 0, 0, 0, 0, barHeight, barHeight });
        } else {
            // At full progress all four corners are rounded.
            fillDrawable.setCornerRadius(barHeight);
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        
        if (progress > 0) {

            fillBounds.left = 0;
            // The width is truncated and then raised to the minimum. For example, width 400 at
            // 0.25 gives 100, and at 0.01 gives 4, which is lifted to fillMinWidth.
            fillBounds.right = Math.max((int)(width * progress), fillMinWidth);

            fillBounds.top = 0;
            fillBounds.bottom = height;

            fillDrawable.setBounds(fillBounds);
            fillDrawable.draw(canvas);
        }

        // A null or empty label draws no text.
        if (label != null && label.length() > 0) {
            textPaint.getTextBounds(label, 0, label.length(), textBounds);
            int x = (width - textBounds.width()) / 2;
            // This places the baseline so the text's vertical middle sits at half height. ascent
            // is negative: height 40, ascent -20 and descent 6 give 20 + 7 = 27.
            int y = (int) ((height / 2)
					- (textPaint.descent() + textPaint.ascent()) / 2);

            canvas.drawText(label, x, y, textPaint);
        }
    }
}
