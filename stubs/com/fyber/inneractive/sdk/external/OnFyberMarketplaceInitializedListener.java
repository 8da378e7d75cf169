// Stands in for the Fyber Marketplace SDK's OnFyberMarketplaceInitializedListener: told how the SDK's initialization ended.
package com.fyber.inneractive.sdk.external;

public interface OnFyberMarketplaceInitializedListener {
    enum FyberInitStatus {
        SUCCESSFULLY,
        FAILED
    }

    void onFyberMarketplaceInitialized(FyberInitStatus status);
}
