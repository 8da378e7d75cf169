// Stands in for the ad engine's CompleteActivityListener: told whether the ad engine accepted a completed rewarded activity.
package com.meldelix.sdk.mobileads.adengine;

import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

public interface CompleteActivityListener {
    void onCompleteActivity(IncentivizedCredit credit, boolean success);
}
