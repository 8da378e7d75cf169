/*
 * Stores gameId, userId and milestoneId as final, nullable Longs, set once by the constructor and
 * returned by the overridden accessors. equals, hashCode and toString all work from those three
 * values. Two requests with the same ids therefore compare equal and hash alike, whatever their
 * concrete subclass. The class is abstract, so instances come only from subclasses.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData$AcknowledgeMilestoneDataRequest;
import com.meldelix.wfframework.network.xpromo.*;

/**
 * Holds the properties of XPromoRequestBodyData$AcknowledgeMilestoneDataRequest, compared and printed by value.
 */
public abstract class BaseAcknowledgeMilestoneDataRequest extends XPromoRequestBodyData$AcknowledgeMilestoneDataRequest {
  private final Long gameId;
  private final Long userId;
  private final Long milestoneId;

  public BaseAcknowledgeMilestoneDataRequest(Long gameId, Long userId, Long milestoneId) {
    this.gameId = gameId;
    this.userId = userId;
    this.milestoneId = milestoneId;
  }

  @Override
  public Long gameId() {
    return gameId;
  }

  @Override
  public Long userId() {
    return userId;
  }

  @Override
  public Long milestoneId() {
    return milestoneId;
  }

  @Override
  public String toString() {
    return "AcknowledgeMilestoneDataRequest{"
        + "gameId=" + gameId
        + ", userId=" + userId
        + ", milestoneId=" + milestoneId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any XPromoRequestBodyData$AcknowledgeMilestoneDataRequest is accepted and read through its
    // accessors, so comparison works across implementations; a null field matches only a null
    // field.
    if (o instanceof XPromoRequestBodyData$AcknowledgeMilestoneDataRequest) {
      XPromoRequestBodyData$AcknowledgeMilestoneDataRequest that = (XPromoRequestBodyData$AcknowledgeMilestoneDataRequest) o;
      return (this.gameId == null ? that.gameId() == null : this.gameId.equals(that.gameId()))
          && (this.userId == null ? that.userId() == null : this.userId.equals(that.userId()))
          && (this.milestoneId == null ? that.milestoneId() == null : this.milestoneId.equals(that.milestoneId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, with null counting as 0;
    // with all three fields null the result is 1000003 cubed, wrapped to int.
    int h = 1;
    h *= 1000003;
    h ^= (gameId == null) ? 0 : gameId.hashCode();
    h *= 1000003;
    h ^= (userId == null) ? 0 : userId.hashCode();
    h *= 1000003;
    h ^= (milestoneId == null) ? 0 : milestoneId.hashCode();
    return h;
  }
}
