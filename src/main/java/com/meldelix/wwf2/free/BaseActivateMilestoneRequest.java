/*
 * Holds the two ids and the two names of a milestone activation in final fields, set once by the
 * constructor and returned by the overridden accessors. equals, hashCode and toString use all four
 * values, so requests with equal fields behave as the same key in sets and maps. Null is allowed
 * in every field.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData$ActivateMilestoneRequest;
import com.meldelix.wfframework.network.xpromo.*;

/**
 * Holds the properties of XPromoRequestBodyData$ActivateMilestoneRequest, compared and printed by value.
 */
public abstract class BaseActivateMilestoneRequest extends XPromoRequestBodyData$ActivateMilestoneRequest {
  private final Long gameId;
  private final Long userId;
  private final String milestoneName;
  private final String gameName;

  public BaseActivateMilestoneRequest(Long gameId, Long userId, String milestoneName, String gameName) {
    this.gameId = gameId;
    this.userId = userId;
    this.milestoneName = milestoneName;
    this.gameName = gameName;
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
  public String milestoneName() {
    return milestoneName;
  }

  @Override
  public String gameName() {
    return gameName;
  }

  @Override
  public String toString() {
    // A null field prints as the word null, for example gameId=null.
    return "ActivateMilestoneRequest{"
        + "gameId=" + gameId
        + ", userId=" + userId
        + ", milestoneName=" + milestoneName
        + ", gameName=" + gameName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matching goes through the other object's accessors, so any
    // XPromoRequestBodyData$ActivateMilestoneRequest with equal values is equal; names are
    // compared case-sensitively through String.equals.
    if (o instanceof XPromoRequestBodyData$ActivateMilestoneRequest) {
      XPromoRequestBodyData$ActivateMilestoneRequest that = (XPromoRequestBodyData$ActivateMilestoneRequest) o;
      return (this.gameId == null ? that.gameId() == null : this.gameId.equals(that.gameId()))
          && (this.userId == null ? that.userId() == null : this.userId.equals(that.userId()))
          && (this.milestoneName == null ? that.milestoneName() == null : this.milestoneName.equals(that.milestoneName()))
          && (this.gameName == null ? that.gameName() == null : this.gameName.equals(that.gameName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are folded in constructor order, each multiplied by 1000003 before its hash is XORed
    // in, so swapping the values of milestoneName and gameName generally changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= (gameId == null) ? 0 : gameId.hashCode();
    h *= 1000003;
    h ^= (userId == null) ? 0 : userId.hashCode();
    h *= 1000003;
    h ^= (milestoneName == null) ? 0 : milestoneName.hashCode();
    h *= 1000003;
    h ^= (gameName == null) ? 0 : gameName.hashCode();
    return h;
  }
}
