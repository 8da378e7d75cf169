/*
 * Collects the dialog's four values through chained setters and turns them into an immutable
 * AutoValue_CoopErrorDialogData in build(). Three setters reject null at once, while reason
 * accepts null. build() then reports, in one message, every required value that was never set.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogData;
import com.meldelix.wwf3.coop.data.CoopGameType;

final class AutoValue_CoopErrorDialogData$Builder extends CoopErrorDialogData.Builder {
  private String title;
  private String errorMessage;
  private CoopGameType coopGameType;
  private String reason;
  AutoValue_CoopErrorDialogData$Builder() {
  }
  @Override
  public CoopErrorDialogData.Builder title(String title) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    return this;
  }
  @Override
  public CoopErrorDialogData.Builder errorMessage(String errorMessage) {
    if (errorMessage == null) {
      throw new NullPointerException("Null errorMessage");
    }
    this.errorMessage = errorMessage;
    return this;
  }
  @Override
  public CoopErrorDialogData.Builder coopGameType(CoopGameType coopGameType) {
    if (coopGameType == null) {
      throw new NullPointerException("Null coopGameType");
    }
    this.coopGameType = coopGameType;
    return this;
  }
  @Override
  public CoopErrorDialogData.Builder reason(String reason) {
    this.reason = reason;
    return this;
  }
  @Override
  public CoopErrorDialogData build() {
    // Appends the name of each unset required value. For example, a builder given only a title
    // fails with "Missing required properties: errorMessage coopGameType".
    String missing = "";
    if (title == null) {
      missing += " title";
    }
    if (errorMessage == null) {
      missing += " errorMessage";
    }
    if (coopGameType == null) {
      missing += " coopGameType";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // reason is passed on as held, possibly null.
    return new AutoValue_CoopErrorDialogData(
        this.title,
        this.errorMessage,
        this.coopGameType,
        this.reason);
  }
}
