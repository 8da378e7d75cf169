/*
 * Collects the six properties of a co-op game performance log one setter at a time and turns them
 * into an AutoValue_CoopGamePerfZLog with build. A builder starts either empty or, through the
 * copy constructor that toBuilder uses, filled from an existing log. A caller can then change a
 * few properties and build a new value while the source stays as it was.
 */
package com.meldelix.wwf3.coop;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.meldelix.wfframework.zlog.ZLog;
import com.meldelix.wwf3.coop.data.CoopParty;
import java.util.List;

/**
 * Builder of CoopGamePerfZLog values, as the AutoValue processor makes it.
 */
final class $AutoValue_CoopGamePerfZLog$Builder extends CoopGamePerfZLog$Builder {

  /**
   * Every field starts null and stays null until its setter runs.
   */
  private Long partyId;
  private List<Long> movePlayedIntervals;
  private Integer gwfPollOnPartyCount;
  private String level;
  private String filter;
  private JsonObject jsonValue;

  $AutoValue_CoopGamePerfZLog$Builder() {
  }

  $AutoValue_CoopGamePerfZLog$Builder(CoopGamePerfZLog source) {
    this.partyId = source.partyId();
    this.movePlayedIntervals = source.movePlayedIntervals();
    this.gwfPollOnPartyCount = source.gwfPollOnPartyCount();
    this.level = source.level();
    this.filter = source.filter();
    this.jsonValue = source.jsonValue();
  }

  @Override
  public CoopGamePerfZLog$Builder partyId(Long partyId) {
    this.partyId = partyId;
    return this;
  }

  @Override
  public CoopGamePerfZLog$Builder movePlayedIntervals(List<Long> movePlayedIntervals) {
    this.movePlayedIntervals = movePlayedIntervals;
    return this;
  }

  @Override
  public CoopGamePerfZLog$Builder gwfPollOnPartyCount(Integer gwfPollOnPartyCount) {
    this.gwfPollOnPartyCount = gwfPollOnPartyCount;
    return this;
  }

  @Override
  public CoopGamePerfZLog$Builder level(String level) {
    this.level = level;
    return this;
  }

  @Override
  public CoopGamePerfZLog$Builder filter(String filter) {
    this.filter = filter;
    return this;
  }

  @Override
  public CoopGamePerfZLog$Builder jsonValue(JsonObject jsonValue) {
    this.jsonValue = jsonValue;
    return this;
  }

  @Override
  public CoopGamePerfZLog build() {
    // No property is required, so nothing is ever added to this string and the missing-properties
    // exception is never thrown; a builder with no setter called yields a log whose six properties
    // are all null.
    String missing = "";
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_CoopGamePerfZLog(partyId, movePlayedIntervals, gwfPollOnPartyCount, level, filter, jsonValue);
  }
}
