/*
 * Stores three counts, which onDraw turns into adjoining rectangles, and one fraction that scales
 * the total drawn width. animateBar runs that fraction from 0 to 1 over half a second and redraws
 * on each step.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar split into wins, ties and losses in proportion to their counts. animateBar grows
 * the parts from nothing to their share.
 */
public class WTLBar extends View {
    private static final long ANIMATION_DURATION = 500;

    private final Paint winPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tiePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int wins;
    private int ties;
    private int losses;
    /**
     * Starts at 1, so the bar draws at full width if animateBar is never called.
     */
    private float animationFraction = 1f;

    public WTLBar(Context context) {
        this(context, null);
    }

    public WTLBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        winPaint.setColor(Color.rgb(0x42, 0xCC, 0x32));
        tiePaint.setColor(Color.GRAY);
        lossPaint.setColor(Color.rgb(0xCC, 0x32, 0x32));
    }

    public void setWTL(int wins, int ties, int losses) {
        this.wins = wins;
        this.ties = ties;
        this.losses = losses;
        invalidate();
    }

    public void animateBar() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            animationFraction = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = wins + ties + losses;
        // When the counts sum to zero or less, nothing is drawn and the divisions below never
        // divide by zero.
        if (total <= 0) {
            return;
        }
        float width = getWidth() * animationFraction;
        float height = getHeight();
        // Example: width 300 with 2 wins, 1 tie and 3 losses gives a total of 6, winEnd 100 and
        // tieEnd 150, and the losses fill 150 to 300.
        float winEnd = width * wins / total;
        float tieEnd = winEnd + width * ties / total;
        canvas.drawRect(0, 0, winEnd, height, winPaint);
        canvas.drawRect(winEnd, 0, tieEnd, height, tiePaint);
        // Losses take the rest up to width rather than their own share, so rounding leaves no gap
        // at the end.
        canvas.drawRect(tieEnd, 0, width, height, lossPaint);
    }
}
