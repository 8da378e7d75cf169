/*
 * Builds an auto-complete text field whose text, once the parent constructor has run, is switched
 * to the 500-weight font file loaded through TypefaceCache. Each public constructor logs through
 * logExecution and hands off to a private constructor. That constructor runs the parent setup and
 * applies the font only when the "com.adjust" gate passes. The public constructor then calls
 * stopMeasure on the shared StartTimeStats with the same signature string. In layout-editor edit
 * mode the font is never applied.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.typeface.TypefaceCache;

public class AutoCompleteText_Museo_500 extends AutoCompleteText_Museo {

    public AutoCompleteText_Museo_500(Context context) {
        // Java allows no statement before this(...), so the logging is done inside the argument
        // expression and happens before any parent constructor runs.
        this(context, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_500;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_500;-><init>(Landroid/content/Context;)V");
    }

    public AutoCompleteText_Museo_500(Context context, AttributeSet set) {
        this(context, set, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_500;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_500;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * The StartTimeStats parameter gives this overload a signature apart from the public Context
     * constructor, which is what lets that one log through an argument.
     */
    private AutoCompleteText_Museo_500(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_500;-><init>(Landroid/content/Context;)V");
        // the default typeface is only applied while the Adjust SDK is enabled
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_500;-><init>(Landroid/content/Context;)V")) {
            applyDefaultTypeface();
        }
    }

    private AutoCompleteText_Museo_500(Context context, AttributeSet set, StartTimeStats startTimeStats) {
        super(context, set);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_500;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_500;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            applyDefaultTypeface();
        }
    }

    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    private void setDefaultTypeface() {
        // isInEditMode() is true in layout-tool previews; there the font asset is not loaded and
        // the parent's typeface stays.
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
        }
    }

    private void applyDefaultTypeface() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_500;->a()V");
        // This repeats the constructor's gate; when it fails, no measure is started here and the
        // parent's typeface is kept.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // The measure brackets only the font change and uses the same key string for start and
        // stop.
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_500;->a()V");
        setDefaultTypeface();
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_500;->a()V");
    }
}
