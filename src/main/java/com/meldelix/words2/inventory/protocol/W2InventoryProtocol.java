/*
 * Implements the inventory protocol by mapping integer gameboard keys to InventoryItemType or
 * CurrencySource values and delegating to the inventory manager, economy manager, use cases and
 * store navigators. Unknown keys are reported to the exception logger instead of being thrown, and
 * lookups for them return 0. rewardPending is raised when a coin grant starts and makes
 * getCoinCapType use the caller's pending gains instead of the stored balance until
 * clearRewardPending resets it. The static methods that need an instance take it as an explicit
 * parameter.
 */
package com.meldelix.words2.inventory.protocol;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.economy.domain.CurrencySource;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.inventory.UseInventoryItemDatas$UseInventoryItemData;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.wwf3.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.inventory.domain.GrantCoinsUseCase;
import com.meldelix.words2.inventory.usecase.SetCoinCapFtueSeenUseCase;
import com.meldelix.words2.inventory.domain.UseInventoryItemUseCase;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator$PurchaseFlowData;
import com.meldelix.words2.store.navigator.StoreNavigator;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.CoinCapFtueHandler;
import com.meldelix.wwf2.free.InventoryChangedCallback;
import com.meldelix.wwf2.free.InventoryChangedHandler;
import com.meldelix.wwf2.free.RewardEventHandler;
import com.meldelix.wwf2.free.ShowStoreRunnable;
import com.meldelix.wwf2.free.UseItemHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class W2InventoryProtocol implements InventoryProtocol {
    private static String TAG = W2InventoryProtocol.class.getSimpleName();
    public static String PROTOCOL_NAME = "InventoryProtocol";

    private final InventoryManager inventoryManager;
    private final UseInventoryItemUseCase useInventoryItemUseCase;
    private final EconomyManager economyManager;
    private final StoreNavigator storeNavigator;
    final PurchaseFlowNavigator purchaseFlowNavigator;
    private final ExceptionLogger exceptionLogger;
    private final GrantCoinsUseCase grantCoinsUseCase;
    private final SetCoinCapFtueSeenUseCase setCoinCapFtueSeenUseCase;
    private final Words2GameCenter gameCenter;

    /**
     * Set to true only in notifyRewardEvent and back to false only through clearRewardPending;
     * getCoinCapType reads it.
     */
    private AtomicBoolean rewardPending = new AtomicBoolean(false);

    /**
     * Holds the inventory-changed subscription made in the constructor; in RxJava 1, once a
     * CompositeSubscription is unsubscribed, anything added later is cancelled at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public W2InventoryProtocol(
            InventoryManager inventoryManager,
            UseInventoryItemUseCase useInventoryItemUseCase,
            EconomyManager economyManager,
            PurchaseFlowNavigator purchaseFlowNavigator,
            StoreNavigator storeNavigator,
            GrantCoinsUseCase grantCoinsUseCase,
            ExceptionLogger exceptionLogger,
            GetInventoryChangedNotificationUseCase getInventoryChangedNotificationUseCase,
            SetCoinCapFtueSeenUseCase setCoinCapFtueSeenUseCase,
            Words2GameCenter gameCenter) {
        this.inventoryManager = inventoryManager;
        this.useInventoryItemUseCase = useInventoryItemUseCase;
        this.economyManager = economyManager;
        this.purchaseFlowNavigator = purchaseFlowNavigator;
        this.storeNavigator = storeNavigator;
        this.grantCoinsUseCase = grantCoinsUseCase;
        this.exceptionLogger = exceptionLogger;
        this.setCoinCapFtueSeenUseCase = setCoinCapFtueSeenUseCase;
        this.gameCenter = gameCenter;

        // Subscribes once per instance, with no input, to inventory-change notifications; the
        // subscription lives until detach.
        Subscription subscription = getInventoryChangedNotificationUseCase.execute(null, InventoryChangedHandler.lambdaFactory$());
        subscriptions.add(subscription);
    }

    // Native
    public static native boolean nativeOnInventoryChanged();

    /**
     * Forwards to the native method and ignores its boolean result.
     */
    public static void onInventoryChanged() {
        nativeOnInventoryChanged();
    }

    public static void notifyInventoryCallbacks() {
        Words2Callbacks.runSetOfCallbacks(InventoryChangedCallback.lambdaFactory$());
    }

    /**
     * Takes the instance explicitly; after this call getCoinCapType goes back to comparing the
     * stored coin balance.
     */
    public static void clearRewardPending(W2InventoryProtocol protocol) {
        protocol.rewardPending.set(false);
    }

    public static void onCoinCapFtueSet(Boolean didShow) {
        // Runs the coin cap callbacks only when didShow is true; a null didShow throws a
        // NullPointerException on unboxing.
        if (didShow) {
            Words2Callbacks.runSetOfCallbacks(CoinCapFtueHandler.lambdaFactory$());
        }
    }

    public static void openStoreFromMenu(W2InventoryProtocol protocol) {
        protocol.storeNavigator.execute(StoreView$StoreViewContext.HAMBURGER_MENU);
    }

    @Override
    public int getCoinCount() {
        // The long balance is narrowed to int to fit the interface.
        return (int) inventoryManager.getCoinBalance();
    }

    @Override
    public int getCount(int itemType) {
        InventoryItemType inventoryItemType = InventoryItemType.fromGameboardKey(itemType);
        // Unknown keys map to INVALID and count as zero without touching the inventory manager.
        if (inventoryItemType == InventoryItemType.INVALID) {
            return 0;
        }
        return (int) inventoryManager.getInventoryItem(inventoryItemType).quantity();
    }

    @Override
    public void useItem(int itemType) {
        InventoryItemType inventoryItemType = InventoryItemType.fromGameboardKey(itemType);
        try {
            // The current game is looked up before the key is checked, so when no game is found
            // the GameNotFoundException is logged and an invalid key is not reported.
            Game game = gameCenter.getGame(gameCenter.getCurrentGameId());
            if (inventoryItemType != InventoryItemType.INVALID) {
                UseInventoryItemDatas$UseInventoryItemData useInventoryItemData
                        = UseInventoryItemDatas$UseInventoryItemData.create(inventoryItemType.getKey(), 1, game.getGameId(), game.isOfflineGame());
                useInventoryItemUseCase.execute(useInventoryItemData, UseItemHandler.lambdaFactory$());
            } else {
                exceptionLogger.caughtException(new Exception("Error using inventory item " + itemType));
            }
        } catch (GameNotFoundException e) {
            exceptionLogger.caughtException(e);
        }

    }

    @Override
    public void showStore() {
        UIUtils.runOnUIThreadImmediate(ShowStoreRunnable.lambdaFactory$(this));
    }

    @Override
    public void showMiniStore(final int characterId) {
        // Both the key mapping and the navigation run inside the runnable posted through
        // UIUtils.runOnUIThread, and the mini store opens with the hamburger-menu context.
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                final InventoryItemType inventoryItemType = InventoryItemType.fromGameboardKey(characterId);
                purchaseFlowNavigator.execute(PurchaseFlowNavigator$PurchaseFlowData.builder()
                        .setMiniStoreItemType(inventoryItemType)
                        .setShowMiniStore(true)
                        .setStoreViewContext(StoreView$StoreViewContext.HAMBURGER_MENU)
                        .build());
            }
        });
    }

    @Override
    public boolean isCurrencyEnabled() {
        return economyManager.isEnabled();
    }

    @Override
    public int getEstimatedCoinGrant(int eventType) {
        int coins = 0;
        CurrencySource currencySource = CurrencySource.fromGameboardKey(eventType);
        // A key that maps to a valid source returns the economy manager's grant for it, narrowed
        // to int; an unmapped key is logged and yields 0.
        if (currencySource != CurrencySource.INVALID) {
            coins = (int) economyManager.getNumberOfCoinsToGrantForSource(currencySource);
        } else {
            exceptionLogger.caughtException(new Exception("Error getting estimated coin grant " + eventType));
        }
        return coins;
    }


    @Override
    public void notifyRewardEvent(int eventType) {
        CurrencySource currencySource = CurrencySource.fromGameboardKey(eventType);
        if (currencySource != CurrencySource.INVALID) {
            // Raised before the grant use case runs, so getCoinCapType already uses the caller's
            // pending gains while the grant is under way.
            this.rewardPending.set(true);
            grantCoinsUseCase.execute(currencySource, RewardEventHandler.lambdaFactory$(this));
        } else {
            exceptionLogger.caughtException(new Exception("Error notifying reward event " + eventType));
        }
    }

    // Returns 0 below the coin cap, 1 when capped, 2 when capped and the coin cap FTUE should show.
    @Override
    public int getCoinCapType(int coinGain, int encoreCoinGain) {
        long coinCap = economyManager.getCoinCap();

        // Pending coin gain plus encore coin gain.
        long coinCountPlusPendingReward = coinGain + encoreCoinGain;

        // While a reward is pending use the pending amount, otherwise the local coin balance.
        long coinCount = rewardPending.get() ? coinCountPlusPendingReward : inventoryManager.getCoinBalance();
        // Example: cap 500, reward pending, gains 450 and 60 give 510, which is not below 500, so
        // the result is 1, or 2 if the FTUE should show; with no reward pending, a balance of 499
        // gives 0.
        if (coinCount < coinCap) {
            return 0;
        } else if (!economyManager.shouldShowCoinCapFtue()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void markCoinCapDetailShown() {
        setCoinCapFtueSeenUseCase.execute(true);
    }

    @Override
    public boolean isTileSwapPlusEnabled() {
        // Each power-up check needs both a feature switch and the product's own enable flag;
        // Hindsight uses the general currency switch instead of a dedicated one.
        return economyManager.isSwapPlusEnabled() && economyManager.isProductEnabled(InventoryItemType.SWAP_PLUS);
    }

    @Override
    public boolean isHindsightEnabled() {
        return economyManager.isEnabled() && economyManager.isProductEnabled(InventoryItemType.HINDSIGHT);
    }

    @Override
    public boolean isWordRadarEnabled() {
        return economyManager.isWordRadarEnabled() && economyManager.isProductEnabled(InventoryItemType.WORD_RADAR);
    }

    @Override
    public String getProtocolName() {
        return PROTOCOL_NAME;
    }

    @Override
    public void attach() {

    }

    @Override
    public void detach() {
        // Cancels the inventory subscription from the constructor; attach is empty, so attaching
        // again does not restore it.
        subscriptions.unsubscribe();
    }

}
