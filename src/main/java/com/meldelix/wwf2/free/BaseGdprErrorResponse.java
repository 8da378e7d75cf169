/*
 * Carries an error response's code, account id and user-facing message in final fields, whose
 * @SerializedName annotations give the JSON keys Gson maps them to. The accessors return the
 * stored values unchanged, and no equals, hashCode or toString is defined at this level.
 */
package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.gdpr.data.GdprErrorResponse;

/**
 * Holds the properties of GdprErrorResponse.
 */
public abstract class BaseGdprErrorResponse extends GdprErrorResponse {
  @SerializedName("error_code") private final String errorCode;
  @SerializedName("meldelix_account_id") private final long meldelixAccountId;
  @SerializedName("end_user_string") private final String endUserString;

  public BaseGdprErrorResponse(String errorCode, long meldelixAccountId, String endUserString) {
    this.errorCode = errorCode;
    this.meldelixAccountId = meldelixAccountId;
    this.endUserString = endUserString;
  }

  @Override
  public String errorCode() {
    return errorCode;
  }

  @Override
  public long meldelixAccountId() {
    return meldelixAccountId;
  }

  @Override
  public String endUserString() {
    return endUserString;
  }
}
