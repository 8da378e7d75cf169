/*
 * An Integer shared value whose null initial or set value becomes 0.
 */
package com.meldelix.words2.reactnative;

public class RNObservableInt extends RNObservable<Integer> {

  public RNObservableInt(String key, Integer initialValue) {
    super(key, initialValue, 0);
  }
}
