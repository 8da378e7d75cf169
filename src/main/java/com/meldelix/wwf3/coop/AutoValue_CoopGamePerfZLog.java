/*
 * Concrete subclass that the CoopGamePerfZLog Gson adapter returns; it forwards all six
 * properties, jsonValue included, to $AutoValue_CoopGamePerfZLog in order.
 */
package com.meldelix.wwf3.coop;

import com.google.gson.JsonObject;

import java.util.List;

final class AutoValue_CoopGamePerfZLog extends $AutoValue_CoopGamePerfZLog {
  AutoValue_CoopGamePerfZLog(
      final Long partyId,
      final List<Long> movePlayedIntervals,
      final Integer gwfPollOnPartyCount,
      final String level,
      final String filter,
      final JsonObject jsonValue) {
    super(partyId, movePlayedIntervals, gwfPollOnPartyCount, level, filter, jsonValue);
  }
}
