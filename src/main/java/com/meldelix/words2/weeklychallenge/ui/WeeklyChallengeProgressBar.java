/*
 * Draws a horizontal progress bar with an optional centred label on a custom Android view. The
 * owner calls setProgress with a fraction and a text; it stores both, picks the background
 * drawable by whether the fraction has reached 1, and requests a redraw. onDraw then reads that
 * shared state to size the fill from the view's width and paint the label over it. All three
 * constructors go through init, so the paint, drawables and text style are ready before any draw.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeProgressBar extends View {
    private Drawable backgroundDrawable;
    private Drawable fillDrawable;
    private Rect fillBounds;
    /**
     * Intrinsic width of the fill drawable, used as the narrowest width the fill is drawn at once
     * progress is above zero.
     */
    private int barWidth;

    private float progress;
    private String progressText;

    private Paint textPaint;
    private Rect textBounds;

    public WeeklyChallengeProgressBar(Context context) {
        super(context);

        init(context);
    }

    public WeeklyChallengeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public WeeklyChallengeProgressBar(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillBounds = new Rect();
        textBounds = new Rect();
        progress = 0;

        fillDrawable = context.getResources().getDrawable(R.drawable.xp_bar_bg_filling);
        backgroundDrawable = context.getResources().getDrawable(R.drawable.xp_bar_bg_full);
        barWidth = fillDrawable.getIntrinsicWidth();

        // Set text style defaults
        textPaint.setTextSize(Words2UXMetrics.az);
        textPaint.setTypeface(TypefaceCache.get(context, "fonts/MuseoSansRounded-500.otf"));
        textPaint.setColor(getContext().getResources().getColor(R.color.weekly_challenge_progress_bar_text));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the progress that the progress bar should have (progress as a floating point number between 0-1)
     * @param progress the filled fraction of the bar
     * @param progressText the text drawn centered on the bar
     */
    public void setProgress(float progress, String progressText) {
        this.progress = progress;
        this.progressText = progressText;
        // Values of 1 or more switch to the completed background, which onDraw then draws in place
        // of the fill drawable.
        if(progress < 1) {
            backgroundDrawable = getContext().getResources().getDrawable(R.drawable.xp_bar_bg_full);
        } else {
            backgroundDrawable = getContext().getResources().getDrawable(R.drawable.xp_bar_bg_full_completed);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // draw the filling
        if (progress > 0) {
            fillBounds.left = 0;
            // Fill width scales with the view's width: a 400px view at 0.25 gives 100px.
            fillBounds.right = (int)(viewWidth * progress);
            // Small fractions are clamped up to the drawable's own width: at 0.05 a 400px view
            // gives 20px, and with a 30px intrinsic width the fill is drawn 30px wide.
            fillBounds.right = Math.max(fillBounds.right, barWidth);
            fillBounds.top = 0;
            fillBounds.bottom = viewHeight;

            if(progress >= 1) {
                backgroundDrawable.setBounds(fillBounds);
                backgroundDrawable.draw(canvas);
            } else {
                fillDrawable.setBounds(fillBounds);
                fillDrawable.draw(canvas);
            }
        }

        // draw the text
        if (progressText != null && progressText.length() > 0) {
            Paint textPaint = this.textPaint;
            textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
            // x centres the measured text horizontally; y places the baseline so the glyphs'
            // midpoint sits on the view's middle, because ascent is negative. With height 40,
            // ascent -12 and descent 4, the baseline is 20 - (-8 / 2) = 24.
            int tx = (viewWidth - textBounds.width()) / 2;
            int ty = (int) ((viewHeight / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
            canvas.drawText(progressText, tx, ty, textPaint);
        }
    }
}
