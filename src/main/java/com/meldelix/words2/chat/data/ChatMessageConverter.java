/*
 * Parses a chat response into a ChatMessage by handing the JSON object to the serializer's
 * parseChatMessage. The base converter is given the target class name and the serializer that
 * parse reads as mSerializer.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a sent-chat response into the chat message the server stored.
 */
public class ChatMessageConverter extends BaseJSONObjectConverter<ISerializer, ChatMessage>
{
  public ChatMessageConverter(ISerializer serializer)
  {
    super(ChatMessage.class.getName(), serializer);
  }

  @Override
  protected ChatMessage parse(JSONObject jsonObject) throws JSONException
  {
    return mSerializer.parseChatMessage(jsonObject);
  }
}
