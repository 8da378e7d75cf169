/*
 * Error dialog data holding a title and a message, built only through the nested Builder. Each
 * setter rejects null, and build() checks that both were set.
 */
package com.meldelix.wwf3.coop.ui.dialog;

/**
 * Value and builder of CoopErrorDialogData, in the form AutoValue generates: both texts are
 * required and non-null.
 */
final class AutoValue_CoopErrorDialogData extends CoopErrorDialogData {

  private final String title;
  private final String errorMessage;

  /**
   * Private, so instances come only from Builder.build(), which ensures both fields are non-null.
   */
  private AutoValue_CoopErrorDialogData(String title, String errorMessage) {
    this.title = title;
    this.errorMessage = errorMessage;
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
  public String toString() {
    return "CoopErrorDialogData{title=" + title + ", errorMessage=" + errorMessage + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CoopErrorDialogData)) {
      return false;
    }
    CoopErrorDialogData that = (CoopErrorDialogData) o;
    // Needs no null checks since both fields are non-null. The other side is read through its
    // accessors, so any CoopErrorDialogData with equal texts matches.
    return title.equals(that.title()) && errorMessage.equals(that.errorMessage());
  }

  @Override
  public int hashCode() {
    // Combines the two string hashes: the title's hash times 1000003, XORed with the message's
    // hash.
    return (title.hashCode() * 1000003) ^ errorMessage.hashCode();
  }

  static final class Builder extends CoopErrorDialogData.Builder {
    private String title;
    private String errorMessage;

    Builder() {
    }

    @Override
    public CoopErrorDialogData.Builder title(String title) {
      // Null is refused when set, so in build() a null field can only mean this setter was never
      // called.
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
    public CoopErrorDialogData build() {
      // Lists each unset property; with only the title set, the message ends in " errorMessage".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.errorMessage == null) {
        missing += " errorMessage";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopErrorDialogData(this.title, this.errorMessage);
    }
  }
}
