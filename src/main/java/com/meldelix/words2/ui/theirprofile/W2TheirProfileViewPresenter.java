/*
 * Drives the opponent profile screen. It loads the signed-in user and the opponent, checks block
 * state in both directions, and feeds the view an ordered list of cell presenters built from a
 * header presenter and three sections. The list is pushed twice on each entry: first without rival
 * statistics, then again once fetchBigDataRivalStats returns them. From construction until
 * onDestroy it listens for lost connectivity and may open an offline dialog. The more button opens
 * a security menu; a successful block there finishes the activity and sets the blocked flag, which
 * the next onEnterFragment turns into navigation.
 */
package com.meldelix.words2.ui.theirprofile;

import android.app.Activity;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogData;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigator;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.theirprofile.header.TheirProfileHeaderPresenter;
import com.meldelix.words2.ui.theirprofile.sections.ComparativeStatsSection;
import com.meldelix.words2.ui.theirprofile.sections.FirstHeadToHeadSection;
import com.meldelix.words2.ui.theirprofile.sections.SecondHeadToHeadSection;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Acts both as the fragment's presenter and as a connectivity listener.
 */
public class W2TheirProfileViewPresenter extends BaseFragmentPresenter<TheirProfileView> implements Words2ConnectivityManager.ConnectionChangedListener, TheirProfileViewPresenter {
    /**
     * Set by the security menu's block-success callback; checked at the end of each
     * onEnterFragment, where true triggers uxActivityNavigator.execute(0).
     */
    boolean blocked = false;

    /**
     * Both users are set by loadUsers and stay null until it succeeds; showBlockConfirmation and
     * onHeaderMoreClicked read opponent.
     */
    private User user;
    private User opponent;

    private long opponentUserId;

    private Words2Application app;

    private Words2UserCenter userCenter;
    private Words2ZTrackHelper trackHelper;
    private Words2ConnectivityManager connectivityManager;
    private UserStatsManager userStatsManager;
    private DiscoverManager discoverManager;
    private BlockUsersManager blockUsersManager;

    private SecurityMenuDialogNavigator securityMenuNavigator;
    private Words2UXActivityNavigator uxActivityNavigator;
    private ConfirmationDialogNavigator confirmationDialogNavigator;
    private OfflineDialogNavigator offlineDialogNavigator;

    private TheirProfileHeaderPresenter headerPresenter;
    ComparativeStatsSection comparativeStatsSection;
    FirstHeadToHeadSection firstHeadToHeadSection;
    SecondHeadToHeadSection secondHeadToHeadSection;
    private W2SpacerPresenterFactory spacerPresenterFactory;

    private int spanSize;

    private boolean showOfflineDialog;

    /**
     * Computed once in the constructor from the opponent id; it hides the more button, the header
     * name and the create button, and disables reporting in the security menu.
     */
    private boolean isSoloPlayBot;
    private boolean isTablet;
    private boolean useSpacer;

    @Inject
    public W2TheirProfileViewPresenter(TheirProfileView theirProfileView,
                                       @Named("opponent_user_id") long opponentUserId,
                                       Words2Application app,
                                       Words2UserCenter userCenter,
                                       Words2ZTrackHelper trackHelper,
                                       Words2ConnectivityManager connectivityManager,
                                       UserStatsManager userStatsManager,
                                       DiscoverManager discoverManager,
                                       BrandedSoloPlayManager brandedSoloPlayManager,
                                       BlockUsersManager blockUsersManager,
                                       SecurityMenuDialogNavigator securityMenuNavigator,
                                       Words2UXActivityNavigator uxActivityNavigator,
                                       ConfirmationDialogNavigator confirmationDialogNavigator,
                                       OfflineDialogNavigator offlineDialogNavigator,
                                       TheirProfileHeaderPresenter headerPresenter,
                                       ComparativeStatsSection comparativeStatsSection,
                                       FirstHeadToHeadSection firstHeadToHeadSection,
                                       SecondHeadToHeadSection secondHeadToHeadSection,
                                       @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory,
                                       @Named("span_size") int spanSize,
                                       @Named("is_tablet") boolean isTablet,
                                       @Named("use_spacer") boolean useSpacer,
                                       @Named("show_offline_dialog") boolean showOfflineDialog) {
        super(theirProfileView);

        this.opponentUserId = opponentUserId;
        this.app = app;
        this.userCenter = userCenter;
        this.trackHelper = trackHelper;
        this.connectivityManager = connectivityManager;
        this.userStatsManager = userStatsManager;
        this.discoverManager = discoverManager;
        this.blockUsersManager = blockUsersManager;
        this.securityMenuNavigator = securityMenuNavigator;
        this.uxActivityNavigator = uxActivityNavigator;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.offlineDialogNavigator = offlineDialogNavigator;
        this.headerPresenter = headerPresenter;
        this.comparativeStatsSection = comparativeStatsSection;
        this.firstHeadToHeadSection = firstHeadToHeadSection;
        this.secondHeadToHeadSection = secondHeadToHeadSection;
        this.spacerPresenterFactory = spacerPresenterFactory;
        this.spanSize = spanSize;
        this.showOfflineDialog = showOfflineDialog;

        this.isSoloPlayBot = brandedSoloPlayManager.isKnownBrandSoloPlayBotId(this.opponentUserId);
        this.isTablet = isTablet;

        this.useSpacer = useSpacer;

        // Registration lasts for the presenter's lifetime; onDestroy removes it, so disconnects
        // after the screen is gone no longer reach this presenter.
        this.connectivityManager.addConnectivityListener(this, false);
    }

    @Override
    public void onConnected() {
        // intentional noop
    }

    @Override
    public void onDisconnected() {
        // The flag comes from the show_offline_popup resource; when it is false, losing the
        // connection is ignored here.
        if (this.showOfflineDialog) {
            offlineDialogNavigator.execute(null);
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // When loadUsers fails it has already finished the activity, so none of the setup below
        // runs.
        if (loadUsers()) {
            // A block by the signed-in user is checked first, so when both sides have blocked each
            // other only the unavailable dialog appears.
            if (blockUsersManager.isUserBlocked(opponentUserId)) {
                showBlockConfirmation(false);
            } else if (userCenter.isBlockedByUser(opponentUserId)) {
                showBlockConfirmation(true);
            }

            if (mFragmentView != null) {
                mFragmentView.setMoreButtonVisible(!isSoloPlayBot);
            }

            // Tablets give the header side margins from theirProfileTabletSideMargin plus a top
            // margin; on other devices the header keeps its defaults.
            if (this.isTablet) {
                headerPresenter.setMargins(Words2UXMetrics.theirProfileTabletSideMargin, Words2UXMetrics.r, Words2UXMetrics.theirProfileTabletSideMargin, 0);
            }

            headerPresenter.setShouldHideCreateButton(isSoloPlayBot);
            headerPresenter.setShouldHideUserName(isSoloPlayBot);
            headerPresenter.setOpponent(this.opponent);
            comparativeStatsSection.updateUsers(this.user, this.opponent);
            firstHeadToHeadSection.updateOpponent(this.opponent);
            secondHeadToHeadSection.updateOpponent(this.opponent);

            // first update (without rival stats)
            updatePresenters();

            // The sections already hold both users, so the first list can render before stats
            // arrive; if the fetch reports an error, that first list simply stays.
            userStatsManager.fetchBigDataRivalStats(opponentUserId, new AppModelCallback<HashMap<String, UserStats>>() {
                @Override
                public void onError(AppModelErrorCode errorCode, String errorMessage) {
                    // intentional noop
                }

                @Override
                public void onComplete(HashMap<String, UserStats> userStatsHashMap) {
                    // A null map skips the second update entirely. Each missing entry becomes an
                    // empty UserStats, so the sections always receive non-null stats; for example,
                    // a map holding only user_user still refreshes all three sections, with the
                    // head-to-head ones given empty stats.
                    if (userStatsHashMap != null) {
                        UserStats userUserStats = userStatsHashMap.get("user_user");
                        UserStats opponentOpponentStats = userStatsHashMap.get("opponent_opponent");
                        UserStats userOpponentStats = userStatsHashMap.get("user_opponent");
                        UserStats opponentUserStats = userStatsHashMap.get("opponent_user");

                        if (userUserStats == null) {
                            userUserStats = new UserStats();
                        }
                        if (opponentOpponentStats == null) {
                            opponentOpponentStats = new UserStats();
                        }
                        if (userOpponentStats == null) {
                            userOpponentStats = new UserStats();
                        }
                        if (opponentUserStats == null) {
                            opponentUserStats = new UserStats();
                        }

                        // Comparative stats pair each player's own totals (user_user with
                        // opponent_opponent), while both head-to-head sections receive the same
                        // user-versus-opponent and opponent-versus-user pair.
                        comparativeStatsSection.updateUserStats(userUserStats, opponentOpponentStats);
                        firstHeadToHeadSection.updateUserStats(userOpponentStats, opponentUserStats);
                        secondHeadToHeadSection.updateUserStats(userOpponentStats, opponentUserStats);

                        // second update (with rival stats)
                        updatePresenters();
                    }
                }
            });
        }

        // Runs whether or not loadUsers succeeded, so returning to this screen after a block
        // always navigates away.
        if (this.blocked) {
            uxActivityNavigator.execute(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.connectivityManager.removeConnectivityListener(this);
    }

    private boolean loadUsers() {
        // If getUser() itself throws, user keeps its earlier value (null on the first entry), so
        // the check below fails.
        try {
            this.user = this.userCenter.getUser();
            this.opponent = this.userCenter.getUser(this.opponentUserId);
        } catch (UserNotFoundException e) {
            // An opponent unknown to the user center is looked up through the discover manager
            // instead; if that also yields null, the check below fails.
            this.opponent = this.discoverManager.getUserWithUserId(this.opponentUserId);
        }

        boolean success = false;

        if (this.user != null && this.opponent != null) {
            // Records a profile-view event that includes whether the opponent is online ("present"
            // or "not_present") and the opponent id as a string.
            String friendsState = userCenter.isCurrentlyOnline(this.opponentUserId) ? "present" : "not_present";
            trackHelper.countFlowsProfile("other_profile_screen",
                                          "viewed",
                                          friendsState,
                                          null,
                                          Long.toString(this.opponentUserId));
            success = true;
        } else {
            // Without both users the screen cannot be built, so the activity is closed and false
            // tells onEnterFragment to skip its setup.
            finishActivity();
        }

        return success;
    }

    private void showBlockConfirmation(boolean isBlockedByUser) {
        // With no attached view, no dialog is shown.
        if (mFragmentView != null) {
            String subtitle;
            String title;

            // When true, the title formats block_confirm with the opponent's display name and the
            // subtitle is the undo message; when false, the user-unavailable and challenge-another
            // strings are used.
            if (isBlockedByUser) {
                title = String.format(app.getString(R.string.block_confirm), opponent.getDisplayName());
                subtitle = app.getString(R.string.block_v2_undo_message);
            } else {
                title = app.getString(R.string.block_v2_user_unavailable);
                subtitle = app.getString(R.string.block_v2_user_challenge_another);
            }

            // Whatever result the dialog returns, its callback finishes the activity.
            confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                                                                                .setTitle(title)
                                                                                .setSubtitle(subtitle)
                                                                                .setCallback(result -> closeActivity(this))
                                                                                .build());
        }
    }

    /**
     * Builds a fresh list on every call in display order: header, comparative stats, optional
     * spacer, then the first and second head-to-head sections. The sections are asked for their
     * presenters again on each call, so the second update reflects whatever updateUserStats gave
     * them.
     */
    void updatePresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        presenters.add(headerPresenter);

        presenters.addAll(comparativeStatsSection.getPresenters());
        if (useSpacer) presenters.add(this.spacerPresenterFactory.create());
        presenters.addAll(firstHeadToHeadSection.getPresenters());
        presenters.addAll(secondHeadToHeadSection.getPresenters());

        // Every cell, the header included, gets the screen's span size and no offline overlay;
        // with span size 4 in a 4-column grid, each cell takes a full row.
        for (RecyclerViewPresenter presenter : presenters) {
            presenter.setShowOverlayWhenOffline(false);
            presenter.setSpanSize(spanSize);
        }

        // The push goes through UIUtils.runOnUIThreadImmediate so the view is updated on the UI
        // thread, including when this runs from the stats callback.
        UIUtils.runOnUIThreadImmediate(() -> pushPresenters(this, presenters));
    }

    /**
     * A null view, once detached, drops the list.
     */
    public static void pushPresenters(W2TheirProfileViewPresenter presenter, List list) {
        if (presenter.mFragmentView != null) {
            presenter.mFragmentView.setRecyclerViewPresenters(list);
        }
    }

    @Override
    public void onHeaderMoreClicked() {
        // The title is read from resources on each opening of the menu.
        String titleText = this.app.getString(R.string.profile_security_menu_title);

        // Report is disabled for solo-play bots and Block is disabled when the opponent is already
        // blocked; clear-conversation stays hidden because the menu is not opened from chat.
        SecurityMenuDialogData dialogData = SecurityMenuDialogData.builder()
                                                                  .fromChat(false)
                                                                  .opponentName(this.opponent.getName())
                                                                  .opponentId(this.opponent.getUserId())
                                                                  .showClearConversation(false)
                                                                  .disableClearConversation(false)
                                                                  .disableReportUser(isSoloPlayBot)
                                                                  .disableBlockUser(blockUsersManager.isUserBlocked(this.opponentUserId))
                                                                  .titleText(titleText)
                                                                  .callback(new SecurityMenuDialogResultCallback() {

                                                                      @Override
                                                                      public void onDialogClosed() {

                                                                      }

                                                                      @Override
                                                                      public void onClearConversationSelected() {
                                                                          // Do nothing. We set showClearConversation to false
                                                                          return;
                                                                      }

                                                                      @Override
                                                                      public void onBlockSuccess() {
                                                                          // The activity is finished only while a view is
                                                                          // attached, but blocked is set either way, so a
                                                                          // later onEnterFragment still navigates away.
                                                                          if (mFragmentView != null) {
                                                                              finishActivity();
                                                                          }
                                                                          blocked = true;
                                                                      }

                                                                      @Override
                                                                      public void onBlockFailed() {
                                                                          // Do nothing
                                                                          return;
                                                                      }

                                                                      @Override
                                                                      public void onMuteSuccess() {
                                                                      }

                                                                      @Override
                                                                      public void onMuteFailed() {
                                                                      }

                                                                      @Override
                                                                      public void onUnmuteSuccess() {
                                                                      }

                                                                      @Override
                                                                      public void onUnmuteFailed() {
                                                                      }
                                                                  })
                                                                  .build();
        // The security-menu flow is counted each time the menu opens.
        this.securityMenuNavigator.execute(dialogData);

        trackHelper.countFlowsSecurityMenu(false);
    }

    /**
     * Finishes the given presenter's activity; the confirmation dialog's callback uses it.
     */
    public static void closeActivity(W2TheirProfileViewPresenter presenter) {
        presenter.finishActivity();
    }

    void finishActivity() {
        Activity activity = getActivity();
        // Skips a null or already-finishing activity, so the paths that end the screen (a failed
        // load, a block success, the dialog callback) can each call this without finishing twice.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
