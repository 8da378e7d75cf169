package com.meldelix.words2.game.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a game response into a game seen from the signed-in user.
 */
public class GameConverter extends BaseJSONObjectConverter<ISerializer, Game>
{
  public GameConverter(ISerializer serializer)
  {
    super(Game.class.getName(), serializer);
  }

  @Override
  protected Game parse(JSONObject jsonObject) throws JSONException
  {
    long userId;
    try {
      userId = WFApplication.getInstance().getUserCenter().getUser().getUserId();
    }
    catch (UserNotFoundException e) {
      // Without a user the game can't be told apart from the opponent's side, so it is skipped.
      return null;
    }
    return mSerializer.parseGame(jsonObject, userId);
  }
}
