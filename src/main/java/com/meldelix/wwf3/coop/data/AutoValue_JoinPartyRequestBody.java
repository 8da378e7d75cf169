/*
 * Concrete subclass that read creates, forwarding teamSize to the superclass.
 */
package com.meldelix.wwf3.coop.data;

final class AutoValue_JoinPartyRequestBody extends $AutoValue_JoinPartyRequestBody {

  AutoValue_JoinPartyRequestBody(
      int teamSize) {
    super(teamSize);
  }
}
