/*
 * Turns a JSON response into the list of user IDs in its "blocked_users" array, in array order.
 */
package com.meldelix.words2.block.data;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockedUsersConverter extends BaseJSONObjectConverter<Void, List<Long>> {

  public BlockedUsersConverter() {
    super(String.format("%s::%s", List.class.getName(), Long.class.getName()), null);
  }

  @Override protected List<Long> parse(JSONObject object) throws JSONException {
    List<Long> blockedUsers = new ArrayList<>();

    try {
      JSONArray array = object.getJSONArray("blocked_users");
      for (int i = 0, length = array.length(); i < length; i++) {
        blockedUsers.add(array.getLong(i));
      }
    } catch (Exception e) {
      blockedUsers = new ArrayList<>();
    }
    return blockedUsers;
  }
}
