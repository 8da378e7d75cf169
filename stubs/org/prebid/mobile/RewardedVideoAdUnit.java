// Stands in for Prebid Mobile's RewardedVideoAdUnit: a rewarded video configuration.
package org.prebid.mobile;

public class RewardedVideoAdUnit extends VideoBaseAdUnit {
    public RewardedVideoAdUnit(String configId) {
        super(configId);
    }
}
