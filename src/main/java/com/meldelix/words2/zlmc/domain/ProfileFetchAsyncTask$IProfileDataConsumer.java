package com.meldelix.words2.zlmc.domain;

import java.util.List;

/**
 * Receives the profiles a ProfileFetchAsyncTask fetched, on the UI thread.
 */
public interface ProfileFetchAsyncTask$IProfileDataConsumer {
    void onProfileUpdate(List<Profile> data);

    void onProfileUpdateFailed(Throwable throwable);
}
