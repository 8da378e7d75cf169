package com.meldelix.wwf3.reactnative.bridge;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The popup receiver behind the hybrid popup bridge; the scheduled popup delegate's behaviour.
 */
@Singleton
public class W3RNHybridPopupBridgeDelegate extends W3RNScheduledPopupBridgeDelegate implements RNHybridPopupBridge.IDelegate {

    @Inject
    public W3RNHybridPopupBridgeDelegate() {
        super();
    }
}
