/*
 * Server reply to a sent move: the updated party plus the assigned game, which stays a raw
 * JsonObject rather than a model, read through a generated Gson adapter.
 */
package com.meldelix.wwf3.coop.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopSendMoveResponse {
	@SerializedName("party")           public abstract CoopParty party();
	@SerializedName("assigned_game")   public abstract JsonObject game();

	public static TypeAdapter<CoopSendMoveResponse> typeAdapter(Gson gson) {
		return new AutoValue_CoopSendMoveResponse$GsonTypeAdapter(gson);
	}
}
