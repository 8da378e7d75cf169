/*
 * Assembles an EconomyManager from working parts: an SQLite inventory store, shared-preference
 * storage, and an OkHttp and Gson economy provider aimed at a game server started for each test.
 * Most other collaborators are null. The InventoryRepository is shared: setUp gives it a balance
 * of 500, the tests change balances on it directly and read pending coins from it, and the manager
 * reaches it through InventoryManager. Purchases run to the end with toBlocking().single(), and
 * purchaseError returns the error's cause.
 */
package com.meldelix.words2.economy.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.toybox.utils.DatabaseStatsNoOp;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.network.WFGsonAdapterFactory;
import com.meldelix.words2.common.network.WFGsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.data.EconomyStorage;
import com.meldelix.words2.economy.data.WFEconomyProvider;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;
import com.meldelix.words2.inventory.data.InventoryItemMapper;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.data.PendingInventoryStorage;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A coin purchase is made against the coin balance: the server refusing it leaves the balance as
 * it was, and a package dearer than the balance is refused here before any request. Coins a claim
 * grants stop at the coin cap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EconomyManagerTest {
    private GameServerStandIn server;
    private InventoryRepository inventory;
    private InventoryManager inventoryManager;
    private EconomyManager economyManager;

    @Before
    public void setUp() throws Exception {
        // Started fresh for each test and stopped in stopServer.
        server = GameServerStandIn.start(0);
        Application app = RuntimeEnvironment.getApplication();
        ExceptionLogger logger = new ExceptionLogger();

        // The database callbacks need the storage, and the storage needs the database, so a
        // one-slot array holds the storage until it exists.
        final InventoryDatabaseStorage[] storage = new InventoryDatabaseStorage[1];
        DatabaseManager database = DatabaseManager.initializeDatabaseManager("economy-test", app, "economy-test.db", 1,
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
        storage[0] = new InventoryDatabaseStorage(database, "inventory");
        // Opening comes after storage[0] is set, because the open may call createDatabase.
        database.openDatabase();
        inventory = new InventoryRepository(null, storage[0],
                new PendingInventoryStorage(app.getSharedPreferences("inventory", Context.MODE_PRIVATE)),
                PublishRelay.<String>create().toSerialized(), new InventoryItemMapper(), logger);
        EventBus eventBus = new EventBus();
        inventoryManager = new InventoryManager(inventory, null, null, logger, null, null, null, eventBus, null, app);
        // the balance as the React Native side reports it
        inventory.setRNCoinBalance(500);

        // One Gson with the app's adapter factory serves both the provider and the repository.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(WFGsonAdapterFactory.create()).create();
        WFEconomyProvider provider = new WFEconomyProvider(new OkHttpClient(), "wwf", server.baseUrl(), gson,
                new WFServiceConverterFactory(null, new WFGsonAdapterFactoryProvider()));
        EconomyRepository repository = new EconomyRepository(provider,
                new EconomyStorage(app.getSharedPreferences("economy", Context.MODE_PRIVATE)), null, null, gson);
        // with no economy experiment assigned, the default settings apply (a coin cap of 1500)
        EconomyEOSConfig economyConfig = new EconomyEOSConfig(new EOSManager(), eventBus, repository, null, null, logger, null, false);
        economyManager = new EconomyManager(repository, economyConfig, inventoryManager, null, new Words2UserPreferences(app),
                null, null, eventBus, logger, null, null, null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Only the coin cost varies between tests; the other values describe a package with no
     * products.
     */
    private static Package hindsight(long coinCost) {
        return new Package("Hindsight", "hindsight_3", coinCost, false, false, null, 0, null, null, null, 0, null, null,
                Collections.<Product>emptyList());
    }

    /**
     * Returns the error a purchase ends with, and fails the test if the purchase succeeds. Only an
     * exception of exactly the RuntimeException class with a cause is unwrapped; any other is
     * returned as thrown.
     */
    private Throwable purchaseError(Package p) {
        try {
            economyManager.purchasePackage(p).toBlocking().single();
        } catch (RuntimeException e) {
            // a checked error comes out wrapped
            return e.getClass() == RuntimeException.class && e.getCause() != null ? e.getCause() : e;
        }
        throw new AssertionError("the purchase went through");
    }

    @Test
    public void aPurchaseTheServerRefusesLeavesTheBalance() {
        // 100 coins is within the 500 balance, so the request reaches the server, which refuses
        // it.
        Throwable refused = purchaseError(hindsight(100));

        // Any other error type fails here on the cast.
        assertEquals(402, ((retrofit2.HttpException) refused).code());
        assertEquals(500, inventoryManager.getCoinBalance());
    }

    @Test
    public void aPackageDearerThanTheBalanceIsRefusedBeforeAnyRequest() {
        // 600 coins is more than the 500 balance.
        Throwable refused = purchaseError(hindsight(600));

        // The error itself is the failure message, so a wrong type shows what came out instead.
        assertTrue(String.valueOf(refused), refused instanceof InsufficientInventoryException);
        assertEquals(500, inventoryManager.getCoinBalance());
    }

    @Test
    public void aClaimPastTheCoinCapGrantsOnlyUpToTheCap() {
        List<Object> capReached = new ArrayList<>();
        // Records every cap event the manager emits.
        economyManager.getCoinCapObservable().subscribe(capReached::add);

        economyManager.grantCoinsFromClaim(200);
        // 500 plus 200 is 700, under the cap of 1500, so the whole claim is pending and no cap
        // event fires.
        assertEquals(Long.valueOf(200), inventory.getPendingCoinBalance());
        assertTrue(capReached.isEmpty());

        // Clears the first claim's 200 so it cannot count toward the second claim.
        inventory.setPendingCoinBalance(0);
        inventory.setRNCoinBalance(1400);
        economyManager.grantCoinsFromClaim(200);
        // 1400 plus 200 would be 1600, so only 1500 minus 1400, that is 100, is granted, and one
        // cap event fires.
        assertEquals(Long.valueOf(100), inventory.getPendingCoinBalance());
        assertEquals(1, capReached.size());
    }
}
