/*
 * Holds the two required values for a co-op join-game dialog: where the request came from and the
 * co-op game type. A Builder collects them, rejecting null at each setter, and build() fails if
 * either was left unset. Built instances are immutable and compare and hash by both fields.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopGameType;

final class AutoValue_CoopJoinGameDialogNavigator_CoopJoinGameDialogNavigatorData extends CoopJoinGameDialogNavigator$CoopJoinGameDialogNavigatorData {

  private final com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator.SourceType sourceType;
  private final CoopGameType coopGameType;

  /**
   * Does no null checks; non-null fields are guaranteed only for instances produced by
   * Builder.build().
   */
  AutoValue_CoopJoinGameDialogNavigator_CoopJoinGameDialogNavigatorData(
      com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator.SourceType sourceType,
      CoopGameType coopGameType) {
    this.sourceType = sourceType;
    this.coopGameType = coopGameType;
  }

  @Override
  public final com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator.SourceType sourceType() {
    return sourceType;
  }

  @Override
  public final CoopGameType coopGameType() {
    return coopGameType;
  }

  @Override
  public final String toString() {
    return "CoopJoinGameDialogNavigatorData{"
        + "sourceType=" + sourceType + ", "
        + "coopGameType=" + coopGameType
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any implementation of the abstract data type, reading its values through the
    // accessors.
    if (o instanceof CoopJoinGameDialogNavigator$CoopJoinGameDialogNavigatorData) {
      CoopJoinGameDialogNavigator$CoopJoinGameDialogNavigatorData that = (CoopJoinGameDialogNavigator$CoopJoinGameDialogNavigatorData) o;
      // Both fields are dereferenced without null guards, which holds because the builder refuses
      // null for either.
      return (this.sourceType.equals(that.sourceType()))
           && (this.coopGameType.equals(that.coopGameType()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts from 1 and, for each field, multiplies by 1000003 then XORs in that field's hash, so
    // field order affects the result.
    int h = 1;
    h *= 1000003;
    h ^= this.sourceType.hashCode();
    h *= 1000003;
    h ^= this.coopGameType.hashCode();
    return h;
  }

  static final class Builder extends CoopJoinGameDialogNavigator$CoopJoinGameDialogNavigatorData$Builder {
    private com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator.SourceType sourceType;
    private CoopGameType coopGameType;
    Builder() {
    }
    @Override
    public final CoopJoinGameDialogNavigator$CoopJoinGameDialogNavigatorData$Builder sourceType(
        com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator.SourceType sourceType) {
      // A null source type fails here with a NullPointerException instead of surfacing as a
      // missing property in build().
      if (sourceType == null) {
        throw new NullPointerException("Null sourceType");
      }
      this.sourceType = sourceType;
      return this;
    }
    @Override
    public final CoopJoinGameDialogNavigator$CoopJoinGameDialogNavigatorData$Builder coopGameType(
        CoopGameType coopGameType) {
      if (coopGameType == null) {
        throw new NullPointerException("Null coopGameType");
      }
      this.coopGameType = coopGameType;
      return this;
    }
    @Override
    public final CoopJoinGameDialogNavigator$CoopJoinGameDialogNavigatorData build() {
      // Checks every required field before failing, so one exception reports them all; with
      // neither set the message is "Missing required properties: sourceType coopGameType".
      String missing = "";
      if (this.sourceType == null) {
        missing += " sourceType";
      }
      if (this.coopGameType == null) {
        missing += " coopGameType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopJoinGameDialogNavigator_CoopJoinGameDialogNavigatorData(
          this.sourceType,
          this.coopGameType);
    }
  }

}
