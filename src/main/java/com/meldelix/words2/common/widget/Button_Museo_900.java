/*
 * A Button that draws its text with the font at fonts/MuseoSansRounded-900.otf. Its constructors,
 * its font setup and each measure pass are timed through StartTimeStats under the com.adjust key.
 * Each public constructor starts a timer and passes the result to a private constructor, which
 * decides whether to set the font. The timer is stopped once that constructor chain returns.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.typeface.TypefaceCache;

public class Button_Museo_900 extends Button {

//region Constructor

    public Button_Museo_900(Context context) {
        // Because the measure starts as an argument to this(...), it is running before the Button
        // superclass is constructed. That position also requires the method to be static.
        this(context, startConstructorMeasure("Lcom/meldelix/words2/common/widget/Button_Museo_900;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/Button_Museo_900;-><init>(Landroid/content/Context;)V");
    }

    public Button_Museo_900(Context context, AttributeSet attrs) {
        this(context, attrs, startConstructorMeasure("Lcom/meldelix/words2/common/widget/Button_Museo_900;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/Button_Museo_900;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private Button_Museo_900(Context context, boolean measured) {
        super(context);
        // When this flag is false, the constructor skips applyTypeface, and the button shows
        // whatever typeface the superclass set.
        if (measured) {
            applyTypeface();
        }
    }

    private Button_Museo_900(Context context, AttributeSet attrs, boolean measured) {
        super(context, attrs);
        if (measured) {
            applyTypeface();
        }
    }

//endregion

    /*
        Logs the constructor call and starts timing it; returns false when the Adjust SDK is disabled.
    */
    private static boolean startConstructorMeasure(String signature) {
        Logger.d("Adjust|SafeDK: Execution> " + signature);
        Logger.d("Adjust|SafeDK: Execution> " + signature);
        // The key has the form com.adjust|signature, for example
        // com.adjust|Lcom/meldelix/words2/common/widget/Button_Museo_900;-><init>(Landroid/content/Context;)V.
        return DexBridge.startMeasureIfSDKEnabled("com.adjust|" + signature);
    }

    private void applyTypeface() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Button_Museo_900;->a()V");
        // The SDK is checked again here, so a disabled SDK returns before loadTypeface and the
        // font is never set.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/Button_Museo_900;->a()V");
        loadTypeface();
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/Button_Museo_900;->a()V");
    }

    /*
        Sets the typeface for custom fonts.
    */
    private void loadTypeface() {
        // In a layout editor preview isInEditMode is true, and the default face is kept.
        if (!isInEditMode()) {
            Typeface tf = TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-900.otf");
            setTypeface(tf);
        }
    }

    /**
     * Only the timed branch of onMeasure calls this method; the disabled branch goes straight to
     * super.onMeasure.
     */
    protected void measureButton(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Button_Museo_900;->onMeasure(II)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // The button is measured as usual; only the timing needs the Adjust SDK.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/Button_Museo_900;->onMeasure(II)V");
        // The measure pass sits between start and stop, so that span records only the superclass
        // measurement.
        measureButton(widthMeasureSpec, heightMeasureSpec);
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/Button_Museo_900;->onMeasure(II)V");
    }
}
