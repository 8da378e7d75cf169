/*
 * ButterKnife binding that finds the tooltip's title text and arrow image in the source view and
 * stores them in its fields; unbind nulls both fields and the target, and throws if called again.
 */
package com.meldelix.wwf3.ui.ftue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class W3FTUEHelpTooltip_ViewBinding<T extends W3FTUEHelpTooltip> implements Unbinder {
  protected T target;
  
  @UiThread
  public W3FTUEHelpTooltip_ViewBinding(T target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or if the view is not of the requested
    // class.
    target.mTitle = Utils.<TextView>findRequiredViewAsType(source, R.id.help_tooltip_title, "field 'mTitle'", TextView.class);
    target.mArrow = Utils.<ImageView>findRequiredViewAsType(source, R.id.help_tooltip_arrow, "field 'mArrow'", ImageView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // target is null only after an earlier unbind, because clearing it is that call's last step.
    W3FTUEHelpTooltip w3FTUEHelpTooltip = this.target;
    if (w3FTUEHelpTooltip == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target.mTitle = null;
    this.target.mArrow = null;
    this.target = null;
  }
}
