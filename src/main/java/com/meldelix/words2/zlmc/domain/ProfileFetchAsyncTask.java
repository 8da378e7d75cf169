/*
 * Fetches a user's profiles through the shared ProfilesController and hands them to a consumer
 * callback. The work is subscribed on the executor scheduler and observed on the Android main
 * thread, so onProfileUpdate and onProfileUpdateFailed both run on the main thread.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.SocialUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Retrieve profile data
 */
public class ProfileFetchAsyncTask {

    protected ProfileFetchAsyncTask$IProfileDataConsumer consumer;
    protected String zid;
    protected SocialUtil.SNID snid;
    protected boolean refresh = false;

    /**
     *
     * @param consumer - Receives the fetched profiles.
     * @param zid - Zid of the user in question.
     * @param snid - SNID context.
     */
    public ProfileFetchAsyncTask(ProfileFetchAsyncTask$IProfileDataConsumer consumer, String zid, SocialUtil.SNID snid, boolean refresh) {
        this.zid = zid;
        this.snid = snid;
        this.refresh = refresh;
        this.consumer = consumer;

    }

    public void fetchProfiles() {
        // Check snid & zid
        if(snid != null && zid != null) {
            ProfilesController.getInstance().getProfileObservable(zid, refresh)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(profileList -> isListNonNull(profileList))
                    .subscribe(consumer::onProfileUpdate, consumer::onProfileUpdateFailed);
        }
    }

    private static Boolean isListNonNull(List list) {
        if(list == null) {
            return false;
        } else {
            return true;
        }
    }
}
