package com.meldelix.wwf3.user.data;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsing is delegated to the serializer given here; this class only unwraps the result with
 * getUser().
 */
public class UserConverter extends BaseJSONObjectConverter<ISerializer, User> {
  public UserConverter(ISerializer serializer) {
    super(User.class.getName(), serializer);
  }

  @Override
  protected User parse(JSONObject json) throws JSONException {
    return mSerializer.parseUser(json).getUser();
  }
}
