/*
 * Binds a W3ClickableViewHolder to its layout. The constructor finds the required container view,
 * casts it into the holder's mBaseContainer, and attaches a debounced listener that calls
 * onContainerClicked; unbind undoes both. Lookups go through two static wrappers that log the call
 * and return a placeholder when the "butterknife" SDK check is off. Otherwise the wrappers time
 * the ButterKnife helper with StartTimeStats. unbind can run only once per binding.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words3.R;

public class W3ClickableViewHolder_ViewBinding implements Unbinder {
  private W3ClickableViewHolder target;

  /**
   * Held so unbind can remove the listener from the same view it was set on.
   */
  private View containerClickView;

  public W3ClickableViewHolder_ViewBinding(final W3ClickableViewHolder target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so ButterKnife's missing-view
    // error points at both.
    view = trackedFindRequiredView(source, R.id.cell_click_viewgroup, "field 'mBaseContainer' and method 'onContainerClicked'");
    target.mBaseContainer = (ViewGroup) trackedCastView(view, R.id.cell_click_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    containerClickView = view;
    // The debouncing listener ignores a second click until its posted reset runs, so a quick
    // double tap calls onContainerClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3ClickableViewHolder target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;

    // Removing the listener drops the anonymous class's hold on the old target.
    containerClickView.setOnClickListener(null);
    containerClickView = null;
  }

	public static Object trackedCastView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // On this path cls is ignored and an empty ViewGroup comes back.
            return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object castView = Utils.castView(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

	public static View trackedFindRequiredView(View source, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The placeholder is a new View on the application context, not a child of source, so
            // clicks on the real layout never reach a listener set on it.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(source, id, who);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
