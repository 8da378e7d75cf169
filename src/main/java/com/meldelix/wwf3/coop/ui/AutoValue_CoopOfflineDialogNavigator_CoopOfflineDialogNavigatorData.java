/*
 * Holds the values for a co-op offline dialog: an optional click listener for the dialog's buttons
 * and a required co-op game type. A Builder collects them and build() fails only if the game type
 * is missing. Instances are immutable and compare by both fields, including the listener.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf3.coop.data.CoopGameType;

final class AutoValue_CoopOfflineDialogNavigator_CoopOfflineDialogNavigatorData extends CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData {

  private final ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener;
  private final CoopGameType coopGameType;

  /**
   * Takes the values as given; only Builder enforces that coopGameType is non-null.
   */
  AutoValue_CoopOfflineDialogNavigator_CoopOfflineDialogNavigatorData(
      ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener,
      CoopGameType coopGameType) {
    this.onClickListener = onClickListener;
    this.coopGameType = coopGameType;
  }

  @Override
  public final ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public final CoopGameType coopGameType() {
    return coopGameType;
  }

  @Override
  public final String toString() {
    return "CoopOfflineDialogNavigatorData{"
        + "onClickListener=" + onClickListener + ", "
        + "coopGameType=" + coopGameType
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData) {
      CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData that = (CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData) o;
      // A null listener equals only another null listener; otherwise the listener's own equals
      // decides, which is reference identity unless its type overrides it.
      return ((this.onClickListener == null) ? (that.onClickListener() == null) : this.onClickListener.equals(that.onClickListener()))
           && (this.coopGameType.equals(that.coopGameType()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null listener contributes 0, keeping hashCode consistent with the null-tolerant equals.
    h ^= (onClickListener == null) ? 0 : this.onClickListener.hashCode();
    h *= 1000003;
    h ^= this.coopGameType.hashCode();
    return h;
  }

  static final class Builder extends CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData$Builder {
    private ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener;
    private CoopGameType coopGameType;
    Builder() {
    }
    @Override
    public final CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData$Builder onClickListener(
        ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener) {
      // Accepts null, so a dialog can be built with no click handler.
      this.onClickListener = onClickListener;
      return this;
    }
    @Override
    public final CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData$Builder coopGameType(
        CoopGameType coopGameType) {
      if (coopGameType == null) {
        throw new NullPointerException("Null coopGameType");
      }
      this.coopGameType = coopGameType;
      return this;
    }
    @Override
    public final CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData build() {
      // The listener is optional and never checked; only a missing coopGameType makes build()
      // throw IllegalStateException.
      String missing = "";
      if (this.coopGameType == null) {
        missing += " coopGameType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopOfflineDialogNavigator_CoopOfflineDialogNavigatorData(
          this.onClickListener,
          this.coopGameType);
    }
  }

}
