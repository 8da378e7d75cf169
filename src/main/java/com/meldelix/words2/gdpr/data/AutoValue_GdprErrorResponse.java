/*
 * Package-private concrete subclass that hands an error code, an account id and an end-user string
 * straight to its base class constructor.
 */
package com.meldelix.words2.gdpr.data;

import com.meldelix.wwf2.free.BaseGdprErrorResponse;

final class AutoValue_GdprErrorResponse extends BaseGdprErrorResponse {

  AutoValue_GdprErrorResponse(String errorCode,
      long meldelixAccountId,
      String endUserString) {
    super(errorCode, meldelixAccountId, endUserString);
  }

}
