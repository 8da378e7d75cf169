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
}
