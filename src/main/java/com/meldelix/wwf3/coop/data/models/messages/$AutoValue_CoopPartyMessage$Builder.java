/*
 * Collects the party, message type and polling flag for a CoopPartyMessage through chained
 * setters, either from scratch or as a copy of an existing message made by its toBuilder.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.models.CoopParty;

/**
 * Builder of CoopPartyMessage values, as the AutoValue processor makes it.
 */
final class $AutoValue_CoopPartyMessage$Builder extends CoopPartyMessage$Builder {

  private CoopParty party;
  private CoopMessageType messageType;
  /**
   * A boxed Boolean, so the flag can be left unknown as null as well as set to true or false.
   */
  private Boolean isFromPolling;

  $AutoValue_CoopPartyMessage$Builder() {
  }

  $AutoValue_CoopPartyMessage$Builder(CoopPartyMessage source) {
    this.party = source.party();
    this.messageType = source.messageType();
    this.isFromPolling = source.isFromPolling();
  }

  @Override
  public CoopPartyMessage$Builder messageType(CoopMessageType messageType) {
    this.messageType = messageType;
    return this;
  }

  @Override
  public CoopPartyMessage$Builder party(CoopParty party) {
    this.party = party;
    return this;
  }

  @Override
  public CoopPartyMessage$Builder isFromPolling(Boolean isFromPolling) {
    this.isFromPolling = isFromPolling;
    return this;
  }

  @Override
  public CoopPartyMessage build() {
    // No property is ever appended to missing, so build always returns a value, with null for
    // anything never set.
    String missing = "";
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_CoopPartyMessage(party, messageType, isFromPolling);
  }
}
