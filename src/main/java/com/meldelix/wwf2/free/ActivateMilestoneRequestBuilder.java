/*
 * Collects the game id, user id, milestone name and game name for an activate-milestone request,
 * and build() passes them to the value class. No setter or build() step rejects null, so any
 * property left unset arrives there as null. The package-private constructor seeds the builder
 * from an existing request for copy-and-change use.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.xpromo.*;

/**
 * Collects the properties of a XPromoRequestBodyData$ActivateMilestoneRequest; build() makes the value.
 */
public class ActivateMilestoneRequestBuilder extends XPromoRequestBodyData$ActivateMilestoneRequest$Builder {
  private Long gameId;
  private Long userId;
  private String milestoneName;
  private String gameName;

  public ActivateMilestoneRequestBuilder() {
  }

  /**
   * Reads the source through its accessors, so the new builder starts with the same four values.
   */
  ActivateMilestoneRequestBuilder(XPromoRequestBodyData$ActivateMilestoneRequest source) {
    this.gameId = source.gameId();
    this.userId = source.userId();
    this.milestoneName = source.milestoneName();
    this.gameName = source.gameName();
  }

  @Override
  public XPromoRequestBodyData$ActivateMilestoneRequest$Builder setGameId(Long gameId) {
    this.gameId = gameId;
    return this;
  }

  @Override
  public XPromoRequestBodyData$ActivateMilestoneRequest$Builder setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public XPromoRequestBodyData$ActivateMilestoneRequest$Builder setMilestoneName(String milestoneName) {
    this.milestoneName = milestoneName;
    return this;
  }

  @Override
  public XPromoRequestBodyData$ActivateMilestoneRequest$Builder setGameName(String gameName) {
    this.gameName = gameName;
    return this;
  }

  @Override
  public XPromoRequestBodyData$ActivateMilestoneRequest build() {
    // Argument order must follow the value constructor. The two Longs and the two Strings could
    // each be swapped without a compile error.
    return new AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest(gameId, userId, milestoneName, gameName);
  }
}
