package com.meldelix.words2.move.data;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a move response into a move.
 */
public class MoveConverter extends BaseJSONObjectConverter<ISerializer, Move>
{
  public MoveConverter(ISerializer serializer)
  {
    super(Move.class.getName(), serializer);
  }

  @Override
  protected Move parse(JSONObject jsonObject) throws JSONException
  {
    return mSerializer.parseMove(jsonObject);
  }

  /**
   * The serializer builds the framework move; this copies it into the move the words2 code keeps.
   * The framework move carries no game-over flag or sticker, so those stay false and null.
   */
  public static com.meldelix.words2.move.data.Move fromFrameworkMove(Move m)
  {
    if (m == null) {
      return null;
    }
    return new com.meldelix.words2.move.data.Move(m.getMoveId(), m.getGameId(), m.getCreatedAt(),
        m.getUserId(), m.getMoveIndex(), m.getX1(), m.getX2(), m.getY1(), m.getY2(), m.getText(),
        m.getBoardChecksum(), false, null, m.getCustomProperties(),
        fromFrameworkPartialMoves(m.getPartialMoves()));
  }

  public static java.util.List<com.meldelix.wwf3.move.data.PartialMove> fromFrameworkPartialMoves(
      java.util.List<com.meldelix.wfframework.datamodel.PartialMove> partialMoves)
  {
    java.util.List<com.meldelix.wwf3.move.data.PartialMove> result = new java.util.ArrayList<>();
    if (partialMoves != null) {
      for (com.meldelix.wfframework.datamodel.PartialMove p : partialMoves) {
        result.add(new com.meldelix.wwf3.move.data.PartialMove(p.getPrimaryKey(), p.getPartialMoveId(),
            p.getGameId(), p.getMoveIndex(), p.getPartialMoveIndex(), p.getPartialMoveType(),
            p.getPartialMoveText(), p.getUserId(), p.getBoardChecksum(), p.getCreatedAt(),
            p.getCustomProperties()));
      }
    }
    return result;
  }
}
