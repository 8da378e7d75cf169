// Stands in for Prebid Mobile's SdkInitializationListener: told how the SDK's start ended.
package org.prebid.mobile.rendering.listeners;

import org.prebid.mobile.api.data.InitializationStatus;

public interface SdkInitializationListener {
    void onInitializationComplete(InitializationStatus status);
}
