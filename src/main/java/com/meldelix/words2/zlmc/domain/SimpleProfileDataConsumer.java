package com.meldelix.words2.zlmc.domain;

/**
 * A profile consumer that only cares about fetched profiles: a failed fetch is ignored.
 */
public abstract class SimpleProfileDataConsumer implements ProfileFetchAsyncTask$IProfileDataConsumer {
    @Override
    public void onProfileUpdateFailed(Throwable throwable) {
    }
}
