/*
 * Holds one co-op game performance log as an immutable value: the party id, the move-played
 * intervals, the gwfPollOnPartyCount figure, the log level and filter, and a JSON payload.
 * Equality and hashing cover all six properties and treat two nulls as equal, so logs with the
 * same contents match whichever concrete subclass made them. toBuilder goes the other way and
 * seeds a fresh builder from these fields for a changed copy.
 */
package com.meldelix.wwf3.coop;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.meldelix.wfframework.zlog.ZLog;
import com.meldelix.wwf3.coop.data.CoopParty;
import java.util.List;

/**
 * Value base of AutoValue_CoopGamePerfZLog, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopGamePerfZLog extends CoopGamePerfZLog {

  private final Long partyId;
  private final List<Long> movePlayedIntervals;
  private final Integer gwfPollOnPartyCount;
  private final String level;
  private final String filter;
  private final JsonObject jsonValue;

  $AutoValue_CoopGamePerfZLog(Long partyId, List<Long> movePlayedIntervals, Integer gwfPollOnPartyCount, String level, String filter, JsonObject jsonValue) {
    this.partyId = partyId;
    this.movePlayedIntervals = movePlayedIntervals;
    this.gwfPollOnPartyCount = gwfPollOnPartyCount;
    this.level = level;
    this.filter = filter;
    this.jsonValue = jsonValue;
  }

  @Override
  public Long partyId() {
    return partyId;
  }

  @Override
  public List<Long> movePlayedIntervals() {
    return movePlayedIntervals;
  }

  @Override
  public Integer gwfPollOnPartyCount() {
    return gwfPollOnPartyCount;
  }

  @Override
  public String level() {
    return level;
  }

  @Override
  public String filter() {
    return filter;
  }

  @Override
  public JsonObject jsonValue() {
    return jsonValue;
  }

  @Override
  public String toString() {
    return "CoopGamePerfZLog{" + "partyId=" + partyId + ", " + "movePlayedIntervals=" + movePlayedIntervals + ", " + "gwfPollOnPartyCount=" + gwfPollOnPartyCount + ", " + "level=" + level + ", " + "filter=" + filter + ", " + "jsonValue=" + jsonValue + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The type test is against the abstract CoopGamePerfZLog, and the other side is read through
    // its accessors, so any implementation with equal property values compares equal. A property
    // pair matches when both are null or when equals on this side returns true, and the interval
    // list is compared element by element, in order.
    if (o instanceof CoopGamePerfZLog) {
      CoopGamePerfZLog that = (CoopGamePerfZLog) o;
      return ((this.partyId == null) ? (that.partyId() == null) : this.partyId.equals(that.partyId()))
          && ((this.movePlayedIntervals == null) ? (that.movePlayedIntervals() == null) : this.movePlayedIntervals.equals(that.movePlayedIntervals()))
          && ((this.gwfPollOnPartyCount == null) ? (that.gwfPollOnPartyCount() == null) : this.gwfPollOnPartyCount.equals(that.gwfPollOnPartyCount()))
          && ((this.level == null) ? (that.level() == null) : this.level.equals(that.level()))
          && ((this.filter == null) ? (that.filter() == null) : this.filter.equals(that.filter()))
          && ((this.jsonValue == null) ? (that.jsonValue() == null) : this.jsonValue.equals(that.jsonValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and XORs in
    // that property's hash, with null adding 0; the int product wraps silently on overflow. For
    // example, a null partyId leaves 1000003 after the first step.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (partyId == null) ? 0 : partyId.hashCode();
    h$ *= 1000003;
    h$ ^= (movePlayedIntervals == null) ? 0 : movePlayedIntervals.hashCode();
    h$ *= 1000003;
    h$ ^= (gwfPollOnPartyCount == null) ? 0 : gwfPollOnPartyCount.hashCode();
    h$ *= 1000003;
    h$ ^= (level == null) ? 0 : level.hashCode();
    h$ *= 1000003;
    h$ ^= (filter == null) ? 0 : filter.hashCode();
    h$ *= 1000003;
    h$ ^= (jsonValue == null) ? 0 : jsonValue.hashCode();
    return h$;
  }

  @Override
   CoopGamePerfZLog$Builder toBuilder() {
    return new $AutoValue_CoopGamePerfZLog$Builder(this);
  }
}
