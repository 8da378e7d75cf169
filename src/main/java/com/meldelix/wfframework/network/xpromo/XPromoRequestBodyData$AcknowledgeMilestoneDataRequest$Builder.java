/*
 * Abstract fluent setters for the game, user and milestone ids. A concrete subclass implements
 * them, and build() returns the assembled request.
 */
package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Fluent builder for XPromoRequestBodyData$AcknowledgeMilestoneDataRequest; each setter returns the builder.
 */
public abstract class XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder {
    public abstract XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder setGameId(Long gameId);

    public abstract XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder setUserId(Long userId);

    public abstract XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder setMilestoneId(Long milestoneId);

    /**
     * Ends the chain. The ids are boxed Longs, so any setter can be given null.
     */
    public abstract XPromoRequestBodyData$AcknowledgeMilestoneDataRequest build();
}
