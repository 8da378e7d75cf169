/*
 * Decides, for a referred user, whether to start the first-time user experience. If it should, it
 * either opens the welcome FTUE or skips it and sends the user to the games list. Most
 * dependencies go to W2ReferralsManager. The class keeps only the FTUE manager and the
 * welcome-FTUE navigator factory, which checkAndLaunchFTUEIfAppropriate uses.
 */
package com.meldelix.wwf3.referrals;

import android.content.Intent;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager;
import com.meldelix.wwf3.ui.welcomeftue.W3WelcomeFtueNavigatorFactory;

import io.branch.referral.Branch;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class W3ReferralsManager extends W2ReferralsManager {

  /**
   * Holds the post-welcome action and decides whether the welcome FTUE can be shown or must be
   * skipped.
   */
  private final W3FTUEV4Manager ftueManager;
  /**
   * Builds a welcome-FTUE navigator for the current activity each time one is launched.
   */
  private final W3WelcomeFtueNavigatorFactory welcomeFtueNavigatorFactory;

  @Inject
  public W3ReferralsManager(InventoryManager inventoryManager,
                            SmsInviteManager smsInviteManager,
                            Words2UserCenter userCenter,
                            Words2Application application,
                            EventBus eventBus,
                            ClaimableManager claimableManager,
                            ReferralsEOSConfig referralsConfig,
                            @Named("user_agent") String userAgent,
                            ExceptionLogger exceptionLogger,
                            Branch branch,
                            NotificationManager notificationManager,
                            GameCenter gameCenter,
                            Words2ZTrackHelper trackHelper,
                            GetInventoryChangedNotificationUseCase inventoryChangedUseCase,
                            LapsedUserManager lapsedUserManager,
                            W3FTUEV4Manager ftueManager,
                            W3WelcomeFtueNavigatorFactory welcomeFtueNavigatorFactory) {
    // Every argument except the last two is forwarded to W2ReferralsManager in the same order. The
    // superclass supplies application, userCenter and gameCenter, which are read below.
    super(inventoryManager,
          smsInviteManager,
          userCenter,
          application,
          eventBus,
          claimableManager,
          referralsConfig,
          userAgent,
          exceptionLogger,
          branch,
          notificationManager,
          gameCenter,
          trackHelper,
          inventoryChangedUseCase,
          lapsedUserManager);

    this.ftueManager = ftueManager;
    this.welcomeFtueNavigatorFactory = welcomeFtueNavigatorFactory;
  }

  @Override
  public void checkAndLaunchFTUEIfAppropriate() {
    // Only new, non-lapsed users without active games get the FTUE.
    if (!application.seenFTUESinceV3()
        && !userCenter.getUserPreferences().isFirstTimeUserExperienceCompleted()
        && !LapsedUserManager.sharedInstance().isUserLapsed()
        && (gameCenter.getActiveGames() == 0)) {

      // Without a current activity, nothing is launched and no FTUE state is changed.
      Words2UXBaseActivity currentActivity = application.getCurrentActivity();
      if (currentActivity != null) {
        // Show the FTUE after the Welcome FTUE, and show the Welcome FTUE if possible.
        ftueManager.setPostWelcomeAction(W3FTUEV4Manager.FTUE_ACTION.SHOW_FTUE_V3);
        if (ftueManager.canShowWelcomeFtue()) {
          // The Void-typed navigator takes null as its parameter.
          welcomeFtueNavigatorFactory.create(currentActivity).execute(null);
        } else {
          // Skip the Welcome FTUE and go to the games list.
          ftueManager.skipWelcomeFtue();

          // The games-list class comes from the ActivityManager, not a fixed class, so this method
          // launches whatever class GameList maps to.
          Class<?> displayingActivityCls = application
              .getActivityManager()
              .getActivityClass(ActivityManager.ActivityIdentifier.GameList);
          Intent gameListIntent = new Intent(currentActivity, displayingActivityCls);
          // CLEAR_TOP closes the activities above an existing games list, SINGLE_TOP lets that
          // instance receive the intent, and NEW_TASK starts the activity in a new task if needed.
          gameListIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
          currentActivity.startActivity(gameListIntent);
        }
      }
    }
  }
}
