/*
 * Keeps one percent value that onDraw turns into an arc and a label. init starts a ValueAnimator
 * whose updates write that value and request a redraw, so the ring steps through whole percents
 * over half a second.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress ring with its percent written in the middle. init animates the ring from one percent
 * to another.
 */
public class SectionEntryRing extends View {
    private static final long ANIMATION_DURATION = 500;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int currentPercent = 0;
    private ValueAnimator animator;

    public SectionEntryRing(Context context) {
        this(context, null);
    }

    public SectionEntryRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.BLACK);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setArcColor(int color) {
        arcPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public int getCurrentPercent() {
        return currentPercent;
    }

    /**
     * Animates the ring from fromPercent to toPercent; both are clamped to 0..100.
     */
    public void init(int fromPercent, int toPercent) {
        // Cancelling the running animation stops its listener from overwriting currentPercent
        // while the new one plays.
        if (animator != null) {
            animator.cancel();
        }
        int from = Math.max(0, Math.min(100, fromPercent));
        int to = Math.max(0, Math.min(100, toPercent));
        // Setting the start value at once means a draw before the first animation frame already
        // shows fromPercent.
        currentPercent = from;
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            currentPercent = (Integer) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the shorter side. A 200x100 view gives size 100, a stroke of 10 and an arc
        // box from 5 to 95, so the outer edge of the stroke meets the view's edge.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        arcPaint.setStrokeWidth(stroke);
        arcBounds.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        // A start angle of -90 begins at twelve o'clock, and 25 percent sweeps 90 degrees
        // clockwise.
        canvas.drawArc(arcBounds, -90, 360f * currentPercent / 100f, false, arcPaint);
        textPaint.setTextSize(size / 4f);
        // ascent is negative and descent positive, so subtracting half their sum lowers the
        // baseline until the text is centred on size/2.
        canvas.drawText(currentPercent + "%", size / 2, size / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
