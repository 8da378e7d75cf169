/*
 * Holds four game-version numbers that the app exposes through IGameVersionManager. One is the
 * highest game version this app build supports, read from the application's JSON map keyed by app
 * version code; the other three are feature versions read from Config. All four are loaded once in
 * the constructor and reloaded on every CONFIG_REFRESHED event, so the getters return the snapshot
 * from the last load.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class GameVersionManager implements EventBus.IEventHandler, IGameVersionManager {

  private final WFApplication application;
  private final ExceptionLogger exceptionLogger;

  private int maximumSupportedGameVersion;
  private int tileSwapPlusVersion;
  private int tileBoostStreaksVersion;
  private int tileBoostPowerupVersion;

  @Inject
  GameVersionManager(WFApplication application, EventBus eventBus, ExceptionLogger exceptionLogger) {
    this.application = application;
    this.exceptionLogger = exceptionLogger;
    // Loading before registering means the getters hold real values as soon as construction
    // finishes, even if no refresh event ever arrives.
    loadVersions();
    eventBus.registerEvent(Event.Type.CONFIG_REFRESHED, this);
  }

  @Override
  public int getMaximumSupportedGameVersion() {
    return maximumSupportedGameVersion;
  }

  @Override
  public int tileSwapPlusVersion() {
    return tileSwapPlusVersion;
  }

  @Override
  public int tileBoostStreaksVersion() {
    return tileBoostStreaksVersion;
  }

  @Override
  public int tileBoostPowerupVersion() {
    return tileBoostPowerupVersion;
  }

  private void loadVersions() {
    maximumSupportedGameVersion = findSupportedVersion();
    tileSwapPlusVersion = Config.getGameVersionTileSwapPlus();
    tileBoostStreaksVersion = Config.getGameVersionTileBoostStreaks();
    tileBoostPowerupVersion = Config.getGameVersionTileBoostPowerup();
  }

  private int findSupportedVersion() {
    try {
      JSONObject jsonSupportedGameVersionMap = application.getSupportedGameVersions();
      int versionNum = ApplicationUtils.getVersionCode(application);
      // optString gives an empty string for a missing key, which the next check treats as no exact
      // entry. Example: installed version code 120 with a "120" entry uses that entry's value
      // directly.
      String supportedVersion = jsonSupportedGameVersionMap.optString(Integer.toString(versionNum));
      if (supportedVersion != null && !supportedVersion.isEmpty()) {
        return Integer.parseInt(supportedVersion);
      }
      // Fall back to the highest listed app version not above the installed one
      Iterator<String> keys = jsonSupportedGameVersionMap.keys();
      String bestKey = null;
      while (keys.hasNext()) {
        String key = keys.next();
        int keyInt = Integer.parseInt(key);
        // Example: version code 120 with keys "100", "110" and "130" picks "110". If every key is
        // above 120, bestKey stays null, the check below fails and 0 is returned.
        if (keyInt <= versionNum && (bestKey == null || keyInt > Integer.parseInt(bestKey))) {
          bestKey = key;
        }
      }

      String bestValue = jsonSupportedGameVersionMap.optString(bestKey);
      if (bestKey != null && bestValue != null) {
        return Integer.valueOf(bestValue);
      }
    } catch (NumberFormatException e) {
      // A non-numeric key or value lands here, and the method returns 0 instead of breaking
      // construction or the refresh.
      exceptionLogger.caughtException(e);
    }
    // 0 is also the result when no listed app version is at or below the installed one.
    return 0;
  }

  @Override
  public void onEventDispatched(Event ev) {
    // Only CONFIG_REFRESHED triggers a reload; other event types fall through the switch with no
    // effect.
    switch (ev.getEventType()) {
      case CONFIG_REFRESHED:
        loadVersions();
        break;
    }
  }
}
