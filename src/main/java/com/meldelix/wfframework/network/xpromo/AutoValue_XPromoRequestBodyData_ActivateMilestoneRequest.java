/*
 * Concrete activate-milestone request built by the adapter's read; it forwards gameId, userId,
 * milestoneName and gameName, in that order, to BaseActivateMilestoneRequest.
 */
package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.BaseActivateMilestoneRequest;

public final class AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest extends BaseActivateMilestoneRequest {

  public AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest(
      Long gameId,
      Long userId,
      String milestoneName,
      String gameName) {
    super(gameId, userId, milestoneName, gameName);
  }

}
