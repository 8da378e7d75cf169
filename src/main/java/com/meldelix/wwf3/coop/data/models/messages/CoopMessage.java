/*
 * Shared contract for coop messages: each one reports its kind as a CoopMessageType.
 */
package com.meldelix.wwf3.coop.data.models.messages;

public interface CoopMessage {
  CoopMessageType messageType();
}
