/*
 * Registers under the Conversation class name as its type key and passes each JSON object straight
 * to the serializer's parseConversation, so the field mapping and any failure are the
 * serializer's.
 */
package com.meldelix.wwf3.conversation.data;

import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.wwf3.serialization.IWords2Serializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns one conversation object of the response into a Conversation through the serializer.
 */
public class ZConversationConverter extends BaseJSONObjectConverter<IWords2Serializer, Conversation> {

  public ZConversationConverter(IWords2Serializer serializer) {
    super(Conversation.class.getName(), serializer);
  }

  @Override
  protected Conversation parse(JSONObject data) throws JSONException {
    return mSerializer.parseConversation(data);
  }
}
