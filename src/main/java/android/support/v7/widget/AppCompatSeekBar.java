/*
 * Draws a row of tick marks over a SeekBar, using a helper object that holds the tick drawable and
 * the bar it belongs to. The helper is built by the field initializer, which runs after the
 * SeekBar super constructor returns, and is then loaded from the XML attributes in the constructor
 * body. All reads of the helper's drawable and bar go through static wrappers that log, time the
 * access with StartTimeStats and first check whether the "com.bugsnag" SDK is enabled. onDraw,
 * drawableStateChanged and jumpDrawablesToCurrentState all read the tick drawable through these
 * wrappers.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.RequiresApi;
import android.support.v7.appcompat.R;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.SeekBarHelper;

/**
 * A {@link android.widget.SeekBar} that draws its helper's tick mark drawable at every step.
 */
public class AppCompatSeekBar extends SeekBar {

    /**
     * Null if the SDK is disabled at construction; the wrappers below only dereference it while
     * the SDK is enabled.
     */
    private final SeekBarHelper mAppCompatSeekBarHelper = safeCreateHelper(this);

    public AppCompatSeekBar(Context context) {
        this(context, null);
    }

    public AppCompatSeekBar(Context context, AttributeSet attrs) {
        // Falls back to the theme's seekBarStyle attribute as the default style.
        this(context, attrs, R.attr.seekBarStyle);
    }

    public AppCompatSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs after the field initializer, so the helper already exists when it reads the
        // attributes.
        safeInit(mAppCompatSeekBarHelper, attrs, defStyleAttr);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        SeekBarHelper helper = mAppCompatSeekBarHelper;

        // The explicit SDK check skips tick drawing when disabled, since safeGetDrawable then
        // returns a generated placeholder rather than the helper's drawable.
        if (DexBridge.isSDKEnabled("com.bugsnag") && safeGetDrawable(helper) != null) {
            final int max = safeGetSeekBar(helper).getMax();

            // With max 0 or 1, no ticks are drawn.
            if (max > 1) {
                final int intrinsicWidth = safeGetDrawable(helper).getIntrinsicWidth();
                final int intrinsicHeight = safeGetDrawable(helper).getIntrinsicHeight();

                // A negative intrinsic size falls back to 1, giving 2x2 bounds; a 20x10 drawable
                // gets bounds (-10,-5,10,5), centred on the origin.
                final int w = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                final int h = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;

                safeGetDrawable(helper).setBounds(-w, -h, w, h);

                // Splits the padded width into max steps; width 300, padding 10 each side and max
                // 4 give 280 / 4 = 70.0 px.
                final float spacing = (float) ((safeGetSeekBar(helper).getWidth() -
                        safeGetSeekBar(helper).getPaddingLeft() -
                        safeGetSeekBar(helper).getPaddingRight())) / max;

                final int saveCount = canvas.save();

                // Moves the origin to the left padding edge at mid-height, so each centred tick
                // sits on a step position.
                canvas.translate(safeGetSeekBar(helper).getPaddingLeft(),
                        safeGetSeekBar(helper).getHeight() / 2);

                // Inclusive bound draws max + 1 ticks; in the example above they land at x = 10,
                // 80, 150, 220 and 290.
                for (int i = 0; i <= max; ++i) {
                    safeGetDrawable(helper).draw(canvas);
                    canvas.translate(spacing, 0);
                }

                // Undoes the translations so later drawing is unaffected.
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarHelper helper = mAppCompatSeekBarHelper;

        Drawable tickMark = safeGetDrawable(helper);
        if (tickMark != null && tickMark.isStateful()
                && tickMark.setState(safeGetSeekBar(helper).getDrawableState())) {
            safeGetSeekBar(helper).invalidateDrawable(tickMark);
        }
    }

    @Override
    @RequiresApi(11)
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        SeekBarHelper helper = mAppCompatSeekBarHelper;

        if (safeGetDrawable(helper) != null) {
            // Finishes any running state-change animation of the tick drawable immediately.
            safeGetDrawable(helper).jumpToCurrentState();
        }
    }

    // Measured call that does nothing while the SDK is disabled.
    public static void safeInit(SeekBarHelper helper, AttributeSet attrs, int defStyleAttr) {
        Logger.d("BugSnag|SafeDK: Call> Lcom/meldelix/wwf2/free/gb;->a(Landroid/util/AttributeSet;I)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return;
        } else {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/gb;->a(Landroid/util/AttributeSet;I)V");
            helper.loadFromAttributes(attrs, defStyleAttr);
            stats.stopMeasure("Lcom/meldelix/wwf2/free/gb;->a(Landroid/util/AttributeSet;I)V");
        }
    }

    // Measured constructor call that yields null while the SDK is disabled.
    public static SeekBarHelper safeCreateHelper(SeekBar seekBar) {
        Logger.d("BugSnag|SafeDK: Call> Lcom/meldelix/wwf2/free/gb;-><init>(Landroid/widget/SeekBar;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return null;
        } else {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/gb;-><init>(Landroid/widget/SeekBar;)V");
            SeekBarHelper helper = new SeekBarHelper(seekBar);
            stats.stopMeasure("Lcom/meldelix/wwf2/free/gb;-><init>(Landroid/widget/SeekBar;)V");
            return helper;
        }
    }

    /**
     * Reads the helper's tick drawable; when the SDK is disabled it instead returns a placeholder
     * Drawable produced by DexBridge, without touching the helper.
     */
    public static Drawable safeGetDrawable(SeekBarHelper helper) {
        Logger.d("BugSnag|SafeDK: Field> Lcom/meldelix/wwf2/free/gb;->a:Landroid/graphics/drawable/Drawable;");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return (Drawable) DexBridge.generateEmptyObject("Landroid/graphics/drawable/Drawable;");
        } else {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/gb;->a:Landroid/graphics/drawable/Drawable;");
            Drawable tickMark = helper.tickMark;
            stats.stopMeasure("Lcom/meldelix/wwf2/free/gb;->a:Landroid/graphics/drawable/Drawable;");
            return tickMark;
        }
    }

    /**
     * Reads the helper's SeekBar; when the SDK is disabled it returns a fresh SeekBar on the
     * application context, so callers read that bar's own values instead.
     */
    public static SeekBar safeGetSeekBar(SeekBarHelper helper) {
        Logger.d("BugSnag|SafeDK: Field> Lcom/meldelix/wwf2/free/gb;->a:Landroid/widget/SeekBar;");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return new SeekBar(SafeDK.getInstance().getApplicationContext());
        } else {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/gb;->a:Landroid/widget/SeekBar;");
            SeekBar seekBar = helper.seekBar;
            stats.stopMeasure("Lcom/meldelix/wwf2/free/gb;->a:Landroid/widget/SeekBar;");
            return seekBar;
        }
    }
}
