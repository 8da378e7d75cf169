// Stands in for the ad engine's CongratsViewDelegate: told when the rewarded-ad congratulations view is dismissed.
package com.meldelix.sdk.mobileads;

interface CongratsViewDelegate {
    void onViewDismissed();
}
