/*
 * Handles the server reply to a profile image upload. When the JSON reply holds a ProfileImage
 * value other than the literal "false", that value is written through the controller's
 * updateProfile into the database row and the cache entry for profileId. After that the caller's
 * callback receives the reply. A null reply reaches the caller as a cancellation rather than a
 * completion. Errors go to the controller before the caller.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class ProfilesController$2
  extends PBRRemoteServiceCallback<JSONObject>
{
  private final ProfilesController controller;

  private final String profileId;

  private final PBRRemoteServiceCallback callback;

  ProfilesController$2(ProfilesController controller, PBRRemoteServiceCallback callback, String profileId)
  {
    this.controller = controller;this.callback = callback;this.profileId = profileId;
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
  public final void onComplete(JSONObject result)
  {
    if (result != null)
    {
      try
      {
        // the server answers "false" when the image was not stored
        if (!result.getString(ProfilesDefs.ProfileField.ProfileImage.getKey()).equals("false")) {
          // imageFields is the one-element array {ProfileImage}, so the one-element value array
          // pairs with it by index.
          this.controller.updateProfile(this.profileId, ProfilesController.imageFields, new String[] { result.getString(ProfilesDefs.ProfileField.ProfileImage.getKey()) });
        }
      }
      catch (JSONException e) {}
      if (this.callback != null)
      {
        this.callback.onComplete(result);
        return;
      }
    }
    else if (this.callback != null)
    {
      // A null reply is reported as onCancelled, and onComplete is never called for it.
      this.callback.onCancelled();
    }
  }

  @Override
  public final void onPostExecute(JSONObject result)
  {
    if (this.callback != null) {
      this.callback.onPostExecute(result);
    }
  }
}
