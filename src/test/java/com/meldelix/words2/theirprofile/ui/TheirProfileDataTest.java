/*
 * Checks that TheirProfileData.create keeps the user id and the game id in the order they are
 * passed, and that the one-argument form sets the game id to -1. The test runs under a plain
 * Application, so the app's own application class is not started.
 */
package com.meldelix.words2.theirprofile.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TheirProfileDataTest {

    @Test
    public void profileDataKeepsTheUserAndTheGameTheCallerPassed() {
        // Callers (game board, activities, profile cards) pass the profile's user id first.
        TheirProfileData fromGame = TheirProfileData.create(4711L, 42L);
        assertEquals(4711L, fromGame.userId());
        assertEquals(42L, fromGame.gameId());

        TheirProfileData withoutGame = TheirProfileData.create(4711L);
        assertEquals(4711L, withoutGame.userId());
        assertEquals(-1L, withoutGame.gameId());
    }
}
