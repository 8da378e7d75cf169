/*
 * Makes a text view that draws with the 900-weight font asset, routing construction and measuring
 * through SafeDK logging and timing keyed on the com.adjust SDK. A public constructor logs via
 * logAndGetStats, delegates to a private constructor that calls super and then applyTypeface if
 * DexBridge.startMeasureIfSDKEnabled agrees, and closes with stopMeasure on the matching signature
 * string. applyTypeface checks the SDK again and times loadTypeface, which fetches the font from
 * TypefaceCache. Measuring gives the same size either way; only the timing depends on the SDK.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.words2.common.typeface.TypefaceCache;

public class TextView_Museo_900 extends UIStringTextView {
    /**
     * The extra StartTimeStats parameter is never read; it only tells this overload apart from the
     * public one.
     */
    private TextView_Museo_900(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TextView_Museo_900;-><init>(Landroid/content/Context;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/TextView_Museo_900;-><init>(Landroid/content/Context;)V")) {
            applyTypeface();
        }
    }

    private TextView_Museo_900(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TextView_Museo_900;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/TextView_Museo_900;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            applyTypeface();
        }
    }

    public TextView_Museo_900(Context context) {
        this(context, logAndGetStats("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TextView_Museo_900;-><init>(Landroid/content/Context;)V"));
        // The signature string here must match the one passed to startMeasureIfSDKEnabled, minus
        // the com.adjust| prefix, for the two calls to pair up.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/TextView_Museo_900;-><init>(Landroid/content/Context;)V");
    }

    public TextView_Museo_900(Context context, AttributeSet attrs) {
        this(context, attrs, logAndGetStats("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TextView_Museo_900;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/TextView_Museo_900;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    // Logs before the delegated constructor runs.
    private static StartTimeStats logAndGetStats(String message) {
        // Calling this inside the this(...) arguments is how the log line comes before the
        // delegated constructor, since Java forbids statements ahead of it.
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    private void loadTypeface() {
        // Layout editor previews skip the font lookup, so the view there shows the superclass's
        // typeface.
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-900.otf"));
        }
    }

    protected void measureText(int widthMeasureSpec, int heightMeasureSpec) {
        // This is plain TextView measuring, reached only from the timed branch of onMeasure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void applyTypeface() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TextView_Museo_900;->a()V");
        // With the SDK off the method returns before any timing, and the view keeps its inherited
        // typeface.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/TextView_Museo_900;->a()V");
        loadTypeface();
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/TextView_Museo_900;->a()V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TextView_Museo_900;->onMeasure(II)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // The text is measured as usual; only the timing needs the Adjust SDK.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/TextView_Museo_900;->onMeasure(II)V");
        measureText(widthMeasureSpec, heightMeasureSpec);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/TextView_Museo_900;->onMeasure(II)V");
    }
}
