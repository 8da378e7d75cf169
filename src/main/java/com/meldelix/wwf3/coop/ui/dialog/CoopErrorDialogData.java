/*
 * Immutable title and message pair shown by the coop error dialog, built only through the
 * AutoValue builder.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CoopErrorDialogData {

  public abstract String title();

  public abstract String errorMessage();

  /**
   * Set both title and errorMessage before build(), because AutoValue's build() throws when a
   * required property was never set.
   */
  public static Builder builder() {
    return new AutoValue_CoopErrorDialogData.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder title(String title);

    public abstract Builder errorMessage(String errorMessage);

    public abstract CoopErrorDialogData build();
  }

}
