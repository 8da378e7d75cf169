/*
 * Dagger factory for Words2HouseAdsManager, which has no dependencies. create returns one shared
 * factory, while get, provideInstance and newWords2HouseAdsManager each build a new manager.
 */
package com.meldelix.wwf3.ads.domain;

import dagger.internal.Factory;

public final class Words2HouseAdsManager_Factory implements Factory<Words2HouseAdsManager> {
  private static final Words2HouseAdsManager_Factory INSTANCE = new Words2HouseAdsManager_Factory();

  @Override public Words2HouseAdsManager get() {
    return provideInstance();
  }

  public static Words2HouseAdsManager provideInstance() {
    return new Words2HouseAdsManager();
  }

  public static Words2HouseAdsManager_Factory create() {
    return INSTANCE;
  }

  public static Words2HouseAdsManager newWords2HouseAdsManager() {
    return new Words2HouseAdsManager();
  }
}
