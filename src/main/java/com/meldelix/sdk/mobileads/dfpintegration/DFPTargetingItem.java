/*
 * Holds the string keyword map that DFPTargetingItemSerializer reads from JSON, for use as DFP
 * targeting.
 */
package com.meldelix.sdk.mobileads.dfpintegration;

import com.meldelix.sdk.mobileads.model.thirdpartytargeting.ThirdPartyTargetingItem;

import java.util.HashMap;

public class DFPTargetingItem extends ThirdPartyTargetingItem {
    private HashMap<String, String> mKeywords;

    /**
     * Keeps the map it is given; the serializer only ever passes a non-empty one.
     */
    DFPTargetingItem(HashMap<String, String> keywords) {
        this.mKeywords = keywords;
    }

    public HashMap<String, String> getKeywords() {
        return this.mKeywords;
    }
}
