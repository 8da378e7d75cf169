/*
 * Dagger factory held as a single enum constant. create always returns that INSTANCE, while get
 * builds a new SimpleRewardItemPresenterFactory on each call.
 */
package com.meldelix.words2.referrals.ui;

import dagger.internal.Factory;

public enum SimpleRewardItemPresenterFactory_Factory implements Factory<SimpleRewardItemPresenterFactory> {
  INSTANCE;

  @Override
  public SimpleRewardItemPresenterFactory get() {
    return new SimpleRewardItemPresenterFactory();
  }

  public static Factory<SimpleRewardItemPresenterFactory> create() {
    return INSTANCE;
  }
}
