/*
 * Drives Words2HttpRemoteService's user-stats request through a StatsProvider defined in the test;
 * every other constructor argument is null. The provider answers from the test's fields. It
 * reports failWith as an error when that field is set. Otherwise it returns userStatsJson under
 * the first requested id, or an empty map when that JSON is null. The AppModelCallback stores a
 * result in userStats and an error in errorCode, so each test sets the fields, calls
 * getBigDataUserStats and then asserts on what the callback received. The assertions run right
 * after the call, so they depend on the callback having fired by then.
 */
package com.meldelix.words2.remoteservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.datamodel.WFUserStats;
import com.meldelix.wfframework.network.stats.StatsProvider;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Words2HttpRemoteServiceTest {

    /**
     * Stays null unless a test sets it, and while it is null the provider answers with an empty
     * map.
     */
    private JSONObject userStatsJson;
    /**
     * When non-null, the provider reports this code with the message "down" instead of answering.
     */
    private RemoteServiceErrorCode failWith;
    private AppModelErrorCode errorCode;
    private WFUserStats userStats;

    private final StatsProvider statsProvider = new StatsProvider() {
        @Override
        public void fetchUserStats(List<Long> userIds, boolean anyGameType, List<String> timeline,
                                   IRemoteServiceCallback<Map<Long, JSONObject>> callback) {
            if (failWith != null) {
                callback.onError(0, failWith, "down");
            } else {
                // The entry is keyed by userIds.get(0), so the service finds it only under the id
                // it asked for; an empty map is what the service sees when the user has no entry.
                callback.onComplete(0, userStatsJson == null ? Collections.<Long, JSONObject>emptyMap()
                        : Collections.singletonMap(userIds.get(0), userStatsJson));
            }
        }

        @Override
        public void fetchRivalryStats(List<Long> userIds, boolean anyGameType,
                                      IRemoteServiceCallback<Map<Long, WFRivalryStats>> callback) {
            // No test here requests rivalry stats, so the provider always answers this call with
            // an empty map.
            callback.onComplete(0, Collections.<Long, WFRivalryStats>emptyMap());
        }
    };

    /**
     * Only the fourth argument, the stats provider, is set; the user-stats path these tests
     * exercise runs through it.
     */
    private final Words2HttpRemoteService service = new Words2HttpRemoteService(null, null, null, statsProvider,
            null, null, null, null, null, null, null, null, null, null, null);

    private final AppModelCallback<WFUserStats> callback = new AppModelCallback<WFUserStats>() {
        @Override
        public void onComplete(WFUserStats result) {
            userStats = result;
        }

        @Override
        public void onError(AppModelErrorCode code, String errorMessage) {
            errorCode = code;
        }
    };

    @Test
    public void userStatsAreReadFromTheUsersEntry() throws Exception {
        userStatsJson = new JSONObject("{\"games_played\": 12, \"games_won\": 5}");

        // The entry for id 42 holds 12 played and 5 won, so the callback receives a WFUserStats
        // that reports 12 and 5.
        service.getBigDataUserStats(null, 42L, callback, ThreadMode.BackgroundThreadCallbackToUI);

        assertEquals(12, userStats.getGamesPlayed());
        assertEquals(5, userStats.getGamesWon());
    }

    @Test
    public void missingEntryAndServerErrorsReachTheCallbackAsErrors() {
        // userStatsJson is null in this test, so the provider returns an empty map and the service
        // reports UserNotFound.
        service.getBigDataUserStats(null, 42L, callback, ThreadMode.BackgroundThreadCallbackToUI);
        assertEquals(AppModelErrorCode.UserNotFound, errorCode);

        // Setting failWith makes the next call fail at the provider, and the remote NoConnection
        // code reaches the callback as the app-model NoConnection code.
        failWith = RemoteServiceErrorCode.NoConnection;
        service.getBigDataUserStats(null, 42L, callback, ThreadMode.BackgroundThreadCallbackToUI);
        assertEquals(AppModelErrorCode.NoConnection, errorCode);
        // JUnit creates a new test instance for each test method, so userStats starts null here
        // and stays null because neither call succeeded.
        assertNull(userStats);
    }
}
