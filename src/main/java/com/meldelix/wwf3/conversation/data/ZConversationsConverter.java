package com.meldelix.wwf3.conversation.data;

import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.wwf3.serialization.IWords2Serializer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a response of conversations keyed by conversation id into a map through the serializer.
 */
public class ZConversationsConverter extends BaseJSONObjectConverter<IWords2Serializer, Map<String, Conversation>> {

  public ZConversationsConverter(IWords2Serializer serializer) {
    // The type key is "java.util.Map::java.lang.String::<Conversation class>".
    super(String.format("%s::%s::%s", Map.class.getName(), String.class.getName(), Conversation.class.getName()), serializer);
  }

  @Override
  protected Map<String, Conversation> parse(JSONObject data) throws JSONException {
    return mSerializer.parseConversations(data);
  }
}
