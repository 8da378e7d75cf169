/*
 * Builder contract for performance logs, where every setter returns the builder so calls chain.
 * CoopGamePerfZLog.builder presets level, filter and partyId, which leaves the move intervals, the
 * poll count and jsonValue for callers to set.
 */
package com.meldelix.wwf3.coop.data.splunk;

import com.google.gson.JsonObject;

import java.util.List;

public abstract class CoopGamePerfZLog$Builder {

  public abstract CoopGamePerfZLog$Builder level(final String level);

  public abstract CoopGamePerfZLog$Builder filter(final String filter);

  public abstract CoopGamePerfZLog$Builder partyId(final Long partyId);

  public abstract CoopGamePerfZLog$Builder movePlayedIntervals(final List<Long> movePlayedIntervals);

  public abstract CoopGamePerfZLog$Builder gwfPollOnPartyCount(final Integer gwfPollOnPartyCount);

  public abstract CoopGamePerfZLog$Builder jsonValue(final JsonObject jsonValue);

  public abstract CoopGamePerfZLog build();

}
