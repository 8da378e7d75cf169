/*
 * Wraps a caller's optional callback for a profile fetch so that the controller handles each
 * outcome first. On completion the fetched list goes to the controller's onProfilesFetched, which
 * fills the cache and the database, and then it is forwarded to the caller. Errors reach the
 * controller's onError before the caller's. Cancellation and post-execute are only passed on. A
 * null caller callback means only the controller's side of each outcome runs.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;

import java.util.List;

final class ProfilesController$1
  extends PBRRemoteServiceCallback<List<Profile>>
{
  private final ProfilesController controller;

  private final PBRRemoteServiceCallback callback;

  ProfilesController$1(ProfilesController controller, PBRRemoteServiceCallback callback)
  {
    this.controller = controller;this.callback = callback;
  }

  @Override
  public final void onError(int errorCode, String message)
  {
    this.controller.onError(errorCode, message);
    if (this.callback != null) {
      this.callback.onError(errorCode, message);
    }
  }

  @Override
  public final void onCancelled()
  {
    if (this.callback != null) {
      this.callback.onCancelled();
    }
  }

  @Override
  public final void onComplete(List<Profile> profiles)
  {
    // The cache and database are updated before the caller is told, so a caller that reads the
    // profile inside onComplete sees the new data.
    this.controller.onProfilesFetched(profiles);
    if (this.callback != null) {
      this.callback.onComplete(profiles);
    }
  }

  @Override
  public final void onPostExecute(List<Profile> profiles)
  {
    if (this.callback != null) {
      this.callback.onPostExecute(profiles);
    }
  }
}
