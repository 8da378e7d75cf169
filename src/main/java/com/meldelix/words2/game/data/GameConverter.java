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

  /**
   * The serializer builds the framework game; this copies it into the game the words2 code keeps.
   */
  public static com.meldelix.words2.game.data.Game fromFrameworkGame(Game g)
  {
    if (g == null) {
      return null;
    }
    com.meldelix.words2.game.data.Game game = new com.meldelix.words2.game.data.Game(g.getPrimaryKey(), g.getGameId(), g.getCreatedAt(),
        g.getUpdatedAt(), g.getCreatedByUserId(), g.getGameModeVersion(), g.getOpponentId(),
        g.getOpponentName(),
        g.getDisplayState() == null ? null : GameDisplayState.valueOf(g.getDisplayState().name()),
        g.getNumberOfNudgesSentSinceLastDisplayStateChange(), g.hasViewedCurrentDisplayState(),
        g.getDisplayString(), g.getNumberOfUnreadChatMessages(), g.wasMatchMaking(), g.getRandomSeed(),
        g.isAcceptedInvite(), g.getGameData() == null ? null : GameData.fromJson(g.getGameData().toJson()),
        g.getCustomData(), g.getNumUnviewedNudges(), g.getCreateTypeString(), g.getLocale());
    game.setIntermediateState(
        com.meldelix.words2.move.data.MoveConverter.fromFrameworkPartialMoves(g.getIntermediateState()));
    return game;
  }
}
