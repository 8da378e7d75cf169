/*
 * Thin front for profile reads and writes that hands each call to the injected ProfileProvider.
 * Fetches return the provider's Observable unchanged, and writes go to its setProfile with the
 * callback. getInstance offers a static path that takes the instance from W2ComponentProvider's
 * component once and reuses it afterwards.
 */
package com.meldelix.wwf3.zlmc.data;

import com.meldelix.words2.zlmc.data.ProfileProvider;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import android.content.Context;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.wwf3.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;

@Singleton
public class ZLMCHttpRemoteService {
  /**
   * Holds the first instance from the component; later getInstance calls return this same object.
   */
  private static ZLMCHttpRemoteService instance;

  private ProfileProvider profileProvider;

  @Inject
  protected ZLMCHttpRemoteService(ZProfileProvider profileProvider) {
    this.profileProvider = profileProvider;
  }

  public static ZLMCHttpRemoteService getInstance() {
    if (instance == null) {
      instance = W2ComponentProvider.get().provideZLMCHttpRemoteService();
    }
    return instance;
  }

  public Observable<List<Profile>> getProfileObservableCommand(final String[] profileIDs, ProfilesDefs.ProfileField[] fields) {
    // ZProfileProvider comma-joins the ids and field keys before sending.
    return profileProvider.fetchProfilesObservable(profileIDs, fields);
  }

  public void setProfileCommand(final Context context,
                              SocialUtil.SNID snid,
                              PBRRemoteServiceCallback<JSONObject> callback,
                              String token,
                              ProfilesDefs.ProfileField[] fields,
                              Object[] values, ThreadMode mode) {
    profileProvider.setProfile(fields, values, callback);
  }
}
