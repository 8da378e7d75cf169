package com.meldelix.words2.gdpr.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The server's answer to a GDPR pin request: a code, a status and the pin data.
 */
public abstract class GdprPinResponse {
  public abstract int code();
  public abstract String status();
  public abstract GdprPinResponseData data();

  /** Reads the value class by its fields, which carry the JSON names. */
  @SuppressWarnings("unchecked")
  public static TypeAdapter<GdprPinResponse> typeAdapter(Gson gson) {
    return (TypeAdapter<GdprPinResponse>) (TypeAdapter<?>) gson.getAdapter(AutoValue_GdprPinResponse.class);
  }

  public abstract static class GdprPinResponseData {
    public abstract long meldelixAccountId();
    public abstract long creationTime();
    public abstract String pin();

    @SuppressWarnings("unchecked")
    public static TypeAdapter<GdprPinResponseData> typeAdapter(Gson gson) {
      return (TypeAdapter<GdprPinResponseData>) (TypeAdapter<?>) gson.getAdapter(AutoValue_GdprPinResponse_GdprPinResponseData.class);
    }
  }
}
