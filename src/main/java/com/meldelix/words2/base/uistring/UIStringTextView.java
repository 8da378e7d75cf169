/*
 * A TextView that also accepts a UIString. setText(UIString) resolves the UIString against the
 * view's own context and passes the plain string to the inherited TextView.setText, timing that
 * step through StartTimeStats. Each constructor forwards to the TextView constructor with the same
 * parameters, then logs its own signature and brackets a timing measure keyed by that signature.
 */
package com.meldelix.words2.base.uistring;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * TextView subclass for UIString.
 *
 */
public class UIStringTextView extends TextView {
    /**
     * Starts the measure only when the Adjust SDK is enabled, then calls stopMeasure with the same
     * signature key. The other three constructors follow the same pattern.
     */
    public UIStringTextView(Context context) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/uistring/UIStringTextView;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/base/uistring/UIStringTextView;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/base/uistring/UIStringTextView;-><init>(Landroid/content/Context;)V");
    }

    public UIStringTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/uistring/UIStringTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/base/uistring/UIStringTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/base/uistring/UIStringTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public UIStringTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/uistring/UIStringTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/base/uistring/UIStringTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/base/uistring/UIStringTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    public UIStringTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/uistring/UIStringTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/base/uistring/UIStringTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/base/uistring/UIStringTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    /**
     * Logs the call, then opens a measure under the com.adjust key before resolving the string.
     */
    public void setText(UIString uistring) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/uistring/UIStringTextView;->setText(Lcom/meldelix/words2/base/uistring/UIString;)V");

        if (DexBridge.isSDKEnabled("com.adjust") == false) {
            return;
        }

        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/words2/base/uistring/UIStringTextView;->setText(Lcom/meldelix/words2/base/uistring/UIString;)V");
        // The argument is a String, so this binds to TextView.setText(CharSequence), not back to
        // this overload. The resolved text comes from the view's context, so it follows that
        // context's resources and locale.
        this.setText(uistring.getString(this.getContext()));
        stats.stopMeasure("Lcom/meldelix/words2/base/uistring/UIStringTextView;->setText(Lcom/meldelix/words2/base/uistring/UIString;)V");
    }
}
