/*
 * Builds an InventoryRepository over a real SQLite table opened through DatabaseManager, with
 * pending uses kept in the "inventory" SharedPreferences and null as its first dependency. The
 * test seeds a coin balance and two item rows, then hands the repository a server list containing
 * only one of the items. It waits on the update observable and reads quantities back. A key with
 * no row makes getInventoryQuantity throw ModelObjectNotFoundException, and that is how the
 * dropped item is detected.
 */
package com.meldelix.words2.inventory.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.toybox.utils.DatabaseStatsNoOp;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The inventory the server sends replaces the one kept on the device: items it no longer lists go,
 * changed counts are taken, the coins row stays, and listeners hear once the update is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InventoryRepositoryTest {

    @Test
    public void theServersInventoryReplacesTheStoredOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous initializer reach a storage object that can be
        // built only after the manager it needs exists.
        final InventoryDatabaseStorage[] storage = new InventoryDatabaseStorage[1];
        DatabaseManager database = DatabaseManager.initializeDatabaseManager("inventory-test", app, "inventory-test.db", 1,
                new DatabaseManager.DatabaseManagerInitializer() {
                    @Override
                    public void createDatabase() {
                        storage[0].createTable();
                    }

                    @Override
                    public void dropDatabase() {
                        storage[0].dropTable();
                    }

                    @Override
                    public void upgradeDatabase(int oldVersion, int newVersion) {
                        storage[0].upgradeTable(oldVersion, newVersion);
                    }
                }, null, new DatabaseStatsNoOp(), false);
        // Must be set before openDatabase, whose create or upgrade callback dereferences
        // storage[0].
        storage[0] = new InventoryDatabaseStorage(database, "inventory");
        database.openDatabase();
        InventoryRepository inventory = new InventoryRepository(null, storage[0],
                new PendingInventoryStorage(app.getSharedPreferences("inventory", Context.MODE_PRIVATE)),
                PublishRelay.<String>create().toSerialized(), new InventoryItemMapper(), new ExceptionLogger());
        // The coin balance is read back under the COIN type's key, and it must still be 500 after
        // a server list that does not mention coins.
        inventory.setCoinBalance(500);
        storage[0].save(new InventoryItemDatabaseEntity("hindsight", 3, null));
        storage[0].save(new InventoryItemDatabaseEntity("word_radar", 2, null));

        // Subscribed before updateInventory so the first emission is not missed; one emission
        // releases the latch.
        CountDownLatch stored = new CountDownLatch(1);
        inventory.getInventoryUpdatedObservable().subscribe(v -> stored.countDown());
        inventory.updateInventory(Arrays.asList(new InventoryItemDatabaseEntity("hindsight", 5, null)));

        // Waits up to 5 seconds for the stored signal, so the reads below see the finished update
        // rather than the seeded rows.
        assertTrue(stored.await(5, TimeUnit.SECONDS));
        assertEquals(5, inventory.getInventoryQuantity("hindsight"));
        assertEquals(500, inventory.getInventoryQuantity(InventoryItemType.COIN.getKey()));
        // word_radar was seeded with 2 but is absent from the server list, so the lookup must
        // throw; returning a quantity falls through to the AssertionError.
        try {
            inventory.getInventoryQuantity("word_radar");
            throw new AssertionError("an item the server no longer lists is kept");
        } catch (ModelObjectNotFoundException expected) {
            // gone
        }
    }
}
