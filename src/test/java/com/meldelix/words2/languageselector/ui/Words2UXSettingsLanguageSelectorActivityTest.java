/*
 * Signs up a user who does not have French enabled and opens the language selector activity. The
 * test clicks French's cell in the grid, presses back, and waits until LocalizationManager lists
 * French among the local user's enabled languages. It finally checks that the activity is
 * finishing. The cell is located by French's index in the available gameplay language list, so the
 * grid must show languages in that list's order.
 */
package com.meldelix.words2.languageselector.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Words2UXSettingsLanguageSelectorActivityTest {
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aLanguageTickedInTheGridIsEnabledForTheUserOnBack() throws Exception {
        SignedIn.signUp("polyglot@example.com");
        assertFalse(LocalizationManager.getEnabledLanguagesForLocalUser().contains(GameLanguage.FRENCH));

        Words2UXSettingsLanguageSelectorActivity activity = Robolectric.buildActivity(Words2UXSettingsLanguageSelectorActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.dialog_locale_container);
        // If FRENCH were not in the list, indexOf would return -1 and getChildAt(-1) returns null,
        // so the wait below would never succeed.
        int french = LocalizationManager.getAvailableGameplayLanguageList().indexOf(GameLanguage.FRENCH);
        // the user taps the language's cell once the grid is drawn
        SignedIn.waitFor(() -> grid.getChildAt(french) != null && grid.getChildAt(french).getWidth() > 0);
        // The position is passed as both the item position and the item id.
        grid.performItemClick(grid.getChildAt(french), french, french);
        // The choice is only clicked, not confirmed; back is the step that keeps it, and the next
        // wait polls until the enabled list reflects it.
        activity.onBackPressed();

        SignedIn.waitFor(() -> LocalizationManager.getEnabledLanguagesForLocalUser().contains(GameLanguage.FRENCH));
        assertTrue(LocalizationManager.getEnabledLanguagesForLocalUser().contains(GameLanguage.FRENCH));
        assertTrue("the screen closes once the choice is kept", activity.isFinishing());
    }
}
