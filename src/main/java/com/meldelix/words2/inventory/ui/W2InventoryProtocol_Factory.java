/*
 * Builds W2InventoryProtocol for the dependency injection graph from seven providers, one per
 * constructor argument. The providers are stored as given and only read in get(), which pulls a
 * value from each in constructor order and calls new every time, so each get() yields a separate
 * instance with its own inventory-changed subscription. The static create method is a shorthand
 * that wraps the same seven providers in a new factory.
 */
package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.domain.UseInventoryItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, which extends Provider, so it can stand wherever a Provider
 * of W2InventoryProtocol is expected.
 */
public final class W2InventoryProtocol_Factory implements Factory<W2InventoryProtocol> {
    private final Provider<InventoryManager> inventoryManagerProvider;

    private final Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider;

    private final Provider<EconomyManager> economyManagerProvider;

    private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    /**
     * Supplies the GetInventoryChangedNotificationUseCase argument, which the constructor uses
     * once to subscribe and does not keep.
     */
    private final Provider<GetInventoryChangedNotificationUseCase> inventoryChangedUseCaseProvider;

    private final Provider<GameCenter> gameCenterProvider;

    public W2InventoryProtocol_Factory(
            Provider<InventoryManager> inventoryManagerProvider,
            Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider,
            Provider<EconomyManager> economyManagerProvider,
            Provider<EconomyEOSConfig> economyEOSConfigProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<GetInventoryChangedNotificationUseCase> inventoryChangedUseCaseProvider,
            Provider<GameCenter> gameCenterProvider) {
        this.inventoryManagerProvider = inventoryManagerProvider;
        this.useInventoryItemUseCaseProvider = useInventoryItemUseCaseProvider;
        this.economyManagerProvider = economyManagerProvider;
        this.economyEOSConfigProvider = economyEOSConfigProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.inventoryChangedUseCaseProvider = inventoryChangedUseCaseProvider;
        this.gameCenterProvider = gameCenterProvider;
    }

    @Override
    public final W2InventoryProtocol get() {
        // Argument order must match the W2InventoryProtocol constructor; the notification use case
        // provider sits sixth, between the exception logger and the game center.
        return new W2InventoryProtocol(
                inventoryManagerProvider.get(),
                useInventoryItemUseCaseProvider.get(),
                economyManagerProvider.get(),
                economyEOSConfigProvider.get(),
                exceptionLoggerProvider.get(),
                inventoryChangedUseCaseProvider.get(),
                gameCenterProvider.get());
    }

    /**
     * Takes the same seven providers in constructor order; none is checked here, so a null
     * provider only fails when get() calls it.
     */
    public static Factory<W2InventoryProtocol> create(
            Provider<InventoryManager> inventoryManagerProvider,
            Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider,
            Provider<EconomyManager> economyManagerProvider,
            Provider<EconomyEOSConfig> economyEOSConfigProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<GetInventoryChangedNotificationUseCase> inventoryChangedUseCaseProvider,
            Provider<GameCenter> gameCenterProvider) {
        return new W2InventoryProtocol_Factory(
                inventoryManagerProvider,
                useInventoryItemUseCaseProvider,
                economyManagerProvider,
                economyEOSConfigProvider,
                exceptionLoggerProvider,
                inventoryChangedUseCaseProvider,
                gameCenterProvider);
    }
}
