/*
 * Concrete acknowledge-milestone data request built by the Gson adapter's read; it passes gameId,
 * userId and milestoneId unchanged, in that order, to BaseAcknowledgeMilestoneDataRequest.
 */
package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.BaseAcknowledgeMilestoneDataRequest;

public final class AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest extends BaseAcknowledgeMilestoneDataRequest {

  public AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest(
      Long gameId,
      Long userId,
      Long milestoneId) {
    super(gameId, userId, milestoneId);
  }

}
