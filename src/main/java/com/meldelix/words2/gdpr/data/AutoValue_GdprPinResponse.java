/*
 * Package-private concrete subclass that forwards a numeric code, a status string and a nested
 * data object to its base constructor.
 */
package com.meldelix.words2.gdpr.data;

import com.meldelix.wwf2.free.BaseGdprPinResponse;

final class AutoValue_GdprPinResponse extends BaseGdprPinResponse {

  AutoValue_GdprPinResponse(int code,
      String status,
      GdprPinResponse.GdprPinResponseData data) {
    super(code, status, data);
  }

}
