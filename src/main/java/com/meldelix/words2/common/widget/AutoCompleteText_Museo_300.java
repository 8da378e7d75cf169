/*
 * Subclass of AutoCompleteText_Museo that sets the MuseoSansRounded 300 face from TypefaceCache at
 * construction and keeps the parent's validator-based error check. Each public constructor
 * delegates to a private one, which applies the typeface only when the com.adjust SDK is enabled.
 * The public constructor then stops the start-time measurement the private one began.
 * applyTypeface wraps the font load in a measurement of its own.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.typeface.TypefaceCache;

public class AutoCompleteText_Museo_300 extends AutoCompleteText_Museo {
  // The StartTimeStats parameter only sets this constructor apart from the public one.
  private AutoCompleteText_Museo_300(Context context, StartTimeStats stats) {
    super(context);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_300;-><init>(Landroid/content/Context;)V");
    // With the SDK disabled, construction ends here and the view keeps its default typeface.
    if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_300;-><init>(Landroid/content/Context;)V")) {
      return;
    }
    this.applyTypeface();
  }

  // The StartTimeStats parameter only sets this constructor apart from the public one.
  private AutoCompleteText_Museo_300(Context context, AttributeSet attrs, StartTimeStats stats) {
    super(context, attrs);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_300;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_300;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      return;
    }
    this.applyTypeface();
  }

  private void applyTypefaceInternal() {
    // In the layout editor preview the asset font is not loaded and the default face stays.
    if (!this.isInEditMode()) {
      this.setTypeface(TypefaceCache.get(this.getContext(), "fonts/MuseoSansRounded-300.otf"));
    }
  }

  public AutoCompleteText_Museo_300(Context context) {
    // The private constructor starts the construction measurement, and the following stopMeasure
    // closes it.
    this(context, StartTimeStats.getInstance());
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_300;-><init>(Landroid/content/Context;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_300;-><init>(Landroid/content/Context;)V");
  }

  public AutoCompleteText_Museo_300(Context context, AttributeSet attrs) {
    this(context, attrs, StartTimeStats.getInstance());
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_300;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_300;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  private void applyTypeface() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_300;->a()V");
    // Returns without setting the font when the SDK is disabled.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_300;->a()V");
    // The font load runs between startMeasure and stopMeasure, so its time is recorded under this
    // method's key.
    this.applyTypefaceInternal();
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo_300;->a()V");
  }
}
