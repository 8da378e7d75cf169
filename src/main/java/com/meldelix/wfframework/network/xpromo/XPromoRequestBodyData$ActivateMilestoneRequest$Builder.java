package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Fluent builder for XPromoRequestBodyData$ActivateMilestoneRequest; each setter returns the builder.
 */
public abstract class XPromoRequestBodyData$ActivateMilestoneRequest$Builder {
    public abstract XPromoRequestBodyData$ActivateMilestoneRequest$Builder gameId(Long gameId);

    public abstract XPromoRequestBodyData$ActivateMilestoneRequest$Builder userId(Long userId);

    public abstract XPromoRequestBodyData$ActivateMilestoneRequest$Builder milestoneName(String milestoneName);

    public abstract XPromoRequestBodyData$ActivateMilestoneRequest$Builder gameName(String gameName);

    public abstract XPromoRequestBodyData$ActivateMilestoneRequest build();
}
