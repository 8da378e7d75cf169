// Stands in for Prebid Mobile's InitializationStatus: how the SDK's start ended.
package org.prebid.mobile.api.data;

public enum InitializationStatus {
    SUCCEEDED("Prebid SDK initialized successfully"),
    SERVER_STATUS_WARNING("Prebid Server status checking failed"),
    FAILED("Prebid SDK initialization failed");

    private final String mDescription;

    InitializationStatus(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }
}
