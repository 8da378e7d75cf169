/*
 * Carries a PIN response's numeric code, status string and nested data object in final fields,
 * each annotated with the JSON key Gson maps it to. The accessors return the constructor's values
 * as given, and data may hold any GdprPinResponseData implementation.
 */
package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.gdpr.data.GdprPinResponse;

/**
 * Holds the properties of GdprPinResponse.
 */
public abstract class BaseGdprPinResponse extends GdprPinResponse {
  @SerializedName("code") private final int code;
  @SerializedName("status") private final String status;
  @SerializedName("data") private final GdprPinResponse.GdprPinResponseData data;

  public BaseGdprPinResponse(int code, String status, GdprPinResponse.GdprPinResponseData data) {
    this.code = code;
    this.status = status;
    this.data = data;
  }

  @Override
  public int code() {
    return code;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public GdprPinResponse.GdprPinResponseData data() {
    return data;
  }
}
