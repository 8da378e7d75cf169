/*
 * Links a Title's mTitle and mSubtitle fields to the child TextViews with ids dw_textview_title
 * and dw_textview_subtitle, and clears them in unbind. Title.bindViews builds it directly when
 * ButterKnife is disabled. In that case findViewAsType returns empty TextView objects from
 * DexBridge instead of searching the view tree.
 */
package com.meldelix.words2.common.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class Title_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private Title target;

  public Title_ViewBinding(Title target) {
    // The Title is its own search root, so both ids are looked for among its descendants.
    this(target, target);
  }

  public Title_ViewBinding(Title target, View source) {
    this.target = target;

    target.mTitle = (TextView) findViewAsType(source, R.id.dw_textview_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = (TextView) findViewAsType(source, R.id.dw_textview_subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    Title target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
  }

  public static Object findViewAsType(View source, int id, String who, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Whatever type is requested, this path builds a TextView object, which is the type both
      // fields need.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The required-view lookup throws when the id is missing, naming the field given in who.
    Object view = Utils.findRequiredViewAsType(source, id, who, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
