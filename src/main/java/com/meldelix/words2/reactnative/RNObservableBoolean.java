/*
 * A Boolean shared value; a null initial value or a null set falls back to false unless another
 * default is passed.
 */
package com.meldelix.words2.reactnative;

public class RNObservableBoolean extends RNObservable<Boolean> {

  public RNObservableBoolean(String key, Boolean initialValue) {
    this(key, initialValue, false);
  }

  public RNObservableBoolean(String key, Boolean initialValue, boolean defaultValue) {
    super(key, initialValue, defaultValue);
  }
}
