/*
 * Connects BuildInfoSettingsViewHolder's mBuildVersion field to a TextView in the row's view, and
 * unbind() nulls it again so the holder no longer references that view.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the build-version row of the settings.
 */
public class BuildInfoSettingsViewHolder_ViewBinding implements Unbinder {
  private BuildInfoSettingsViewHolder target;

  @UiThread
  public BuildInfoSettingsViewHolder_ViewBinding(final BuildInfoSettingsViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field in its message, if the view is absent from
    // source or is not a TextView.
    target.mBuildVersion = Utils.findRequiredViewAsType(source, R.id.imageview_icon_subtitle_coins, "field 'mBuildVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildInfoSettingsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuildVersion = null;
  }
}
