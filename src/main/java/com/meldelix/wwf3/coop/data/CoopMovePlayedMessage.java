/*
 * Immutable move-played event holding the party, the team and the move, read from JSON through a
 * generated Gson adapter or made in code through the builder. Both paths fall back to MOVE_PLAYED
 * for the event type: the adapter sets it as its default, and builder presets it, which a later
 * messageType call can still override.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopMovePlayedMessage implements CoopMessage {
	@SerializedName("party")       public abstract CoopParty party();
	@SerializedName("team")        public abstract CoopTeamZoom team();
	@SerializedName("move")        public abstract CoopMove move();
	@Override
	@SerializedName("event")       public abstract CoopMessageType messageType();

	public static TypeAdapter<CoopMovePlayedMessage> typeAdapter(Gson gson) {
		return new AutoValue_CoopMovePlayedMessage$GsonTypeAdapter(gson)
				.setDefaultMessageType(CoopMessageType.MOVE_PLAYED);
	}

	public static Builder builder() {
		return new AutoValue_CoopMovePlayedMessage.Builder().messageType(CoopMessageType.MOVE_PLAYED);
	}

	@AutoValue.Builder
	public static abstract class Builder {
		public abstract Builder party(CoopParty party);
		public abstract Builder team(CoopTeamZoom team);
        public abstract Builder move(CoopMove move);
		public abstract Builder messageType(CoopMessageType messageType);
		/**
		 * AutoValue's build throws if party, team or move was never set, because none of them is
		 * marked nullable.
		 */
		public abstract CoopMovePlayedMessage build();
	}
}
