/*
 * Collects the game id, user id and milestone id for an acknowledge-milestone request, and build()
 * hands them to the value class. Nothing is validated: each setter accepts null, and build()
 * passes whatever is held, with unset ids as null. The package-private constructor copies an
 * existing request, so a caller can change one id and build again.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.xpromo.*;

/**
 * Collects the properties of a XPromoRequestBodyData$AcknowledgeMilestoneDataRequest; build() makes the value.
 */
public class AcknowledgeMilestoneDataRequestBuilder extends XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder {
  private Long gameId;
  private Long userId;
  private Long milestoneId;

  public AcknowledgeMilestoneDataRequestBuilder() {
  }

  AcknowledgeMilestoneDataRequestBuilder(XPromoRequestBodyData$AcknowledgeMilestoneDataRequest source) {
    this.gameId = source.gameId();
    this.userId = source.userId();
    this.milestoneId = source.milestoneId();
  }

  @Override
  public XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder setGameId(Long gameId) {
    this.gameId = gameId;
    return this;
  }

  @Override
  public XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder setMilestoneId(Long milestoneId) {
    this.milestoneId = milestoneId;
    return this;
  }

  @Override
  public XPromoRequestBodyData$AcknowledgeMilestoneDataRequest build() {
    // The argument order must match the value constructor's parameters: gameId, userId,
    // milestoneId. All three are Long, so a swap would still compile.
    return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest(gameId, userId, milestoneId);
  }
}
