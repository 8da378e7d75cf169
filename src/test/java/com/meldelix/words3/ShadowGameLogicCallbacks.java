package com.meldelix.words3;

import com.meldelix.wwf3.jni.GameLogicCallbacks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The native board engine has no library here (its native methods answer defaults through instrumentedPackages);
 * its alphabet summary, read at start to fill the letter bags, answers an empty JSON object: no alphabet is known.
 * Named in src/test/resources/robolectric.properties.
 */
@Implements(GameLogicCallbacks.class)
public class ShadowGameLogicCallbacks {
    @Implementation
    protected static String getAlphabetsSummary() {
        return "{}";
    }
}
