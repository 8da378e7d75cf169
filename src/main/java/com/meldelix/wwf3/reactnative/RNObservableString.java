package com.meldelix.wwf3.reactnative;

import com.meldelix.words2.reactnative.RNObservable;

/**
 * A text value shared with React Native; a null value falls back to the empty string.
 */
public class RNObservableString extends RNObservable<String> {

  public RNObservableString(String key, String initialValue) {
    this(key, initialValue, "");
  }

  public RNObservableString(String key, String initialValue, String defaultValue) {
    super(key, initialValue, defaultValue);
  }
}
