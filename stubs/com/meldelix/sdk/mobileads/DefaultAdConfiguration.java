// Stands in for the ad engine's configuration service: the ad engine's default settings. Updates come from the ad engine,
// whose address is not part of this client, so the defaults stay in force.
package com.meldelix.sdk.mobileads;

import android.content.Context;

import com.meldelix.sdk.mobileads.config.ClientConfigOptions;

class DefaultAdConfiguration implements AdConfiguration {
    private boolean mUpdating;

    @Override
    public void start(Context context, AdsDelegate delegate, ClientConfigOptions options) {
    }

    @Override
    public void setAdsDelegate(AdsDelegate delegate) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        mUpdating = false;
    }

    @Override
    public void beginUpdatingConfig() {
        mUpdating = true;
    }

    boolean isUpdating() {
        return mUpdating;
    }

    @Override
    public int getIncentivizedCreditRetryInterval() {
        return 30;
    }

    @Override
    public int getIncentivizedCreditRetryLimit() {
        return 5;
    }

    @Override
    public int getMaxCustomContentLineItems() {
        return 10;
    }

    @Override
    public boolean shouldLogMoat() {
        return false;
    }

    @Override
    public boolean shouldRetryRewardedLoad() {
        return false;
    }

    @Override
    public long getEventRecordMax() {
        return 1000;
    }

    @Override
    public int getEventRetryInterval() {
        return 60;
    }

    @Override
    public int getEventRetryLimit() {
        return 5;
    }
}
