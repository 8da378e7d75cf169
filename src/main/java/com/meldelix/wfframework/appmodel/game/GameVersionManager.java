/*
 * Works out the highest game version this app build supports and exposes the game versions at
 * which tile swap plus, tile boost streaks and tile boost powerup apply. The supported version and
 * the swap-plus version are computed in the constructor and recomputed on every CONFIG_REFRESHED
 * event. The two tile boost versions are read from Config on each call instead of being cached.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * Encapsulates the logic which determines what game versions are supported by the device.
 */
@Singleton
public class GameVersionManager implements EventBus.IEventHandler, IGameVersionManager{
    private final WFApplication mApplication;
    private final ExceptionLogger mExceptionLogger;
    private int mSwapPlusGameVersion;
    private int mMaximumSupportedGameVersion;

    @Inject
    public GameVersionManager(WFApplication mApplication,
                              EventBus mBus,
                              ExceptionLogger mExceptionLogger) {
        this.mApplication = mApplication;
        this.mExceptionLogger = mExceptionLogger;
        this.initializeGameVersions();

        // Registered after the first computation, so the getters have values before any refresh
        // event arrives.
        mBus.registerEvent(Event.Type.CONFIG_REFRESHED, this);
    }

    @Override
    public int getMaximumSupportedGameVersion() {
        return mMaximumSupportedGameVersion;
    }

    @Override
    public int tileSwapPlusVersion() {
        return mSwapPlusGameVersion;
    }

    private void initializeGameVersions() {
        mMaximumSupportedGameVersion = this.calculateMaximumSupportedGameVersion();
        mSwapPlusGameVersion = Config.getGameVersionTileSwapPlus();
    }

    /**
     * Looks up the app's version code in a JSON map from app version codes to game versions;
     * without an exact key it takes the largest key not above the code. Example: keys 100, 120 and
     * 150 with version code 130 use the value under 120. Returns 0 when no key qualifies or when a
     * key or value is not a number.
     */
    private int calculateMaximumSupportedGameVersion() {
        try {
            JSONObject versionJson = mApplication.getSupportedGameVersions();
            int versionCode = ApplicationUtils.getVersionCode(mApplication);

            // optString gives an empty string for a missing key, which sends the lookup to the
            // fallback scan.
            String version = versionJson.optString(Integer.toString(versionCode));
            if(version == null || version.isEmpty()) {
                // no exact entry: use the highest app version not above ours
                String highestBelow = null;
                Iterator<String> itr = versionJson.keys();
                while(itr.hasNext()) {
                    String currentAppVersionStr = itr.next();
                    int currentAppVersion = Integer.parseInt(currentAppVersionStr);
                    if(currentAppVersion <= versionCode) {
                        if(highestBelow == null) {
                            highestBelow = currentAppVersionStr;
                        } else {
                            if(currentAppVersion > Integer.parseInt(highestBelow)) {
                                highestBelow = currentAppVersionStr;
                            }
                        }
                    }
                }

                String highestGameVersion = versionJson.optString(highestBelow);
                if(highestBelow != null && highestGameVersion != null) {
                    return Integer.valueOf(highestGameVersion);
                }
            } else {
                return Integer.parseInt(version);
            }
        } catch (NumberFormatException e) {
            mExceptionLogger.caughtException(e);
        }

        return 0;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            case CONFIG_REFRESHED:
                // Recomputes both cached values so they follow the refreshed config.
                this.initializeGameVersions();
                break;
        }
    }

    @Override
    public int tileBoostStreaksVersion() {
        return Config.getGameVersionTileBoostStreaks();
    }

    @Override
    public int tileBoostPowerupVersion() {
        return Config.getGameVersionTileBoostPowerup();
    }
}
