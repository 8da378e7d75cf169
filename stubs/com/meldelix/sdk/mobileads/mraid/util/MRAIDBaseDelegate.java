// Stands in for the ad engine's MRAIDBaseDelegate: the MRAIDDelegate hosts extend; a host that has no next step ignores proceed.
package com.meldelix.sdk.mobileads.mraid.util;

import com.meldelix.sdk.mobileads.mraid.MRAIDDelegate;
import com.meldelix.sdk.mobileads.mraid.MRAIDWebView;

public abstract class MRAIDBaseDelegate implements MRAIDDelegate {
    @Override
    public void proceed(MRAIDWebView view) {
    }
}
