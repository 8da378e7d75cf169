/*
 * Six coop event kinds that Gson maps to their SerializedName strings, so PARTY_JOIN serializes as
 * party_join and reads back the same way.
 */
package com.meldelix.wfframework.zoom.messages;

import com.google.gson.annotations.SerializedName;

public enum CoopZoomMessage$CoopZoomEventType {
  @SerializedName("party_move")
  PARTY_MOVE,
  @SerializedName("party_join")
  PARTY_JOIN,
  @SerializedName("party_leave")
  PARTY_LEAVE,
  @SerializedName("party_timeout")
  PARTY_TIMEOUT,
  @SerializedName("party_start")
  PARTY_START,
  @SerializedName("party_finish")
  PARTY_FINISH,
}
