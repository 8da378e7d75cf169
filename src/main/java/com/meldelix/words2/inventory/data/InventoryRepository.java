/*
 * Keeps the local inventory in step with the server and tells listeners about changes. Server
 * calls pass straight to the provider, item rows live in the database storage, and queued item
 * uses and the pending coin balance live in shared preferences. Writes that change an item push
 * its key into the injected change relay, which per-key item streams filter on and then re-read.
 * The coin balance is also mirrored in a React Native observable int whose changes feed a behavior
 * relay. The constructor builds this mirror immediately, so the database must be usable when the
 * repository is created.
 */
package com.meldelix.words2.inventory.data;


import com.meldelix.wfframework.network.inventory.InventoryItemsResult;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableInt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;

@Singleton
public class InventoryRepository {
    /**
     * Fires a null value each time a full inventory update finishes; as a publish relay it reaches
     * only the subscribers present at that moment.
     */
    private PublishRelay<Void> inventoryUpdatedRelay = PublishRelay.create();
    private final InventoryProvider provider;
    private final InventoryDatabaseStorage databaseStorage;
    private final PendingInventoryStorage pendingStorage;
    private final Relay<String, String> changeRelay;
    private final InventoryItemMapper itemMapper;
    private final ExceptionLogger exceptionLogger;
    private RNObservableInt coinBalance;
    private RNObservable.RNObserver<Integer> coinBalanceObserver;

    private BehaviorRelay<Long> coinBalanceRelay;

    /**
     * Set when the static initializer calls initCoinsKey; the pending coin balance is
     * read and written under this key.
     */
    static String coinsKey = null;

    // SafeDK instrumentation: the coins key is set either way, timed while the Adjust SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/data/InventoryRepository;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/inventory/data/InventoryRepository;-><clinit>()V");
            initCoinsKey();
            instance.stopMeasure("Lcom/meldelix/words2/inventory/data/InventoryRepository;-><clinit>()V");
        } else {
            initCoinsKey();
        }
    }

    static void initCoinsKey() {
        coinsKey = InventoryItemType.COIN.getKey();
    }

    @Inject
    public InventoryRepository(WFInventoryProvider provider, InventoryDatabaseStorage databaseStorage, PendingInventoryStorage pendingStorage, @Named("inventory_persistence_relay") Relay<String, String> changeRelay, InventoryItemMapper itemMapper, ExceptionLogger exceptionLogger) {
        this.provider = provider;
        this.databaseStorage = databaseStorage;
        this.pendingStorage = pendingStorage;
        this.changeRelay = changeRelay;
        this.itemMapper = itemMapper;
        this.exceptionLogger = exceptionLogger;
        initialize();
    }

    /**
     * Reads the coin row through getInventoryItem, which creates a zero-quantity row if none
     * exists, so the first start yields a balance of 0. The observer is registered only after the
     * relay exists, because the observer writes into that relay.
     */
    protected void initialize() {
        this.coinBalance = new RNObservableInt("inventory.coinBalance",
                Integer.valueOf((int) getInventoryItem(InventoryItemType.COIN.getKey()).quantity()));
        this.coinBalanceRelay = BehaviorRelay.create();
        this.coinBalanceObserver = num -> publishCoinBalance(num);
        this.coinBalance.addObserver(coinBalanceObserver);
    }
    private void publishCoinBalance(Integer coins) {
        this.coinBalanceRelay.call(coins.longValue());
    }

    public Observable<InventoryItemsResult> fetchInventory() {
        return provider.getInventoryItems();
    }

    public Observable<Response<Void>> useInventoryItem(UseInventoryItemDatas.UseInventoryItemData data) {
        return provider.useItem(data.key(), data.gameId(), data.isGameOffline());
    }

    /**
     * Read-modify-write of the retry queue: the stored list is copied, the new use is appended
     * with no duplicate check, and the result is serialized with the shared service Gson instance
     * and written back. apply() makes the preference write asynchronous.
     */
    public void storePendingInventoryItemUseForRetry(UseInventoryItemDatas.UseInventoryItemData data) {
        UseInventoryItemDatas useInventoryItemDatas = this.pendingStorage.getUseInventoryItemDatas();
        List<UseInventoryItemDatas.UseInventoryItemData> updatedUseItemDatas = new ArrayList<>(useInventoryItemDatas.useInventoryItemDatas());
        updatedUseItemDatas.add(data);
        UseInventoryItemDatas updatedUseInForRetry = new AutoValue_UseInventoryItemDatas(updatedUseItemDatas);
        String serializedUsesForRetry = GsonProvider.getInstance("service_converter_gson_instance").toJson(updatedUseInForRetry,
                UseInventoryItemDatas.class);
        this.pendingStorage.sharedPreferences.edit().putString("pending_inventory_item_uses", serializedUsesForRetry).apply();
    }

    public UseInventoryItemDatas getPendingInventoryItemUses() {
        return this.pendingStorage.getUseInventoryItemDatas();
    }

    /**
     * Writes the JSON of an object holding an empty useInventoryItemDatas list rather than
     * removing the preference.
     */
    public void clearPendingInventoryItemUses() {
        this.pendingStorage.sharedPreferences.edit().putString("pending_inventory_item_uses", "{ \"useInventoryItemDatas\": [] }").apply();
    }

    /**
     * Lazy: nothing is written until the returned observable is subscribed, and then it emits a
     * single null and completes.
     */
    public Observable<Void> save(final InventoryItem item) {
        return Observable.fromCallable(() -> saveItem(item));
    }

    /**
     * Stores the mapped entity first and only then announces the key, so listeners that re-read
     * the item see the new values.
     */
    private Void saveItem(InventoryItem item) {
        databaseStorage.save(itemMapper.transform(item));
        changeRelay.call(item.key());
        return null;
    }

    /**
     * When the list is null, no rows are pruned but the database update still runs. Otherwise the
     * coin key is always kept, so coins survive even when the server list omits them; for example,
     * entities keyed a and b keep the rows for the coin key, a and b, and delete every other row.
     */
    public void updateInventory(List<InventoryItemDatabaseEntity> inventory) {
        // Remove any items that aren't in the update response
        List<String> keysToKeep = new ArrayList<>();
        if (inventory != null) {
            keysToKeep.add(InventoryItemType.COIN.getKey());
            for (InventoryItemDatabaseEntity entity : inventory) {
                keysToKeep.add(entity.getKey());
            }
            this.databaseStorage.removeKeysNotIn(keysToKeep);
        }

        // The database update runs on the executor scheduler, and each key it returns is forwarded
        // to the change relay. A failure goes to the exception logger. Only a successful
        // completion fires the inventory-updated relay, since onCompleted never follows onError.
        Observable.defer(() -> loadInventoryUpdate(inventory))
            .subscribeOn(W2Schedulers.executorScheduler())
            .subscribe(
                    changeRelay,
                    exceptionLogger::caughtException,
                    () -> notifyInventoryUpdated());
    }

    private Observable<String> loadInventoryUpdate(List<InventoryItemDatabaseEntity> inventory) {
        return Observable.from(databaseStorage.updateInventory(inventory));
    }

    private void notifyInventoryUpdated() {
        inventoryUpdatedRelay.call(null);
    }

    /**
     * Get the Observable for the inventory quantity for the specified inventory item key.
     *
     * @param key inventory item key
     * @return Observable for the inventory quantity
     */
    public Observable<Long> getInventoryQuantityObservable(String key) {
        // The quantity is read when this method is called, not on subscription. A missing key
        // becomes an error observable instead of a thrown exception, and unlike getInventoryItem
        // no row is created.
        try {
            return Observable.just(getInventoryQuantity(key));
        } catch (ModelObjectNotFoundException e) {
            return Observable.<Long>error(e);
        }
    }

    public long getInventoryQuantity(String key) throws ModelObjectNotFoundException {
        return databaseStorage.get(key).getQuantity();
    }

    /**
     * Returns false without notifying listeners when no row exists for the key; the change relay
     * fires only after a successful write.
     */
    public boolean setInventoryQuantity(String key, long quantity) {
        try {
            databaseStorage.setQuantity(key, quantity);
        } catch (ModelObjectNotFoundException e) {
            return false;
        }
        changeRelay.call(key);
        return true;
    }

    public Observable<String> getInventoryChangedObservable() {
        // With onBackpressureLatest, a consumer that falls behind receives only the most recent
        // key and can miss keys emitted in between.
        return changeRelay.onBackpressureLatest().asObservable();
    }

    public Observable<Void> getInventoryUpdatedObservable() {
        return inventoryUpdatedRelay.asObservable();
    }

    /**
     * Stores the balance in preferences rather than the database, yet still announces the coin key
     * on the change relay.
     */
    public void setPendingCoinBalance(long balance) {
        pendingStorage.sharedPreferences.edit().putLong(coinsKey, balance).apply();
        changeRelay.call(coinsKey);
    }

    public void setCoinBalance(long balance) {
        InventoryItemDatabaseEntity item = new InventoryItemDatabaseEntity(InventoryItemType.COIN.getKey(), balance, null);
        databaseStorage.save(item);
        changeRelay.call(InventoryItemType.COIN.getKey());
    }

    public Long getPendingCoinBalance() {
        // Yields 0 when no pending balance has been stored, including after reset clears the
        // preferences.
        return pendingStorage.sharedPreferences.getLong(coinsKey, 0L);
    }

    public Observable<InventoryItem> getInventoryItemObservable(final String key) {
        // The starting item is read when this method is called, not at subscription, and a zero
        // row is created if it is missing. Later emissions re-read the item each time its own key
        // passes the filter.
        return changeRelay.onBackpressureLatest()
                .filter(key::equals)
                .map(changedKey -> getInventoryItemOnChange(key, changedKey))
                .startWith(getInventoryItem(key));
    }

    private InventoryItem getInventoryItemOnChange(String key, String changedKey) {
        return this.getInventoryItem(key);
    }

    public InventoryItem getInventoryItem(String key) {
        return itemMapper.transform(getOrCreateEntity(key));
    }

    public Observable<Long> getCoinBalanceObservable() {
        // The relay is created with no default value, so startWith supplies the current React
        // Native balance to subscribers that arrive before any change.
        return coinBalanceRelay.asObservable().startWith(Long.valueOf(getRNCoinBalance()));
    }

    /**
     * This lookup never fails for a missing key: it inserts a row with quantity 0 and returns it.
     */
    private InventoryItemDatabaseEntity getOrCreateEntity(String key) {
        try {
            return databaseStorage.get(key);
        } catch (ModelObjectNotFoundException e) {
            InventoryItemDatabaseEntity item = new InventoryItemDatabaseEntity(key, 0L, null);
            databaseStorage.create(item);
            return item;
        }
    }

    /**
     * Clears every database row and every pending preference, including queued item uses and the
     * pending coin balance, without emitting on either relay.
     */
    public void reset() {
        databaseStorage.deleteAll();
        pendingStorage.sharedPreferences.edit().clear().apply();
    }

    public void sendSwapPlusPartialMove(long gameId, int moveIndex, int partialMoveIndex, String tileIds,
                                        int boardChecksum, IRemoteServiceCallback<UseSwapPlusResult> callback) {
        provider.sendSwapPlusPartialMove(gameId, moveIndex, partialMoveIndex, tileIds, boardChecksum, callback);
    }


    public int getRNCoinBalance() {return coinBalance.get();}
    public void setRNCoinBalance (int coinBalance) {
        this.coinBalance.set(coinBalance);
        this.coinBalanceRelay.call(Long.valueOf(coinBalance));
    }
}
