/*
 * Decides whether the "ReactUX" popup should appear for a lapsed user and, when asked, opens a
 * find-more-games dialog from the user's suggested friends or, failing that, from discover users.
 * The constructor registers this object with the popup manager and the event bus and reads the
 * discover optimization flag, which each EOS_ASSIGN_SUCCEEDED event re-reads. onQuery gates the
 * popup, onShowPopup only announces it on the event bus, and showReactDialogIfPossible builds and
 * shows the dialog. A failed discover request sets a suppression flag that only logout clears;
 * logout also wipes the stored last-viewed time.
 */
package com.meldelix.words2.ui.react;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wfframework.datamodel.DiscoverUser$SourceSetType;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.popups.domain.PopupManager$IPopupReceiver;
import com.meldelix.words2.popups.domain.PopupManager$QueryState;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton Class That Manages Suggested Friends For React UX
 */
@Singleton
public class ReactFriendsManager implements EventBus.IEventHandler, PopupManager$IPopupReceiver {
    private final LapsedUserManager lapsedUserManager;
    private final W2ReactUXEOSConfig reactUXConfig;
    private final PopupManager popupManager;
    private final EOSManager eosManager;
    private final EventBus eventBus;
    private final Words2Application application;
    private final FindMoreGamesTaxonomyHelper taxonomyHelper;
    private final Words2UserCenter userCenter;
    private final FindMoreGamesDialogFactory dialogFactory;

    /**
     * Private preferences file "ReactUXManager"; the code here stores only the last-viewed
     * timestamp in it, and logout clears it.
     */
    private SharedPreferences preferences;
    /**
     * Reassigned from DiscoverManager.getInstance() right before each use, so it is unset until
     * one of those paths has run.
     */
    private DiscoverManager discoverManager;
    /**
     * Re-read on every EOS_ASSIGN_SUCCEEDED event; null when the optimization is not available.
     */
    Optimization reactOptimization;
    /**
     * Stays false unless the optimization exists and its "ON" variable is true; onQuery and
     * showReactDialogIfPossible read it.
     */
    private boolean reactDiscoverOn = false;
    /**
     * onQuery consults this only when the user is not both lapsed and React UX enabled, so it
     * cannot veto that case.
     */
    private boolean debugDisableReactUX = false;

    // Set to true when the discover users request fails; suppresses the popup
    // until the user logs out.
    boolean reactPopupSuppressed = false;

    @Inject
    public ReactFriendsManager(LapsedUserManager lapsedUserManager,
                               W2ReactUXEOSConfig reactUXConfig,
                               FindMoreGamesDialogFactory dialogFactory,
                               PopupManager popupManager,
                               EOSManager eosManager,
                               EventBus eventBus,
                               Words2Application application,
                               Words2UserCenter userCenter,
                               FindMoreGamesTaxonomyHelper taxonomyHelper) {
        this.lapsedUserManager = lapsedUserManager;
        this.reactUXConfig = reactUXConfig;
        this.popupManager = popupManager;
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.application = application;
        this.userCenter = userCenter;
        this.taxonomyHelper = taxonomyHelper;
        this.dialogFactory = dialogFactory;

        this.preferences = application.getSharedPreferences("ReactUXManager", Context.MODE_PRIVATE);
        this.popupManager.registerPopupQuery("ReactUX", this);
        // Only EOS_ASSIGN_SUCCEEDED is subscribed, which is the one type onEventDispatched acts
        // on.
        this.eventBus.registerEvent(new Event.Type[]{Event.Type.EOS_ASSIGN_SUCCEEDED}, this);

        // Read once here so the flag is valid before any assignment event arrives; if the
        // optimization is missing the flag keeps its false default.
        reactOptimization = eosManager.getOptimization("wwf2_react_discover");
        if (reactOptimization != null) {
            reactDiscoverOn = reactOptimization.getVariable("ON", false);
        }
    }

    @Override
    public boolean isPopupImmediate() {
        return true;
    }

    @Override
    public PopupManager$QueryState onQuery(String popupName, boolean immediate) {
        // Checked first, so after a failed discover request no other condition can bring the popup
        // back.
        if (reactPopupSuppressed) {
            return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
        } else if (lapsedUserManager.isUserLapsed() && reactUXConfig.enableReactUX()) {
            // Check the EOS values
            if (!reactUXConfig.showReactPopup()) {
                return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
            }
        } else if (debugDisableReactUX) {
            // Reached only when the user is not both lapsed and React UX enabled. A lapsed user
            // with React UX disabled falls through to the checks below unless this debug flag is
            // set.
            return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
        } else if (!lapsedUserManager.isUserLapsed()) {
            return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
        }

        User user;
        try {
            user = this.userCenter.getUser();
        } catch (UserNotFoundException ex) {
            return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
        }

        // Don't show if you are at the limit for the number of games
        if (user.getNumActiveGames() >= (Words2Config.getMaxGameCreates() - 3)) {
            // With a hypothetical cap of 20 game creates, 17 or more active games block the popup,
            // which keeps three slots in reserve.
            return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
        }

        List<ReactNoTurnSuggestedFriend> reactFriends = userCenter.getReactFriends();
        // Null means the friend list is not available yet, so the answer is deferred rather than
        // refused.
        if (reactFriends == null) {
            return PopupManager$QueryState.MAY_WANT_TO_SHOW;
        } else if (ListUtils.isEmpty(reactFriends)) {
            if (reactDiscoverOn) {
                // if no active friends but discover is enabled, make sure there is discover users
                discoverManager = DiscoverManager.getInstance();
                List<DiscoverUser> discoverUsers = discoverManager.getCurrentSetOfUsers();
                if (ListUtils.isEmpty(discoverUsers)) {
                    // discover users are not loaded- if discover is not enabled for this user we will
                    // get an error and not show the popup
                    if (discoverManager.isDiscoverEnabled()) {
                        String local = LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode();
                        // Fires asynchronously and is not awaited. Success leaves users loaded for
                        // a later query, and failure suppresses the popup from then on.
                        discoverManager.requestDiscoverUsers(local, new AppModelCallback<DiscoverData>() {
                            @Override
                            public void onComplete(DiscoverData discoverData) {
                                return;
                            }

                            @Override
                            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                                // Runs in the callback, possibly after onQuery has returned
                                // MAY_WANT_TO_SHOW; every later query then returns
                                // DOESNT_WANT_TO_SHOW.
                                reactPopupSuppressed = true;
                            }
                        });
                    }
                    // no popup for this cycle
                    return PopupManager$QueryState.MAY_WANT_TO_SHOW;
                }
            } else {
                // With discover off, an empty friend list still yields WANT_TO_SHOW.
                return PopupManager$QueryState.WANT_TO_SHOW;
            }
        }
        // Reached when friends exist, or when discover is on and discover users are already
        // loaded.
        return PopupManager$QueryState.WANT_TO_SHOW;
    }

    @Override
    public void onShowPopup(String popupName, Context context) {
        // No dialog is built here and the context is unused; the event carries the request to
        // whatever handles REACT_FRIENDS_DIALOG_SHOW.
        eventBus.dispatchEvent(new Event(Event.Type.REACT_FRIENDS_DIALOG_SHOW));
    }

    @Override
    public boolean isShowingPopup() {
        // Delegates to the presenter's static state, so it reports any showing presenter, not one
        // tied to this manager.
        return FindMoreGamesDialogPresenter.isShowingDialog();
    }

    public long getLastViewedDialog() {
        // Returns 0 if nothing was ever saved or after logout cleared the file.
        return preferences.getLong("ReactLastViewedAt", 0);
    }

    public void saveLastViewedDialog() {
        SharedPreferences.Editor editor = preferences.edit();
        // Wall-clock milliseconds; apply() writes in the background, so a read right after sees
        // the new value in memory.
        editor.putLong("ReactLastViewedAt", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Nulls are skipped and not counted. The limit is checked after each add, so [null, A, B, C,
     * D] with maxUsers 3 gives A, B, C, and maxUsers 0 still yields one user when any is non-null.
     */
    public List<ReactNoTurnSuggestedFriend> convertDiscoverUsersToReactUsers(List<DiscoverUser> users,
                                                                             int maxUsers) {
        List<ReactNoTurnSuggestedFriend> reactNoTurnFriends = new ArrayList<>();
        int count = 0;
        for (DiscoverUser discoverUser: users) {
            // don't add array if discover user is null
            if (discoverUser != null) {
                String description = "";

                // make sense of discover data source type for description data
                if (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.SECONDARY) {
                    description = application.getString(R.string.discover_profile_mutual_friend_cell);
                } else if (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.ALPHA) {
                    discoverManager = DiscoverManager.getInstance();
                    description = discoverManager.getLastPlayedTextFromTime(discoverUser.getLastPlayedTime());
                } else {
                    description = application.getString(R.string.discover_profile_online_now);
                }

                ReactNoTurnSuggestedFriend suggestedFriend = new ReactNoTurnSuggestedFriend(
                        discoverUser.getUser().getUserId(),
                        discoverUser.getUser().getFacebookId(),
                        discoverUser.getDisplayName(),
                        description,
                        discoverUser.getImageUrl());

                reactNoTurnFriends.add(suggestedFriend);
                count++;
                if (count >= maxUsers) {
                    break;
                }
            }
        }
        return reactNoTurnFriends;
    }

    /**
     *  Method can be called to show react dialog
     */
    public void showReactDialogIfPossible(Activity activity) {
        // first determine if user has active react friends
        List<ReactNoTurnSuggestedFriend> reactFriends = userCenter.getReactFriends();
        // Existing friends are passed in full, with no cap, so they take priority over discover
        // users.
        if (!ListUtils.isEmpty(reactFriends)) {
            // show active friends only dialog
            FindMoreGamesDialogPresenter dialog = this.dialogFactory.create(new FindMoreGamesDialogData(
                    FindMoreGamesDialogPresenter$FindMoreGamesDialogType.REACT,
                    reactFriends));
            dialog.show(activity);
        } else if (reactDiscoverOn || (lapsedUserManager.isUserLapsed() && reactUXConfig.enableReactUX() && reactUXConfig.showReactPopup())) {
            // no active friends, check if discover test is on

            // get the current discover users from DiscoverManager
            discoverManager = DiscoverManager.getInstance();
            List<DiscoverUser> discoverUsers = discoverManager.getCurrentSetOfUsers();

            // If no online user then don't bother starting the dialog
            if (!ListUtils.isEmpty(discoverUsers)) {
                // need to adapt our data objects to one another, make data structures for dialog
                FindMoreGamesDialogPresenter dialog = this.dialogFactory.create(new FindMoreGamesDialogData(
                        FindMoreGamesDialogPresenter$FindMoreGamesDialogType.REACT,
                        convertDiscoverUsersToReactUsers(discoverUsers, 3)));
                dialog.show(activity);
            } else {
                // Recorded under the discover type so analytics can tell "no discover users
                // loaded" apart from the not-eligible case below.
                this.taxonomyHelper.trackReactEvent(FindMoreGamesDialogPresenter$FindMoreGamesDialogType.REACT_DISCOVER,
                        "not_shown",
                        null,
                        null);
            }
        } else {
            // Reached with no friends and neither discover condition met.
            this.taxonomyHelper.trackReactEvent(FindMoreGamesDialogPresenter$FindMoreGamesDialogType.REACT,
                    "not_shown",
                    null,
                    null);
        }
    }

    public void logout() {
        // Lets a later account query again after a failed discover request; clearing preferences
        // also resets getLastViewedDialog to 0.
        reactPopupSuppressed = false;
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    @Override
    public void onEventDispatched(Event event) {
        // Other event types are ignored.
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                // Refresh the discover test flag with the new EOS values
                reactOptimization = eosManager.getOptimization("wwf2_react_discover");
                // If the optimization is now null, the previous flag value is kept rather than
                // reset.
                if (reactOptimization != null) {
                    reactDiscoverOn = reactOptimization.getVariable("ON", false);
                }
                break;
        }
    }

    public void setDebugDisableReactUX(boolean debugDisableReactUX) {
        this.debugDisableReactUX = debugDisableReactUX;
    }
}
