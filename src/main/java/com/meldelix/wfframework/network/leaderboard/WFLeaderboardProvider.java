/*
 * Serves leaderboard requests through the service instance that the base class sets up from the
 * HTTP client, game type, base URL and converter factory. Fetching returns an Observable directly,
 * while opting out runs asynchronously and reports to the supplied callback.
 */
package com.meldelix.wfframework.network.leaderboard;

import android.text.TextUtils;

import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import rx.Observable;

@Singleton
public class WFLeaderboardProvider extends WFBaseProvider<WFLeaderboardService> implements LeaderboardProvider {

    @Inject
    public WFLeaderboardProvider(
            @Named("wf_okhttp_client") OkHttpClient okHttpClient,
            @Named("game_type") String gameType,
            @Named("base_url") String baseUrl,
            WFServiceConverterFactory serviceConverterFactory) {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
    }

    @Override
    protected Class<WFLeaderboardService> getServiceClass() {
        return WFLeaderboardService.class;
    }

    @Override
    public Observable<LeaderboardData> fetchLeaderboardObservable(List<Long> playerIds, String gameModeId, String leaderboardType) {
        // Player IDs are sent as one comma-separated string, so [12, 34] becomes "12,34" and an
        // empty list becomes an empty string.
        return mService.fetchLeaderboardObservable(TextUtils.join(",", playerIds), gameModeId, leaderboardType);
    }

    @Override
    public void optOutFromLeaderboard(IRemoteServiceCallback<Void> callback) {
        // The call is enqueued rather than executed in place, and WFServiceCallback adapts its
        // outcome to the remote-service callback.
        mService.optOutFromLeaderboard(true).enqueue(new WFServiceCallback<>(callback));
    }
}
