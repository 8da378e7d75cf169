/*
 * Turns a resync response array into the framework's resync result for the logged-in user, using
 * the serializer passed to the constructor. It then maps that result into the app's own resync
 * result by running each game and each move through its converter.
 */
package com.meldelix.words2.game.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.common.network.BaseJSONArrayConverter;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import org.json.JSONArray;
import org.json.JSONException;

public class RemoteServiceResyncResultConverter extends BaseJSONArrayConverter<ISerializer, RemoteServiceResyncResult>
{
  private static String TAG = RemoteServiceResyncResultConverter.class.getSimpleName();
  
  public RemoteServiceResyncResultConverter(ISerializer serializer)
  {
    // The base converter is given the framework result's class name along with the serializer.
    super(RemoteServiceResyncResult.class.getName(), serializer);
  }

  @Override
  protected RemoteServiceResyncResult parse(JSONArray jsonObject) throws JSONException
  {
    User loggedInUser;

    try {
      // The user is looked up when parsing happens, so the result is always scoped to whoever is
      // logged in at that moment.
      loggedInUser = WFApplication.getInstance().getUserCenter().getUser();
    }
    catch (UserNotFoundException e) {
      // Without a user the data is not parsed, just skipped.
      return null;
    }

    // The serializer receives the logged-in user's id together with the raw array and builds the
    // framework result from both.
    return mSerializer.parseResyncData(jsonObject, loggedInUser.getUserId());
  }

  /**
   * The serializer builds the framework result; this copies its games and moves into the result
   * the app's sync code takes. Chat messages have no place there and are left out.
   */
  public static com.meldelix.wwf3.base.remoteservice.RemoteServiceResyncResult fromFrameworkResult(RemoteServiceResyncResult frameworkResult)
  {
    if (frameworkResult == null) {
      return null;
    }
    // A null list in the framework result stays null here rather than becoming an empty list, and
    // the same holds for moves below.
    java.util.List<Game> games = null;
    if (frameworkResult.getGames() != null) {
      games = new java.util.ArrayList<>();
      for (com.meldelix.wfframework.datamodel.Game game : frameworkResult.getGames()) {
        games.add(GameConverter.fromFrameworkGame(game));
      }
    }
    java.util.List<com.meldelix.words2.move.data.Move> moves = null;
    if (frameworkResult.getMoves() != null) {
      moves = new java.util.ArrayList<>();
      for (com.meldelix.wfframework.datamodel.Move move : frameworkResult.getMoves()) {
        moves.add(com.meldelix.words2.move.data.MoveConverter.fromFrameworkMove(move));
      }
    }
    return new com.meldelix.wwf3.base.remoteservice.RemoteServiceResyncResult(games, moves);
  }
}
