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
    super(RemoteServiceResyncResult.class.getName(), serializer);
  }

  @Override
  protected RemoteServiceResyncResult parse(JSONArray jsonObject) throws JSONException
  {
    User loggedInUser;

    try {
      loggedInUser = WFApplication.getInstance().getUserCenter().getUser();
    }
    catch (UserNotFoundException e) {
      // Without a user the data is not parsed, just skipped.
      return null;
    }

    // The serializer gets the user's id alongside the array; this converter only supplies it.
    RemoteServiceResyncResult parsedResult = mSerializer.parseResyncData(jsonObject, loggedInUser.getUserId());

    return parsedResult;
  }
}
