/*
 * Two-button dialog widget that swaps in a vertical layout and times its construction and
 * inflation with StartTimeStats. The public constructor starts a measurement through
 * startInitMeasure, TwoButton's constructor runs, and the private constructor stops it. inflate
 * chooses between the vertical layout and TwoButton's own inflation depending on whether DexBridge
 * reports "com.adjust" enabled.
 */
package com.meldelix.words2.common.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonVertical extends TwoButton {

    public void inflateLayout(Context context) {
        // Attaches the vertical two-button layout directly as children of this view, since
        // attachToRoot is true.
        LayoutInflater.from(context).inflate(R.layout.dialog_widget_two_button_vertical, this, true);
    }

    public TwoButtonVertical(Context context, AttributeSet attrs) {
        // Java permits no statement before this(...), so the measurement can only begin inside an
        // argument expression.
        this(context, attrs, startInitMeasure());
    }

    private TwoButtonVertical(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(context, attrs);
        // Runs after TwoButton's constructor returns, so the measured span covers the whole
        // superclass construction.
        stats.stopMeasure("Lcom/meldelix/words2/common/dialogs/TwoButtonVertical;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    // Runs the measurement start before the superclass constructor is invoked.
    private static StartTimeStats startInitMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/dialogs/TwoButtonVertical;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/dialogs/TwoButtonVertical;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/dialogs/TwoButtonVertical;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        return instance;
    }

    @Override
    public void inflate(Context context) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/dialogs/TwoButtonVertical;->inflate(Landroid/content/Context;)V");
        // When the check fails, TwoButton's inflation is used and the vertical layout is never
        // loaded; when it passes, inflateLayout loads the vertical layout inside a timed span.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.inflate(context);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/dialogs/TwoButtonVertical;->inflate(Landroid/content/Context;)V");
        inflateLayout(context);
        instance.stopMeasure("Lcom/meldelix/words2/common/dialogs/TwoButtonVertical;->inflate(Landroid/content/Context;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (DexBridge.isSDKEnabled("com.adjust")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(0, 0);
        }
    }
}
