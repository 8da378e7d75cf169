/*
 * Holds the three values behind a co-op error dialog: an optional error message, a required co-op
 * game type and an optional reason. Callers fill a Builder and call build(), which fails if the
 * game type was never set. The result is immutable and compares by value against any
 * implementation of the abstract data type, so it can be used as a map key or checked in tests.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogNavigator;

public final class AutoValue_CoopErrorDialogNavigator_CoopErrorDialogNavigatorData extends CoopErrorDialogNavigator.CoopErrorDialogNavigatorData {

  private final String errorMessage;
  private final CoopGameType coopGameType;
  private final String reason;

  /**
   * Package-private with no null checks of its own, so the rule that coopGameType is non-null is
   * enforced only when instances come through Builder.build().
   */
  AutoValue_CoopErrorDialogNavigator_CoopErrorDialogNavigatorData(
      String errorMessage,
      CoopGameType coopGameType,
      String reason) {
    this.errorMessage = errorMessage;
    this.coopGameType = coopGameType;
    this.reason = reason;
  }

  @Override
  public final String errorMessage() {
    return errorMessage;
  }

  @Override
  public final CoopGameType coopGameType() {
    return coopGameType;
  }

  @Override
  public final String reason() {
    return reason;
  }

  @Override
  public final String toString() {
    return "CoopErrorDialogNavigatorData{"
        + "errorMessage=" + errorMessage + ", "
        + "coopGameType=" + coopGameType + ", "
        + "reason=" + reason
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against the abstract type through its accessors rather than this concrete class, so
    // two implementations holding equal values compare equal.
    if (o instanceof CoopErrorDialogNavigator.CoopErrorDialogNavigatorData) {
      CoopErrorDialogNavigator.CoopErrorDialogNavigatorData that = (CoopErrorDialogNavigator.CoopErrorDialogNavigatorData) o;
      // errorMessage and reason may be null and are matched null-to-null; coopGameType is compared
      // directly because build() never lets it be null.
      return ((this.errorMessage == null) ? (that.errorMessage() == null) : this.errorMessage.equals(that.errorMessage()))
           && (this.coopGameType.equals(that.coopGameType()))
           && ((this.reason == null) ? (that.reason() == null) : this.reason.equals(that.reason()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with null counting
    // as 0; for example, a null errorMessage leaves h at 1 * 1000003 = 1000003 before coopGameType
    // is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= (errorMessage == null) ? 0 : this.errorMessage.hashCode();
    h *= 1000003;
    h ^= this.coopGameType.hashCode();
    h *= 1000003;
    h ^= (reason == null) ? 0 : this.reason.hashCode();
    return h;
  }

  public static final class Builder extends CoopErrorDialogNavigator.CoopErrorDialogNavigatorData.Builder {
    private String errorMessage;
    private CoopGameType coopGameType;
    private String reason;
    public Builder() {
    }
    @Override
    public final CoopErrorDialogNavigator.CoopErrorDialogNavigatorData.Builder errorMessage(String errorMessage) {
      this.errorMessage = errorMessage;
      return this;
    }
    @Override
    public final CoopErrorDialogNavigator.CoopErrorDialogNavigatorData.Builder coopGameType(
        CoopGameType coopGameType) {
      // Rejects null at once, so a caller sees the error where it passed the bad value rather than
      // later in build().
      if (coopGameType == null) {
        throw new NullPointerException("Null coopGameType");
      }
      this.coopGameType = coopGameType;
      return this;
    }
    @Override
    public final CoopErrorDialogNavigator.CoopErrorDialogNavigatorData.Builder reason(String reason) {
      this.reason = reason;
      return this;
    }
    @Override
    public final CoopErrorDialogNavigator.CoopErrorDialogNavigatorData build() {
      // Names of unset required properties are appended with a leading space; if coopGameType was
      // never set, the message reads "Missing required properties: coopGameType".
      String missing = "";
      if (this.coopGameType == null) {
        missing += " coopGameType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopErrorDialogNavigator_CoopErrorDialogNavigatorData(
          this.errorMessage,
          this.coopGameType,
          this.reason);
    }
  }

}
