/*
 * Draws a weekly challenge progress bar: a left-to-right gradient fill whose width follows a
 * progress value, plus an optional text label centered over the whole view. Each public or
 * overridden entry point logs itself, checks the "com.adjust" flag through DexBridge, and brackets
 * an Internal method with StartTimeStats start and stop calls; the Internal methods hold the real
 * drawing logic. initInternal must run first because it creates gradientDrawable and loads colors,
 * sizes and the label font. setProgress then stores the clamped progress, recolors and reshapes
 * the gradient and invalidates, and onDraw paints from that stored state.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;

/**
 * A View that draws a smooth gradient between a start and end color,
 * and an optional label drawn over its center.
 * Its calls are wrapped by SafeDK and only do their work while the Adjust SDK is enabled.
 */
public class W3WeeklyChallengeProgressBar extends View {
    protected Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Rect fillBounds = new Rect();
    protected Rect labelBounds = new Rect();
    /**
     * Created in initInternal with no colors. updateProgressInternal sets its colors and corners
     * on every progress change, and onDrawInternal sets its bounds before each draw.
     */
    protected GradientDrawable gradientDrawable;

    /**
     * minFillWidth is the intrinsic width of the xp_bar_bg_filling drawable and is the narrowest
     * fill drawn once progress is above zero.
     */
    protected int startColor, endColor, minFillWidth;
    protected String label;
    /**
     * Starts at 0, so no fill is drawn until a positive progress is set.
     */
    protected float progress = ((float) 0);
    /**
     * Half the bar height dimension, which makes the rounded ends semicircular; a 24px height
     * gives a 12px radius.
     */
    protected float cornerRadius;

    private W3WeeklyChallengeProgressBar(Context ctx, StartTimeStats stats) {
        super(ctx);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;)V");
        // init runs only when startMeasureIfSDKEnabled returns true. With the flag off, the
        // colors, font and gradient drawable are never set up.
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;)V")) {
            init(ctx);
        }
        stats.stopMeasure("Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;)V");
    }

    private W3WeeklyChallengeProgressBar(Context ctx, AttributeSet attrs, StartTimeStats stats) {
        super(ctx, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            init(ctx);
        }
        stats.stopMeasure("Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private W3WeeklyChallengeProgressBar(Context ctx, AttributeSet attrs, int defStyle, StartTimeStats stats) {
        super(ctx, attrs, defStyle);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            init(ctx);
        }
        stats.stopMeasure("Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * logConstructor is called inside the this(...) argument list because Java allows no statement
     * before a delegating constructor call. The private constructor receives the returned stats
     * and stops that measurement after init.
     */
    public W3WeeklyChallengeProgressBar(Context ctx) {
        this(ctx, logConstructor("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;)V"));
    }

    public W3WeeklyChallengeProgressBar(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, logConstructor("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    }

    public W3WeeklyChallengeProgressBar(Context ctx, AttributeSet attrs, int defStyle) {
        this(ctx, attrs, defStyle, logConstructor("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    }

    // Logs the constructor call before the view is created and hands out the timing stats
    private static StartTimeStats logConstructor(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    protected void init(Context ctx) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->init(Landroid/content/Context;)V");
        // init rechecks the flag itself, so a direct call from a subclass also does nothing while
        // the flag is off.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->init(Landroid/content/Context;)V");
        // Get the gradient start and end colors, and min fill width
        initInternal(ctx);
        stats.stopMeasure("Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->init(Landroid/content/Context;)V");
    }

    protected void initInternal(Context ctx) {
        // The drawable is used only to read its intrinsic width; this view never draws it.
        minFillWidth = ctx.getResources().getDrawable(R.drawable.xp_bar_bg_filling).getIntrinsicWidth();

        labelPaint.setTextSize(Words3UXMetrics.xpProgressBarFontSize);
        labelPaint.setTypeface(TypefaceCache.get(ctx, "fonts/MuseoSansRounded-500.otf"));
        labelPaint.setColor(getContext().getResources().getColor(R.color.weekly_challenge_progress_bar_text));

        startColor = getResources().getColor(R.color.weekly_challenge_progress_bar_start_color);
        endColor = getResources().getColor(R.color.weekly_challenge_progress_bar_end_color);
        cornerRadius = getResources().getDimension(R.dimen.weekly_challenge_progress_bar_height) / 2;

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, null);
    }

    public void setStartColor(int color) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->setStartColor(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->setStartColor(I)V");
        setStartColorInternal(color);
        stats.stopMeasure("Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->setStartColor(I)V");
    }

    /**
     * Only stores the color. The gradient keeps its old colors until the next setProgress call
     * recomputes them.
     */
    public void setStartColorInternal(int color) {
        startColor = color;
    }

    public void setEndColor(int color) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->setEndColor(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->setEndColor(I)V");
        setEndColorInternal(color);
        stats.stopMeasure("Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->setEndColor(I)V");
    }

    /**
     * Like setStartColorInternal, this takes effect only at the next progress update.
     */
    public void setEndColorInternal(int color) {
        endColor = color;
    }

    public void setProgress(float progress, String label) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->setProgress(FLjava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->setProgress(FLjava/lang/String;)V");
        setProgressInternal(progress, label);
        stats.stopMeasure("Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->setProgress(FLjava/lang/String;)V");
    }

    /**
     * The label is stored before the progress update, and invalidate follows, so the next onDraw
     * paints both the new fill and the new text.
     */
    public void setProgressInternal(float progress, String label) {
        this.label = label;
        updateProgress(progress);
        invalidate();
    }

    public void setProgress(float progress) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->setProgress(F)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->setProgress(F)V");
        setProgressInternal(progress);
        stats.stopMeasure("Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->setProgress(F)V");
    }

    /**
     * Clears any earlier label, so this overload always leaves the bar without text.
     */
    public void setProgressInternal(float progress) {
        label = null;
        updateProgress(progress);
        invalidate();
    }

    private void updateProgress(float progress) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->a(F)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->a(F)V");
        updateProgressInternal(progress);
        stats.stopMeasure("Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->a(F)V");
    }

    private void updateProgressInternal(float progress) {
        // Only the upper end is clamped: 1.5 becomes 1, while negative values are kept and later
        // make onDrawInternal skip the fill. The next steps mix startColor and endColor by the
        // clamped progress into a local that shadows the field, so the field keeps the full end
        // color for later calls. For example, progress 0.5 yields the color halfway between them,
        // and the drawn fill runs from startColor to that midpoint color.
        this.progress = Math.min(1f, progress);

        //calculate the gradient color at the current progress level
        int endColor = (int) new ArgbEvaluator().evaluate(this.progress, this.startColor, this.endColor);

        //update the gradient
        gradientDrawable.setColors(new int[]{startColor, endColor});

        // The radii array lists x,y pairs for top-left, top-right, bottom-right and bottom-left,
        // so below full progress the fill's right edge stays square. At progress 1 (after
        // clamping) all four corners get cornerRadius.
        if (this.progress < 1) {
            //update corner only on the left side
            //because that end of the drawable should always be rounded
            gradientDrawable.setCornerRadii(new float[]{
                    cornerRadius, cornerRadius,
                    0, 0,
                    0, 0,
                    cornerRadius, cornerRadius});

        } else {
            gradientDrawable.setCornerRadius(cornerRadius);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->onDraw(Landroid/graphics/Canvas;)V");
        // With the flag off only View's default drawing runs, so neither fill nor label appears.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->onDraw(Landroid/graphics/Canvas;)V");
        onDrawInternal(canvas);
        stats.stopMeasure("Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;->onDraw(Landroid/graphics/Canvas;)V");
    }

    protected void onDrawInternal(Canvas canvas) {
        super.onDraw(canvas);

        final int totalWidth = this.getWidth();
        final int h = this.getHeight();

        // Draw the filled part of the progress bar
        if (this.progress > 0) {

            fillBounds.left = 0;
            // Fill width is view width times progress, truncated to int, but never below
            // minFillWidth. Width 300 and progress 0.02 give 6, which a 20px minFillWidth raises
            // to 20; progress 1 gives the full width.
            fillBounds.right = Math.max((int) (totalWidth * this.progress), minFillWidth);
            fillBounds.top = 0;
            fillBounds.bottom = h;
            gradientDrawable.setBounds(fillBounds);
            gradientDrawable.draw(canvas);
        }

        // Draw the progress label (if any)
        if (label != null && label.length() > 0) {

            labelPaint.getTextBounds(label, 0, label.length(), labelBounds);

            final int textX, textY;
            // Centers the text horizontally from its measured bounds. A label wider than the view
            // gets a negative x and starts left of the view.
            textX = ((totalWidth - labelBounds.width()) / 2);
            // Places the baseline so the ascent-to-descent box is centered vertically; ascent is
            // negative. Height 40, ascent -15 and descent 5 give 20 - (-10 / 2) = 25. h / 2 is
            // integer division, so odd heights round down.
            textY = (int) ((h / 2) - ((labelPaint.descent() + labelPaint.ascent()) / 2));
            canvas.drawText(label, textX, textY, labelPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view takes no space while the SDK is disabled
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        // With the flag on, View's default measuring applies, taking the size from the measure
        // specs and the minimum size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
