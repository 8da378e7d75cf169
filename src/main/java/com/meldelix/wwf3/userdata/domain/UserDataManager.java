/*
 * Forwards user-data reads and writes unchanged to the injected repository. Results come back only
 * through the callback that the repository invokes.
 */
package com.meldelix.wwf3.userdata.domain;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.userdata.data.UserData;
import com.meldelix.wwf3.userdata.data.UserDataRepository;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserDataManager {
  /**
   * Set once by the injected constructor. Every call below depends on it.
   */
  private UserDataRepository repository;

  @Inject
  public UserDataManager(UserDataRepository repository) {
    this.repository = repository;
  }

  /**
   * Passes forceRefresh straight through, so whether a cached copy is used is decided by the
   * repository alone.
   */
  public void getUserData(boolean forceRefresh, IRemoteServiceCallback<UserData> callback) {
    repository.getUserData(forceRefresh, callback);
  }

  public void setCurrentUserData(Map<String, Object> params, IRemoteServiceCallback<UserData> callback) {
    repository.setCurrentUserData(params, callback);
  }
}
