package com.meldelix.wwf3.zlmc.domain;

import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.zlmc.domain.ProfilesController;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * An asynchronous task built to fetch profile details.
 *
 * It uses the ProfilesController to make the actual fetches.
 *
 * Example usage:
 *   ProfileFetchAsyncTask task = new ProfileFetchAsyncTask(<some consumer>, <zid>, <snid>, <force get>);
 *   task.fetchProfiles();
 *
 */
public class ProfileFetchAsyncTask {
  protected String zid;
  protected SocialUtil.SNID snid;
  protected IProfileDataConsumer consumer;
  protected boolean forceRefresh = false;

  public interface IProfileDataConsumer {
    // Called on the UI Thread
    void onProfileUpdate(List<Profile> data);

    // Called on the UI Thread
    void onProfileUpdateFailed(Throwable throwable);
  }

  public ProfileFetchAsyncTask(IProfileDataConsumer consumer, String zid, SocialUtil.SNID snid, boolean forceRefresh) {
    this.zid = zid;
    this.snid = snid;
    this.forceRefresh = forceRefresh;
    this.consumer = consumer;
  }

  /**
   *  Triggers the fetching of the profile related request
   */
  public void fetchProfiles() {
    // Returns without calling the consumer when snid or zid is null. Apart from this check, snid
    // is not used.
    if (snid == null || zid == null) {
      return;
    }
    // The fetch runs on the executor scheduler, and results come back on the main thread, as
    // IProfileDataConsumer expects. Null lists are dropped, so onProfileUpdate never receives
    // null.
    ProfilesController
        .getInstance()
        .getProfileObservable(zid, forceRefresh)
        .subscribeOn(W2Schedulers.executorScheduler())
        .observeOn(AndroidSchedulers.mainThread())
        .filter(profileList -> profileList != null)
        .subscribe(profileList -> consumer.onProfileUpdate(new ArrayList<>(profileList)), consumer::onProfileUpdateFailed);
  }
}
