package com.meldelix.wwf3.inventory.domain;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf2.free.ProfileFrameUpdateTask;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.claimable.ClaimableRepository;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.network.inventory.InventoryItemsResult;
import com.meldelix.wfframework.network.inventory.InventoryItemsResult$ClaimableItemResult;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wfframework.serialization.Serializer;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class InventoryManager implements EventBus.IEventHandler {

    // Parameters.
    final InventoryRepository inventoryRepository;
    final ExceptionLogger exceptionLogger;

    // Product enable state relays
    private boolean adsAllowed;
    private boolean bannerAdsAllowed;
    private boolean statusInitialized;
    private boolean adStatusPublished;
    private BehaviorRelay<Boolean> adsAllowedRelay = BehaviorRelay.create();
    private BehaviorRelay<Boolean> bannerAdsAllowedRelay = BehaviorRelay.create();

    // Dependencies.
    private final Words2UserCenter userCenter;
    private ServerTimeProvider serverTimeProvider;
    private CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final Serializer serializer;
    private RNHelper rnHelper;
    private final ClaimableRepository claimableRepository;
    private Application application;
    private Timer timer;
    private final EventBus eventBus;

    private ProfileFrameUpdateTask profileUpdateTask;
    private PublishRelay<Void> inventoryRefreshRelay;

    // Exposes the RN helper of the given manager.
    public static RNHelper getRnHelper(InventoryManager manager) {
        return manager.rnHelper;
    }

    @Inject
    public InventoryManager(InventoryRepository inventoryRepository,
                            Words2UserCenter userCenter,
                            ServerTimeProvider serverTimeProvider,
                            ExceptionLogger exceptionLogger,
                            ClaimableRepository claimableRepository,
                            CurrencyTaxonomyHelper currencyTaxonomyHelper,
                            Serializer serializer,
                            EventBus eventBus,
                            RNHelper rnHelper,
                            Application application) {

        // Initialize dependencies.
        this.inventoryRepository = inventoryRepository;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.claimableRepository = claimableRepository;
        this.serverTimeProvider = serverTimeProvider;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.serializer = serializer;
        this.rnHelper = rnHelper;
        this.application = application;

        this.eventBus = eventBus;
        // These registrations must match the cases handled in onEventDispatched.
        this.eventBus.registerEvent(Event.Type.APP_CONNECTED, this);
        this.eventBus.registerEvent(Event.Type.GAMES_LIST_SYNCED, this);
        this.eventBus.registerEvent(Event.Type.STORE_CLOSED, this);

        timer = new Timer();
        inventoryRefreshRelay = PublishRelay.create();

        // The subscription is never unsubscribed; it lives as long as this singleton. Each
        // inventory update recomputes the ad status on the main thread.
        this.inventoryRepository.getInventoryUpdatedObservable()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInventoryUpdated, this.exceptionLogger::caughtException);
    }

    private void onInventoryUpdated(Void v) {
        refreshAdsStatus();
    }

    // region - Event Propagation

    public Observable<Void> onInventoryRefreshedObservable() {
        // Slow subscribers see only the latest refresh signal; earlier ones are dropped.
        return inventoryRefreshRelay.onBackpressureLatest().asObservable();
    }

    public void inventoryDataReceived(List<InventoryItemDatabaseEntity> items) {
        inventoryRepository.updateInventory(items);
        // The repository is updated before the signal, so listeners read the new inventory.
        this.inventoryRefreshRelay.call(null);
    }

    // endregion

    // region - Inventory Items

    public InventoryItem getInventoryItem(InventoryItemType inventoryItem) {
        return this.inventoryRepository.getInventoryItem(inventoryItem.getKey());
    }

    public boolean hasItem(InventoryItemType type) {
        // Only a positive quantity counts as owned. Zero and negative quantities do not.
        return getInventoryItem(type).quantity() > 0;
    }

    public Observable<Boolean> useInventoryItem(UseInventoryItemDatas.UseInventoryItemData useItemData, boolean shouldTrackInventoryUse) {
        return inventoryRepository.getInventoryQuantityObservable(useItemData.key())
                .flatMap(quantity -> consumeItemQuantity(shouldTrackInventoryUse, useItemData, quantity))
                .flatMap(result -> useItemRemotely(useItemData, result));
    }

    private Observable<Boolean> consumeItemQuantity(boolean shouldTrackInventoryUse, UseInventoryItemDatas.UseInventoryItemData useItemData, Long quantity) {
        // Untracked uses skip the local deduction and go straight to the server. Retries of
        // pending uses take this path, so they are not deducted twice.
        if (!shouldTrackInventoryUse) {
            return Observable.just(true);
        }

        // Example: quantity 2 and numUses 3 gives -1. The spend failure is tracked, an
        // InsufficientInventoryException is emitted, and neither the local write nor the server
        // call happens.
        long quantityAfterUse = quantity - useItemData.numUses();

        if (quantityAfterUse < 0) {
            currencyTaxonomyHelper.trackSpendItemFailure(useItemData.key(), "client", quantity.intValue(), useItemData.numUses());
            return Observable.error(new InsufficientInventoryException(useItemData.key(), useItemData.numUses()));
        } else {
            return Observable.just(inventoryRepository.setInventoryQuantity(useItemData.key(), quantityAfterUse));
        }
    }

    private Observable useItemRemotely(UseInventoryItemDatas.UseInventoryItemData useItemData, Boolean updatedRow) {
        return this.inventoryRepository.useInventoryItem(useItemData)
                .map(response -> handleUseResponse(useItemData, response))
                .doOnError(error -> handleUseError(useItemData, error));
    }

    private Boolean handleUseResponse(UseInventoryItemDatas.UseInventoryItemData useItemData, Response response) {
        if (!response.isSuccessful()) {
            currencyTaxonomyHelper.trackSpendItemFailure(useItemData.key(), "gwf_" + response.code(), 0, useItemData.numUses());
        }

        if (response.isSuccessful()) {
            return true;
        } else {
            // On 412 the server's state wins. The local quantity is zeroed and then overwritten by
            // the server's items, and the use is not queued for retry.
            if (response.code() == HttpURLConnection.HTTP_PRECON_FAILED) {
                userCenter.getCurrentUserData(new AppModelCallback<UserData>() {
                    @Override
                    public void onError(AppModelErrorCode error, String description) {
                        exceptionLogger.caughtException(new Exception("Error " + error + ": " + description));
                    }

                    @Override
                    public void onComplete(UserData result) {
                        // Sync state with the server and don't store the pending use.
                        inventoryRepository.setInventoryQuantity(useItemData.key(), 0);
                        inventoryRepository.updateInventory(result.inventoryItems());
                    }
                });
            } else {
                // Exception happened in GWF land. Store the use for a later retry.
                exceptionLogger.caughtException(new Exception("Error " + response.code() + ": " + response.message()));
                // Any other non-success response is queued and resent on the next APP_CONNECTED or
                // GAMES_LIST_SYNCED.
                inventoryRepository.storePendingInventoryItemUseForRetry(useItemData);
            }
        }

        // Every non-success response yields false, whichever branch handled it.
        return false;
    }

    private void handleUseError(UseInventoryItemDatas.UseInventoryItemData useItemData, Throwable error) {
        // An error occurred communicating with the server. This may be due to being offline. Try again later.
        exceptionLogger.caughtException(error);
        inventoryRepository.storePendingInventoryItemUseForRetry(useItemData);
    }

    // endregion

    // region - Coins

    public long getCoinBalance() {
        return this.inventoryRepository.getRNCoinBalance();
    }

    public void updateCoinBalanceFromSync(long newCoinBalance) {
        // Pending is zeroed first because the synced balance already includes the pending coins.
        this.inventoryRepository.setPendingCoinBalance(0);
        this.inventoryRepository.setCoinBalance(newCoinBalance);
    }

    /**
     *
     * @param coin quantity of coins to be deducted from user's account
     */
    @Deprecated
    public void deductPendingCoins(long coin) {
        // The RN balance is always reduced. Only the pending balance is guarded below.
        int rnCoinAfterPayment = this.inventoryRepository.getRNCoinBalance() - (int)coin;
        inventoryRepository.setRNCoinBalance(rnCoinAfterPayment);

        long pendingAfterPayment = this.inventoryRepository.getPendingCoinBalance() - coin;
        long persistentCoins = this.inventoryRepository.getInventoryItem(InventoryItemType.COIN.getKey()).quantity();

        // Example: pending 0, persistent 50 and coin 80 gives -30, so the pending balance is left
        // unchanged.
        if (pendingAfterPayment + persistentCoins < 0) {
            // reject the current persistent payment until we get a sync back with valid balances
            return;
        }
        this.inventoryRepository.setPendingCoinBalance(pendingAfterPayment);
    }

    // endregion

    public void grantInventoryItem(String key, int quantity) {
        InventoryItem item = this.inventoryRepository.getInventoryItem(key);
        // The amount is added to the current quantity, not set.
        this.inventoryRepository.setInventoryQuantity(key, item.quantity() + quantity);
        // A granted item may be an ads-related item, so the ad status is recomputed right away.
        refreshAdsStatus();
    }

    // region - IEventHandler implementation

    /**
     * Handle the given event - called if the eventType was one of the eventTypes that the
     * InventoryManager registered for.
     *
     * @param event The event that occurred
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_CONNECTED:
            case GAMES_LIST_SYNCED:

                // Send any inventory item uses that are still pending, e.g. from while the app was offline.
                List<UseInventoryItemDatas.UseInventoryItemData> listOfPendingUses = this.inventoryRepository.getPendingInventoryItemUses().useInventoryItemDatas();
                if (listOfPendingUses != null) {
                    // The queue is cleared before resending. A use that fails again is re-queued
                    // by the response or error handlers, so it is neither lost nor sent twice from
                    // this list.
                    inventoryRepository.clearPendingInventoryItemUses();
                    for (UseInventoryItemDatas.UseInventoryItemData data : listOfPendingUses) {
                        // Passing false stops the resend from deducting local quantity again.
                        useInventoryItem(data, false)
                            .doOnError(exceptionLogger::caughtException)
                            .subscribeOn(W2Schedulers.executorScheduler()).subscribe(new Subscriber<Boolean>() {

                            @Override
                            public void onCompleted() {
                                // Noop.
                            }

                            @Override
                            public void onError(Throwable e) {
                                exceptionLogger.caughtException(e);
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                // Noop.
                            }
                        });
                    }
                }

                break;

            case STORE_CLOSED:
                if (profileUpdateTask != null ) {
                    // On store closed, run any pending profile update now and cancel its timer.
                    profileUpdateTask.run();
                    profileUpdateTask.cancel();
                    profileUpdateTask = null;
                }
                break;
        }
    }

    public void onLogout() {
        // Reset inventory on logout.
        inventoryRepository.reset();

        // Reset ad statuses.
        adsAllowed = false;
        bannerAdsAllowed = false;
        // Clearing this makes the next observable request recompute the status for the next user.
        statusInitialized = false;
    }

    /**
     * Sets the given profile frame, or clears it if it is already the current one.
     */
    public Observable<Boolean> toggleInventoryItem(String items) {
        try {
            User currentUser = userCenter.getUserAndProfile();

            // In GWF this functionality is exclusively for profile frames.
            ProfilesDefs.ProfileField[] profileFields = new ProfilesDefs.ProfileField[] { ProfilesDefs.ProfileField.ProfileFrame };
            Object[] newProfileFrames;
            if (items.equals(currentUser.getProfile().getProfileFrameId())) {
                // An empty frame id clears the current frame. Choosing the current frame again
                // toggles it off.
                newProfileFrames = new Object[] { "" }; // Set to none.
            } else {
                newProfileFrames = new Object[] { items };
            }

            //Trigger only one request at a time.
            if (profileUpdateTask != null) {
                profileUpdateTask.cancel();
            }
            profileUpdateTask = new ProfileFrameUpdateTask(InventoryManager.this, SocialUtil.SNID.GamesWithFriends, String.valueOf(currentUser.getMeldelixAccountId()), profileFields, newProfileFrames);
            // Fires 3 seconds (3000 ms) later unless a newer toggle or STORE_CLOSED runs it first.
            timer.schedule(profileUpdateTask, TimeUnit.SECONDS.toMillis(3));

            ProfilesController.getInstance().updateProfile(String.valueOf(currentUser.getMeldelixAccountId()), profileFields, newProfileFrames);
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
        // Always emits false, whether the update was sent or the user was missing.
        return Observable.just(false);
    }

    // endregion - IEventHandler implementation

    // region - Sync Logic
    /**
     * Fetches the inventory and applies all of it, claimable items included.
     */
    public Observable<Void> refreshInventoryItems() {
        // Claimable items are applied before the regular items. The stream completes without
        // emitting.
        return inventoryRepository.fetchInventory().flatMap(this::applyInventoryResult);
    }

    private Observable applyInventoryResult(InventoryItemsResult result) {
        updateClaimableItemInventory(result.claimableItems());
        updateInventoryItemsInventory(result.inventoryItemsJson());
        return Observable.empty();
    }

    /**
     * Fetches the inventory and applies it only when one of the tracked flags has changed.
     */
    public Observable<Void> updateInventoryIfNeeded() {
        return inventoryRepository.fetchInventory()
                .flatMap(this::syncNoAdsFlags);
    }

    /**
     * Checks three preference flags in a fixed order and flips only the first one whose value
     * differs from whether its key is in the fetched JSON. It then applies the inventory once.
     * Later mismatches are picked up on later calls. If nothing differs, nothing is applied and no
     * refresh is signalled.
     */
    private Observable syncNoAdsFlags(InventoryItemsResult result) {
        boolean needsUpdate = false;

        // Sync no ads temp
        if (result.inventoryItemsJson().has(InventoryItemType.NO_ADS_TEMP.getKey()) != userCenter.getUserPreferences().getNoAdsTempExists()) {
            needsUpdate = true;
            // Inverting is the same as copying the JSON presence, because this runs only when the
            // two differ.
            userCenter.getUserPreferences().setNoAdsTempExists(!userCenter.getUserPreferences().getNoAdsTempExists());
        }

        if (!needsUpdate) {
            // Sync package A cooldown flag
            if (result.inventoryItemsJson().has(InventoryItemType.BUNDLE_COOLDOWN_A.getKey()) != userCenter.getUserPreferences().getPackageACoolDownExists()) {
                needsUpdate = true;
                userCenter.getUserPreferences().setPackageACoolDownExists(!userCenter.getUserPreferences().getPackageACoolDownExists());
            }

            if (needsUpdate) {
                updateInventoryItemsInventory(result.inventoryItemsJson());
            } else {
                // Sync package B cooldown flag
                if (result.inventoryItemsJson().has(InventoryItemType.BUNDLE_COOLDOWN_B.getKey()) != userCenter.getUserPreferences().getPackageBCoolDownExists()) {
                    needsUpdate = true;
                    userCenter.getUserPreferences().setPackageBCoolDownExists(!userCenter.getUserPreferences().getPackageBCoolDownExists());
                }

                if (needsUpdate) {
                    updateInventoryItemsInventory(result.inventoryItemsJson());
                }
            }
        } else {
            updateInventoryItemsInventory(result.inventoryItemsJson());
        }

        return Observable.empty();
    }

    public boolean isNoAdsTempExpired() {
        // This check writes a preference when the item has expired. So isNoAdsTempEnabled, and
        // through it refreshAdsStatus, clears the no-ads-temp flag as a side effect.
        if (hasItem(InventoryItemType.NO_ADS_TEMP) && getInventoryItem(InventoryItemType.NO_ADS_TEMP).expiry() != null) {
            if (getInventoryItem(InventoryItemType.NO_ADS_TEMP).expiry().getTime() <= this.serverTimeProvider.getClientServerAdjustedTime()) {
                userCenter.getUserPreferences().setNoAdsTempExists(false);
                return true;
            }
        }
        return false;
    }

    public boolean isNoBannerAdsTempExpired() {
        return hasItem(InventoryItemType.NO_BANNER_ADS_TEMP) && getInventoryItem(InventoryItemType.NO_BANNER_ADS_TEMP).expiry() != null &&
                (getInventoryItem(InventoryItemType.NO_BANNER_ADS_TEMP).expiry().getTime() <= this.serverTimeProvider.getClientServerAdjustedTime());
    }

    /**
     * Updates inventory claimable items.
     *
     * @param claimableItems list of CLAIMABLE_ITEM items
     */
    public void updateClaimableItemInventory(List<InventoryItemsResult$ClaimableItemResult> claimableItems) {
        claimableRepository.updateInventoryFromResults(claimableItems);
    }

    /**
     * Updates inventory with fresh items synced from GWF response and broadcasts that the inventory has refreshed
     * @param inventoryJsonObject jsonObject that contains inventory items
     */
    public void updateInventoryItemsInventory(JsonObject inventoryJsonObject) {
        List<InventoryItemDatabaseEntity> items = serializer.parseInventoryItems(inventoryJsonObject);
        this.inventoryRepository.updateInventory(items);
        this.inventoryRefreshRelay.call(null);
    }
    // endregion - Sync Logic

    // region - Product Enable Checks

    private void refreshAdsStatus() {
        final boolean prevAdsAllowed = this.adsAllowed;
        final boolean prevBannerAllowed = this.bannerAdsAllowed;

        // Compute whether ads and banner ads are allowed
        this.adsAllowed = !this.hasUPPOrPaidSKUOrHasNoAdsIAP() && !isNoAdsTempEnabled();
        this.bannerAdsAllowed = this.adsAllowed && !isNoBannerAdsTempEnabled();

        // Store in shared prefs
        SharedPreferences preferences = application.getSharedPreferences("wwfs_ads_allowed_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Only the general ads flag is persisted, as the string "true" or "false". The banner flag
        // lives only in memory.
        editor.putString("ads_allowed", Boolean.toString(this.adsAllowed));
        editor.apply();

        // The event fires on the first call and after that only when either flag changes. The
        // relays below still emit on every call.
        if (!adStatusPublished || prevAdsAllowed != this.adsAllowed || prevBannerAllowed != this.bannerAdsAllowed) {
            adStatusPublished = true;
            this.eventBus.dispatchEvent(new Event(Event.Type.INVENTORY_AD_STATUS_UPDATED));

            // While a temporary no-ads item is active, schedule a refresh for when the
            // nearest one expires so the state changes even without other updates.
            if (isNoBannerAdsTempEnabled() || isNoAdsTempEnabled()) {
                long nextExpiryDateMillis = -1;
                long currentServerTime = this.serverTimeProvider.getClientServerAdjustedTime();

                long noBannerAdsMillis = 0;
                if (hasItem(InventoryItemType.NO_BANNER_ADS_TEMP) && getInventoryItem(InventoryItemType.NO_BANNER_ADS_TEMP).expiry() != null) {
                    noBannerAdsMillis = getInventoryItem(InventoryItemType.NO_BANNER_ADS_TEMP).expiry().getTime();
                }

                long noAdsMillis = 0;
                if (hasItem(InventoryItemType.NO_ADS_TEMP) && getInventoryItem(InventoryItemType.NO_ADS_TEMP).expiry() != null) {
                    noAdsMillis = getInventoryItem(InventoryItemType.NO_ADS_TEMP).expiry().getTime();
                }

                if (isNoBannerAdsTempEnabled() && isNoAdsTempEnabled()) {
                    if (noBannerAdsMillis > 0 && noAdsMillis > 0) {
                        nextExpiryDateMillis = Math.min(noBannerAdsMillis, noAdsMillis);
                    } else if (noBannerAdsMillis > 0) {
                        nextExpiryDateMillis = noBannerAdsMillis;
                    } else if (noAdsMillis > 0) {
                        nextExpiryDateMillis = noAdsMillis;
                    }
                } else if (isNoBannerAdsTempEnabled()) {
                    nextExpiryDateMillis = noBannerAdsMillis;
                } else if (isNoAdsTempEnabled()) {
                    nextExpiryDateMillis = noAdsMillis;
                }

                // With ">=", an expiry that equals the current time still schedules a refresh with
                // zero delay.
                if (nextExpiryDateMillis >= currentServerTime) {
                    UIUtils.runOnUIThreadDelayed(() -> refreshAdsStatus(), (nextExpiryDateMillis - currentServerTime));
                }
            }
        }

        statusInitialized = true;
        adsAllowedRelay.call(this.adsAllowed);
        bannerAdsAllowedRelay.call(this.bannerAdsAllowed);
    }

    /**
     * Returns true if No Ads temporary IAP is currently valid and enabled, false otherwise.
     */
    public boolean isNoAdsTempEnabled() {
        return hasItem(InventoryItemType.NO_ADS_TEMP) && !isNoAdsTempExpired();
    }

    /**
     * Returns true if No Banner Ads temporary IAP is currently valid and enabled, false otherwise.
     */
    public boolean isNoBannerAdsTempEnabled() {
        return hasItem(InventoryItemType.NO_BANNER_ADS_TEMP) && !isNoBannerAdsTempExpired();
    }

    /**
     * Returns true if the user has Ultimate Power Pack or an Ads Free IAP, false otherwise.
     */
    public boolean hasUPPOrPaidSKUOrHasNoAdsIAP() {
        return hasUPPOrPaidSKU();
    }

    /**
     * Returns true if the user has Ultimate Power Pack or an Ads Free IAP, false otherwise.
     */
    public boolean hasUPPOrPaidSKU() {
        return hasUPP() || hasPaidSKU();
    }

    /**
     * Returns true if the user has Ultimate Power Pack, false otherwise.
     */
    public boolean hasUPP() {
        return hasItem(InventoryItemType.ULTIMATE_POWER_PACK);
    }

    /**
     * Returns true if the user has an Ads Free IAP, false otherwise.
     */
    public boolean hasPaidSKU() {
        return hasItem(InventoryItemType.NO_THIRD_PARTY_ADS_GOOD_CODE) || hasItem(InventoryItemType.NO_ADS) || hasItem(InventoryItemType.NO_ADS_ANDROID);
    }

    /**
     * Returns true if any type of ads should be showing, false otherwise.
     */
    public boolean shouldShowAds() {
        // returns false if the user has NO_ADS_TEMP
        return !userCenter.isCurrentUserTempUser() && adsAllowed;
    }

    /**
     * Returns true if banner ads should be showing, false otherwise.
     */
    public boolean shouldShowBannerAds() {
        // returns false if the user has NO_BANNER_ADS_TEMP
        return shouldShowAds() && bannerAdsAllowed;
    }

    public Observable<Boolean> shouldShowAdsObservable() {
        // The status is computed lazily on the first request. The BehaviorRelay then replays the
        // latest value to every new subscriber.
        if (!statusInitialized) {
            refreshAdsStatus();
        }
        return this.adsAllowedRelay.asObservable();
    }

    public Observable<Boolean> shouldShowBannerAdsObservable() {
        // Same lazy initialisation as shouldShowAdsObservable. Either method sets the state for
        // both.
        if (!statusInitialized) {
            refreshAdsStatus();
        }
        return this.bannerAdsAllowedRelay.asObservable();
    }
    // endregion - Product Enable Checks

    /**
     * Takes swap-plus items out of the inventory; throws when fewer are held than asked for, and a
     * missing item counts as none held.
     */
    public void decrementSwapPlusInventory(long numSwaps) throws InsufficientInventoryException {
        String swapPlusKey = InventoryItemType.SWAP_PLUS.getKey();
        long currentQuantity = 0;
        try {
            currentQuantity = this.inventoryRepository.getInventoryQuantity(swapPlusKey);
        } catch (com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException e) {
            // no stored item: none held
        }
        long newQuantity = currentQuantity - numSwaps;
        if (newQuantity < 0) {
            throw new InsufficientInventoryException(swapPlusKey, numSwaps);
        }
        this.inventoryRepository.setInventoryQuantity(swapPlusKey, newQuantity);
    }

    /**
     * Adds coins to the pending balance, which counts until the next sync brings the server's.
     */
    public void grantPendingCoins(long coins) {
        this.inventoryRepository.setPendingCoinBalance(this.inventoryRepository.getPendingCoinBalance() + coins);
    }

    public void sendSwapPlusPartialMove(long gameId, int moveIndex, int partialMoveIndex, String tileIds, int boardChecksum,
                                        com.meldelix.words2.base.remoteservice.IRemoteServiceCallback<com.meldelix.wfframework.network.inventory.UseSwapPlusResult> callback) {
        this.inventoryRepository.sendSwapPlusPartialMove(gameId, moveIndex, partialMoveIndex, tileIds, boardChecksum, callback);
    }
}
