/*
 * Sends a move over Retrofit. sendMove flattens its arguments into a map and nests that map under
 * the key "move". It then passes the call from the injected service to enqueueCall, which enqueues
 * it through the SafeDK network bridge. The response returns through a WFServiceCallback that
 * wraps the caller's callback and gives HTTP 412 its own error code.
 */
package com.meldelix.words2.move.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;

@Singleton
public class WFMoveProvider extends WFBaseProvider<WFMoveService> implements MoveProvider {

  @Inject
  public WFMoveProvider(@Named("wf_okhttp_client") OkHttpClient client,
                        @Named("game_type") String gameType,
                        @Named("base_url") String hostUrl,
                        WFServiceConverterFactory wfServiceConverterFactory) {
    super(client, gameType, hostUrl, wfServiceConverterFactory);
  }

  @Override
  public Class<WFMoveService> getServiceClass() {
    return WFMoveService.class;
  }

  @Override
  public void sendMove(long gameId, long userId, int fromX, int toX, int fromY, int toY, String text,
                       int checksum, boolean winSentEmail, String stickerIdentifier, int chat_index,
                       List<Map<String, Object>> partialMoves, Map<String, String> actionDetails,
                       IRemoteServiceCallback<Move> callback) {
    // The map is raw so that values of mixed types (long, int, String, boolean, list) can share
    // it. The fixed fields go in first so that the loop below can add to them or overwrite them.
    Map moveInfo = new HashMap();
    moveInfo.put("game_id", gameId);
    moveInfo.put("from_x", fromX);
    moveInfo.put("to_x", toX);
    moveInfo.put("from_y", fromY);
    moveInfo.put("to_y", toY);
    moveInfo.put("text", text);
    moveInfo.put("board_checksum", checksum);
    moveInfo.put("move_index", chat_index);
    moveInfo.put("user_id", userId);
    moveInfo.put("partial_moves", partialMoves);
    moveInfo.put("create_win_move", winSentEmail);
    moveInfo.put("sticker_identifier", stickerIdentifier);

    // Action details are copied last, so a key equal to a fixed one, such as "text", replaces the
    // fixed value. actionDetails must not be null, because keySet() is called on it.
    for (String key : actionDetails.keySet()) {
      moveInfo.put(key, actionDetails.get(key));
    }

    Map<String, Object> data = new HashMap<>();
    // The move fields sit one level down, so the request body is a map whose only key is "move".
    data.put("move", moveInfo);
    Call<Move> call = service.sendMove(data);
    enqueueCall(call, new WFServiceCallback<Move>(callback)
    {
      @Override
      public RemoteServiceErrorCode translateServerErrorCode(int httpStatusCode) {
        RemoteServiceErrorCode code;
        // Only 412 is special-cased; a 500, for example, falls to the default branch and gets
        // whatever WFServiceCallback maps it to.
        switch (httpStatusCode) {
          case 412:
            code = RemoteServiceErrorCode.r;
            break;
          default:
            code = super.translateServerErrorCode(httpStatusCode);
        }
        return code;
      }
    });
  }

  // Enqueues the call through SafeDK; nothing is sent when retrofit2 is disabled there.
  public static void enqueueCall(Call call, Callback callback) {
    Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    // On this early return the callback is never invoked, so the caller gets neither a result nor
    // an error.
    if (!DexBridge.isSDKEnabled("retrofit2")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
    startTimeStats.stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
  }
}
