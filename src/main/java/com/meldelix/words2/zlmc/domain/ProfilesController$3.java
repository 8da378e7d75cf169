/*
 * Used by setProfileInfo when the cache should change only after the server accepts the edit. On
 * completion it writes the same zid, fields and values that were sent into the local database and
 * cache through updateProfile, and then forwards the reply. On error the controller and then the
 * caller are told, and local data stays untouched. Cancellation and post-execute are only
 * forwarded.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;

import org.json.JSONObject;

final class ProfilesController$3
  extends PBRRemoteServiceCallback<JSONObject>
{
  private final ProfilesController controller;

  private final String zid;

  private final ProfilesDefs.ProfileField[] fields;

  /**
   * Pairs with fields by index, so it must be at least as long as fields when updateProfile reads
   * it.
   */
  private final Object[] values;

  private final PBRRemoteServiceCallback callback;

  ProfilesController$3(ProfilesController controller, PBRRemoteServiceCallback callback, String zid, ProfilesDefs.ProfileField[] fields, Object[] values)
  {
    this.controller = controller;this.callback = callback;this.zid = zid;this.fields = fields;this.values = values;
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
    this.controller.updateProfile(this.zid, this.fields, this.values);
    if (this.callback != null) {
      this.callback.onComplete(result);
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
