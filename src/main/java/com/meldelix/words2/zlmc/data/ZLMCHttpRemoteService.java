/*
 * Singleton facade that forwards profile fetch and update requests to an injected ProfileProvider.
 * getInstance fetches the instance from the component provider on first use and caches it in a
 * static field. The context, SNID, ZID and ThreadMode parameters are accepted but not forwarded.
 * Only zids, fields, values and callbacks reach the provider.
 */
package com.meldelix.words2.zlmc.data;

import android.content.Context;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.wwf3.zlmc.data.ThreadMode;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;

@Singleton
public class ZLMCHttpRemoteService {
    private static ZLMCHttpRemoteService instance;
    private ProfileProvider profileProvider;

    @Inject
    protected ZLMCHttpRemoteService(ZProfileProvider zProfileProvider) {
        // The ZProfileProvider is held through the ProfileProvider interface, so every command
        // here uses only that contract.
        this.profileProvider = zProfileProvider;
    }

    public static ZLMCHttpRemoteService getInstance() {
        if (instance == null) {
            // Later calls return the cached field without asking the component provider again.
            instance = W2ComponentProvider.get().provideZLMCHttpRemoteService();
        }
        return instance;
    }

    public void getProfileCommand(Context context, SocialUtil.SNID snid, PBRRemoteServiceCallback<List<Profile>> callback, String[] zids, ProfilesDefs.ProfileField[] profileFields, ThreadMode mode) {
        this.profileProvider.fetchProfiles(zids, profileFields, callback);
    }

    public Observable<List<Profile>> getProfileObservableCommand(String[] zids, ProfilesDefs.ProfileField[] profileFields) {
        // The Observable is returned unchanged, so scheduling and error handling are left to the
        // caller.
        return this.profileProvider.fetchProfilesObservable(zids, profileFields);
    }

    public void setProfileCommand(Context context, SocialUtil.SNID snid, PBRRemoteServiceCallback<JSONObject> callback, String ZID, ProfilesDefs.ProfileField[] profileFields, Object[] values, ThreadMode mode) {
        // Results and errors reach the caller only through the callback, since this method returns
        // nothing.
        this.profileProvider.setProfile(profileFields, values, callback);
    }

    public Observable<Void> setProfileObservableCommand(ProfilesDefs.ProfileField[] profileFields, Object[] values) {
        return this.profileProvider.setProfileObservable(profileFields, values);
    }
}
