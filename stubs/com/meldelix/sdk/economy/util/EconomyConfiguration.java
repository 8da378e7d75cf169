// Stands in for the economy SDK's EconomyConfiguration: the shared settings the economy calls send (player, game, sync
// state, tracking, developer mode). Called members only: the SDK parts that set them are not in this client, so the
// settings keep their unset values (no player, nothing synced, production mode).
package com.meldelix.sdk.economy.util;

import com.meldelix.sdk.economy.Economy$Snid;

public class EconomyConfiguration {
    private static final EconomyConfiguration sSharedConfiguration = new EconomyConfiguration();

    private String mOverrideApiUrl;
    private Economy$Snid mSnid;
    private String mSnuid;
    private String mGameVersion;
    private int mGameId;
    private int mGameSkuId;
    private int mLastSyncedCheckpoint = -1;
    private String mLastGoodsFetchDate;
    private String mLastCatalogFetchDate;
    private Economy$Snid mTrackSnid;
    private int mTrackClientId;
    private String mPushNotificationContactToken;
    private Economy$Snid mOtherSnid;
    private String mOtherZid;
    private String mOtherPlayerId;
    private String mOtherToken;
    private boolean mDeveloperMode;
    private boolean mUseCurrentClientTime;
    private String mClientTime;

    public static EconomyConfiguration sharedConfiguration() {
        return sSharedConfiguration;
    }

    public String getOverrideApiUrl() { return mOverrideApiUrl; }

    public Economy$Snid getSnid() { return mSnid; }
    public String getSnuid() { return mSnuid; }

    public String getGameVersion() { return mGameVersion; }
    public int getGameId() { return mGameId; }
    public int getGameSkuId() { return mGameSkuId; }

    /** Negative while nothing has been synced. */
    public int getLastSyncedCheckpoint() { return mLastSyncedCheckpoint; }

    public String getLastGoodsFetchDate() { return mLastGoodsFetchDate; }
    public String getLastCatalogFetchDate() { return mLastCatalogFetchDate; }

    public Economy$Snid getTrackSnid() { return mTrackSnid; }
    public int getTrackClientId() { return mTrackClientId; }

    public String getPushNotificationContactToken() { return mPushNotificationContactToken; }

    public Economy$Snid getOtherSnid() { return mOtherSnid; }
    public String getOtherZid() { return mOtherZid; }
    public String getOtherPlayerId() { return mOtherPlayerId; }
    public String getOtherToken() { return mOtherToken; }

    public boolean isDeveloperMode() { return mDeveloperMode; }
    public boolean shouldUseCurrentClientTime() { return mUseCurrentClientTime; }
    public String getClientTime() { return mClientTime; }
}
