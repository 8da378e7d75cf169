package com.meldelix.wwf3.soloseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The solo series as the app's graph builds it: once the feature is set up, a fresh install has no
 * active solo series game, and new games are offered in the device's language only where the
 * feature's configuration makes that language eligible (English by default).
 */
@RunWith(RobolectricTestRunner.class)
public class SoloSeriesActiveGameManagerTest {
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    @Test
    public void noActiveGameOnAFreshInstallAndGamesOnlyInEligibleLanguages() {
        Locale.setDefault(Locale.US);
        W3ComponentProvider.get().provideSoloSeriesManager().initialize();
        SoloSeriesActiveGameManager activeGames = W3ComponentProvider.get().provideSoloSeriesActiveGameManager();

        assertFalse(activeGames.hasActiveSoloSeriesGame());
        assertEquals(GameLanguage.ENGLISH, activeGames.getSoloSeriesCreateGameLanguage());

        Locale.setDefault(Locale.FRANCE);
        assertEquals(GameLanguage.UNSUPPORTED, activeGames.getSoloSeriesCreateGameLanguage());
    }
}
