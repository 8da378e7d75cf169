/*
 * Immutable holder for the coop error dialog's title, message, game type and optional reason.
 * Equality and hashing cover all four fields. reason is the only field allowed to be null; the
 * other three are dereferenced without checks, relying on the builder having rejected null.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogData;
import com.meldelix.wwf3.coop.data.CoopGameType;

import javax.annotation.Nullable;

final class AutoValue_CoopErrorDialogData extends CoopErrorDialogData {

  private final String title;
  private final String errorMessage;
  private final CoopGameType coopGameType;
  private final String reason;

  AutoValue_CoopErrorDialogData(
      String title,
      String errorMessage,
      CoopGameType coopGameType,
      @Nullable String reason) {
    this.title = title;
    this.errorMessage = errorMessage;
    this.coopGameType = coopGameType;
    this.reason = reason;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String errorMessage() {
    return errorMessage;
  }

  @Override
  public CoopGameType coopGameType() {
    return coopGameType;
  }

  @Nullable
  @Override
  public String reason() {
    return reason;
  }

  @Override
  public String toString() {
    return "CoopErrorDialogData{"
        + "title=" + title + ", "
        + "errorMessage=" + errorMessage + ", "
        + "coopGameType=" + coopGameType + ", "
        + "reason=" + reason
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any CoopErrorDialogData, not just this class, so another
    // subclass holding equal values also counts as equal.
    if (o instanceof CoopErrorDialogData) {
      CoopErrorDialogData that = (CoopErrorDialogData) o;
      return (this.title.equals(that.title()))
           && (this.errorMessage.equals(that.errorMessage()))
           && (this.coopGameType.equals(that.coopGameType()))
           && ((this.reason == null) ? (that.reason() == null) : this.reason.equals(that.reason()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field in turn by multiplying by 1000003 and XOR-ing in its hash. A null reason
    // contributes 0, which matches equals treating two null reasons as equal.
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= errorMessage.hashCode();
    h *= 1000003;
    h ^= coopGameType.hashCode();
    h *= 1000003;
    h ^= (reason == null) ? 0 : reason.hashCode();
    return h;
  }

}
