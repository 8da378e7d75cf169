package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.wwf3.jni.Words3Bindings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * React Native hands the next daily challenge game to the module it created; the board, asking the app's graph
 * through the native bindings, reads that same game model.
 */
@RunWith(RobolectricTestRunner.class)
public class RNDailyChallengeBridgeTest {

    @Test
    public void theGameReactNativeSetsIsTheOneTheBoardFetches() {
        assertEquals("{}", Words3Bindings.retryFetchDailyChallengeGame());

        RNDailyChallengeBridge module = new RNDailyChallengeBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        module.setNextDailyChallengeGame("{\"game_id\":77}");
        ShadowLooper.idleMainLooper();

        assertEquals("{\"game_id\":77}", Words3Bindings.retryFetchDailyChallengeGame());
    }
}
