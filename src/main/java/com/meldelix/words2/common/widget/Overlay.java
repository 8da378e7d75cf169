/*
 * A plain View whose only behaviour is its alpha, which each constructor sets from the
 * overlayAlpha styled attribute, with 0.5 as the default. Each public constructor delegates to a
 * private twin with an extra StartTimeStats argument. That twin checks
 * DexBridge.startMeasureIfSDKEnabled for com.adjust before calling applyAlpha, then the public
 * constructor calls stopMeasure. applyAlpha checks the flag again and brackets
 * setAlphaFromAttributes with its own measurement. With the flag off, alpha stays at View's
 * default of 1 and onMeasure reports 0×0.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class Overlay extends View {

    /**
     * Passes null attrs, so this path always ends with alpha 0.5.
     */
    private Overlay(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Overlay;-><init>(Landroid/content/Context;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/Overlay;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        applyAlpha(null);
    }

    private Overlay(Context context, AttributeSet attrs, StartTimeStats startTimeStats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Overlay;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/Overlay;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        applyAlpha(attrs);
    }

    /**
     * defStyleAttr reaches only the View superclass; setAlphaFromAttributes reads overlayAlpha
     * from attrs and the theme.
     */
    private Overlay(Context context, AttributeSet attrs, int defStyleAttr, StartTimeStats startTimeStats) {
        super(context, attrs, defStyleAttr);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Overlay;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/Overlay;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        applyAlpha(attrs);
    }

    private void setAlphaFromAttributes(AttributeSet attrs) {
        // 0.5 applies both when attrs is null and when overlayAlpha is absent; for example
        // overlayAlpha="0.3" in XML gives 0.3, and no attribute gives 0.5.
        float alpha = 0.5f;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Overlay);
            alpha = a.getFloat(R.styleable.Overlay_overlayAlpha, 0.5f);
            // Recycled right after the one read; the value is already copied into alpha.
            a.recycle();
        }
        setAlpha(alpha);
    }

    /**
     * Used for views built in code; closes the measurement for the Context-only signature after
     * the private constructor returns.
     */
    public Overlay(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Overlay;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/Overlay;-><init>(Landroid/content/Context;)V");
    }

    /**
     * The constructor layout inflation calls; alpha comes from the XML attributes.
     */
    public Overlay(Context context, AttributeSet attrs) {
        this(context, attrs, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Overlay;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/Overlay;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public Overlay(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Overlay;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/Overlay;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Logs, then returns without touching alpha when the flag is off; otherwise times
     * setAlphaFromAttributes as a com.adjust call.
     */
    private void applyAlpha(AttributeSet attrs) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Overlay;->a(Landroid/util/AttributeSet;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/Overlay;->a(Landroid/util/AttributeSet;)V");
        setAlphaFromAttributes(attrs);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Overlay;->a(Landroid/util/AttributeSet;)V");
    }

    /**
     * As in OneButton, a disabled flag makes the overlay report 0×0 and skip View's default
     * measuring, so it takes no space.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
