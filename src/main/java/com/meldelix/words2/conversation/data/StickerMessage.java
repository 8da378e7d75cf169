/*
 * Models a chat message whose JSON content carries a sticker address: the constructor forwards
 * every field to Message under type code 2, then parses content once and caches its "url" string
 * for getStickerUrl.
 */
package com.meldelix.words2.conversation.data;

import org.json.JSONException;
import org.json.JSONObject;

public class StickerMessage extends Message
{
  private String stickerUrl;
  
  public StickerMessage(int conversationId, String messageId, long creationTime, long creatorMeldelixId, String content)
  {
    super(2, conversationId, messageId, creationTime, creatorMeldelixId, content);
    
    try
    {
      // If content is not valid JSON or has no string "url", the JSONException is printed and
      // stickerUrl stays null instead of the constructor failing.
      JSONObject json = new JSONObject(content);
      this.stickerUrl = json.getString("url");
    }
    catch(JSONException e)
    {
      e.printStackTrace();
    }
  }
  
  public String getStickerUrl()
  {
    return this.stickerUrl;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("STICKER MESSAGE\n");
    builder.append("Message Id = ");
    builder.append(messageId);
    builder.append("\n");
    builder.append("Conversation Id = ");
    builder.append(conversationId);
    builder.append("\n");
    builder.append("Creation Time = ");
    builder.append(creationTime);
    builder.append("\n");
    builder.append("Creator Meldelix Id = ");
    builder.append(creatorMeldelixId);
    builder.append("\n");

    return builder.toString();
  }
}
