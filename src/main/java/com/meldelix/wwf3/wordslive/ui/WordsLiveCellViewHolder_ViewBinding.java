/*
 * Binds the five views of a Words Live cell layout onto fields of a WordsLiveCellViewHolder and
 * clears them again. The constructor lets the superclass bind its views first. It then stores the
 * holder and fills each field through a per-type lookup helper, which logs, times and delegates to
 * ButterKnife's Utils.findRequiredViewAsType, or returns an empty object when the "butterknife"
 * SDK is reported disabled. unbind may run only once per binding; it nulls these fields before
 * handing off to the superclass.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class WordsLiveCellViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  /**
   * Kept so unbind can reach the holder; setting it to null on unbind is what marks this binding
   * as cleared.
   */
  private WordsLiveCellViewHolder target;

  @UiThread
  public WordsLiveCellViewHolder_ViewBinding(WordsLiveCellViewHolder target, View source) {
    // The superclass binds its own views on the same holder and root view before the subclass
    // fields below are filled.
    super(target, source);

    this.target = target;

    // Each lookup passes a field description so a failed lookup can name the missing field. The
    // casts depend on each layout id holding a view of the stated type.
    target.mCellLogo = (ImageView) safedkFindRequiredImageView(source, R.id.cell_logo, "field 'mCellLogo'", ImageView.class);
    target.mCellPreCallOut = (TextView) safedkFindRequiredTextView(source, R.id.cell_pre_call_out, "field 'mCellPreCallOut'", TextView.class);
    target.mCellCallOut = (TextView) safedkFindRequiredTextView(source, R.id.cell_call_out, "field 'mCellCallOut'", TextView.class);
    target.mCellCopy = (TextView) safedkFindRequiredTextView(source, R.id.cell_copy, "field 'mCellCopy'", TextView.class);
    target.mCellCta = (TextView) safedkFindRequiredTextView(source, R.id.cell_cta, "field 'mCellCta'", TextView.class);
  }

  @Override
  public void unbind() {
    WordsLiveCellViewHolder target = this.target;
    // A second unbind finds target already null and throws, so double clearing is reported instead
    // of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCellLogo = null;
    target.mCellPreCallOut = null;
    target.mCellCallOut = null;
    target.mCellCopy = null;
    target.mCellCta = null;

    // Subclass fields are cleared first and superclass bindings last, the reverse of the
    // constructor's order.
    super.unbind();
  }

  // Wraps ButterKnife's lookup with SafeDK logging and timing; yields an empty view when the SDK is disabled.
  public static Object safedkFindRequiredTextView(View view, int id, String description, Class type) {
    // The log line is written on every call, including when the SDK check below fails.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // Timing brackets only the ButterKnife lookup; if that lookup throws, stopMeasure is never
    // reached.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The result comes back as Object and the constructor casts it to the field's view type.
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Wraps ButterKnife's lookup with SafeDK logging and timing; yields an empty view when the SDK is disabled.
  public static Object safedkFindRequiredImageView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same flow as the TextView helper, except that the empty object is created for the ImageView
    // type.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
