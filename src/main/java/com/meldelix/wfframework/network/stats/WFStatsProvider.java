/*
 * Implements StatsProvider on the inherited Retrofit service. Each id list and timeline list
 * becomes a comma-separated query string, and the call is enqueued so the result reaches the
 * caller's callback through a WFServiceCallback wrapper. Both methods return at once and the
 * outcome arrives later on the callback.
 */
package com.meldelix.wfframework.network.stats;

import android.text.TextUtils;

import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

@Singleton
public class WFStatsProvider extends WFBaseProvider<WFStatsService> implements StatsProvider {

    @Inject
    public WFStatsProvider(@Named("wf_okhttp_client") final OkHttpClient client,
                           @Named("game_type") final String gameType,
                           @Named("base_url") final String baseUrl,
                           final WFServiceConverterFactory serviceConverterFactory) {
        super(client, gameType, baseUrl, serviceConverterFactory);
    }

    @Override
    protected Class<WFStatsService> getServiceClass() {
        return WFStatsService.class;
    }

    @Override
    public void fetchUserStats(final List<Long> userIds, final boolean anyGameType, final List<String> timeline,
            final IRemoteServiceCallback<Map<Long, JSONObject>> callback) {

        // For ids [12, 34] and timeline [a, b] the query gets user_ids=12,34 and timeline=a,b, and
        // the any_game_type flag receives the negation of anyGameType, so true here sends false.
        mService.fetchUserStats(TextUtils.join(",", userIds), TextUtils.join(",", timeline), !anyGameType)
                .enqueue(new WFServiceCallback<Map<Long, JSONObject>>(callback));
    }

    @Override
    public void fetchRivalryStats(final List<Long> userIds, final boolean anyGameType,
            final IRemoteServiceCallback<Map<Long, WFRivalryStats>> callback) {

        // Uses the same id joining as fetchUserStats but sends no timeline; any_game_type again
        // receives !anyGameType.
        mService.fetchRivalryStats(TextUtils.join(",", userIds), !anyGameType)
                .enqueue(new WFServiceCallback<Map<Long, WFRivalryStats>>(callback));
    }
}
