/*
 * Package-private concrete request created by the adapter's read; its constructor passes the
 * data-request list straight to BaseAcknowledgeMilestonesRequest without checking it.
 */
package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.BaseAcknowledgeMilestonesRequest;

import java.util.List;

final class AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest extends BaseAcknowledgeMilestonesRequest {

  AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest(
      List<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> dataRequests) {
    super(dataRequests);
  }

}
