package com.meldelix.wwf3.reactnative;

import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.syncservice.domain.SyncService;

import javax.inject.Inject;

/**
 * Once React Native has logged the user in, pulls the user's games with a forced sync.
 */
public class W3RNAuthBridgeDelegate implements RNAuthBridge.IDelegate {
    private final RNDataSyncHelper dataSyncHelper;

    @Inject
    public W3RNAuthBridgeDelegate(RNDataSyncHelper dataSyncHelper) {
        this.dataSyncHelper = dataSyncHelper;
    }

    @Override
    public void triggerGameSync() {
        dataSyncHelper.doGameSync(SyncService.SyncServicePollType.Force);
    }
}
