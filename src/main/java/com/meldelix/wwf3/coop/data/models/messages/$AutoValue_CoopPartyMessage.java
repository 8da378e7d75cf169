/*
 * Holds a party message as a value of a party, a message type and a nullable polling flag.
 * toBuilder and the Builder in this package carry the three properties back and forth, and equals
 * and hashCode cover all of them null-safely.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.models.CoopParty;

/**
 * Value base of AutoValue_CoopPartyMessage, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopPartyMessage extends CoopPartyMessage {

  private final CoopParty party;
  private final CoopMessageType messageType;
  /**
   * isFromPolling has three states, true, false and null, and equals keeps them apart: null
   * matches only null.
   */
  private final Boolean isFromPolling;

  $AutoValue_CoopPartyMessage(CoopParty party, CoopMessageType messageType, Boolean isFromPolling) {
    this.party = party;
    this.messageType = messageType;
    this.isFromPolling = isFromPolling;
  }

  @Override
  public CoopParty party() {
    return party;
  }

  @Override
  public CoopMessageType messageType() {
    return messageType;
  }

  @Override
  public Boolean isFromPolling() {
    return isFromPolling;
  }

  @Override
  public String toString() {
    return "CoopPartyMessage{" + "party=" + party + ", " + "messageType=" + messageType + ", " + "isFromPolling=" + isFromPolling + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopPartyMessage) {
      CoopPartyMessage that = (CoopPartyMessage) o;
      return ((this.party == null) ? (that.party() == null) : this.party.equals(that.party()))
          && ((this.messageType == null) ? (that.messageType() == null) : this.messageType.equals(that.messageType()))
          && ((this.isFromPolling == null) ? (that.isFromPolling() == null) : this.isFromPolling.equals(that.isFromPolling()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (party == null) ? 0 : party.hashCode();
    h$ *= 1000003;
    h$ ^= (messageType == null) ? 0 : messageType.hashCode();
    h$ *= 1000003;
    // Boolean.hashCode gives 1231 for true and 1237 for false, and null contributes 0.
    h$ ^= (isFromPolling == null) ? 0 : isFromPolling.hashCode();
    return h$;
  }

  /**
   * The returned Builder holds the same three references, so editing it and building gives a new
   * message while this one stays as it is.
   */
  @Override
   CoopPartyMessage$Builder toBuilder() {
    return new $AutoValue_CoopPartyMessage$Builder(this);
  }
}
