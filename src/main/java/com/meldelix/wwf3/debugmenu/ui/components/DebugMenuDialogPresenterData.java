/*
 * Immutable settings for one debug-menu dialog: the title, the hint, the starting text and the
 * callback that receives the entered value. Instances come from builder, which is backed by
 * AutoValue_DebugMenuDialogPresenterData.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.wwf2.free.AutoValue_DebugMenuDialogPresenterData;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;

public abstract class DebugMenuDialogPresenterData extends BaseDialogPresenterData {

  public abstract String title();

  public abstract String hint();

  public abstract String defaultValue();

  public abstract AppModelCallback<String> debugMenuDialogCallback();

  /**
   * Title, hint and default value start empty, so callers set only what they need. The callback
   * has no default, so AutoValue's build fails if it was never set.
   */
  public static Builder builder() {
    return new AutoValue_DebugMenuDialogPresenterData.Builder()
        .title("")
        .hint("")
        .defaultValue("");
  }

  public abstract static class Builder {
    public abstract Builder title(String title);

    public abstract Builder hint(String hint);

    public abstract Builder defaultValue(String defaultValue);

    public abstract Builder debugMenuDialogCallback(AppModelCallback<String> callback);

    public abstract DebugMenuDialogPresenterData build();
  }
}
