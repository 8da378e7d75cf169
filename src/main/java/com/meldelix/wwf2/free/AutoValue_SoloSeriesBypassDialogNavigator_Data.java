/*
 * Holds a level index, a Boolean dialog-result callback and a cancel listener as an immutable
 * value built with the nested Builder. build performs no checks, so any property left unset stays
 * null, including levelIndex, which is a boxed Integer. equals, hashCode and toString handle those
 * nulls. Equality is null-safe per property and accepts any SoloSeriesBypassDialogNavigator.Data,
 * read through its accessors.
 */
package com.meldelix.wwf2.free;

import android.content.DialogInterface;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator;

/**
 * Value and builder implementation of Data, in the form AutoValue generates.
 */
public final class AutoValue_SoloSeriesBypassDialogNavigator_Data extends SoloSeriesBypassDialogNavigator.Data {
  /**
   * Boxed rather than int, so null is a possible value distinct from level 0; unboxing a null
   * levelIndex throws NullPointerException, so readers must check it first.
   */
  private final Integer levelIndex;
  private final DialogMvpPresenter.DialogResultCallback<Boolean> callback;
  private final DialogInterface.OnCancelListener onCancelListener;

  AutoValue_SoloSeriesBypassDialogNavigator_Data(Integer levelIndex, DialogMvpPresenter.DialogResultCallback<Boolean> callback, DialogInterface.OnCancelListener onCancelListener) {
    this.levelIndex = levelIndex;
    this.callback = callback;
    this.onCancelListener = onCancelListener;
  }

  @Override
  public Integer levelIndex() {
    return levelIndex;
  }

  @Override
  public DialogMvpPresenter.DialogResultCallback<Boolean> callback() {
    return callback;
  }

  @Override
  public DialogInterface.OnCancelListener onCancelListener() {
    return onCancelListener;
  }

  @Override
  public String toString() {
    return "Data{" + "levelIndex=" + levelIndex + ", " + "callback=" + callback + ", " + "onCancelListener=" + onCancelListener + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SoloSeriesBypassDialogNavigator.Data)) {
      return false;
    }
    SoloSeriesBypassDialogNavigator.Data that = (SoloSeriesBypassDialogNavigator.Data) o;
    // The callback and listener are compared with their own equals, which for types that do not
    // override it means the same object. Two Data holding distinct listener objects of such a type
    // are unequal even when their indexes match.
    return 
(levelIndex == null ? that.levelIndex() == null : levelIndex.equals(that.levelIndex()))        && (callback == null ? that.callback() == null : callback.equals(that.callback()))        && (onCancelListener == null ? that.onCancelListener() == null : onCancelListener.equals(that.onCancelListener()));
  }

  @Override
  public int hashCode() {
    // Integer.hashCode is the int itself, so a levelIndex of 0 and a null levelIndex both
    // contribute 0 here, although equals still tells them apart.
    int h = 1;
    h *= 1000003;
    h ^= (levelIndex == null) ? 0 : levelIndex.hashCode();
    h *= 1000003;
    h ^= (callback == null) ? 0 : callback.hashCode();
    h *= 1000003;
    h ^= (onCancelListener == null) ? 0 : onCancelListener.hashCode();
    return h;
  }

  public static final class Builder extends SoloSeriesBypassDialogNavigator.Data.Builder {
    private Integer levelIndex;
    private DialogMvpPresenter.DialogResultCallback<Boolean> callback;
    private DialogInterface.OnCancelListener onCancelListener;

    public Builder() {
    }

    @Override
    public SoloSeriesBypassDialogNavigator.Data.Builder levelIndex(Integer levelIndex) {
      this.levelIndex = levelIndex;
      return this;
    }

    @Override
    public SoloSeriesBypassDialogNavigator.Data.Builder callback(DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
      this.callback = callback;
      return this;
    }

    @Override
    public SoloSeriesBypassDialogNavigator.Data.Builder onCancelListener(DialogInterface.OnCancelListener onCancelListener) {
      this.onCancelListener = onCancelListener;
      return this;
    }

    @Override
    public SoloSeriesBypassDialogNavigator.Data build() {
      return new AutoValue_SoloSeriesBypassDialogNavigator_Data(levelIndex, callback, onCancelListener);
    }
  }
}
