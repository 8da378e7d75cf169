/*
 * Tracks update listeners per user and starts profile fetches. registerForUserUpdates creates one
 * UserUpdateListenerGroup per user id the first time that id is registered, keys it by the id's
 * decimal string, and adds the listener to it. unregisterForUserUpdates and onUserImageUpdated
 * look up that same key and do nothing when no group exists. This class never removes a group from
 * the map, so a user's group stays there after its last listener is removed and is reused on the
 * next registration. fetchProfile builds a ProfileFetchAsyncTask for the user's account id and
 * runs it.
 */
package com.meldelix.words2.zlmc;

import android.content.Context;

import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask;
import com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask$IProfileDataConsumer;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.wwf2.free.UserUpdateListenerGroup;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Words2ZLMCManager extends ZLMCManager {
    // Listener groups keyed by the user id in string form
    private final HashMap<String, UserUpdateListenerGroup> listenersByUserId = new HashMap<>();

    @Inject
    public Words2ZLMCManager(IRemoteService remoteService, IFeatureManager featureManager) {
        super(remoteService, featureManager);
    }

    public void registerForUserUpdates(Context context, long userId, Words2ZLMCManager$UserUpdateListener listener) {
        // For userId 42 the key is "42"; the other methods derive the key the same way, or their
        // lookups would miss.
        String profileIds = String.valueOf(userId);
        UserUpdateListenerGroup listenerHolder = this.listenersByUserId.get(profileIds);
        if(listenerHolder == null) {
            listenerHolder = new UserUpdateListenerGroup(context, profileIds);
            this.listenersByUserId.put(profileIds, listenerHolder);
        }

        // The group receives the same key string it was constructed with.
        listenerHolder.add(context, profileIds, listener);
    }

    public void unregisterForUserUpdates(Context context, long userId, Words2ZLMCManager$UserUpdateListener listener) {
        String profileId = String.valueOf(userId);
        UserUpdateListenerGroup listenerHolder = this.listenersByUserId.get(profileId);
        // Unregistering a user that was never registered does nothing.
        if(listenerHolder != null) {
            listenerHolder.remove(context, listener);
        }

    }

    public void onUserImageUpdated(long userId) {
        String profileId = String.valueOf(userId);
        UserUpdateListenerGroup listenerHolder = this.listenersByUserId.get(profileId);
        // Image updates for a user with no group are dropped.
        if(listenerHolder != null) {
            listenerHolder.notifyUserUpdated();
        }

    }

    public void fetchProfile(User user, boolean groupFetch, ProfileFetchAsyncTask$IProfileDataConsumer profileDataConsumer) {
        // The account id is sent as a decimal string with the GamesWithFriends network id;
        // groupFetch is passed through unchanged.
        ProfileFetchAsyncTask profileFetchAsyncTask = new ProfileFetchAsyncTask(profileDataConsumer, Long.toString(user.getMeldelixAccountId()), SocialUtil.SNID.GamesWithFriends, groupFetch);
        profileFetchAsyncTask.fetchProfiles();
    }
}
