/*
 * Abstract fluent setters for the game id, user id, milestone name and game name. A concrete
 * subclass implements them, and build() produces the ActivateMilestoneRequest.
 */
package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Fluent builder for XPromoRequestBodyData$ActivateMilestoneRequest; each setter returns the builder.
 */
public abstract class XPromoRequestBodyData$ActivateMilestoneRequest$Builder {
    public abstract XPromoRequestBodyData$ActivateMilestoneRequest$Builder setGameId(Long gameId);

    public abstract XPromoRequestBodyData$ActivateMilestoneRequest$Builder setUserId(Long userId);

    public abstract XPromoRequestBodyData$ActivateMilestoneRequest$Builder setMilestoneName(String milestoneName);

    public abstract XPromoRequestBodyData$ActivateMilestoneRequest$Builder setGameName(String gameName);

    /**
     * Ends the chain. The values are boxed or String, so any setter can be given null.
     */
    public abstract XPromoRequestBodyData$ActivateMilestoneRequest build();
}
