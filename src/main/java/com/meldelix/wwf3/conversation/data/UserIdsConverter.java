package com.meldelix.wwf3.conversation.data;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a list of user ids from the "user_ids" array of the response. A missing array gives an
 * empty list.
 */
public class UserIdsConverter extends BaseJSONObjectConverter<Void, List<Long>> {

  public UserIdsConverter() {
    // The type key is "java.util.List::java.lang.Long".
    super(String.format("%s::%s", List.class.getName(), Long.class.getName()), null);
  }

  @Override
  protected List<Long> parse(JSONObject object) throws JSONException {
    List<Long> userIds = new ArrayList<>();
    JSONArray array = object.optJSONArray("user_ids");
    if (array != null) {
      for (int i = 0, length = array.length(); i < length; i++) {
        userIds.add(array.getLong(i));
      }
    }
    return userIds;
  }
}
