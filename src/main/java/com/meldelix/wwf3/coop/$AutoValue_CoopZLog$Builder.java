/*
 * Gathers the ten properties of a co-op log entry and hands them to AutoValue_CoopZLog on build;
 * among them are the party id, the method with its params and data, an error code with details,
 * and the zoom event type. A builder can begin empty or as a copy of an existing log, through the
 * constructor that toBuilder uses. Setters may be called in any order, and calling one twice keeps
 * only the last value.
 */
package com.meldelix.wwf3.coop;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage$CoopZoomEventType;
import com.meldelix.wfframework.zlog.ZLog;

/**
 * Builder of CoopZLog values, as the AutoValue processor makes it.
 */
final class $AutoValue_CoopZLog$Builder extends CoopZLog$Builder {

  /**
   * Each field stays null until its setter is called, so the built log can mix set and unset
   * properties freely.
   */
  private String filter;
  private Long partyId;
  private String method;
  private String params;
  private String data;
  private Integer errorCode;
  private String errorDetails;
  private CoopZoomMessage$CoopZoomEventType zoomEventType;
  private String level;
  private JsonObject jsonValue;

  $AutoValue_CoopZLog$Builder() {
  }

  $AutoValue_CoopZLog$Builder(CoopZLog source) {
    this.filter = source.filter();
    this.partyId = source.partyId();
    this.method = source.method();
    this.params = source.params();
    this.data = source.data();
    this.errorCode = source.errorCode();
    this.errorDetails = source.errorDetails();
    this.zoomEventType = source.zoomEventType();
    this.level = source.level();
    this.jsonValue = source.jsonValue();
  }

  @Override
  public CoopZLog$Builder filter(String value) {
    this.filter = value;
    return this;
  }

  @Override
  public CoopZLog$Builder level(String value) {
    this.level = value;
    return this;
  }

  @Override
  public CoopZLog$Builder jsonValue(JsonObject jsonValue) {
    this.jsonValue = jsonValue;
    return this;
  }

  @Override
  public CoopZLog$Builder method(String method) {
    this.method = method;
    return this;
  }

  @Override
  public CoopZLog$Builder errorCode(Integer errorCode) {
    this.errorCode = errorCode;
    return this;
  }

  @Override
  public CoopZLog$Builder errorDetails(String errorDetails) {
    this.errorDetails = errorDetails;
    return this;
  }

  @Override
  public CoopZLog$Builder zoomEventType(CoopZoomMessage$CoopZoomEventType zoomEventType) {
    this.zoomEventType = zoomEventType;
    return this;
  }

  @Override
  public CoopZLog$Builder partyId(Long partyId) {
    this.partyId = partyId;
    return this;
  }

  @Override
  public CoopZLog$Builder data(String data) {
    this.data = data;
    return this;
  }

  @Override
  public CoopZLog$Builder params(String params) {
    this.params = params;
    return this;
  }

  @Override
  public CoopZLog build() {
    // None of the ten properties is required, so this string stays empty and the exception branch
    // is never reached; calling build with no setter called gives a log with every property null.
    String missing = "";
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_CoopZLog(filter, partyId, method, params, data, errorCode, errorDetails, zoomEventType, level, jsonValue);
  }
}
