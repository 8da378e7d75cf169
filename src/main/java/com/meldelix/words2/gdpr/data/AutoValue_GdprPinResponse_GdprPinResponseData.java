/*
 * Package-private concrete subclass forwarding an account id, a creation time and a pin string to
 * its base constructor; the repository's pin lookup reads the pin back out of this data.
 */
package com.meldelix.words2.gdpr.data;

import com.meldelix.wwf2.free.BaseGdprPinResponseData;

final class AutoValue_GdprPinResponse_GdprPinResponseData extends BaseGdprPinResponseData {

  AutoValue_GdprPinResponse_GdprPinResponseData(long meldelixAccountId,
      long creationTime,
      String pin) {
    super(meldelixAccountId, creationTime, pin);
  }

}
