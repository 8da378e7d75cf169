/*
 * A Dagger factory that builds GameListCache from nine providers. Each get() asks every provider
 * for a value once, in the order of the constructor parameters, and returns a new instance.
 * Because get() itself never reuses an instance, keeping a single shared cache is up to whoever
 * holds this factory. create() only wraps the providers and resolves nothing.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.words2.move.data.MoveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameListCache_Factory<VM> implements Factory<GameListCache<VM>> {
    /**
     * Providers are stored rather than values, so each dependency is resolved only when get()
     * runs.
     */
    private final Provider<Boolean> isTabletProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<GameCenter> gameCenterProvider;
    private final Provider<ConversationCenter> conversationCenterProvider;
    private final Provider<IGameVersionManager> gameVersionManagerProvider;
    private final Provider<BlockUsersManager> blockUsersManagerProvider;
    private final Provider<ILocalStorage> localStorageProvider;
    private final Provider<GameRepository> gameRepositoryProvider;
    private final Provider<MoveRepository> moveRepositoryProvider;

    public GameListCache_Factory(
            Provider<Boolean> isTabletProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<GameCenter> gameCenterProvider,
            Provider<ConversationCenter> conversationCenterProvider,
            Provider<IGameVersionManager> gameVersionManagerProvider,
            Provider<BlockUsersManager> blockUsersManagerProvider,
            Provider<ILocalStorage> localStorageProvider,
            Provider<GameRepository> gameRepositoryProvider,
            Provider<MoveRepository> moveRepositoryProvider) {
        this.isTabletProvider = isTabletProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.gameCenterProvider = gameCenterProvider;
        this.conversationCenterProvider = conversationCenterProvider;
        this.gameVersionManagerProvider = gameVersionManagerProvider;
        this.blockUsersManagerProvider = blockUsersManagerProvider;
        this.localStorageProvider = localStorageProvider;
        this.gameRepositoryProvider = gameRepositoryProvider;
        this.moveRepositoryProvider = moveRepositoryProvider;
    }

    @Override
    public final GameListCache<VM> get() {
        // The arguments follow the injected constructor's order. Every parameter type is distinct,
        // so a reordering there fails to compile here instead of passing values to the wrong
        // parameter.
        return new GameListCache<VM>(isTabletProvider.get(),
                exceptionLoggerProvider.get(),
                gameCenterProvider.get(),
                conversationCenterProvider.get(),
                gameVersionManagerProvider.get(),
                blockUsersManagerProvider.get(),
                localStorageProvider.get(),
                gameRepositoryProvider.get(),
                moveRepositoryProvider.get());
    }

    /**
     * The same as the constructor, with VM taken from the call site; no provider is called here.
     */
    public static <VM> Factory<GameListCache<VM>> create(
            Provider<Boolean> isTabletProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<GameCenter> gameCenterProvider,
            Provider<ConversationCenter> conversationCenterProvider,
            Provider<IGameVersionManager> gameVersionManagerProvider,
            Provider<BlockUsersManager> blockUsersManagerProvider,
            Provider<ILocalStorage> localStorageProvider,
            Provider<GameRepository> gameRepositoryProvider,
            Provider<MoveRepository> moveRepositoryProvider) {
        return new GameListCache_Factory<VM>(isTabletProvider,
                exceptionLoggerProvider,
                gameCenterProvider,
                conversationCenterProvider,
                gameVersionManagerProvider,
                blockUsersManagerProvider,
                localStorageProvider,
                gameRepositoryProvider,
                moveRepositoryProvider);
    }
}
