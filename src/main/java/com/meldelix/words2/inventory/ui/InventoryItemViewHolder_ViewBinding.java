/*
 * Connects InventoryItemViewHolder's three view fields to views in the inflated row and clears
 * them again on unbind. Each lookup goes through a static wrapper that logs the call and asks
 * DexBridge whether the "butterknife" SDK is enabled. If it is not, the wrapper returns an empty
 * placeholder view; otherwise it times the real ButterKnife lookup with StartTimeStats. unbind
 * works once per binding, and a second call throws IllegalStateException.
 */
package com.meldelix.words2.inventory.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class InventoryItemViewHolder_ViewBinding implements Unbinder {
  private InventoryItemViewHolder target;

  public InventoryItemViewHolder_ViewBinding(InventoryItemViewHolder target, View source) {
    this.target = target;

    // The text fields use the TextView wrapper and the icon uses the ImageView wrapper, so even a
    // disabled SDK yields objects that pass the casts.
    target.mQuantity = (TextView) findRequiredTextView(source, R.id.inventory_item_quantity_textview, "field 'mQuantity'", TextView.class);
    target.mIcon = (ImageView) findRequiredImageView(source, R.id.inventory_item_icon_imageview, "field 'mIcon'", ImageView.class);
    target.mDescription = (TextView) findRequiredTextView(source, R.id.inventory_item_description_textview, "field 'mDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryItemViewHolder target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so any
    // repeated unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuantity = null;
    target.mIcon = null;
    target.mDescription = null;
  }

  // Measured lookup; returns an empty TextView when the SDK is disabled
  public static Object findRequiredTextView(View view, int id, String description, Class cls) {
    // The call is logged every time, even when the lookup is then skipped.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // Start and stop bracket only the ButterKnife lookup, measured under the "butterknife" key.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // ButterKnife throws here if the required view is missing from source or is not of type cls.
    Object result = Utils.findRequiredViewAsType(view, id, description, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Measured lookup; returns an empty ImageView when the SDK is disabled
  public static Object findRequiredImageView(View view, int id, String description, Class cls) {
    // Same steps as findRequiredTextView; only the placeholder type differs.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
