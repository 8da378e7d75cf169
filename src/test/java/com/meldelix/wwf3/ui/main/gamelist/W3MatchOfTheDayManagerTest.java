package com.meldelix.wwf3.ui.main.gamelist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldelix.wwf3.W3ComponentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The match of the day card is wanted until the player has created today's game; signing out
 * forgets that, so the next account is offered the match again.
 */
@RunWith(RobolectricTestRunner.class)
public class W3MatchOfTheDayManagerTest {

    @Test
    public void todaysMatchIsNotOfferedAgainOnceItsGameIsCreated() {
        W3MatchOfTheDayManager manager = W3ComponentProvider.get().provideW3MatchOfTheDayManager();
        assertTrue(manager.wantToShow());

        manager.stageMOTDGameCreated();
        assertFalse(manager.wantToShow());

        manager.onLogout();
        assertTrue(manager.wantToShow());
    }
}
