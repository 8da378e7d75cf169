/*
 * Binds and unbinds Tooltip's three view fields by id, in the form that ButterKnife's binding
 * classes take. The constructor fills mContainer, mTitle and mMessage through two lookup helpers.
 * When the "butterknife" flag is on, these call ButterKnife's findRequiredViewAsType; otherwise
 * they return an empty object of the needed type from DexBridge. unbind clears the fields and the
 * stored target, and only the first call succeeds.
 */
package com.meldelix.words2.common.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class Tooltip_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private Tooltip target;

  public Tooltip_ViewBinding(Tooltip target) {
    // The tooltip is both the object whose fields are set and the root searched for the ids.
    this(target, target);
  }

  public Tooltip_ViewBinding(Tooltip target, View source) {
    this.target = target;

    target.mContainer = (LinearLayout) findRequiredLinearLayout(source, R.id.tooltip_container, "field 'mContainer'", LinearLayout.class);
    target.mTitle = (TextView) findRequiredTextView(source, R.id.tooltip_title, "field 'mTitle'", TextView.class);
    target.mMessage = (TextView) findRequiredTextView(source, R.id.tooltip_message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    Tooltip target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTitle = null;
    target.mMessage = null;
  }

  /**
   * The two helpers differ only in the empty object type they return; with the flag on,
   * ButterKnife throws when the id is missing or the view is not of cls.
   */
  public static Object findRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // ButterKnife uses who to name the field in the message it throws.
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  public static Object findRequiredLinearLayout(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
