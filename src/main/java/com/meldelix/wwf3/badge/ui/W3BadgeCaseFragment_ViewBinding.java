/*
 * Binds the badge case fragment's recycler view and filter overlay, and routes taps on the header
 * back button to the fragment's onHeaderBackClicked. The constructor resolves each view through
 * one of the three static lookups below. Each lookup either calls ButterKnife's Utils and times
 * the call, or, when the "butterknife" SDK is reported disabled, returns a placeholder without
 * touching the layout. Call unbind once when the views go away: it clears the fragment's fields
 * and the listener, and a second call throws.
 */
package com.meldelix.wwf3.badge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class W3BadgeCaseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind, and that null is what marks the
   * binding as cleared.
   */
  private W3BadgeCaseFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View headerBackButton;

  @UiThread
  public W3BadgeCaseFragment_ViewBinding(final W3BadgeCaseFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = (RecyclerView) safedkFindRecyclerViewAsType(source, R.id.badge_case_container, "field 'mRecyclerView'", RecyclerView.class);
    target.mFilterOverlay = (ImageView) safedkFindImageViewAsType(source, R.id.filter_overlay, "field 'mFilterOverlay'", ImageView.class);
    // The "who" strings are only used in ButterKnife's error message when the id is missing or the
    // view has the wrong type.
    view = safedkFindRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    headerBackButton = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so a double tap calls
    // onHeaderBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the final constructor parameter, not the field, so this call does not depend on the
        // field's current value.
        target.onHeaderBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3BadgeCaseFragment target = this.target;
    // Guards against double unbinding, since the fields below would otherwise be cleared again on
    // a stale binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.mRecyclerView = null;
    target.mFilterOverlay = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // button.
    headerBackButton.setOnClickListener(null);
    headerBackButton = null;
  }

  // SafeDK-instrumented lookups: return an empty object when the butterknife SDK is disabled,
  // otherwise delegate to ButterKnife and measure the call time.
  public static Object safedkFindImageViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Disabled path: no lookup and no time measurement, just a placeholder cast to the field's
    // type.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    // startMeasure and stopMeasure bracket only the lookup; if findRequiredViewAsType throws,
    // stopMeasure is not reached.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same flow as the image view lookup, differing only in the placeholder type returned when the
   * SDK is disabled.
   */
  public static Object safedkFindRecyclerViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (RecyclerView) DexBridge.generateEmptyObject("Landroid/support/v7/widget/RecyclerView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * For plain views the disabled path builds a bare View on the application context, so the
   * constructor's listener attaches to a view that is not in the layout.
   */
  public static View safedkFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
