/*
 * Package-private concrete sync request; its constructor hands gwfIds unchanged to
 * BaseSyncDataRequest.
 */
package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.BaseSyncDataRequest;

import java.util.List;

final class AutoValue_XPromoRequestBodyData_SyncDataRequest extends BaseSyncDataRequest {

  AutoValue_XPromoRequestBodyData_SyncDataRequest(
      List<Long> gwfIds) {
    super(gwfIds);
  }

}
