/*
 * Binds the five child views of a CoinBalanceView from a source view into the view's fields, and
 * clears those fields again on unbind. Each lookup goes through one of four static helpers. Each
 * helper logs the call and returns a placeholder object when DexBridge reports the "butterknife"
 * SDK disabled. Otherwise it times the Utils.findRequiredView or findRequiredViewAsType call with
 * StartTimeStats. A binding can be unbound once; a second unbind throws.
 */
package com.meldelix.words2.inventory.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class CoinBalanceView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its "already cleared" marker.
   */
  private CoinBalanceView target;

  /**
   * Uses the target as its own source, for a view whose bound children sit inside it.
   */
  public CoinBalanceView_ViewBinding(CoinBalanceView target) {
    this(target, target);
  }

  /**
   * The source must contain every listed id while the SDK check passes, since the Utils lookups
   * throw on a missing or wrongly typed view. The quoted field description is passed along for
   * that error message.
   */
  public CoinBalanceView_ViewBinding(CoinBalanceView target, View source) {
    this.target = target;

    target.mCoinImageView = (ImageView) findRequiredImageView(source, R.id.coin_balance_coin_imageview, "field 'mCoinImageView'", ImageView.class);
    target.mCoinBalanceTextView = (TextView) findRequiredTextView(source, R.id.coin_balance_textview, "field 'mCoinBalanceTextView'", TextView.class);
    target.mCoinCapContainer = (ViewGroup) findRequiredViewGroup(source, R.id.coin_balance_coin_cap_container, "field 'mCoinCapContainer'", ViewGroup.class);
    target.mCoinCapExplanation = (TextView) findRequiredTextView(source, R.id.coin_balance_coin_cap_explanation, "field 'mCoinCapExplanation'", TextView.class);
    // The divider is bound as a plain View, so its lookup does no type check.
    target.mCoinCapExplanationDivider = findRequiredView(source, R.id.coin_balance_coin_cap_divider, "field 'mCoinCapExplanationDivider'");
  }

  @Override
  public void unbind() {
    CoinBalanceView target = this.target;
    // Reading target into a local first lets the method both detect a repeated call and still null
    // the fields of the view it was bound to.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoinImageView = null;
    target.mCoinBalanceTextView = null;
    target.mCoinCapContainer = null;
    target.mCoinCapExplanation = null;
    target.mCoinCapExplanationDivider = null;
  }

  // Measured lookups; an empty view stands in when the SDK is disabled.
  public static Object findRequiredViewGroup(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When the check fails, the source is never searched, so a missing id does not throw.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // Measurements are paired by the signature string: startMeasure takes the SDK key plus the
    // signature, and stopMeasure takes only the signature.
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same flow as findRequiredViewGroup; only the placeholder type differs.
   */
  public static Object findRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same flow as findRequiredViewGroup, with an ImageView placeholder.
   */
  public static Object findRequiredImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * The disabled-branch placeholder is a new detached View built on the SafeDK application
   * context, not a child of source.
   */
  public static View findRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
