/*
 * Holds the payload of a PIN response (an account id, a creation time and the PIN string) in final
 * fields whose @SerializedName keys name them for Gson. creationTime stays a raw long and pin a
 * string, exactly as passed to the constructor, with no conversion.
 */
package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.gdpr.data.GdprPinResponse;

/**
 * Holds the properties of GdprPinResponse.GdprPinResponseData.
 */
public abstract class BaseGdprPinResponseData extends GdprPinResponse.GdprPinResponseData {
  @SerializedName("meldelix_account_id") private final long meldelixAccountId;
  @SerializedName("creation_time") private final long creationTime;
  @SerializedName("pin") private final String pin;

  public BaseGdprPinResponseData(long meldelixAccountId, long creationTime, String pin) {
    this.meldelixAccountId = meldelixAccountId;
    this.creationTime = creationTime;
    this.pin = pin;
  }

  @Override
  public long meldelixAccountId() {
    return meldelixAccountId;
  }

  @Override
  public long creationTime() {
    return creationTime;
  }

  @Override
  public String pin() {
    return pin;
  }
}
