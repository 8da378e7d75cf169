package com.meldelix.wwf3.inventory.domain;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3UXActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The words2 daily drip, which runs while the Words3 one is off, with the economy experiment's drip source set: once the
 * experiments of the signed-in user have arrived, the main screen's start has the drip granted, and the app holds the
 * granted coins as pending until the next balance sync.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyDripFromTheStartTest {
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        JsonObject sources = new JsonObject();
        sources.addProperty("source_drip", 25);
        JsonObject words3Drip = new JsonObject();
        words3Drip.addProperty("enabled", "false");
        server = SignedIn.server().setExperimentVariables("wwf2_economy_sources", sources)
                .setExperimentVariables("wwf3_daily_drip", words3Drip);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theStartGrantsTheDripOfTheEconomySources() throws Exception {
        SignedIn.signUp("drip@example.com");
        // the first start asks for the experiments; the Words3 drip is on until they arrive, so the main screen's next
        // start (the user leaves the app and comes back) starts the words2 drip
        ActivityController<Words3UXActivity> first = Robolectric.buildActivity(Words3UXActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        SignedIn.waitFor(() -> W3ComponentProvider.get().provideEOSManager().getOptimization("wwf3_daily_drip") != null);
        first.pause().stop().destroy();
        Robolectric.buildActivity(Words3UXActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        InventoryManager inventory = W3ComponentProvider.get().provideInventoryManager();
        SignedIn.waitFor(() -> inventory.inventoryRepository.getPendingCoinBalance() != 0);
        assertEquals(25L, (long) inventory.inventoryRepository.getPendingCoinBalance());
    }
}
