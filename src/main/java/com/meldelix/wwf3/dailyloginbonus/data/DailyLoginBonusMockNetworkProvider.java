/*
 * Answers daily login bonus grant requests with a fixed response that the injected Gson parses
 * from a constant string, with no network call. The request argument is never read, so every call
 * yields an equal response whatever is passed in.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import com.google.gson.Gson;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantRequest;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponse;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class DailyLoginBonusMockNetworkProvider implements DailyLoginBonusNetworkProvider {
    private Gson gson;

    @Inject
    public DailyLoginBonusMockNetworkProvider(@Named("w3_autovalue_gson") Gson gson) {
        this.gson = gson;
    }

    @Override
    public Observable<DailyLoginBonusGrantResponse> grantDailyLoginBonusReward(DailyLoginBonusGrantRequest request) {
        String json = "{   \"coin_adjustment\"=>0,\n" +
                "        \"coin_balance\"=>418,\n" +
                "        \"data\"=>\n" +
                "        {   \"reason\"=>\"day_1_calendar_1_grant_1\",\n" +
                "            \"coin_products_granted\"=>\n" +
                "            [   {\"id\"=>573, \"quantity\"=>7, \"product_name\"=>\"heat_map_product\", \"product_type\"=>\"consumable\"}    ]\n" +
                "        },\n" +
                "        \"updated_at\"=>\"2018-04-03T23:30:07+00:00\",\n" +
                "        \"user_id\"=>49697\n" +
                "    }";
        // Parsing runs on every call, so each call returns a newly built response object.
        DailyLoginBonusGrantResponse response = gson.fromJson(json, DailyLoginBonusGrantResponse.class);
        new StringBuilder("response not null? ").append(response == null);
        // Emits the parsed object once and then completes, fitting the Observable return type of
        // the provider interface.
        return Observable.just(response);
    }
}
