/*
 * Contract for fetching profiles by zid and for setting profile fields to values. Each operation
 * comes in two forms: one reports through a PBRRemoteServiceCallback and the other returns an rx
 * Observable.
 */
package com.meldelix.words2.zlmc.data;

import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public interface ProfileProvider {
    void fetchProfiles(String[] zids, ProfilesDefs.ProfileField[] fields, PBRRemoteServiceCallback<List<Profile>> callback);

    Observable<List<Profile>> fetchProfilesObservable(String[] zids, ProfilesDefs.ProfileField[] fields);

    void setProfile(ProfilesDefs.ProfileField[] fields, Object[] values, PBRRemoteServiceCallback<JSONObject> callback);

    Observable<Void> setProfileObservable(ProfilesDefs.ProfileField[] fields, Object[] values);
}
