/*
 * Maps the co-op game's lifecycle states to the lowercase strings Gson reads and writes, such as
 * "searching" for SEARCHING_FOR_PLAYERS.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.gson.annotations.SerializedName;

public enum CoopGameState {
  @SerializedName("searching")
  SEARCHING_FOR_PLAYERS,

  @SerializedName("in_progress")
  IN_PROGRESS,

  @SerializedName("complete")
  COMPLETE,

  @SerializedName("cancelled")
  CANCELLED,

  @SerializedName("resigned")
  RESIGNED
}
