/*
 * An abstract FrameLayout base for tooltips. It declares the reset, show, place, text and hide
 * operations that a subclass implements, and it measures to zero size when the "com.adjust" flag
 * is off. Each constructor passes its context through measureConstruction, which logs and starts a
 * measurement before the FrameLayout constructor runs, then stops that measurement afterwards.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public abstract class TooltipView extends FrameLayout {

    public TooltipView(Context context) {
        // Wrapping the context in a static call is how code runs before super, which Java requires
        // to come first; the context passes through unchanged.
        super(measureConstruction(context, "Lcom/meldelix/words2/common/widget/TooltipView;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/TooltipView;-><init>(Landroid/content/Context;)V");
    }

    public TooltipView(Context context, AttributeSet attrs) {
        super(measureConstruction(context, "Lcom/meldelix/words2/common/widget/TooltipView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"), attrs);
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/TooltipView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public TooltipView(Context context, AttributeSet attrs, int defStyle) {
        super(measureConstruction(context, "Lcom/meldelix/words2/common/widget/TooltipView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"), attrs, defStyle);
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/TooltipView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    // Logs the public and the inner constructor call and starts the SafeDK measurement before the view is built
    private static Context measureConstruction(Context context, String signature) {
        Logger.d("Adjust|SafeDK: Execution> " + signature);
        Logger.d("Adjust|SafeDK: Execution> " + signature);
        DexBridge.startMeasureIfSDKEnabled("com.adjust|" + signature);
        return context;
    }

    /**
     * In Tooltip these operations return without effect when the flag is off, and isShowing
     * returns false.
     */
    public abstract void reset();
    public abstract boolean isShowing();
    public abstract void attachToView(View view);
    public abstract void setText(String title, String message);
    public abstract void animateTooltipOut();
    public abstract void animateIn();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero measured size means the tooltip takes no space in its parent even while it is
        // VISIBLE.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
