/*
 * Butter Knife binding for the power-up tooltip. The constructor looks up each of the six
 * annotated child views in the inflated layout, checks its type and stores it in the matching
 * field of the view. unbind clears those fields and then the target.
 */
package com.meldelix.wwf3.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class PowerUpTooltipView_ViewBinding<T extends PowerUpTooltipView> implements Unbinder {
  protected T target;

  @UiThread
  public PowerUpTooltipView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is missing from the chosen layout, so the arrow-up
    // and arrow-down layouts must both contain all six IDs.
    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_title_container, "field 'mTitleContainer'", FrameLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_description, "field 'mDescription'", TextView.class);
    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_close, "field 'mCloseButton'", ImageView.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_body, "field 'mBody'", LinearLayout.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_arrow, "field 'mArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleContainer = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mCloseButton = null;
    target.mBody = null;
    target.mArrow = null;

    // Clearing target drops the reference to the view and also arms the repeat-call check above.
    this.target = null;
  }
}
