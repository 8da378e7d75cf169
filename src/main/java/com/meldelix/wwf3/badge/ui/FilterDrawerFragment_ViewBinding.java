/*
 * Binds the filter drawer's title TextView on top of the bindings that DrawerFragment_ViewBinding
 * makes, and clears it again on unbind. The lookup goes through measuredFindRequiredViewAsType,
 * which logs the call and checks through DexBridge whether the butterknife SDK is enabled. It then
 * times the real ButterKnife lookup with StartTimeStats.
 */
package com.meldelix.wwf3.badge.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.drawer.DrawerFragment_ViewBinding;

public class FilterDrawerFragment_ViewBinding extends DrawerFragment_ViewBinding {
  private FilterDrawerFragment target;

  @UiThread
  public FilterDrawerFragment_ViewBinding(FilterDrawerFragment target, View source) {
    // The parent binding runs first, so the inherited views are bound before mDrawerTitle.
    super(target, source);

    this.target = target;

    target.mDrawerTitle = (TextView) measuredFindRequiredViewAsType(source, R.id.drawer_title, "field 'mDrawerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterDrawerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so a second unbind throws instead of running
    // twice.
    this.target = null;

    target.mDrawerTitle = null;

    // This class's field is released before the parent's, the reverse of the constructor's order.
    super.unbind();
  }

  /**
   * Looks up the view through ButterKnife while timing the call; returns an empty TextView
   * when the ButterKnife SDK is disabled.
   */
  public static Object measuredFindRequiredViewAsType(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // findRequiredViewAsType throws when the id is not found in the view tree. The description
    // string names the field in that error.
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
