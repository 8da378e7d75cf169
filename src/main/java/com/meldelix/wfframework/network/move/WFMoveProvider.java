/*
 * Builds one request body from the method's arguments and posts it through the inherited Retrofit
 * service mService, whose interface type getServiceClass reports. The constructor only forwards
 * the OkHttp client, game type, base URL and converter factory to the base provider. The reply is
 * read as a Move, and WFServiceCallback relays it to the caller's callback.
 */
package com.meldelix.wfframework.network.move;

import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * MoveProvider over the "moves" endpoint; the move's fields go out under a single "move" key, the
 * update entries after the fixed ones.
 */
@Singleton
public class WFMoveProvider extends WFBaseProvider<WFMoveProvider.Service> implements MoveProvider {

    /**
     * Retrofit implements this interface; the "moves" path is resolved against the injected base
     * URL.
     */
    interface Service {
        @POST("moves")
        Call<Move> sendMove(@Body Map<String, Object> data);
    }

    @Inject
    public WFMoveProvider(@Named("wf_okhttp_client") OkHttpClient client, @Named("game_type") String gameType,
                          @Named("base_url") String baseUrl, WFServiceConverterFactory converterFactory) {
        super(client, gameType, baseUrl, converterFactory);
    }

    @Override
    protected Class<Service> getServiceClass() {
        return Service.class;
    }

    @Override
    public void sendMove(long gameId, long userId, int type, int startRow, int startCol, int direction, String word,
                         int score, int moveNumber, List<Map<String, Object>> cells, Map<String, String> update,
                         IRemoteServiceCallback<Move> callback) {
        Map<String, Object> move = new HashMap<>();
        move.put("game_id", gameId);
        move.put("user_id", userId);
        move.put("move_type", type);
        move.put("start_row", startRow);
        move.put("start_col", startCol);
        move.put("direction", direction);
        move.put("word", word);
        move.put("score", score);
        move.put("move_index", moveNumber);
        move.put("cells", cells);
        // A null update is skipped. Its entries are added after the fixed keys, so an update
        // holding "score" replaces the score set above.
        if (update != null) {
            move.putAll(update);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("move", move);
        // enqueue returns at once; the outcome later reaches callback through WFServiceCallback,
        // not through a return value.
        mService.sendMove(data).enqueue(new WFServiceCallback<Move>(callback));
    }
}
