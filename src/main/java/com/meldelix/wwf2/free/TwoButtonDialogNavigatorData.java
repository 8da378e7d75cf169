/*
 * Immutable value for a two-button dialog, holding the theme, button layout, title texts, and weak
 * references to a Boolean result callback and a cancel listener. The nested Builder collects the
 * properties in any order, and build() checks that the one required property is set before it
 * creates the value. Equality and hashing cover all eight properties. The other object is read
 * through its accessors, so any Data instance can be compared.
 */
package com.meldelix.wwf2.free;

import android.content.DialogInterface;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator;
import java.lang.ref.WeakReference;

/**
 * Value and builder implementation of Data, in the form AutoValue generates.
 */
public final class TwoButtonDialogNavigatorData extends TwoButtonDialogNavigator.Data {
  private final Integer theme;
  private final boolean stackButtonsVertically;
  private final String title;
  private final CharSequence subtitle;
  private final CharSequence positiveTitle;
  private final String negativeTitle;
  /**
   * These are held as WeakReference wrappers, so this data alone does not keep the callback or
   * listener reachable, and get() on them can return null once the referent has been collected.
   */
  private final WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback;
  private final WeakReference<DialogInterface.OnCancelListener> onCancelListener;

  TwoButtonDialogNavigatorData(Integer theme, boolean stackButtonsVertically, String title, CharSequence subtitle, CharSequence positiveTitle, String negativeTitle, WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback, WeakReference<DialogInterface.OnCancelListener> onCancelListener) {
    this.theme = theme;
    this.stackButtonsVertically = stackButtonsVertically;
    this.title = title;
    this.subtitle = subtitle;
    this.positiveTitle = positiveTitle;
    this.negativeTitle = negativeTitle;
    this.callback = callback;
    this.onCancelListener = onCancelListener;
  }

  @Override
  public Integer theme() {
    return theme;
  }

  @Override
  public boolean stackButtonsVertically() {
    return stackButtonsVertically;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public CharSequence subtitle() {
    return subtitle;
  }

  @Override
  public CharSequence positiveTitle() {
    return positiveTitle;
  }

  @Override
  public String negativeTitle() {
    return negativeTitle;
  }

  @Override
  public WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback() {
    return callback;
  }

  @Override
  public WeakReference<DialogInterface.OnCancelListener> onCancelListener() {
    return onCancelListener;
  }

  @Override
  public String toString() {
    return "Data{" + "theme=" + theme + ", " + "stackButtonsVertically=" + stackButtonsVertically + ", " + "title=" + title + ", " + "subtitle=" + subtitle + ", " + "positiveTitle=" + positiveTitle + ", " + "negativeTitle=" + negativeTitle + ", " + "callback=" + callback + ", " + "onCancelListener=" + onCancelListener + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TwoButtonDialogNavigator.Data, not only this class, and reads the other side
    // through its accessors.
    if (!(o instanceof TwoButtonDialogNavigator.Data)) {
      return false;
    }
    TwoButtonDialogNavigator.Data that = (TwoButtonDialogNavigator.Data) o;
    // Nullable fields count as equal when both are null. The WeakReference fields compare by
    // identity, because WeakReference does not override equals, so two Data holding separate
    // wrappers around the same callback are not equal.
    return 
(theme == null ? that.theme() == null : theme.equals(that.theme()))        && stackButtonsVertically == that.stackButtonsVertically()        && (title == null ? that.title() == null : title.equals(that.title()))        && (subtitle == null ? that.subtitle() == null : subtitle.equals(that.subtitle()))        && (positiveTitle == null ? that.positiveTitle() == null : positiveTitle.equals(that.positiveTitle()))        && (negativeTitle == null ? that.negativeTitle() == null : negativeTitle.equals(that.negativeTitle()))        && (callback == null ? that.callback() == null : callback.equals(that.callback()))        && (onCancelListener == null ? that.onCancelListener() == null : onCancelListener.equals(that.onCancelListener()));
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property in declaration order multiplies by 1000003 and XORs in
    // that property's hash, with null counting as 0 and int overflow wrapping. Example: with theme
    // null, the first step leaves h at 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (theme == null) ? 0 : theme.hashCode();
    h *= 1000003;
    // Boolean.hashCode gives 1231 for true and 1237 for false.
    h ^= Boolean.valueOf(stackButtonsVertically).hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (subtitle == null) ? 0 : subtitle.hashCode();
    h *= 1000003;
    h ^= (positiveTitle == null) ? 0 : positiveTitle.hashCode();
    h *= 1000003;
    h ^= (negativeTitle == null) ? 0 : negativeTitle.hashCode();
    h *= 1000003;
    h ^= (callback == null) ? 0 : callback.hashCode();
    h *= 1000003;
    h ^= (onCancelListener == null) ? 0 : onCancelListener.hashCode();
    return h;
  }

  public static final class Builder extends TwoButtonDialogNavigator.Data.Builder {
    private Integer theme;
    /**
     * Boxed so that null can mean "never set", which build() rejects; a primitive would silently
     * default to false.
     */
    private Boolean stackButtonsVertically;
    private String title;
    private CharSequence subtitle;
    private CharSequence positiveTitle;
    private String negativeTitle;
    private WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback;
    private WeakReference<DialogInterface.OnCancelListener> onCancelListener;

    /**
     * Starts with every property null. Setters may be called in any order and more than once, and
     * the last value wins.
     */
    public Builder() {
    }

    @Override
    public TwoButtonDialogNavigator.Data.Builder setTheme(Integer theme) {
      this.theme = theme;
      return this;
    }

    @Override
    public TwoButtonDialogNavigator.Data.Builder setStackButtonsVertically(boolean stackButtonsVertically) {
      this.stackButtonsVertically = stackButtonsVertically;
      return this;
    }

    @Override
    public TwoButtonDialogNavigator.Data.Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    @Override
    public TwoButtonDialogNavigator.Data.Builder setSubtitle(CharSequence subtitle) {
      this.subtitle = subtitle;
      return this;
    }

    @Override
    public TwoButtonDialogNavigator.Data.Builder setPositiveTitle(CharSequence positiveTitle) {
      this.positiveTitle = positiveTitle;
      return this;
    }

    @Override
    public TwoButtonDialogNavigator.Data.Builder setNegativeTitle(String negativeTitle) {
      this.negativeTitle = negativeTitle;
      return this;
    }

    @Override
    public TwoButtonDialogNavigator.Data.Builder setCallback(WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback) {
      this.callback = callback;
      return this;
    }

    @Override
    public TwoButtonDialogNavigator.Data.Builder setOnCancelListener(WeakReference<DialogInterface.OnCancelListener> onCancelListener) {
      this.onCancelListener = onCancelListener;
      return this;
    }

    @Override
    public TwoButtonDialogNavigator.Data build() {
      // Only stackButtonsVertically is required; the other seven properties may stay null. Each
      // missing name is appended with a leading space, so a builder with only setTitle called
      // throws "Missing required properties: stackButtonsVertically".
      String missing = "";
      if (this.stackButtonsVertically == null) {
        missing += " stackButtonsVertically";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing stackButtonsVertically happens only after the null check above. The builder keeps
      // its state, so build() can be called again and produces a further value that shares the
      // same references.
      return new TwoButtonDialogNavigatorData(theme, stackButtonsVertically, title, subtitle, positiveTitle, negativeTitle, callback, onCancelListener);
    }
  }
}
