/*
 * Connects DailyGoalsDrawerHeaderCellViewHolder to its inflated layout. The constructor finds the
 * time-left text view, the icon and the info text view, fills the holder's fields and adds a click
 * listener that calls the holder's OnClick, and unbind() undoes this once. Each lookup goes
 * through a static wrapper that logs the call. If DexBridge reports the "butterknife" SDK as
 * disabled, the wrapper returns a placeholder object. Otherwise it times the real Utils lookup
 * with StartTimeStats.
 */
package com.meldelix.wwf3.dailygoals.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class DailyGoalsDrawerHeaderCellViewHolder_ViewBinding implements Unbinder {
  private DailyGoalsDrawerHeaderCellViewHolder target;

  /**
   * Kept so that unbind() can remove the listener from the same view that received it.
   */
  private View infoTextView;

  @UiThread
  public DailyGoalsDrawerHeaderCellViewHolder_ViewBinding(final DailyGoalsDrawerHeaderCellViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTimeLeft = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.timeleft_textview, "field 'mTimeLeft'", TextView.class);
    target.mTimeLeftIcon = (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.timeleft_icon, "field 'mTimeLeftIcon'", ImageView.class);
    // Only the click target is kept as a View here, since the other two views are held through
    // target's fields.
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.daily_goals_info_text_view, "method 'OnClick'");
    infoTextView = view;
    // DebouncingOnClickListener merges rapid repeated clicks before calling doClick, so
    // target.OnClick() runs at most once for a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyGoalsDrawerHeaderCellViewHolder target = this.target;
    // Clearing target before anything else makes a second unbind() throw IllegalStateException
    // instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeLeft = null;
    target.mTimeLeftIcon = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // holds the holder.
    infoTextView.setOnClickListener(null);
    infoTextView = null;
  }

  public static Object safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // If the SDK is reported as disabled, this returns an empty TextView from DexBridge without
    // searching source, and no timing is recorded.
    if (!DexBridge.isSDKEnabled("butterknife")) return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The same fallback as above, but the placeholder here is an empty ImageView.
    if (!DexBridge.isSDKEnabled("butterknife")) return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static View safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // This fallback is a new View created on the application context and not attached to source.
    // The constructor then sets its click listener on that view.
    if (!DexBridge.isSDKEnabled("butterknife")) return new View(SafeDK.getInstance().getApplicationContext());
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View result = Utils.findRequiredView(source, id, who);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return result;
  }
}
