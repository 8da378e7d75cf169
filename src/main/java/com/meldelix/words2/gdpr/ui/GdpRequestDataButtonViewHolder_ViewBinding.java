/*
 * Binds the request-data button inside a view holder to its click handler. The constructor looks
 * the button up through a SafeDK-timed wrapper around ButterKnife's required-view lookup and
 * attaches a debouncing listener that calls onButtonClick on the target. unbind() detaches that
 * listener and drops both references, and it may be called only once.
 */
package com.meldelix.words2.gdpr.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class GdpRequestDataButtonViewHolder_ViewBinding implements Unbinder {
  private GdpRequestDataButtonViewHolder target;

  private View requestDataButton;

  public GdpRequestDataButtonViewHolder_ViewBinding(final GdpRequestDataButtonViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife uses to name this binding in its failure message
    // when the id is absent from the layout.
    view = findRequiredViewWithSafeDk(source, R.id.button_request_data, "method 'onButtonClick'");
    requestDataButton = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap triggers onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() finds target already null and throws, so unbinding is strictly one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the button from keeping a reference to the view holder through
    // the anonymous class.
    requestDataButton.setOnClickListener(null);
    requestDataButton = null;
  }

  /**
   * Looks up the view through ButterKnife, measured by SafeDK; returns a blank view when the
   * SDK is disabled.
   */
  public static View findRequiredViewWithSafeDk(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // When the SDK is off, the constructor's click listener is set on this freshly created view,
    // not on the layout's button.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // Start and stop use the same method signature as the key, bracketing only the ButterKnife
    // lookup.
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
