/*
 * Provides an auto-fitting text view that draws with font files from TypefaceCache: the 300 weight
 * by default and the 900 weight for bold styles. A public constructor logs and delegates to a
 * private one, which runs the parent setup and applies the 300 font when the "com.adjust" gate
 * passes; the public one then stops the matching StartTimeStats measure. Later two-argument
 * setTypeface calls are redirected, under the same gate, to setMuseoTypeface, which picks a file
 * by the style's bold bit. Fonts from setMuseoTypeface reach the view only through
 * callSuperSetTypeface, which also needs the "me.grantland.widget" gate.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.typeface.TypefaceCache;

import me.grantland.widget.AutofitTextView;

public class AutofitTextView_Museo_300 extends AutofitTextView {

    public AutofitTextView_Museo_300(Context context) {
        // Java allows no statement before this(...), so the log call runs inside the argument
        // expression, ahead of any parent constructor.
        this(context, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutofitTextView_Museo_300;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/AutofitTextView_Museo_300;-><init>(Landroid/content/Context;)V");
    }

    public AutofitTextView_Museo_300(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutofitTextView_Museo_300;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/AutofitTextView_Museo_300;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * The StartTimeStats parameter only separates this overload from the public Context
     * constructor so that one can log through an argument.
     */
    private AutofitTextView_Museo_300(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutofitTextView_Museo_300;-><init>(Landroid/content/Context;)V");
        // the default typeface is only applied while the Adjust SDK is enabled
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/AutofitTextView_Museo_300;-><init>(Landroid/content/Context;)V")) {
            applyDefaultTypeface();
        }
    }

    private AutofitTextView_Museo_300(Context context, AttributeSet attributeSet, StartTimeStats startTimeStats) {
        super(context, attributeSet);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutofitTextView_Museo_300;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/AutofitTextView_Museo_300;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            applyDefaultTypeface();
        }
    }

    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    private void setDefaultTypeface() {
        // In layout-tool previews isInEditMode() is true, so no font file is loaded and the
        // parent's typeface is kept.
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
        }
    }

    // bold styles get the 900 weight, everything else the 300 weight
    public void setMuseoTypeface(Typeface typeface, int style) {
        // BOLD_ITALIC (3) also matches and gets 900, while ITALIC (2) gets 300. The passed
        // typeface is never used.
        if ((style & Typeface.BOLD) != 0) {
            // Unlike the non-bold branch, this one has no isInEditMode() check, so bold requests
            // still load the 900 file in previews. Example: style 1 (BOLD) gives 1 & 1 = 1, which
            // is nonzero, so 900 is chosen.
            callSuperSetTypeface(this, TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-900.otf"));
            return;
        }
        if (!isInEditMode()) {
            // Style 0 (NORMAL) gives 0 & 1 = 0 and lands here for the 300 file; in edit mode
            // nothing is set and the earlier typeface stays.
            callSuperSetTypeface(this, TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
        }
    }

    private void applyDefaultTypeface() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutofitTextView_Museo_300;->a()V");
        // Repeats the constructor's gate; when it fails, the method returns before any measure
        // starts and the view keeps the parent's typeface.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/AutofitTextView_Museo_300;->a()V");
        setDefaultTypeface();
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/AutofitTextView_Museo_300;->a()V");
    }

    /**
     * Public and static, yet it casts its argument to AutofitTextView_Museo_300, so passing any
     * other AutofitTextView throws ClassCastException. When the "me.grantland.widget" gate fails
     * it returns without applying the typeface.
     */
    public static void callSuperSetTypeface(AutofitTextView view, Typeface typeface) {
        Logger.d("AutoFitTextView|SafeDK: Call> Lme/grantland/widget/AutofitTextView;->setTypeface(Landroid/graphics/Typeface;)V");
        if (!DexBridge.isSDKEnabled("me.grantland.widget")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("me.grantland.widget",
                "Lme/grantland/widget/AutofitTextView;->setTypeface(Landroid/graphics/Typeface;)V");
        ((AutofitTextView_Museo_300) view).superSetTypeface(typeface);
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->setTypeface(Landroid/graphics/Typeface;)V");
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutofitTextView_Museo_300;->setTypeface(Landroid/graphics/Typeface;I)V");
        // With the gate off, the caller's typeface and style go to the parent's two-argument
        // setTypeface unchanged.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.setTypeface(typeface, style);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/AutofitTextView_Museo_300;->setTypeface(Landroid/graphics/Typeface;I)V");
        // From here the chosen font file replaces the requested typeface, and only the bold bit of
        // style is read.
        setMuseoTypeface(typeface, style);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/AutofitTextView_Museo_300;->setTypeface(Landroid/graphics/Typeface;I)V");
    }

    private void superSetTypeface(Typeface typeface) {
        super.setTypeface(typeface);
    }
}
