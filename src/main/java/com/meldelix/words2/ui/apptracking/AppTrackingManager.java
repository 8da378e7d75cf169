/*
 * Decides when to show the app-tracking cell and, at most once per 24 hours, checks which
 * configured third-party packages are installed, counting each result to analytics. The
 * constructor loads the last run time from private shared preferences. showCellIfAppropriate bumps
 * the seen count before it calls collectAndSendData, which needs that count above zero, so the
 * first showing also starts the first collection. The background task stores the new run time both
 * in the field and in preferences.
 */
package com.meldelix.words2.ui.apptracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.common.utils.Utils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppTrackingManager {

    /**
     * 24 hours in milliseconds: 24*60*60*1000 = 86,400,000.
     */
    private final static long INTERVAL_FOR_APP_COLLECTION = 24 * 60 * 60 * 1000;

    private AppTrackingEOSConfig eosConfig;
    ServerTimeProvider serverTimeProvider;
    long lastTrackedTime;
    SharedPreferences preferences;

    @Inject
    AppTrackingManager(AppTrackingEOSConfig eosConfig) {
        this.eosConfig = eosConfig;
        this.preferences = Words2Application.getInstance().getSharedPreferences(AppTrackingManager.class.getSimpleName(), Context.MODE_PRIVATE);
        // A stored 0 means never tracked, which lets the first collection run without waiting for
        // the interval.
        lastTrackedTime = preferences.getLong("last_time_app_tracked_key", 0l);
        serverTimeProvider = new ServerTimeProvider(Words2Application.getInstance());
    }

    public boolean showCellIfAppropriate(Context context) {
        Words2UserPreferences words2UserPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
        // Shown only while the seen count is 0; the increment below makes later calls return
        // false.
        boolean showCell =  (eosConfig.isAppTrackingEnabled()
                && words2UserPreferences.getAppTrackingOption() && words2UserPreferences.getAppTrackingSeenCount() == 0);
        if(showCell) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().incrementAppTrackingSeenCount();
            collectAndSendData(context);
            Words2ZTrackHelper.getInstance().countAppTracking("dialog", "view");
        }

        return showCell;
    }

    public void collectAndSendData(Context context) {
        Words2UserPreferences words2UserPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
        // Example: a last run at 1,000 ms allows the next run once adjusted server time reaches
        // 86,401,000.
        boolean collectAndPostData =  (lastTrackedTime == 0 || (serverTimeProvider.getClientServerAdjustedTime()
                - lastTrackedTime >= INTERVAL_FOR_APP_COLLECTION))
                && eosConfig.isAppTrackingEnabled()
                && words2UserPreferences.getAppTrackingOption()
                && words2UserPreferences.getAppTrackingSeenCount() > 0;

        if(collectAndPostData) {
            Utils.executeOnThreadPool(new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    Thread.currentThread().setName("AppTrackingManager_THIRD_PARTY_APP_TRACKING");
                    String thirdPartyApps = Words2Config.getThirdPartyAppsToTrack();
                    String[] apps = thirdPartyApps.split(",");

                    for (String app : apps) {
                        // each entry is "name:packageName"
                        String appNames[] = app.split(":");
                        // Entries without exactly one colon, such as a bare name, are skipped.
                        if (appNames.length == 2) {
                            boolean appInstalled = false;
                            try {
                                // A NameNotFoundException from this lookup means the package is
                                // not installed.
                                context.getPackageManager().getApplicationInfo(appNames[1], PackageManager.GET_ACTIVITIES);
                                appInstalled = true;
                            } catch (PackageManager.NameNotFoundException e) {
                                appInstalled = false;
                            }
                            Words2ZTrackHelper.getInstance().countAppTracking(appNames[0], appNames[1], appInstalled);
                        }
                    }

                    // The time is recorded only after the loop, so a scan that throws before here
                    // does not start a new 24-hour wait.
                    lastTrackedTime = serverTimeProvider.getClientServerAdjustedTime();
                    preferences.edit().putLong("last_time_app_tracked_key", lastTrackedTime).apply();
                    return null;
                }
            }, new Void[0]);
        }
    }
}
