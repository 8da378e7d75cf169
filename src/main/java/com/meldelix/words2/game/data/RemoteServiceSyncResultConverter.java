package com.meldelix.words2.game.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a sync response into the games, moves, chats and users it brings for the signed-in user.
 */
public class RemoteServiceSyncResultConverter extends BaseJSONObjectConverter<ISerializer, RemoteServiceSyncResult>
{
  public RemoteServiceSyncResultConverter(ISerializer serializer)
  {
    super(RemoteServiceSyncResult.class.getName(), serializer);
  }

  @Override
  protected RemoteServiceSyncResult parse(JSONObject jsonObject) throws JSONException
  {
    long userId;
    try {
      userId = WFApplication.getInstance().getUserCenter().getUser().getUserId();
    }
    catch (UserNotFoundException e) {
      // Without a user the data is not parsed, just skipped.
      return null;
    }
    return mSerializer.parseSyncData(jsonObject, userId);
  }

  /**
   * The serializer builds the framework result; this copies its games, moves, chat messages, user,
   * presence, claimable items and daily drip into the result the app's sync code takes.
   */
  public static com.meldelix.wwf3.base.remoteservice.RemoteServiceSyncResult fromFrameworkResult(RemoteServiceSyncResult r)
  {
    if (r == null) {
      return null;
    }
    java.util.List<Game> games = null;
    if (r.getGames() != null) {
      games = new java.util.ArrayList<>();
      for (com.meldelix.wfframework.datamodel.Game game : r.getGames()) {
        games.add(GameConverter.fromFrameworkGame(game));
      }
    }
    java.util.List<com.meldelix.words2.move.data.Move> moves = null;
    if (r.getMoves() != null) {
      moves = new java.util.ArrayList<>();
      for (com.meldelix.wfframework.datamodel.Move move : r.getMoves()) {
        moves.add(com.meldelix.words2.move.data.MoveConverter.fromFrameworkMove(move));
      }
    }
    androidx.collection.LongSparseArray<Long> presence = null;
    if (r.getPresence() != null) {
      presence = new androidx.collection.LongSparseArray<>();
      for (int i = 0; i < r.getPresence().size(); i++) {
        presence.put(r.getPresence().keyAt(i), r.getPresence().valueAt(i));
      }
    }
    com.meldelix.wwf3.base.remoteservice.RemoteServiceSyncResult result =
        new com.meldelix.wwf3.base.remoteservice.RemoteServiceSyncResult(games, moves,
            com.meldelix.wwf3.user.data.UserConverter.fromFrameworkUser(r.getUser()), presence,
            r.getDailyDripPackageName(), 0L);
    result.setClaimableItems(r.getClaimableItems());
    result.setChatMessages(r.getChatMessages());
    return result;
  }
}
