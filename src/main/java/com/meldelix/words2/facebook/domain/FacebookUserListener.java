package com.meldelix.words2.facebook.domain;

import com.meldelix.wwf3.facebook.domain.FacebookUser;

/**
 * Told the public Facebook profile of a user id, or that it could not be read.
 */
public interface FacebookUserListener
{
  void onSuccess(FacebookUser user);

  void onFailure(long facebookId);
}
