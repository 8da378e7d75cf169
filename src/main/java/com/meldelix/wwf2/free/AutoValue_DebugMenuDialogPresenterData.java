/*
 * Holds a dialog's title, hint, default value and string callback as an immutable value, compared,
 * hashed and printed property by property. Callers set any subset of properties on the nested
 * Builder and call build, which passes the current fields to the package-private constructor.
 * Unset properties stay null because build checks nothing. Equality accepts any
 * DebugMenuDialogPresenterData and reads the other side through its accessors.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;

/**
 * Value and builder implementation of DebugMenuDialogPresenterData, in the form AutoValue generates.
 */
public final class AutoValue_DebugMenuDialogPresenterData extends DebugMenuDialogPresenterData {
  /**
   * Every field may be null; equals, hashCode and toString each treat null as a value of its own,
   * and toString prints it as "null".
   */
  private final String title;
  private final String hint;
  private final String defaultValue;
  private final AppModelCallback<String> debugMenuDialogCallback;

  /**
   * Package-private, so code outside this package obtains instances through Builder.build; the
   * arguments are stored as given, without checks.
   */
  AutoValue_DebugMenuDialogPresenterData(String title, String hint, String defaultValue, AppModelCallback<String> debugMenuDialogCallback) {
    this.title = title;
    this.hint = hint;
    this.defaultValue = defaultValue;
    this.debugMenuDialogCallback = debugMenuDialogCallback;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String hint() {
    return hint;
  }

  @Override
  public String defaultValue() {
    return defaultValue;
  }

  @Override
  public AppModelCallback<String> debugMenuDialogCallback() {
    return debugMenuDialogCallback;
  }

  @Override
  public String toString() {
    return "DebugMenuDialogPresenterData{" + "title=" + title + ", " + "hint=" + hint + ", " + "defaultValue=" + defaultValue + ", " + "debugMenuDialogCallback=" + debugMenuDialogCallback + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DebugMenuDialogPresenterData)) {
      return false;
    }
    DebugMenuDialogPresenterData that = (DebugMenuDialogPresenterData) o;
    // Each property is compared null-safely: two nulls match and a null never matches a non-null.
    // The callback uses its own equals, which for a type that does not override it means the same
    // object.
    return 
(title == null ? that.title() == null : title.equals(that.title()))        && (hint == null ? that.hint() == null : hint.equals(that.hint()))        && (defaultValue == null ? that.defaultValue() == null : defaultValue.equals(that.defaultValue()))        && (debugMenuDialogCallback == null ? that.debugMenuDialogCallback() == null : debugMenuDialogCallback.equals(that.debugMenuDialogCallback()));
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in the order equals checks them, multiplies by 1000003
    // and xors in the property's hash, with null adding 0; hashing exactly the properties equals
    // compares is what makes equal values hash alike.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (hint == null) ? 0 : hint.hashCode();
    h *= 1000003;
    h ^= (defaultValue == null) ? 0 : defaultValue.hashCode();
    h *= 1000003;
    h ^= (debugMenuDialogCallback == null) ? 0 : debugMenuDialogCallback.hashCode();
    return h;
  }

  public static final class Builder extends DebugMenuDialogPresenterData.Builder {
    private String title;
    private String hint;
    private String defaultValue;
    private AppModelCallback<String> debugMenuDialogCallback;

    public Builder() {
    }

    @Override
    public DebugMenuDialogPresenterData.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public DebugMenuDialogPresenterData.Builder hint(String hint) {
      this.hint = hint;
      return this;
    }

    @Override
    public DebugMenuDialogPresenterData.Builder defaultValue(String defaultValue) {
      this.defaultValue = defaultValue;
      return this;
    }

    @Override
    public DebugMenuDialogPresenterData.Builder debugMenuDialogCallback(AppModelCallback<String> debugMenuDialogCallback) {
      this.debugMenuDialogCallback = debugMenuDialogCallback;
      return this;
    }

    @Override
    public DebugMenuDialogPresenterData build() {
      return new AutoValue_DebugMenuDialogPresenterData(title, hint, defaultValue, debugMenuDialogCallback);
    }
  }
}
