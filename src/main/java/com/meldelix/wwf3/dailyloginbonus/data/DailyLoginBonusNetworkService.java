/*
 * Decides on each call which source answers a daily login bonus grant request. When shouldMock is
 * true it uses the fixed-response provider; otherwise it uses the WFDailyLoginBonusProvider, held
 * through the general provider interface. Both are injected together, so both exist whatever the
 * flag.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantRequest;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponse;

import javax.inject.Inject;

import rx.Observable;

public class DailyLoginBonusNetworkService {
    DailyLoginBonusNetworkProvider networkProvider;
    DailyLoginBonusMockNetworkProvider mockNetworkProvider;

    @Inject
    DailyLoginBonusNetworkService(WFDailyLoginBonusProvider networkProvider, DailyLoginBonusMockNetworkProvider mockNetworkProvider) {
        this.networkProvider = networkProvider;
        this.mockNetworkProvider = mockNetworkProvider;
    }

    public Observable<DailyLoginBonusGrantResponse> grantDailyLoginBonusReward(DailyLoginBonusGrantRequest request, boolean shouldMock) {
        return shouldMock
                ? mockNetworkProvider.grantDailyLoginBonusReward(request)
                : networkProvider.grantDailyLoginBonusReward(request);
    }
}
