/*
 * HTTP implementation of GameProvider: each method builds a call on the inherited mService and
 * enqueues it, so the response arrives on the supplied callback rather than as a return value.
 * Create requests complete through CreateGameCallback, the other calls through WFServiceCallback.
 * The inherited mGameType goes out with most requests. Under injection the class is a singleton,
 * so one instance serves all callers in its scope.
 */
package com.meldelix.wfframework.network.game;

import android.text.TextUtils;

import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wwf2.free.CreateGameCallback;
import com.meldelix.wwf2.free.GameDataUpdateBody;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Call;

@Singleton
public class WFGameProvider extends WFBaseProvider<WFGameService> implements GameProvider {
    @Inject
    public WFGameProvider(@Named("wf_okhttp_client") OkHttpClient client, @Named("game_type") String gameType, @Named("base_url") String baseUrl, WFServiceConverterFactory converterFactory) {
        super(client, gameType, baseUrl, converterFactory);
    }

    /**
     * Supplies the service interface type to the base class.
     */
    @Override
    protected Class<WFGameService> getServiceClass() {
        return WFGameService.class;
    }

    @Override
    public void createGameWithUserId(long opponentId, long previousGameId, Game.CreateType createType, Game.SubCreateType subCreateType, Game.GameLanguage language, GameData gameData, boolean swapCreator, IRemoteServiceCallback<Game> callback) {
        // A supplied GameData keeps its other fields but gets the requested language; without one,
        // a fresh GameData holding only the language is built.
        GameData compositeGameData;
        if(gameData == null) {
            compositeGameData = GameData.createForLanguage(language);
        } else {
            compositeGameData = gameData.withGameLanguage(language.toLanguageCode());
        }

        // randomSeed is never sent; previousGameId -1 becomes null and is left out of the query,
        // and swap_creator is sent only as true, never false. Example: previousGameId 42 with
        // swapCreator false sends previous_game_id=42 and no swap_creator.
        Call<Game> createGame = this.mService.createGame(mGameType, createType != null ? createType.zTrackString() : null, subCreateType != null ? subCreateType.zTrackString() : null, Long.valueOf(opponentId), null, previousGameId != -1L ? Long.valueOf(previousGameId) : null, swapCreator ? Boolean.valueOf(true) : null, CreateGameRequestBody.create(CreateGameRequestBody$CreateGameData.create(compositeGameData)));
        // CreateGameCallback receives this provider as well as the caller's callback.
        createGame.enqueue(new CreateGameCallback<>(this, callback));
    }

    @Override
    public void createGameWithRandomUser(Game.CreateType createType, Game.SubCreateType subCreateType, Game.GameLanguage language, IRemoteServiceCallback<Game> callback) {
        GameData compositeData = GameData.createForLanguage(language);
        // Opponent, seed, previous game and swap flag are all null, so none of them appear in the
        // query.
        Call<Game> createGame = this.mService.createGame(mGameType, createType != null ? createType.zTrackString() : null, subCreateType != null ? subCreateType.zTrackString() : null, null, null, null, null, CreateGameRequestBody.create(CreateGameRequestBody$CreateGameData.create(compositeData)));

        createGame.enqueue(new CreateGameCallback<>(this, callback));
    }

    @Override
    public void fetchGamesWithPollType(IRemoteService.PollType pollType, Date gamesSince, long movesSince, long chatMessagesSince, List<Long> presenceUserIds, IRemoteServiceCallback<RemoteServiceSyncResult> callback) {
        WFGameService gameService = this.mService;
        String pollTypeString;
        boolean getCurrentUser = true;

        // Any poll type other than the three named constants is sent as "timer".
        switch (pollType) {
            case EmptyDB:
                pollTypeString = "empty_db";
                break;
            case Load:
                pollTypeString = "load";
                break;
            case Game:
                pollTypeString = "poll";
                break;
            default:
                pollTypeString = "timer";
                break;
        }
        // Invitations and item data are always requested; gamesSince is sent as ISO 8601 and
        // presence ids are comma-joined, so [5, 9] becomes "5,9" and an empty list becomes an
        // empty string.
        Call<RemoteServiceSyncResult> fetchGames = gameService.fetchGamesWithPollType(pollTypeString, mGameType, true, getCurrentUser, DateUtils.dateToISO8601(gamesSince), movesSince, chatMessagesSince, TextUtils.join(",", presenceUserIds), true);
        // The false flag appears only on the two bulk fetches; the single-game calls use the
        // one-argument WFServiceCallback constructor.
        fetchGames.enqueue(new WFServiceCallback<>(callback, false));

    }

    @Override
    public void fetchGameWithId(long gameId, IRemoteServiceCallback<Game> callback) {
        this.mService.fetchGameWithId(gameId).enqueue(new WFServiceCallback<Game>(callback));
    }

    @Override
    public void fetchGamesWithGameIds(List<Long> pendingGameIds, boolean containGameIds, IRemoteServiceCallback<RemoteServiceResyncResult> callback) {
        // The ids are comma-joined the same way as the presence ids in the poll fetch.
        Call<RemoteServiceResyncResult> fetchGames = this.mService.fetchGamesWithGameIds(mGameType, containGameIds, TextUtils.join(",", pendingGameIds));
        fetchGames.enqueue(new WFServiceCallback<>(callback, false));
    }

    @Override
    public void nudgeGameWithGameId(long gameId, IRemoteServiceCallback<Void> callback) {
        this.mService.nudgeGame(gameId, mGameType).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void updateGameData(long gameId, Map<String, String> gameData, IRemoteServiceCallback<Game> callback) {
        // The raw string map is wrapped in GameDataUpdateBody rather than a GameData, so updates
        // send plain strings.
        this.mService.updateGameData(gameId, new GameDataUpdateBody(gameData)).enqueue(new WFServiceCallback<>(callback));
        
    }

}
