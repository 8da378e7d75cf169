/*
 * Binds a FilterViewHolder's title text, filter image, check image and divider from a row view,
 * and clears them again on unbind. Each lookup goes through one of the three static wrappers at
 * the bottom of this class. A wrapper logs the call, then returns a placeholder view when
 * DexBridge reports the butterknife SDK disabled. Otherwise it times the real Utils lookup between
 * startMeasure and stopMeasure. The constructor runs before unbind, and unbind may run only once
 * per binding.
 */
package com.meldelix.wwf3.badge.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class FilterViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  /**
   * Kept so unbind can clear the holder's fields; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private FilterViewHolder target;

  @UiThread
  public FilterViewHolder_ViewBinding(FilterViewHolder target, View source) {
    // The superclass binds its own views from the same source first, and unbind mirrors this by
    // calling super.unbind last.
    super(target, source);

    this.target = target;

    // When butterknife is disabled this field receives a new empty TextView instead of the view
    // found in source.
    target.mFilterTitle = (TextView) findRequiredTextViewAsType(source, R.id.title_textview, "field 'mFilterTitle'", TextView.class);
    target.mFilterImage = (ImageView) findRequiredImageViewAsType(source, R.id.filter_imageview, "field 'mFilterImage'", ImageView.class);
    target.mFilterCheck = (ImageView) findRequiredImageViewAsType(source, R.id.checkbox_imageview, "field 'mFilterCheck'", ImageView.class);
    // Unlike the three lookups above, the divider is found without a type check and kept as a
    // plain View.
    target.mDivider = findRequiredViewTracked(source, R.id.divider_view, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    FilterViewHolder target = this.target;
    // A repeated unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterTitle = null;
    target.mFilterImage = null;
    target.mFilterCheck = null;
    target.mDivider = null;

    // Runs after this class's fields are cleared so the superclass can clear its own and run its
    // own state check.
    super.unbind();
  }

  // Returns an empty TextView when the butterknife SDK is disabled.
  public static Object findRequiredTextViewAsType(View source, int id, String description, Class cls) {
    // Logged on every call, including calls that then return a placeholder.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // Timing brackets only the Utils lookup, and both calls use the same method descriptor so
    // start and stop pair up.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Butterknife's Utils throws if source has no view with this id or the view is not of cls, and
    // stopMeasure is then never reached.
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Returns an empty ImageView when the butterknife SDK is disabled.
  public static Object findRequiredImageViewAsType(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Same flow as the TextView wrapper, with an empty ImageView as the placeholder.
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Returns a new plain View when the butterknife SDK is disabled.
  public static View findRequiredViewTracked(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is built on the SafeDK application context, so it is not taken from
      // source.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
