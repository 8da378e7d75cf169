/*
 * Builds an edit text that hands the asset path fonts/MuseoSansRounded-500.otf to the inherited
 * init, with each construction timed through StartTimeStats. Each public constructor computes
 * logExecution and then startMeasure as arguments and passes both results to a private
 * constructor. That constructor runs super, calls init only when the started flag is true, and
 * then calls stopMeasure on the same stats object.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class EditText_Museo_500 extends EditText_Museo {
    public EditText_Museo_500(Context context, AttributeSet attributeSet) {
        // Java evaluates these arguments left to right before any superclass code runs, so the log
        // line and the start of the measurement come ahead of the view's construction.
        this(context, attributeSet,
                logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo_500;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
                startMeasure("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo_500;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                        "com.adjust|Lcom/meldelix/words2/common/widget/EditText_Museo_500;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    }

    public EditText_Museo_500(Context context) {
        this(context,
                logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo_500;-><init>(Landroid/content/Context;)V"),
                startMeasure("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo_500;-><init>(Landroid/content/Context;)V",
                        "com.adjust|Lcom/meldelix/words2/common/widget/EditText_Museo_500;-><init>(Landroid/content/Context;)V"));
    }

    // The font is only applied when the Adjust SDK is enabled
    private EditText_Museo_500(Context context, AttributeSet attributeSet, StartTimeStats stats, boolean measured) {
        super(context, attributeSet);
        // measured is the value DexBridge.startMeasureIfSDKEnabled returned; when it is false,
        // init is never called for this view.
        if (measured) {
            init("fonts/MuseoSansRounded-500.otf");
        }
        // stopMeasure runs whether or not measured was true.
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo_500;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private EditText_Museo_500(Context context, StartTimeStats stats, boolean measured) {
        super(context);
        if (measured) {
            init("fonts/MuseoSansRounded-500.otf");
        }
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo_500;-><init>(Landroid/content/Context;)V");
    }

    // Logs the execution trace and returns the shared start-time stats
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    // Logs the execution trace and starts measuring if the Adjust SDK is enabled
    private static boolean startMeasure(String message, String measureKey) {
        Logger.d(message);
        return DexBridge.startMeasureIfSDKEnabled(measureKey);
    }
}
