/*
 * Builder contract for party messages; isFromPolling takes a boxed Boolean and so may stay null
 * here, while CoopPartyMessage.create always sets it to false.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import com.meldelix.wwf3.coop.data.models.CoopParty;

public abstract class CoopPartyMessage$Builder {

  public abstract CoopPartyMessage$Builder messageType(final CoopMessageType messageType);

  public abstract CoopPartyMessage$Builder party(final CoopParty party);

  public abstract CoopPartyMessage$Builder isFromPolling(final Boolean isFromPolling);

  public abstract CoopPartyMessage build();

}
