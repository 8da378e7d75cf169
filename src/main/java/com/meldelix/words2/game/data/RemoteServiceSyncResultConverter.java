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
}
