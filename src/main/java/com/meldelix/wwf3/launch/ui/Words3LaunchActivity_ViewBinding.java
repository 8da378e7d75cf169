/*
 * Binds the optional tag line view into Words3LaunchActivity and clears it again on unbind.
 */
package com.meldelix.wwf3.launch.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.widget.TextView_Museo_500;

public class Words3LaunchActivity_ViewBinding implements Unbinder {
  private Words3LaunchActivity target;

  public Words3LaunchActivity_ViewBinding(Words3LaunchActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set for
    // the tag line to be found.
    this(target, target.getWindow().getDecorView());
  }

  public Words3LaunchActivity_ViewBinding(Words3LaunchActivity target, View source) {
    this.target = target;

    target.mTagLineView = Utils.findOptionalViewAsType(source, R.id.splash_tag_line, "field 'mTagLineView'", TextView_Museo_500.class);
  }

  @Override
  public void unbind() {
    Words3LaunchActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagLineView = null;
  }
}
