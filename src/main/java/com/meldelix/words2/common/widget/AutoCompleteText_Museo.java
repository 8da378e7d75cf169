/*
 * An AutoCompleteTextView that can report whether its current text fails the attached validator.
 * isInErrorState wraps the check in a SafeDK start-time measurement under the com.adjust tag, and
 * returns false outright when that SDK is disabled. Each public constructor chains to a private
 * one that starts the construction measurement, then stops it.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AutoCompleteText_Museo extends AutoCompleteTextView {
  // The StartTimeStats parameter only sets this constructor apart from the public one.
  private AutoCompleteText_Museo(Context context, StartTimeStats stats) {
    super(context);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo;-><init>(Landroid/content/Context;)V");
    // The result is ignored here because this constructor has no further setup to skip.
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo;-><init>(Landroid/content/Context;)V");
  }

  // The StartTimeStats parameter only sets this constructor apart from the public one.
  private AutoCompleteText_Museo(Context context, AttributeSet attrs, StartTimeStats stats) {
    super(context, attrs);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public boolean isInErrorStateInternal() {
    // Empty text never counts as an error, so a blank field is not flagged.
    if (getText().length() == 0) return false;
    // With no validator attached, there is nothing to fail against.
    if (getValidator() == null) return false;
    // True only when the validator rejects the full current text.
    return !getValidator().isValid(getText().toString());
  }

  public AutoCompleteText_Museo(Context context) {
    this(context, StartTimeStats.getInstance());
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo;-><init>(Landroid/content/Context;)V");
    // Closes the measurement that the chained private constructor opened.
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo;-><init>(Landroid/content/Context;)V");
  }

  public AutoCompleteText_Museo(Context context, AttributeSet attrs) {
    this(context, attrs, StartTimeStats.getInstance());
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public boolean isInErrorState() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo;->isInErrorState()Z");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // A disabled SDK means no error state is ever reported.
      return false;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo;->isInErrorState()Z");
    boolean inErrorState = this.isInErrorStateInternal();
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/AutoCompleteText_Museo;->isInErrorState()Z");
    return inErrorState;
  }
}
