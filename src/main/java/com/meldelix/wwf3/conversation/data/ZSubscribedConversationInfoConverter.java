/*
 * Reads subscribed conversation entries with its own Gson instance; parse never uses the
 * serializer, which only goes to the base class. Each array entry is turned back into a JSON
 * string and mapped by Gson onto SubscribedConversationInfo, and the list keeps the array's order.
 */
package com.meldelix.wwf3.conversation.data;

import com.google.gson.Gson;
import com.meldelix.wfframework.datamodel.SubscribedConversationInfo;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.wwf3.serialization.IWords2Serializer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the "conversations" array of the response, one SubscribedConversationInfo per entry. A
 * missing array gives an empty list.
 */
public class ZSubscribedConversationInfoConverter extends BaseJSONObjectConverter<IWords2Serializer, List<SubscribedConversationInfo>> {
  private final Gson gson = new Gson();

  public ZSubscribedConversationInfoConverter(IWords2Serializer serializer) {
    super(String.format("%s::%s", List.class.getName(), SubscribedConversationInfo.class.getName()), serializer);
  }

  @Override
  protected List<SubscribedConversationInfo> parse(JSONObject data) throws JSONException {
    List<SubscribedConversationInfo> infos = new ArrayList<>();
    JSONArray array = data.optJSONArray("conversations");
    if (array != null) {
      for (int i = 0, length = array.length(); i < length; i++) {
        // getJSONObject throws JSONException when an entry is not an object, and that ends the
        // whole parse instead of skipping the entry.
        infos.add(gson.fromJson(array.getJSONObject(i).toString(), SubscribedConversationInfo.class));
      }
    }
    return infos;
  }
}
