/*
 * Wires a W3SpacerViewHolder to the background and two glow views of its row. All three views are
 * required, so a layout without any of them fails at construction with an exception naming the
 * field. unbind clears the three fields and can run only once.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3SpacerViewHolder_ViewBinding implements Unbinder {
  private W3SpacerViewHolder target;

  @UiThread
  public W3SpacerViewHolder_ViewBinding(W3SpacerViewHolder target, View source) {
    this.target = target;

    target.mBackground = Utils.findRequiredView(source, R.id.spacer_background, "field 'mBackground'");
    target.mTopGlow = Utils.findRequiredView(source, R.id.top_glow, "field 'mTopGlow'");
    target.mBottomGlow = Utils.findRequiredView(source, R.id.bottom_glow, "field 'mBottomGlow'");
  }

  @CallSuper
  @Override
  public void unbind() {
    W3SpacerViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mTopGlow = null;
    target.mBottomGlow = null;
  }
}
