/*
 * Dagger factory for the house ads manager: get and newWords2HouseAdsManager each build a new
 * manager, while create returns one shared factory instance.
 */
package com.meldelix.words2.ads.domain;

import dagger.internal.Factory;

public final class Words2HouseAdsManager_Factory implements Factory<Words2HouseAdsManager> {
    private static Words2HouseAdsManager_Factory instance = new Words2HouseAdsManager_Factory();

    @Override
    public final Words2HouseAdsManager get() {
        return new Words2HouseAdsManager();
    }

    public static Factory<Words2HouseAdsManager> create() {
        return instance;
    }

    public static Words2HouseAdsManager newWords2HouseAdsManager() {
        return new Words2HouseAdsManager();
    }
}
