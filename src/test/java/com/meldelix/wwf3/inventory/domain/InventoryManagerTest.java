/*
 * Each test builds a fresh inventory stack on a private database and preferences file, then drives
 * it through the manager and checks both the manager's answers and the repository underneath.
 * manager() opens a database under a name unique to the call, wires an InventoryDatabaseStorage
 * table into it, and builds the repository and then the manager over that table. The repository is
 * kept in a field so the tests can read pending coin balances and the repository's update signal
 * directly. The manager and the repository share one store, so both see the same rows.
 */
package com.meldelix.wwf3.inventory.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.toybox.utils.DatabaseStatsNoOp;
import com.google.gson.JsonObject;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.serialization.Serializer;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;
import com.meldelix.words2.inventory.data.InventoryItemMapper;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.data.PendingInventoryStorage;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Rewards land in the stored inventory: a grant adds to what is held, a no-ads item stops ads, the
 * inventory a sync brings is stored and announced, and a coin payment the held coins can't cover
 * leaves the pending balance alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InventoryManagerTest {

    /**
     * Set by each manager() call and read by the tests for balances and the update signal the
     * manager's own API doesn't expose.
     */
    private InventoryRepository repository;

    private InventoryManager manager() {
        Application app = RuntimeEnvironment.getApplication();
        // The nanoTime suffix gives every call its own database file and preferences name, so
        // grants from one test never reach another.
        String name = "inventory-test-" + System.nanoTime();
        // A one-slot holder lets the initializer's createDatabase reach the table storage, which
        // can only be built after the DatabaseManager it needs exists.
        final InventoryDatabaseStorage[] table = new InventoryDatabaseStorage[1];
        DatabaseManager database = DatabaseManager.initializeDatabaseManager(name, app, name + ".db", 1,
                new DatabaseManager.DatabaseManagerInitializer() {
                    @Override
                    public void createDatabase() {
                        table[0].createTable();
                    }

                    @Override
                    public void dropDatabase() {
                    }

                    @Override
                    public void upgradeDatabase(int oldVersion, int newVersion) {
                    }
                }, null, new DatabaseStatsNoOp(), false);
        // Assigned before openDatabase below, so any createDatabase call made while opening finds
        // the table set.
        table[0] = new InventoryDatabaseStorage(database, "inventory");
        database.openDatabase();
        repository = new InventoryRepository(null, table[0],
                new PendingInventoryStorage(app.getSharedPreferences(name, Context.MODE_PRIVATE)),
                PublishRelay.<String>create(), new InventoryItemMapper(), new ExceptionLogger());
        return new InventoryManager(repository, null, new ServerTimeProvider(app), new ExceptionLogger(), null, null,
                new Serializer(null, null, null, null, null), new EventBus(), null, app);
    }

    @Test
    public void grantsAddToTheHeldQuantityAndANoAdsGrantStopsAds() {
        InventoryManager manager = manager();
        // A fresh store holds no NO_ADS item, so ads are shown.
        assertTrue(manager.shouldShowAdsObservable().toBlocking().first());

        // Two grants of 2 and 3 give 5, which shows that a grant adds to the held quantity rather
        // than replacing it.
        manager.grantInventoryItem(InventoryItemType.WORD_RADAR.getKey(), 2);
        manager.grantInventoryItem(InventoryItemType.WORD_RADAR.getKey(), 3);
        assertEquals(5L, manager.getInventoryItem(InventoryItemType.WORD_RADAR).quantity());
        assertTrue(manager.shouldShowAdsObservable().toBlocking().first());

        // A NO_ADS quantity of 1 turns on hasPaidSKU and turns off both the general and the banner
        // ad streams.
        manager.grantInventoryItem(InventoryItemType.NO_ADS.getKey(), 1);
        assertTrue(manager.hasPaidSKU());
        assertFalse(manager.shouldShowAdsObservable().toBlocking().first());
        assertFalse(manager.shouldShowBannerAdsObservable().toBlocking().first());
    }

    @Test
    public void theSyncedInventoryIsStoredAndListenersAreTold() throws Exception {
        InventoryManager manager = manager();
        List<Void> refreshed = new ArrayList<>();
        // Subscribed before the sync, so the one refresh signal is caught in the list.
        manager.onInventoryRefreshedObservable().subscribe(refreshed::add);
        JsonObject synced = new JsonObject();
        JsonObject radar = new JsonObject();
        // The radar item arrives as an object with its count under "uses", while NO_ADS arrives as
        // a bare number; the sync takes both shapes.
        radar.addProperty("uses", 4);
        synced.add(InventoryItemType.WORD_RADAR.getKey(), radar);
        synced.addProperty(InventoryItemType.NO_ADS.getKey(), 1);

        // the rows are written on the executor; wait for the repository's update signal
        Future<Void> stored = repository.getInventoryUpdatedObservable().first().toBlocking().toFuture();
        // The future was created first, so the repository's update signal can't fire before
        // anything listens; the get below waits at most 10 seconds for it.
        manager.updateInventoryItemsInventory(synced);
        stored.get(10, TimeUnit.SECONDS);

        // Exactly one refresh is announced for the whole synced object, not one per item.
        assertEquals(1, refreshed.size());
        assertEquals(4L, manager.getInventoryItem(InventoryItemType.WORD_RADAR).quantity());
        assertFalse(manager.shouldShowAdsObservable().toBlocking().first());
    }

    @Test
    public void aCoinPaymentBeyondTheHeldCoinsLeavesThePendingBalance() {
        InventoryManager manager = manager();
        // 50 coins are held before either payment.
        manager.grantInventoryItem(InventoryItemType.COIN.getKey(), 50);

        // 80 is more than the 50 held, so the pending balance stays at 0.
        manager.deductPendingCoins(80);
        assertEquals(Long.valueOf(0L), repository.getPendingCoinBalance());

        // 30 fits within the 50 held, so it is recorded as -30 pending. The RN balance of -110 is
        // both payments, 80 + 30, taken off.
        manager.deductPendingCoins(30);
        assertEquals(Long.valueOf(-30L), repository.getPendingCoinBalance());
        assertEquals(-110, repository.getRNCoinBalance());
    }
}
