package com.meldelix.sdk.mobileads.model;

import java.util.List;

/**
 * The ad engine's answer for one ad slot: the chosen ad (first of ads), the request id, and the bitmask of
 * why the server left the slot unfulfilled.
 */
public class AdSlotResult {
    public final String adSlotName;
    public final String requestId;
    public final List<LineItem> ads;
    public final LineItem ad;
    public final String serverUnfulfilledBitmask;

    public AdSlotResult(String adSlotName, String requestId, List<LineItem> ads, String serverUnfulfilledBitmask) {
        this.adSlotName = adSlotName;
        this.requestId = requestId;
        this.ads = ads;
        this.ad = ads == null || ads.isEmpty() ? null : ads.get(0);
        this.serverUnfulfilledBitmask = serverUnfulfilledBitmask;
    }
}
