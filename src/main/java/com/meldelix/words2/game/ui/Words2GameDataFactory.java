package com.meldelix.words2.game.ui;

import android.content.Context;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import javax.inject.Provider;

/**
 * Makes the game data handed to the game engine: for one game (its state, players and moves), or
 * an empty default when no game can be loaded.
 */
public class Words2GameDataFactory {
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<ServerTimeProvider> serverTimeProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<MoveRepository> moveRepositoryProvider;
    private final Provider<GameRepository> gameRepositoryProvider;

    /**
     * Takes the same providers as the rest of the game data's sources; the conversation, chat,
     * game version, context and branded solo play providers are accepted in the graph's order.
     */
    public Words2GameDataFactory(Provider<ExceptionLogger> exceptionLoggerProvider,
                                 Provider<ServerTimeProvider> serverTimeProvider,
                                 Provider<?> conversationCenterProvider,
                                 Provider<?> chatCenterProvider,
                                 Provider<Words2UserCenter> userCenterProvider,
                                 Provider<?> gameVersionManagerProvider,
                                 Provider<Context> contextProvider,
                                 Provider<?> brandedSoloPlayManagerProvider,
                                 Provider<MoveRepository> moveRepositoryProvider,
                                 Provider<GameRepository> gameRepositoryProvider) {
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.serverTimeProvider = serverTimeProvider;
        this.userCenterProvider = userCenterProvider;
        this.moveRepositoryProvider = moveRepositoryProvider;
        this.gameRepositoryProvider = gameRepositoryProvider;
    }

    /**
     * The default game data: no game, no moves.
     */
    public Words2GameData create() {
        return new Words2GameData(null, null, -1L, serverTimeProvider.get().getClientServerAdjustedTime(), null);
    }

    /**
     * The game data of one game; the default when the game is not stored.
     */
    public Words2GameData create(long gameId) {
        try {
            Game game = gameRepositoryProvider.get().getGame(gameId);
            long currentUserId = -1L;
            try {
                currentUserId = userCenterProvider.get().getUser().getUserId();
            } catch (Exception e) {
                exceptionLoggerProvider.get().caughtException(e);
            }
            return new Words2GameData(game, moveRepositoryProvider.get().getMoves(gameId), currentUserId,
                    serverTimeProvider.get().getClientServerAdjustedTime(), exceptionLoggerProvider.get());
        } catch (Exception e) {
            exceptionLoggerProvider.get().caughtException(e);
            return create();
        }
    }
}
