package com.meldelix.words2.navigators;

import static org.junit.Assert.assertTrue;

import com.meldelix.words2.managers.Words2StoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OldStoreNavigatorTest {

    @Test
    public void removeAdsWithoutLoadedPriceTellsStoreDidNotOpen() {
        final boolean[] fallbackShown = {false};
        GameSettingsStoreDidNotOpenNavigator fallback = new GameSettingsStoreDidNotOpenNavigator(null) {
            @Override
            public void execute(Void data) {
                fallbackShown[0] = true;
            }
        };

        // With no legacy billing no price loads, so the store must not open (no activity is needed).
        new OldStoreNavigator(null, fallback, new Words2StoreManager()).execute(null);

        assertTrue(fallbackShown[0]);
    }
}
