/*
 * Abstract builder for CoopGamePerfZLog. Each setter returns the builder for chaining, and
 * CoopGamePerfZLog.builder() presets level, filter and partyId before callers set the rest and
 * call build.
 */
package com.meldelix.wwf3.coop;

import com.google.gson.JsonObject;

import java.util.List;

public abstract class CoopGamePerfZLog$Builder {

  public abstract CoopGamePerfZLog$Builder partyId(final Long partyId);

  public abstract CoopGamePerfZLog$Builder movePlayedIntervals(final List<Long> movePlayedIntervals);

  public abstract CoopGamePerfZLog$Builder gwfPollOnPartyCount(final Integer gwfPollOnPartyCount);

  public abstract CoopGamePerfZLog$Builder level(final String level);

  public abstract CoopGamePerfZLog$Builder filter(final String filter);

  public abstract CoopGamePerfZLog$Builder jsonValue(final JsonObject jsonValue);

  public abstract CoopGamePerfZLog build();
}
