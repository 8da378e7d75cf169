/*
 * Carries the two hooks the solo series bypass dialog navigator needs, a cancel listener and a
 * Boolean result callback, from chained setters into the immutable Value made by build. Value
 * returns them from accessors and bases equality and hashing on the hooks' own equals and
 * hashCode. Neither hook is required; one left unset stays null.
 */
package com.meldelix.wwf2.free;

import android.content.DialogInterface;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.wwf3.soloseries.navigators.SoloSeriesBypassDialogNavigator$Data;
import com.meldelix.wwf3.soloseries.navigators.SoloSeriesBypassDialogNavigator$Data$Builder;

/**
 * Value and builder implementation of SoloSeriesBypassDialogNavigator$Data, in the form AutoValue generates.
 */
public final class SoloSeriesBypassDialogDataBuilder extends SoloSeriesBypassDialogNavigator$Data$Builder {
  private DialogInterface.OnCancelListener onCancelListener;
  private DialogMvpPresenter.DialogResultCallback<Boolean> callback;

  public SoloSeriesBypassDialogDataBuilder() {
  }

  @Override
  public SoloSeriesBypassDialogNavigator$Data$Builder onCancelListener(DialogInterface.OnCancelListener onCancelListener) {
    this.onCancelListener = onCancelListener;
    return this;
  }

  @Override
  public SoloSeriesBypassDialogNavigator$Data$Builder callback(DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
    this.callback = callback;
    return this;
  }

  @Override
  public SoloSeriesBypassDialogNavigator$Data build() {
    // No required-property check, so build succeeds even with both hooks null; each call creates a
    // new Value.
    return new Value(onCancelListener, callback);
  }

  static final class Value extends SoloSeriesBypassDialogNavigator$Data {
    private final DialogInterface.OnCancelListener onCancelListener;
    private final DialogMvpPresenter.DialogResultCallback<Boolean> callback;

    Value(DialogInterface.OnCancelListener onCancelListener, DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
      this.onCancelListener = onCancelListener;
      this.callback = callback;
    }

    @Override
    public DialogInterface.OnCancelListener onCancelListener() {
      return onCancelListener;
    }

    @Override
    public DialogMvpPresenter.DialogResultCallback<Boolean> callback() {
      return callback;
    }

    @Override
    public String toString() {
      return "SoloSeriesBypassDialogNavigator$Data{" + "onCancelListener=" + onCancelListener + ", " + "callback=" + callback + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof SoloSeriesBypassDialogNavigator$Data)) {
        return false;
      }
      SoloSeriesBypassDialogNavigator$Data that = (SoloSeriesBypassDialogNavigator$Data) o;
      // Null-safe comparison per field: a null side only matches null, otherwise the listener's
      // and callback's own equals decide, which is identity unless their classes override it.
      return 
  (onCancelListener == null ? that.onCancelListener() == null : onCancelListener.equals(that.onCancelListener()))        && (callback == null ? that.callback() == null : callback.equals(that.callback()));
    }

    @Override
    public int hashCode() {
      // h starts at 1 and is multiplied by 1000003 before each field's hash is XORed in; a null
      // field contributes 0.
      int h = 1;
      h *= 1000003;
      h ^= (onCancelListener == null) ? 0 : onCancelListener.hashCode();
      h *= 1000003;
      h ^= (callback == null) ? 0 : callback.hashCode();
      return h;
    }
  }
}
