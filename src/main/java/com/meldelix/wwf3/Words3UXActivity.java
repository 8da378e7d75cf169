/*
 * Runs the main screen: a React Native fragment sits in one container and a native game fragment
 * in a separate game frame, all on top of the inherited base activity. injectProtocolComponent
 * builds the activity component and fills the @Inject fields. createUI then inflates the layout,
 * binds the splash view, handles any launching intent, and adds the React Native fragment; it adds
 * the game fragment only when the user center has a user. processIntent is gated by the
 * force-update manager, which holds the intent until resumeProcessingIntent replays it. Banner
 * ads, splash dismissal, container visibility and logout cleanup override base hooks and share the
 * inherited banner and container fields.
 */
package com.meldelix.wwf3;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf3.coop.protocol.W3ProtocolProvider;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.forceupdate.ForceUpdateManager;
import com.meldelix.words2.game.ui.Words2GameFragment;
import com.meldelix.wwf3.localization.domain.LocalizationManager;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.words2.reactnative.RNFragment;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNInlineNotificationHelper;
import com.meldelix.words2.reactnative.RNMainContainer;
import com.meldelix.wwf3.reactnative.RNNavigationHelper;
import com.meldelix.wwf3.reactnative.SplashScreen;
import com.meldelix.words2.tooltip.ui.HighlightViewEvent;

import javax.inject.Inject;

public class Words3UXActivity extends Words2UXActivity {

  /**
   * Adds one key to the inherited ones. processIntent reads it as a boolean, together with
   * FROM_NOTIFICATION, to route taps on bot-unlocked notifications.
   */
  public interface IntentKey extends Words2UXActivity.IntentKey {
    String FROM_SOLO_SERIES_BOT_UNLOCKED_NOTIFICATION = "FROM_SOLO_SERIES_BOT_UNLOCKED_NOTIFICATION";
  }

  /**
   * Stays null until injectProtocolComponent runs; getActivityDxComponent returns whatever is here
   * at the time.
   */
  W3UXActivityDxComponent mUxActivityComponent;
  // The gameboard switch is the economy experiment's ("cocos3_enabled").
  final com.meldelix.words2.economy.domain.EconomyEOSConfig gameboardConfig = com.meldelix.words2.W2ComponentProvider.get().provideEconomyEOSConfig();
  /**
   * These injected fields are package-private so that Words3UXActivity_MembersInjector, in the
   * same package, can assign them directly.
   */
  @Inject W3ProtocolProvider protocolProvider2;
  @Inject DebugMenuNavigator debugMenuNavigator;
  @Inject ForceUpdateManager forceUpdateManager;
  @Inject Words2ZTrackHelper trackHelper;

  /**
   * Assigned in createUI; its id is the container the React Native fragment is added to.
   */
  FrameLayout rnFragmentContainer;
  /**
   * Assigned in createUI and used without null checks by the visibility methods, so those rely on
   * createUI having run. enableRNTouches and disableRNTouches cast it to RNMainContainer, so the
   * layout's main_container must be of that type.
   */
  LinearLayout mainContainer;
  @Inject RNHelper rnHelper2;

  /**
   * Bound by ButterKnife in createUI and set to null once the fade-out removes it, so null means
   * the splash is gone.
   */
  @BindView(R.id.ux_activity_splash)
  protected SplashScreen mSplashOverlay;

  @Override
  protected void injectProtocolComponent() {
    // Wraps this activity in the protocol module and injects at once, so forceUpdateManager,
    // trackHelper and the other injected fields are set before any method here reads them.
    mUxActivityComponent = W3ComponentProvider.get().newW3UXActivityComponent(new W2ProtocolDxModule(this));
    mUxActivityComponent.inject(this);
  }

  public W3UXActivityDxComponent getActivityDxComponent() {
    return mUxActivityComponent;
  }

  // The friends list is the React Native social tab.
  public void onShowFriendsList(boolean showingFriends, boolean showMainUi) {
    // Only a true showingFriends triggers navigation; the showMainUi argument is not read.
    if (showingFriends) {
      RNNavigationHelper.navigateToSocialTab();
    }
  }

  @Override
  public void setupManagers() {
    Words3DxComponent component = W3ComponentProvider.get();

    component.providePopUpManager().init();
    ((DaggerWords3DxComponent) component).provideWords2EconomyManager().initialize();
    component.provideGameboardInterstitialDelegate().initialize();
    component.provideGameboardDataDelegate().initialize();
    component.provideGameboardChatDelegate().initialize();
    component.provideGameboardLifecycleDelegate().initialize();
    // The challenges, the weekly, event and score event challenges (each retried when the experiments arrive)
    // and the daily drip of the Words2 economy while the Words3 one is off.
    component.provideChallengeManager().initialize();
    EventChallengeManager<?> scoreEventChallengeManager = ((DaggerWords3DxComponent) component).provideScoreEventChallengeManager();
    // Registers the same three handlers that are initialized below, so the score event manager
    // instance fetched above is both the registered handler and the initialized one.
    for (EventBus.IEventHandler manager : new EventBus.IEventHandler[] {component.provideWeeklyChallengeManager(), component.provideEventChallengeManager(), scoreEventChallengeManager}) {
      EventBus.getInstance().registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, manager);
    }
    component.provideWeeklyChallengeManager().initialize();
    component.provideEventChallengeManager().initialize();
    scoreEventChallengeManager.initialize();
    // At most one daily drip runs: the older manager is started only while the newer one reports
    // disabled.
    if (!component.provideW3DailyDripManager().isEnabled()) {
      component.provideW2DailyDripManager().init();
    }

    // Only schedules the work on a background thread. MANAGERS_INITIALIZED is dispatched right
    // after, so its listeners cannot assume the task token managers or the solo series manager
    // have finished initializing.
    UIUtils.runOnBackgroundThread(this::initTaskTokenManagers);

    EventBus.getInstance().dispatchEvent(new Event(Event.Type.MANAGERS_INITIALIZED));
  }

  @Override
  protected void initTaskTokenManagers() {
    super.initTaskTokenManagers();
    // Runs after the base task token managers, on the same background thread.
    W3ComponentProvider.get().provideSoloSeriesManager().initialize();
  }

  @Override
  public void resumeProcessingIntent(Intent intent) {
    // processIntent checks the force-update block again, so if the app is still blocked the intent
    // is just stored again.
    processIntent(intent);
  }

  @Override
  protected void processIntent(Intent intent) {
    // Save intent for processing later if blocked for Forced Update
    if (forceUpdateManager.isBlockedForForcedUpdate()) {
      // The intent is not passed to super, so none of the base intent handling happens while
      // blocked.
      forceUpdateManager.setLatestIntent(intent);
      return;
    }

    super.processIntent(intent);

    // We should handle clicks on push notifications here
    Bundle bundle = intent.getExtras();

    if (bundle == null) {
      return;
    }

    if (bundle.getBoolean("FROM_NOTIFICATION")) {
      if (bundle.getBoolean(IntentKey.FROM_SOLO_SERIES_BOT_UNLOCKED_NOTIFICATION)) {
        // Missing extras default to "-1". For example, challenge_id "c7" with bot_index "2" gives
        // the tracking id "c7-2", and with both missing it becomes "-1--1".
        String bot_index = bundle.getString("bot_index", "-1");
        String trackingId = bundle.getString("challenge_id", "-1") + "-" + bot_index;
        trackHelper.pushNotificationMessageClicked(null, "bot_unlocked", LocalizationManager.getDeviceUIGameLanguageCode(), null, "fast_solo_series", trackingId, "clicked", null, null, 0L);

        // Returns after navigating. A notification without the bot flag falls out of this branch
        // with nothing more done here.
        RNNavigationHelper.navigateToSoloChallengeLadder();
        return;
      }
    } else if (bundle.getBoolean("is_rn_local_intent")) {
      // Drops the cold-boot analytics load timing, because this launch came from a notification
      // tap rather than a normal start.
      performanceMetricsManager.invalidateTiming("analytics_load_time", "cold_boot");
      //notif tap
      int notifId = intent.getIntExtra("notificationId", 0);
      String prefix =  intent.getStringExtra("prefix");
      RNInlineNotificationHelper.handleLocalNotifAction(String.valueOf(notifId), prefix);
    }
  }

  @Override
  public void hideSplash() {
    if (mSplashOverlay != null) {
      // Fades the splash out over 350 ms. Removal hangs off both onAnimationEnd and
      // onAnimationCancel, so a cancelled fade still removes the splash.
      mSplashOverlay.animate().alpha(0.0F).setDuration(350).setListener(new Animator.AnimatorListener()
      {
        private void dismissSplash()
        {
          // After the first removal, mSplashOverlay is null, so a second callback does nothing and
          // MAIN_ACTIVITY_SPLASH_DISMISSED is dispatched only once.
          if (mSplashOverlay != null && mSplashOverlay.getParent() != null)
          {
            mSplashOverlay.stopSpinner();
            ((ViewGroup)mSplashOverlay.getParent()).removeView(mSplashOverlay);
            // From here on, isShowingSplashOverlay returns false and hideSplash is a no-op.
            mSplashOverlay = null;
            eventBus.dispatchEvent(new Event(Event.Type.MAIN_ACTIVITY_SPLASH_DISMISSED));
          }
        }

        public final void onAnimationEnd(Animator animation)
        {
          dismissSplash();
        }

        public final void onAnimationCancel(Animator animation)
        {
          dismissSplash();
        }

        public final void onAnimationRepeat(Animator animation) {}

        public final void onAnimationStart(Animator animation) {}
      });
    }
  }

  /* Ad Manager */

  private void removeBannerAdView(Runnable actionAfterRemove) {
    // Used as the collapse callback in onBannerAdViewsHidden, with a null follow-up action.
    bannerAdParent.removeView(bannerAdView);

    if (actionAfterRemove != null) {
      actionAfterRemove.run();
    }
  }

  @Override
  public void onBannerAdViewsShown() {
    if (bannerAd != null) {
      // Expands the parent only when the ad view is detached. The check is repeated inside the 300
      // ms callback because the view may have been attached during the animation. onViewShown is
      // called whether or not an expansion ran.
      if (bannerAdParent != null && bannerAdView.getParent() == null) {
        UIUtils.expandView(bannerAdParent, 300, ()-> {
          if (bannerAdView.getParent() == null) {
            addBannerAdView();
          }
        });
      }
      bannerAd.onViewShown();
    }
  }

  private void addBannerAdView() {
    // Index 0 puts the ad before any other children of the parent.
    bannerAdParent.addView(bannerAdView, 0);
  }

  @Override
  protected void firstTimeSetupBannerAdViews() {
    // Banner setup is skipped while the main UI is still pending and for users who hold permanent
    // no-ads.
    if (!mainUiPending && !Words2Application.getInstance().hasPermanentNoAds()) {
      setupBannerAdViews(((ViewGroup) findViewById(R.id.ad_container)),Words3Application.getInstance().getMobileAdsBannerAdSlotName());
    }
  }

  @Override
  public void onBannerAdViewsHidden(boolean removeAdNow) {
    if (bannerAd != null) {
      bannerAd.onViewHidden();

      // When removeAdNow is true, this method only calls onViewHidden and leaves the view
      // attached. Removal also needs the view to be attached to this exact parent.
      if (!removeAdNow && bannerAdParent != null && bannerAdView != null && bannerAdView.getParent() == bannerAdParent) {
        // Either collapses the parent over 300 ms and then detaches the view, or detaches it
        // immediately with no animation.
        if (shouldAdShowHideAnimate) {
          UIUtils.collapseView(bannerAdParent, 300, () -> {
            removeBannerAdView(null);
          });
        } else {
          bannerAdParent.removeView(bannerAdView);
        }

      }
    }
  }

  /* END Ad Manager */

  @Override
  protected boolean shouldReapplyHighlight() {
    // Together with the empty highlightView and reapplyHighlight, this makes highlight requests do
    // nothing here. HighlightViewEvent is handled in onEventDispatched by hiding banner ads
    // instead.
    return false;
  }

  @Override
  public void highlightView(View view, boolean neverExpires) {

  }

  @Override
  public void reapplyHighlight() {

  }

  @Override
  protected void hideMainContainer()
  {
    // With the gameboard enabled, the main container stays visible. showMainContainer makes it
    // visible in both cases.
    if (!gameboardConfig.isGameboardEnabled())
    {
      mainContainer.setVisibility(View.INVISIBLE);
    }
  }
  @Override
  protected void showMainContainer() {
    mainContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public boolean isMainUIVisible() {
    // The main UI counts as visible only when the container is visible and the gameboard is not
    // showing. Words3UXActivityNavigator uses this to choose between switching pages in place and
    // starting an activity.
    return this.mainContainer.getVisibility() == View.VISIBLE && !onGameboard;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public void onEventDispatched(Event event) {
    super.onEventDispatched(event);
    if (event instanceof HighlightViewEvent)
    {
      hideBannerAdViews(HighlightViewEvent.class.getName());
    }
  }

  @Override
  protected void addGameFragment() {
    // Adds at most one game fragment and none after the user was deauthorized.
    // commitAllowingStateLoss lets the add go through even after the state has been saved.
    if (gameFragment == null && !sUserWasDeauthorized.get()) {
      gameFragment = new Words2GameFragment();
      getSupportFragmentManager().beginTransaction().add(R.id.game_frame, gameFragment).commitAllowingStateLoss();
    }
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards activity results to the React Native instance after the base handling, so
    // JavaScript-side requests also receive them.
    rnHelper2.getReactInstanceManager().onActivityResult(this, requestCode, resultCode, data);
  }

  @Override
  public void onGamelistSynced(boolean gameDataStaleOrMissing) {
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.GAMES_LIST_SYNCED));

    // Fetches blocked users once, then clears the flag so later syncs skip the fetch until
    // something sets it again.
    if (BlockUsersManager.getInstance().shouldUpdateBlockedUsers()) {
      BlockUsersManager.getInstance().getBlockedUsers();
      BlockUsersManager.getInstance().setUpdateBlockedUsers(false);
    }

    // only show entry notifications and other popups if we have no errors from the gameslist fetch
    // and we are not handling a deep link
    if (!gameDataStaleOrMissing && !popupShowing && !deepLinkManager.handlingDeepLink()) {
      entryNotifManager.showEntryNotificationIfAppropriate();
    }
  }

  @Override
  public void onLogoutActionsFinished() {
    // clear Helpshift user data and ForceUpdate data on logout
    W3ComponentProvider.get().provideHelpshiftManager().clearUserData();
    // Logout clears force-update state, ad state and React Native state, in that order, after the
    // user data is cleared.
    forceUpdateManager.onLogout();
    adsManager.logout();
    rnHelper2.handleLogout();
  }

  /**
   * The cast throws unless main_container in the layout is an RNMainContainer.
   */
  @Override
  public void enableRNTouches() {
    ((RNMainContainer) mainContainer).enableRNTouches();
  }

  @Override
  public void disableRNTouches() {
    ((RNMainContainer) mainContainer).disableRNTouches();
  }

  @Override
  public boolean isShowingSplashOverlay() {
    return (mSplashOverlay != null);
  }

  @Override
  public void showDebugMenu()
  {
    // Opens the debug menu at its table of contents instead of a specific section.
    DebugMenuNavigatorData data = DebugMenuNavigatorData.builder()
        .setSectionType(DebugMenuSection.SectionType.TABLE_OF_CONTENTS)
        .build();
    debugMenuNavigator.execute(data);
  }

  /**
   * Creates the root UI for this Activity.
   */
  @Override
  protected void createUI()
  {

    // This layout must provide game_frame, main_container, rn_fragment_container and
    // ux_activity_splash; firstTimeSetupBannerAdViews also looks up ad_container.
    setContentView(R.layout.words3_ux_activity_rn);

    gameboardContainer = (ViewGroup) findViewById(R.id.game_frame);
    mainContainer = (LinearLayout) findViewById(R.id.main_container);
    // Binding has to follow setContentView so that the splash view exists to be bound.
    ButterKnife.bind(this);

    // The launching intent is processed before the React Native fragment is added. A blocked force
    // update stores it here as well.
    if (getIntent() != null && getIntent().getExtras() != null) {
      processIntent(getIntent());
    }

    rnFragmentContainer = (FrameLayout)findViewById(R.id.rn_fragment_container);

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    Bundle bundle = null;
    // The route is forwarded as "initialRouteName" only when non-empty; otherwise the fragment
    // gets a null bundle.
    String initialRoute = getIntent().getStringExtra("RN_INITIAL_ROUTE_NAME");
    if (!TextUtils.isEmpty(initialRoute)) {
      bundle = new Bundle();
      bundle.putString("initialRouteName", initialRoute);
    }
    transaction.add(rnFragmentContainer.getId(), RNFragment.create("wf", bundle, true));


    // Unlike addGameFragment, this uses commit, so it must happen before the activity state is
    // saved.
    transaction.commit();

    if (app.getUserCenter().hasUser())
    {
      addGameFragment();
    }
  }
}
