/*
 * Answers the native game board's inventory questions and actions: coin and item counts, whether
 * each paid feature is on, and spending an item or coins. Item types arrive as integer game board
 * keys and are mapped through InventoryItemType.fromGameboardKey, with INVALID as the reject
 * value. Two paths lead back to native code through Words2Callbacks.runSetOfCallbacks and
 * nativeOnInventoryChanged: every inventory-changed notification, subscribed to once in the
 * constructor, and each successful item use. The subscription is held in a CompositeSubscription
 * until detach unsubscribes it.
 */
package com.meldelix.words2.inventory.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.wwf3.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.domain.UseInventoryItemUseCase;
import com.meldelix.words2.jni.Words2Callbacks;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class W2InventoryProtocol implements InventoryProtocol {

    /**
     * Returned by getProtocolName; initStatics assigns it together with logTag.
     */
    public static String protocolName;
    private static String logTag;

    /**
     * Holds the inventory-changed subscription made in the constructor; in RxJava 1, once a
     * CompositeSubscription is unsubscribed, anything added to it later is unsubscribed at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private final InventoryManager inventoryManager;
    private final UseInventoryItemUseCase useInventoryItemUseCase;
    private final EconomyManager economyManager;
    private final EconomyEOSConfig economyEOSConfig;
    private final ExceptionLogger exceptionLogger;
    private final GameCenter gameCenter;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/W2InventoryProtocol;-><clinit>()V");
        // The statics are set whether or not this check passes; it only decides the timing.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/inventory/ui/W2InventoryProtocol;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/W2InventoryProtocol;-><clinit>()V");
        } else {
            initStatics();
        }
    }

    static void initStatics() {
        logTag = W2InventoryProtocol.class.getSimpleName();
        protocolName = "InventoryProtocol";
    }

    @Inject
    public W2InventoryProtocol(InventoryManager inventoryManager,
                               UseInventoryItemUseCase useInventoryItemUseCase,
                               EconomyManager economyManager,
                               EconomyEOSConfig economyEOSConfig,
                               ExceptionLogger exceptionLogger,
                               GetInventoryChangedNotificationUseCase getInventoryChangedNotificationUseCase,
                               GameCenter gameCenter) {
        this.inventoryManager = inventoryManager;
        this.useInventoryItemUseCase = useInventoryItemUseCase;
        this.economyManager = economyManager;
        this.economyEOSConfig = economyEOSConfig;
        this.exceptionLogger = exceptionLogger;
        this.gameCenter = gameCenter;

        // The notification use case is not kept in a field, only the Subscription it returns, so
        // notifications flow from construction onward and not from attach; each one ends in
        // dispatchCallbacks.
        Subscription subscription = getInventoryChangedNotificationUseCase.execute(null, (n) -> {
            dispatchCallbacks(n);
        });
        this.subscriptions.add(subscription);
    }

    @Override
    public int getCoinCount() {
        // The balance from InventoryManager is narrowed by the cast to the int the interface
        // returns.
        return (int) inventoryManager.getCoinBalance();
    }

    @Override
    public int getCount(int itemType) {
        // An unknown key maps to INVALID, and the method returns 0 without asking
        // InventoryManager, so an unrecognised key reads as an empty stock rather than an error.
        InventoryItemType type = InventoryItemType.fromGameboardKey(itemType);

        if (type != InventoryItemType.INVALID) {
            return (int) inventoryManager.getInventoryItem(type).quantity();
        }

        return 0;
    }

    @Override
    public void useItem(int itemType) {
        InventoryItemType itemTypeEnum = InventoryItemType.fromGameboardKey(itemType);

        try {
            // Fetched before the type check, so with no current game the GameNotFoundException is
            // logged even for an INVALID key, and the invalid-key exception is not.
            final IGameManager gameManager = gameCenter.getCurrentGameManager();
            if (itemTypeEnum == InventoryItemType.INVALID) {
                // An unknown key is only reported to the exception logger; nothing is spent and
                // native code is not notified.
                exceptionLogger.caughtException(new Exception("Error using inventory item " + itemType));
            } else {
                // Daily challenge games are flagged the same way as solo games in the request.
                boolean isSoloPlay = gameManager.isSoloPlay() || gameManager.isDailyChallengeGame();
                // Each call asks to use exactly one unit of the item in the current game.
                final UseInventoryItemDatas.UseInventoryItemData useInventoryItemData =
                    UseInventoryItemDatas.UseInventoryItemData.create(itemTypeEnum.getKey(),
                                                                      1,
                                                                      gameManager.getGameId(),
                                                                      isSoloPlay);
                // The outcome arrives through the callback; only a true result triggers the native
                // inventory-changed notification.
                this.useInventoryItemUseCase.execute(useInventoryItemData, (result) -> {
                    notifyCallbacksIfTrue(result);
                });
            }
        } catch (GameNotFoundException e) {
            exceptionLogger.caughtException(e);
        }
    }

    @Override
    public void setInventoryBarVisible(boolean isVisible) {
    }

    @Override
    public boolean isCurrencyEnabled() {
        return this.economyEOSConfig.isEconomyEnabled();
    }

    @Override
    public boolean isTileSwapPlusEnabled() {
        // Each feature check needs both its config flag and the product being enabled in
        // EconomyManager; for Tile Swap Plus the flag is isSwapPlusEnabled, for Hindsight it is
        // the general economy flag.
        return this.economyEOSConfig.isSwapPlusEnabled() && this.economyManager.isProductEnabled(InventoryItemType.TILE_SWAP_PLUS);
    }

    @Override
    public boolean isHindsightEnabled() {
        return this.economyEOSConfig.isEconomyEnabled() && this.economyManager.isProductEnabled(InventoryItemType.HINDSIGHT);
    }

    @Override
    public boolean isWordRadarEnabled() {
        return this.economyEOSConfig.isWordRadarEnabled() && this.economyManager.isProductEnabled(InventoryItemType.WORD_RADAR);
    }

    @Override
    public boolean isWordFinderEnabled() {
        return this.economyEOSConfig.isWordFinderEnabled() && this.economyManager.isProductEnabled(InventoryItemType.WORD_FINDER);
    }

    @Override
    public void decrementCoinCount(int val) {
        // Delegates to InventoryManager.deductPendingCoins; no inventory-changed notification is
        // sent from this method.
        this.inventoryManager.deductPendingCoins(val);
    }

    /**
     * The inventory notifications are subscribed to in the constructor, so attaching starts
     * nothing more.
     */
    @Override
    public void attach() {
    }

    @Override
    public String getProtocolName() {
        return protocolName;
    }

    /**
     * After this the instance receives no further inventory-change notifications, and attach does
     * not subscribe again, so a detached instance stays silent.
     */
    @Override
    public void detach() {
        // Unsubscribe from any/all observables.
        subscriptions.unsubscribe();
    }

    private static void dispatchCallbacks(String protocolName) {
        // Hands nativeOnInventoryChanged to Words2Callbacks.runSetOfCallbacks instead of calling
        // it directly, the same route notifyCallbacksIfTrue uses.
        Words2Callbacks.runSetOfCallbacks(() -> notifyInventoryChanged());
    }

    private static void notifyInventoryChanged() {
        nativeOnInventoryChanged();
    }

    private static void notifyCallbacksIfTrue(Boolean result) {
        // Unboxes the Boolean; false skips the native notification entirely.
        if (result) {
            Words2Callbacks.runSetOfCallbacks(() -> nativeOnInventoryChanged());
        }
    }

    /**
     * Implemented in the native library; both callers here discard its boolean result.
     */
    public static native boolean nativeOnInventoryChanged();
}
