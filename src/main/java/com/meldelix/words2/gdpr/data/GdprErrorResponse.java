package com.meldelix.words2.gdpr.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The GDPR error the server returns for a closed or locked account.
 */
public abstract class GdprErrorResponse {
  public abstract String errorCode();
  public abstract long meldelixAccountId();
  public abstract String endUserString();

  /** Reads the value class by its fields, which carry the JSON names. */
  @SuppressWarnings("unchecked")
  public static TypeAdapter<GdprErrorResponse> typeAdapter(Gson gson) {
    return (TypeAdapter<GdprErrorResponse>) (TypeAdapter<?>) gson.getAdapter(AutoValue_GdprErrorResponse.class);
  }
}
