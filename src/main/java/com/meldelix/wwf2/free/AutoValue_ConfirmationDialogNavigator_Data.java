/*
 * Holds the options of a confirmation dialog (title, subtitle, button text, subtitle size, result
 * callback, check mark flag and auto-dismiss delay) as an immutable value with value equality,
 * plus a Builder that collects them. Only the three primitives are required: build() fails if
 * subtitleSize, showCheckMark or autoDismissMilliseconds was never set. The three strings and the
 * callback may stay null. equals and hashCode cover all seven properties, including the callback.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;

/**
 * Value and builder implementation of Data, in the form AutoValue generates.
 */
public final class AutoValue_ConfirmationDialogNavigator_Data extends ConfirmationDialogNavigator.Data {
  private final String title;
  private final String subtitle;
  private final String buttonText;
  private final int subtitleSize;
  private final DialogMvpPresenter.DialogResultCallback callback;
  private final boolean showCheckMark;
  private final int autoDismissMilliseconds;

  /**
   * Package-private; Builder.build() calls it only after the required-property checks pass.
   */
  AutoValue_ConfirmationDialogNavigator_Data(String title, String subtitle, String buttonText, int subtitleSize, DialogMvpPresenter.DialogResultCallback callback, boolean showCheckMark, int autoDismissMilliseconds) {
    this.title = title;
    this.subtitle = subtitle;
    this.buttonText = buttonText;
    this.subtitleSize = subtitleSize;
    this.callback = callback;
    this.showCheckMark = showCheckMark;
    this.autoDismissMilliseconds = autoDismissMilliseconds;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String subtitle() {
    return subtitle;
  }

  @Override
  public String buttonText() {
    return buttonText;
  }

  @Override
  public int subtitleSize() {
    return subtitleSize;
  }

  @Override
  public DialogMvpPresenter.DialogResultCallback callback() {
    return callback;
  }

  @Override
  public boolean showCheckMark() {
    return showCheckMark;
  }

  @Override
  public int autoDismissMilliseconds() {
    return autoDismissMilliseconds;
  }

  @Override
  public String toString() {
    return "Data{" + "title=" + title + ", " + "subtitle=" + subtitle + ", " + "buttonText=" + buttonText + ", " + "subtitleSize=" + subtitleSize + ", " + "callback=" + callback + ", " + "showCheckMark=" + showCheckMark + ", " + "autoDismissMilliseconds=" + autoDismissMilliseconds + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Data implementation is accepted and read through its accessors, so equality does not
    // depend on the concrete class.
    if (!(o instanceof ConfirmationDialogNavigator.Data)) {
      return false;
    }
    ConfirmationDialogNavigator.Data that = (ConfirmationDialogNavigator.Data) o;
    // Object properties are compared null-safely and primitives with ==. The callback is compared
    // with its own equals, which means identity for a class that does not override it.
    return 
(title == null ? that.title() == null : title.equals(that.title()))        && (subtitle == null ? that.subtitle() == null : subtitle.equals(that.subtitle()))        && (buttonText == null ? that.buttonText() == null : buttonText.equals(that.buttonText()))        && subtitleSize == that.subtitleSize()        && (callback == null ? that.callback() == null : callback.equals(that.callback()))        && showCheckMark == that.showCheckMark()        && autoDismissMilliseconds == that.autoDismissMilliseconds();
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (subtitle == null) ? 0 : subtitle.hashCode();
    h *= 1000003;
    h ^= (buttonText == null) ? 0 : buttonText.hashCode();
    h *= 1000003;
    // Integer.valueOf(x).hashCode() is x itself, and Boolean's hash is 1231 or 1237. These steps
    // therefore mix the same numbers as the inline forms used by the other value classes.
    h ^= Integer.valueOf(subtitleSize).hashCode();
    h *= 1000003;
    h ^= (callback == null) ? 0 : callback.hashCode();
    h *= 1000003;
    h ^= Boolean.valueOf(showCheckMark).hashCode();
    h *= 1000003;
    h ^= Integer.valueOf(autoDismissMilliseconds).hashCode();
    return h;
  }

  public static final class Builder extends ConfirmationDialogNavigator.Data.Builder {
    private String title;
    private String subtitle;
    private String buttonText;
    /**
     * The three primitives are held as wrappers that start null, so build() can report them as
     * missing. The other four fields are never checked.
     */
    private Integer subtitleSize;
    private DialogMvpPresenter.DialogResultCallback callback;
    private Boolean showCheckMark;
    private Integer autoDismissMilliseconds;

    public Builder() {
    }

    @Override
    public ConfirmationDialogNavigator.Data.Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    @Override
    public ConfirmationDialogNavigator.Data.Builder setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      return this;
    }

    @Override
    public ConfirmationDialogNavigator.Data.Builder setButtonText(String buttonText) {
      this.buttonText = buttonText;
      return this;
    }

    @Override
    public ConfirmationDialogNavigator.Data.Builder setSubtitleSize(int subtitleSize) {
      this.subtitleSize = subtitleSize;
      return this;
    }

    @Override
    public ConfirmationDialogNavigator.Data.Builder setCallback(DialogMvpPresenter.DialogResultCallback callback) {
      this.callback = callback;
      return this;
    }

    @Override
    public ConfirmationDialogNavigator.Data.Builder setShowCheckMark(boolean showCheckMark) {
      this.showCheckMark = showCheckMark;
      return this;
    }

    @Override
    public ConfirmationDialogNavigator.Data.Builder setAutoDismissMilliseconds(int autoDismissMilliseconds) {
      this.autoDismissMilliseconds = autoDismissMilliseconds;
      return this;
    }

    @Override
    public ConfirmationDialogNavigator.Data build() {
      // With only setTitle called, the message is "Missing required properties: subtitleSize
      // showCheckMark autoDismissMilliseconds".
      String missing = "";
      if (this.subtitleSize == null) {
        missing += " subtitleSize";
      }
      if (this.showCheckMark == null) {
        missing += " showCheckMark";
      }
      if (this.autoDismissMilliseconds == null) {
        missing += " autoDismissMilliseconds";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the three wrappers here is reached only after the null checks above.
      return new AutoValue_ConfirmationDialogNavigator_Data(title, subtitle, buttonText, subtitleSize, callback, showCheckMark, autoDismissMilliseconds);
    }
  }
}
