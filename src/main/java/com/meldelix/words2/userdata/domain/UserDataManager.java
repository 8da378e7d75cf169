/*
 * Single-instance entry point for the current user's server data. Both calls go unchanged to
 * UserDataRepository and from there to the UserDataProvider, and the outcome comes back only
 * through the callback passed in.
 */
package com.meldelix.words2.userdata.domain;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.userdata.data.UserDataRepository;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads and writes the current user's server-side data through the repository.
 */
@Singleton
public class UserDataManager {
  private UserDataRepository repository;

  @Inject
  public UserDataManager(UserDataRepository repository) {
    this.repository = repository;
  }

  public void getUserData(boolean includeBadgeData, IRemoteServiceCallback<UserData> callback) {
    repository.getUserData(includeBadgeData, callback);
  }

  public void setCurrentUserData(Map<String, Object> params, IRemoteServiceCallback<UserData> callback) {
    repository.setCurrentUserData(params, callback);
  }
}
