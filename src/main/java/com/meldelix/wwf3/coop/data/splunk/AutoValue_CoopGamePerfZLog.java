/*
 * Concrete CoopGamePerfZLog that the Gson adapter's read method constructs. The constructor only
 * forwards its six values to the superclass in the order received, so callers must pass them in
 * that same order.
 */
package com.meldelix.wwf3.coop.data.splunk;

import com.google.gson.JsonObject;

import java.util.List;

final class AutoValue_CoopGamePerfZLog extends $AutoValue_CoopGamePerfZLog {

  AutoValue_CoopGamePerfZLog(final Long partyId,
                             final List<Long> movePlayedIntervals,
                             final Integer gwfPollOnPartyCount,
                             final String level,
                             final String filter,
                             final JsonObject jsonValue) {
    super(partyId, movePlayedIntervals, gwfPollOnPartyCount, level, filter, jsonValue);
  }

}
