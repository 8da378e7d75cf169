/*
 * Contract for game network operations: creating games against a chosen or random opponent,
 * syncing and refetching games, nudging, and updating game data. Each method returns void and
 * reports its outcome through the IRemoteServiceCallback it receives. WFGameProvider implements it
 * over HTTP.
 */
package com.meldelix.wfframework.network.game;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface GameProvider {

    /**
     * In WFGameProvider a previousGameId of -1 means none, and swapCreator is sent only when true.
     */
    void createGameWithUserId(long opponentId, long previousGameId, Game.CreateType createType, Game.SubCreateType subCreateType, Game.GameLanguage gameLanguage, GameData gameData, boolean swapCreator, IRemoteServiceCallback<Game> callback);

    void createGameWithRandomUser(Game.CreateType createType, Game.SubCreateType subCreateType, Game.GameLanguage language, IRemoteServiceCallback<Game> callback);

    void fetchGamesWithPollType(IRemoteService.PollType pollType, Date gamesSince, long movesSince, long chatMessagesSince, List<Long> presenceUserIds, IRemoteServiceCallback<RemoteServiceSyncResult> callback);

    void fetchGameWithId(long gameId, IRemoteServiceCallback<Game> callback);

    /**
     * The HTTP implementation sends containGameIds as the include_over query value.
     */
    void fetchGamesWithGameIds(List<Long> pendingGameIds, boolean containGameIds, IRemoteServiceCallback<RemoteServiceResyncResult> callback);

    void nudgeGameWithGameId(long gameId, IRemoteServiceCallback<Void> callback);

    void updateGameData(long gameId, Map<String, String> gameData, IRemoteServiceCallback<Game> callback);

}
