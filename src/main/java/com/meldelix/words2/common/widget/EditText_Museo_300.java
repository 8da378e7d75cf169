/*
 * An EditText_Museo subclass that applies the MuseoSansRounded-300 font during construction. Each
 * public constructor chains to a private one that builds the superclass. That private constructor
 * calls init with the font path only if DexBridge.startMeasureIfSDKEnabled returns true, and the
 * public constructor then stops the timing.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class EditText_Museo_300 extends EditText_Museo {
    private EditText_Museo_300(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo_300;-><init>(Landroid/content/Context;)V");
        // When this returns false the constructor exits early and the font is not applied.
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/EditText_Museo_300;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        init("fonts/MuseoSansRounded-300.otf");
    }

    private EditText_Museo_300(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo_300;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/EditText_Museo_300;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        init("fonts/MuseoSansRounded-300.otf");
    }

    /**
     * The measure started in the private constructor ends here, so it spans superclass setup and
     * font loading.
     */
    public EditText_Museo_300(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo_300;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo_300;-><init>(Landroid/content/Context;)V");
    }

    public EditText_Museo_300(Context context, AttributeSet attrs) {
        this(context, attrs, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo_300;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo_300;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

}
