/*
 * Holds one co-op log entry as an immutable value of ten properties: the filter and level, the
 * party id, the method, params and data strings, an error code with details, the zoom event type
 * and a JSON payload. Every field is set once in the constructor, and the accessors return each
 * one as stored. equals and hashCode walk the properties in the same order and both treat null as
 * a value of its own, so equal logs always hash alike. toBuilder returns a builder seeded from
 * this entry for making a changed copy.
 */
package com.meldelix.wwf3.coop;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage$CoopZoomEventType;
import com.meldelix.wfframework.zlog.ZLog;

/**
 * Value base of AutoValue_CoopZLog, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopZLog extends CoopZLog {

  private final String filter;
  private final Long partyId;
  private final String method;
  private final String params;
  private final String data;
  private final Integer errorCode;
  private final String errorDetails;
  private final CoopZoomMessage$CoopZoomEventType zoomEventType;
  private final String level;
  private final JsonObject jsonValue;

  $AutoValue_CoopZLog(String filter, Long partyId, String method, String params, String data, Integer errorCode, String errorDetails, CoopZoomMessage$CoopZoomEventType zoomEventType, String level, JsonObject jsonValue) {
    this.filter = filter;
    this.partyId = partyId;
    this.method = method;
    this.params = params;
    this.data = data;
    this.errorCode = errorCode;
    this.errorDetails = errorDetails;
    this.zoomEventType = zoomEventType;
    this.level = level;
    this.jsonValue = jsonValue;
  }

  @Override
  public String filter() {
    return filter;
  }

  @Override
  public Long partyId() {
    return partyId;
  }

  @Override
  public String method() {
    return method;
  }

  @Override
  public String params() {
    return params;
  }

  @Override
  public String data() {
    return data;
  }

  @Override
  public Integer errorCode() {
    return errorCode;
  }

  @Override
  public String errorDetails() {
    return errorDetails;
  }

  @Override
  public CoopZoomMessage$CoopZoomEventType zoomEventType() {
    return zoomEventType;
  }

  @Override
  public String level() {
    return level;
  }

  @Override
  public JsonObject jsonValue() {
    return jsonValue;
  }

  @Override
  public String toString() {
    return "CoopZLog{" + "filter=" + filter + ", " + "partyId=" + partyId + ", " + "method=" + method + ", " + "params=" + params + ", " + "data=" + data + ", " + "errorCode=" + errorCode + ", " + "errorDetails=" + errorDetails + ", " + "zoomEventType=" + zoomEventType + ", " + "level=" + level + ", " + "jsonValue=" + jsonValue + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CoopZLog passes the type test and is read through its accessors, so an entry compares
    // equal to another implementation that holds the same ten values; a property that is null on
    // one side and set on the other makes the whole result false.
    if (o instanceof CoopZLog) {
      CoopZLog that = (CoopZLog) o;
      return ((this.filter == null) ? (that.filter() == null) : this.filter.equals(that.filter()))
          && ((this.partyId == null) ? (that.partyId() == null) : this.partyId.equals(that.partyId()))
          && ((this.method == null) ? (that.method() == null) : this.method.equals(that.method()))
          && ((this.params == null) ? (that.params() == null) : this.params.equals(that.params()))
          && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()))
          && ((this.errorCode == null) ? (that.errorCode() == null) : this.errorCode.equals(that.errorCode()))
          && ((this.errorDetails == null) ? (that.errorDetails() == null) : this.errorDetails.equals(that.errorDetails()))
          && ((this.zoomEventType == null) ? (that.zoomEventType() == null) : this.zoomEventType.equals(that.zoomEventType()))
          && ((this.level == null) ? (that.level() == null) : this.level.equals(that.level()))
          && ((this.jsonValue == null) ? (that.jsonValue() == null) : this.jsonValue.equals(that.jsonValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property in field order multiplies by 1000003 and then XORs in its hash, with null
    // adding 0 and int overflow wrapping. For a log with only errorCode set to 3, h$ reaches
    // 1000003 to the sixth power, wrapped to int, is XORed with 3 at that step, and the four later
    // steps only multiply by 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (filter == null) ? 0 : filter.hashCode();
    h$ *= 1000003;
    h$ ^= (partyId == null) ? 0 : partyId.hashCode();
    h$ *= 1000003;
    h$ ^= (method == null) ? 0 : method.hashCode();
    h$ *= 1000003;
    h$ ^= (params == null) ? 0 : params.hashCode();
    h$ *= 1000003;
    h$ ^= (data == null) ? 0 : data.hashCode();
    h$ *= 1000003;
    h$ ^= (errorCode == null) ? 0 : errorCode.hashCode();
    h$ *= 1000003;
    h$ ^= (errorDetails == null) ? 0 : errorDetails.hashCode();
    h$ *= 1000003;
    h$ ^= (zoomEventType == null) ? 0 : zoomEventType.hashCode();
    h$ *= 1000003;
    h$ ^= (level == null) ? 0 : level.hashCode();
    h$ *= 1000003;
    h$ ^= (jsonValue == null) ? 0 : jsonValue.hashCode();
    return h$;
  }

  /**
   * The fields here are final, so setter calls on the returned builder lead to a new log and never
   * change this one.
   */
  @Override
   CoopZLog$Builder toBuilder() {
    return new $AutoValue_CoopZLog$Builder(this);
  }
}
