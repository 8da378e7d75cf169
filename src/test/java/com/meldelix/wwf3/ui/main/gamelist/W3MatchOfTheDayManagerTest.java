/*
 * Takes its objects from the Dagger graphs of the app's component providers. The first test takes
 * the manager through wantToShow, stageMOTDGameCreated and onLogout. The other two tests build the
 * wwf3 card dialog and the words2 card dialog, each with the graph's bus, a factory-built config
 * and a DiscoverUser for user 77. Each card is shown and dismissed, then registered on the bus
 * again, and a true result means dismissing it had unregistered it.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig_Factory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.ui.matchoftheday.MatchOfTheDayCardDialog;
import com.meldelix.wwf3.DaggerWords3DxComponent;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.ui.motd.W3MatchOfTheDayCardDialog;
import com.meldelix.wwf3.user.data.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The match of the day card is wanted until the player has created today's game; signing out
 * forgets that, so the next account is offered the match again. A closed card leaves the event bus.
 */
@RunWith(RobolectricTestRunner.class)
public class W3MatchOfTheDayManagerTest {

    @Test
    public void todaysMatchIsNotOfferedAgainOnceItsGameIsCreated() {
        W3MatchOfTheDayManager manager = W3ComponentProvider.get().provideW3MatchOfTheDayManager();
        // The offer starts out wanted, so this account has no match of the day game created yet.
        assertTrue(manager.wantToShow());

        // Marking the game as created is enough to withdraw the offer; onLogout then clears the
        // mark.
        manager.stageMOTDGameCreated();
        assertFalse(manager.wantToShow());

        manager.onLogout();
        assertTrue(manager.wantToShow());
    }

    @Test
    public void aClosedCardLeavesTheEventBus() {
        EventBus bus = W3ComponentProvider.get().provideEventBus();
        // The cast to the generated component is what reaches its words2 economy manager provider.
        EconomyManager economy = ((DaggerWords3DxComponent) W3ComponentProvider.get()).provideWords2EconomyManager();
        // The config factory takes suppliers: the application instance, the economy manager, and
        // null for the third. The other collaborators are null, and only the bus and the shown
        // dialog matter here.
        W3MatchOfTheDayCardDialog card = new W3MatchOfTheDayCardDialog(Robolectric.buildActivity(Activity.class).setup().get(), bus,
                MatchOfTheDayEOSConfig_Factory.create(Words2Application::getInstance, () -> economy, () -> null).get(),
                null, null, null, null, null, economy, new DiscoverUser(new User(77L, "rival"), "Ri", "Val", null, null, null, 0L));
        // The card goes through a full show and dismiss before the bus is checked.
        card.show();
        card.dismiss();
        // registering again succeeds only if the closed card is no longer registered
        assertTrue("the closed card stayed on the event bus", bus.registerEvent(Event.Type.APP_DISCONNECTED, card));
    }

    @Test
    public void aClosedWords2CardLeavesTheEventBus() {
        Words2DxComponent graph = W2ComponentProvider.get();
        EventBus bus = graph.provideEventBus();
        // Built from the words2 graph; the taxonomy helper is an anonymous subclass whose
        // trackClickDiscover does nothing, so it needs no real collaborator.
        MatchOfTheDayCardDialog card = new MatchOfTheDayCardDialog(Robolectric.buildActivity(Activity.class).setup().get(),
                Words2Application.getInstance(), bus,
                com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig_Factory.create(Words2Application::getInstance,
                        () -> null, () -> null, () -> null, () -> null, graph::provideEventBus).get(),
                graph.provideMatchOfTheDayManager(), new MatchOfTheDayTaxonomyHelper(null) {
                    @Override
                    public void trackClickDiscover(boolean accepted) {
                    }
                }, null, null, graph.provideUserStatsManager(), new DiscoverUser(new User(77L, "rival"), "Ri", "Val", null, null, null, 0L));
        card.show();
        card.dismiss();
        // As with the wwf3 card, registerEvent returning true means the dismissed card was no
        // longer registered for APP_DISCONNECTED.
        assertTrue("the closed card stayed on the event bus", bus.registerEvent(Event.Type.APP_DISCONNECTED, card));
    }
}
