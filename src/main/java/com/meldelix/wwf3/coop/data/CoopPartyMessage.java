/*
 * Wraps a CoopParty as a coop message that also records whether the data came from polling.
 * Messages parsed from JSON take PARTY_DATA_SYNC and false as adapter defaults, code-made ones
 * come from create, and setIsFromPolling derives a flagged copy.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopPartyMessage implements CoopMessage {
	@SerializedName("party")            public abstract CoopParty party();
	@Override
	@SerializedName("event")            public abstract CoopMessageType messageType();
	// Set to true when the party data was fetched by GWF polling
	@SerializedName("isFromPolling")    public abstract Boolean isFromPolling();

	public static TypeAdapter<CoopPartyMessage> typeAdapter(Gson gson) {
		return new AutoValue_CoopPartyMessage$GsonTypeAdapter(gson)
				.setDefaultMessageType(CoopMessageType.PARTY_DATA_SYNC)
				.setDefaultIsFromPolling(false);
	}

	abstract Builder toBuilder();

	/**
	 * Returns a new message with every other property copied through toBuilder; the receiver is
	 * left unchanged.
	 */
	public CoopPartyMessage setIsFromPolling(boolean isFromPoller) {
		return this.toBuilder().isFromPolling(isFromPoller).build();
	}

	/**
	 * isFromPolling is set to false explicitly because the builder needs every property before
	 * build; the repository flips it to true for fetched party data.
	 */
	public static CoopPartyMessage create(CoopParty party, CoopMessageType messageType) {
		return CoopPartyMessage.builder()
				.party(party)
				.messageType(messageType)
				.isFromPolling(false).build();
	}

	public static Builder builder() {
		return new AutoValue_CoopPartyMessage.Builder();
	}

	@AutoValue.Builder
	public static abstract class Builder {
		public abstract Builder party(CoopParty party);
		public abstract Builder messageType(CoopMessageType messageType);
		public abstract Builder isFromPolling(Boolean isFromPoller);
		public abstract CoopPartyMessage build();
	}
}
