/*
 * Hosts the main lobby screen for the Words3 variant by extending Words2UXActivity and supplying
 * its own layout, fragments, managers and popups. On phones, createUI builds a ViewPager holding
 * the game list, the leaderboard, an optional store and a create-or-social page. A page-to-tab map
 * lets setActiveTabId run each fragment's leave and enter hooks and restyle the nav bar; on
 * tablets a game list fragment declared in the layout is used instead. Injection through
 * injectProtocolComponent fills the manager fields that setupManagers, createUI and the popup code
 * depend on. Banner ads are hidden and shown around FAB and highlight events, and the
 * Grandfathering popup is registered in onCreate, answered in onQuery and onShowPopup, and
 * deregistered in onDestroy.
 */
package com.meldelix.wwf3.ui.main;

import com.meldelix.wfframework.popups.PopupManager$QueryState;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.events.HighlightViewEvent;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.common.widget.CustomViewPager;
import com.meldelix.words2.ui.main.FragmentsPagerAdapter;
import com.meldelix.words2.ui.main.Words2UXActivity;
import com.meldelix.words2.creategame.ui.CreateGameFragmentHelper;
import com.meldelix.words2.gameslist.ui.BaseGameListFragment;
import com.meldelix.words2.tooltip.ui.TooltipData;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.coop.protocol.W3ProtocolProvider;
import com.meldelix.wwf3.coop.protocol.W3UXActivityDxComponent;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.mysterybox.GetMysteryBoxNavigatorDataUseCase;
import com.meldelix.wwf3.mysterybox.MysteryBoxManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.ftue.W3SoloProgressionFTUEActivity;
import com.meldelix.wwf3.ui.common.dialog.W3GrandfatheringDialogBuilder;
import com.meldelix.wwf3.ui.drawer.RewardDrawerManager;
import com.meldelix.wwf3.ui.drawer.RewardDrawerOverlayHelperFactory;
import com.meldelix.wwf3.ui.drawer.usecase.GetRewardDrawerStateUseCase;
import com.meldelix.wwf3.ui.ftue.W3FTUEHelpTooltip;
import com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager;
import com.meldelix.wwf3.ui.game.Words3GameFragment;
import com.meldelix.wwf3.ui.main.creategame.W3CreateFragment;
import com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselEOSConfig;
import com.meldelix.wwf3.ui.main.gamelist.Words3GamelistFragment;
import com.meldelix.wwf3.ui.main.leaderboard.W3LeaderboardFragment;
import com.meldelix.wwf3.ui.social.W3SocialListEOSConfig;
import com.meldelix.wwf3.ui.social.W3SocialListFragment;
import com.meldelix.wwf3.ui.store.W3StoreFragment;
import com.meldelix.wwf3.ui.tutorial.W3TutorialActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.Vector;

import javax.inject.Inject;

import rx.functions.Actions;

public class Words3UXActivity extends Words2UXActivity {

    /**
     * Root container whose visibility hideMainContainer and showMainContainer change alongside the
     * base class's own hiding and showing.
     */
    View mainContainer;

    @BindView(R.id.textview_profile)
    protected TextView mTextViewNavProfile;
    @BindView(R.id.textview_leaderboard)
    protected TextView mTextViewNavLeaderboard;
    @BindView(R.id.textview_store)
    protected TextView mTextViewNavStore;
    @BindView(R.id.textview_create)
    protected TextView mTextViewNavCreate;
    @BindView(R.id.textview_gamelist)
    protected TextView mTextViewNavGamelist;

    /**
     * Overlay image handed to the reward drawer overlay helper in createUI.
     */
    @BindView(R.id.navbar_reward_drawer_overlay)
    protected ImageView mNavbarRewardDrawerOverlay;

    /**
     * Filled by activityDxComponent.inject; shouldSuppressPopupsOnGameboard reads the current
     * game's board mode through it.
     */
    @Inject
    Words2GameCenter gameCenter;
    @Inject
    W3ProtocolProvider protocolProvider;

    /**
     * Per-activity component built in injectProtocolComponent; getActivityDxComponent returns null
     * until that method has run.
     */
    W3UXActivityDxComponent activityDxComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity as the answerer for the "Grandfathering" popup, so the popup
        // manager sends that name to onQuery and onShowPopup; onDestroy removes the registration.
        popupManager.registerPopupQuery("Grandfathering", this);
    }

    @Override
    protected void injectProtocolComponent() {
        // Builds a component around a protocol module bound to this activity, then injects the
        // @Inject fields of this class; those fields stay null until this runs.
        activityDxComponent = W3ComponentProvider.get().newW3UXActivityComponent(new W2ProtocolDxModule(this));
        activityDxComponent.inject(this);
    }

    public W3UXActivityDxComponent getActivityDxComponent() {
        return activityDxComponent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tab id 4 is the create-or-social tab; while it is current, each resume refreshes the
        // friends list and badge, as entering the tab in setActiveTabId does.
        if (currentTabId == 4) {
            updateFriendsPlayingAndBadge();
        }
    }

    @Override
    public void setupManagers() {
        // Each manager comes from the shared Words3 component and is initialized in order, with
        // initManagersTask submitted last. soloSeriesManager is assigned here, before
        // initTaskTokenManagers calls initialize on it.
        Words3DxComponent dxComponent = W3ComponentProvider.get();
        dxComponent.providePopUpManager().init();
        economyManager.initialize();
        dxComponent.provideChallengeManager().initialize();
        weeklyChallengeManager = dxComponent.provideWeeklyChallengeManager();
        weeklyChallengeManager.initialize();
        badgeManager.initialize();
        eventChallengeManager = dxComponent.provideEventChallengeManager();
        eventChallengeManager.initialize();
        matchOfTheDayConfig.populateEOSData();
        soloSeriesManager = dxComponent.provideSoloSeriesManager();
        soloSeriesUIStateManager = dxComponent.provideSoloSeriesUIStateManager();
        featureCarouselEOSConfig = dxComponent.provideW3FeatureCarouselEOSConfig();

        dailyDripManager = dxComponent.provideW3DailyDripManager();
        // The older daily drip manager is initialized only when the Words3 one reports itself
        // disabled, so at most one of the two is started here.
        if (!dailyDripManager.isEnabled()) {
            dxComponent.provideW2DailyDripManager().init();
        }

        initManagersTask.submit();
    }

    @Override
    protected void createUI() {
        setContentView(R.layout.words3_ux_activity);

        mMainRelativeLayout = (ViewGroup) findViewById(R.id.relativelayout_mainactivity);
        // Calling setSize(5) on an empty Stack fills it with five null slots, so both recent-game
        // stacks start at size five rather than empty.
        recentGameStack = new Stack<>();
        recentGameStack.setSize(5);
        recentGameStackB = new Stack<>();
        recentGameStackB.setSize(5);

        mTabLayout = findViewById(R.id.tab_layout);

        // Tablets host the game fragment in their own container; phones use the game frame inside
        // the main relative layout, the same id that addGameFragment adds its fragment to.
        if (app.isTablet()) {
            gameFrame = (ViewGroup) findViewById(R.id.tablet_game_fragment_container);
        } else {
            gameFrame = (ViewGroup) mMainRelativeLayout.findViewById(R.id.game_frame);
        }
        noConnectionBanner = findViewById(R.id.no_connection_banner);
        mainContainer = findViewById(R.id.main_container);

        // A phone layout without a tab layout is reported as a caught exception, and setup
        // continues.
        if ((mTabLayout == null) && !app.isTablet()) {
            app.caughtException(new RuntimeException("TABLET_LAYOUT_INCONSISTENT"));
        }

        if (!app.isTablet()) {
            setupTabs();

            // pageToTabIndex maps pager position to tab id, and each position is taken from
            // fragments.size() just before the add. Example: with the store disabled, pages 0, 1,
            // 2 map to tabs 0, 1, 4; with it enabled, pages 0 to 3 map to tabs 0, 1, 3, 4. Tab 2,
            // the profile tab, never gets a page.
            final List<Fragment> fragments = new Vector<>();

            pageToTabIndex = new HashMap<>();

            gameListFragment = (BaseGameListFragment) Fragment.instantiate(
                    this,
                    Words3GamelistFragment.class.getName());
            pageToTabIndex.put(fragments.size(), 0);
            fragments.add((Words2UXBaseFragment) gameListFragment);

            leaderboardFragment = (W3LeaderboardFragment) Fragment.instantiate(
                    this,
                    W3LeaderboardFragment.class.getName());
            pageToTabIndex.put(fragments.size(), 1);
            fragments.add(leaderboardFragment);

            if (economyManager.isStoreTabEnabled()) {
                storeFragment = (W3StoreFragment) Fragment.instantiate(
                        this,
                        W3StoreFragment.class.getName());
                pageToTabIndex.put(fragments.size(), 3);
                fragments.add(storeFragment);
            }

            // The fourth nav slot (tab id 4) holds either the create-game page with the fixed
            // label or the social list page titled from the social config. setActiveTabId checks
            // the same isSocialEnabled flag to choose which fragment gets its leave and enter
            // calls.
            if (!socialListEOSConfig.isSocialEnabled()) {
                // Update Nav Bar Label
                TextView tv = (TextView) mCreateTab.findViewById(R.id.textview_create);
                tv.setText(getResources().getString(R.string.nav_bar_create));

                createFragment2 = (W3CreateFragment) Fragment.instantiate(
                        this,
                        W3CreateFragment.class.getName());
                pageToTabIndex.put(fragments.size(), 4);
                fragments.add(createFragment2);
            } else {
                TextView tv = (TextView) mCreateTab.findViewById(R.id.textview_create);
                tv.setText(socialListEOSConfig.getTabTitle());

                socialListFragment = (W3SocialListFragment) Fragment.instantiate(
                        this,
                        W3SocialListFragment.class.getName());
                pageToTabIndex.put(fragments.size(), 4);
                fragments.add(socialListFragment);
            }

            mainPagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);

            mainPager = (CustomViewPager) findViewById(R.id.main_ui_pager);
            // The pager holds at most four pages, so a limit of 4 keeps every page alive off
            // screen.
            mainPager.setOffscreenPageLimit(4);
            mainPager.setAdapter(mainPagerAdapter);

            // Swiping between pages is turned off only when this optimization exists and its
            // variant equals "swipe_disabled", ignoring case.
            Optimization eosVariation = EOSManager.getInstance()
                    .getOptimization("wwf2_persona_picker");
            if (eosVariation != null) {
                if ("swipe_disabled".equalsIgnoreCase(eosVariation.getVariant())) {
                    mainPager.setPagingEnabled(false);
                }
            }

            mainPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public final void onPageScrolled(int i, float v, int i2) {
                    // Moves the nav indicator with the scroll position and offset, so it follows
                    // the finger between tabs.
                    repositionNavIndicator(i, v);
                }

                @Override
                public final void onPageScrollStateChanged(int i) {
                }

                @Override
                public final void onPageSelected(final int pageIndex) {
                    // The page index is converted to a tab id first, because tab ids skip the
                    // profile tab and, when there is no store, the store tab too.
                    setActiveTabId(pageToTabIndex.get(pageIndex));
                    toggleZTrackTimer(pageIndex);

                    // Each selection is logged once. The tab-tap flag logs "tapped", the
                    // programmatic flag logs nothing, and any other selection counts as "swiped".
                    // Each flag is cleared after one use, so the next selection is classified from
                    // scratch.
                    if (pageChangedByTab) {
                        zTrackNavigation(pageIndex, "tapped");
                        pageChangedByTab = false;
                    } else if (pageSetProgrammatically) {
                        pageSetProgrammatically = false;
                    } else {
                        zTrackNavigation(pageIndex, "swiped");
                    }
                }
            });

            // The FTUE overlay views are looked up only in the phone layout, and the tooltip's
            // arrow is set to point up.
            ftueOverlayStub = (ViewStub) findViewById(R.id.ftue_overlay_viewstub);
            ftueTooltip = (W3FTUEHelpTooltip) findViewById(R.id.ftue_overlay_tooltip);
            ((W3FTUEHelpTooltip)ftueTooltip).setArrowDirection(W3FTUEHelpTooltip.Arrow.UP);
        }
        // tablet layout: look up the game list fragment declared in the layout
        else {
            // In the tablet layout the game list fragment is found by id. The header is set up
            // only when that fragment is found, while the right rail is initialized either way.
            gameListFragment = (BaseGameListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (gameListFragment != null) {
                tabletHeader = (HeaderWithBack) findViewById(R.id.header_tablet);
                tabletHeader.setHeaderTablet();
                tabletHeader.setBackButtonResource(R.drawable.icon_more_states);
                tabletHeader.setCenterLogoVisible(View.VISIBLE);
                tabletHeader.setOnClickListener(this);
            }

            tabletRightRailInit();
        }

        // On tablets the intent is not handed to processIntent. showingFriendsList takes the
        // FTUE_V3 extra only when SHOW_FRIENDS_LIST is true, and firstTimeSetupBannerAdViews skips
        // banner setup while it is set. Phones pass any intent with extras to processIntent.
        if (Words2Application.getInstance().isTablet()) {
            final Intent intent = getIntent();
            if (intent != null && getIntent().getExtras() != null) {
                final Bundle b = intent.getExtras();
                if (b != null) {
                    if (b.getBoolean("SHOW_FRIENDS_LIST")) {
                        showingFriendsList = b.getBoolean("FTUE_V3");
                    }
                }
            }
        } else {
            if (getIntent() != null && getIntent().getExtras() != null) {
                processIntent(getIntent());
            }
        }

        if (!app.isTablet()) {
            // Default to Gamelist
            currentTabId = -1;
            gameListFragment.initZTrackFlags();
            setActiveTabId(0);
        }

        // The drawer state stream is added to this activity's subscriptions. An opened drawer
        // turns pager swiping off, a closed one turns it back on, and errors are ignored.
        rewardDrawerOverlayHelperFactory.create(getBaseContext(), mNavbarRewardDrawerOverlay, null);
        registerSubscription(getRewardDrawerStateUseCase.execute(null,
                state -> applyRewardDrawerState(this, state),
                Actions.empty()));

        // Solo progression
        EventBus.getInstance().registerEvent(Event.Type.SOLO_SERIES_FTUE_SHOW, this);

        // FAB
        EventBus.getInstance().registerEvent(Event.Type.FAB_OPEN, this);
        EventBus.getInstance().registerEvent(Event.Type.FAB_CLOSE, this);

        // The FTUE v4 flow starts during UI creation unless already completed; tryToShowPopups
        // checks the same manager before showing popups.
        if (!ftueV4Manager.isCompleted()) {
            ftueV4Manager.run(this);
        }
    }

    @Override
    protected void setupTabs() {
        super.setupTabs();

        // Binding runs after the base tabs are set up so the @BindView nav fields resolve; the
        // profile tab is then hidden, matching the pager, which has no profile page.
        ButterKnife.bind(this);

        mProfileTab.setVisibility(View.GONE);
    }

    @Override
    protected void initTaskTokenManagers() {
        super.initTaskTokenManagers();
        // Runs after the base token managers and depends on soloSeriesManager having been assigned
        // in setupManagers.
        soloSeriesManager.initialize();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Inject
    W3DailyDripManager dailyDripManager;
    @Inject
    ClaimableMysteryBoxNavigatorFactory claimableMysteryBoxNavigatorFactory;
    @Inject
    GetMysteryBoxNavigatorDataUseCase getMysteryBoxNavigatorDataUseCase;
    @Inject
    MysteryBoxManager mysteryBoxManager;

    /**
     * Assigned from the shared component in setupManagers rather than injected.
     */
    private SoloSeriesUIStateManager soloSeriesUIStateManager;
    private W3SoloSeriesManager soloSeriesManager;

    @Inject
    RewardDrawerOverlayHelperFactory rewardDrawerOverlayHelperFactory;
    @Inject
    GetRewardDrawerStateUseCase getRewardDrawerStateUseCase;
    @Inject
    W3FTUEV4Manager ftueV4Manager;

    /**
     * Created in createUI only when social is disabled; otherwise socialListFragment holds the
     * tab-4 page.
     */
    private W3CreateFragment createFragment2;

    private W3FeatureCarouselEOSConfig featureCarouselEOSConfig;

    @Inject
    W3SocialListEOSConfig socialListEOSConfig;

    private W3SocialListFragment socialListFragment;

    @Override
    protected void setActiveTabId(final int tabId) {
        // A call with the current id does nothing. Otherwise the click sound plays, the previous
        // tab is deselected and its fragment gets onLeaveFragment, then the new tab is selected
        // and its fragment gets onEnterFragment. currentTabId changes only at the end, and an id
        // outside 0 to 4 runs no enter step but is still stored.
        if (currentTabId != tabId) {
            audioManager.tryPlaySound(1200);
            switch (currentTabId) {
                case 0:
                    setTabState(mGameListTab, mTextViewNavGamelist, false);
                    gameListFragment.onLeaveFragment();
                    break;
                case 1:
                    setTabState(mLeaderboardTab, mTextViewNavLeaderboard, false);
                    leaderboardFragment.onLeaveFragment();
                    break;
                case 2:
                    setTabState(mProfileTab, mTextViewNavProfile, false);
                    profileFragment.onLeaveFragment();
                    break;
                case 3:
                    setTabState(mStoreTab, mTextViewNavStore, false);
                    storeFragment.onLeaveFragment();
                    break;
                case 4:
                    mCreateTab.setSelected(false);

                    if (!socialListEOSConfig.isSocialEnabled()) {
                        setTabName("create_game");
                        createFragment2.onLeaveFragment();
                    } else {
                        setTabName("social");
                        socialListFragment.onLeaveFragment();
                    }

                    // Nav bar icon
                    setTabState(mCreateTab, mTextViewNavCreate, false);

                    // Leaving tab 4 also turns off the game board's default to fast play.
                    Words2Application.getInstance().getFastModeManager().setGBDefaultToFastPlay(false);
                    break;
            }

            switch (tabId) {
                case 0:
                    setTabState(mGameListTab, mTextViewNavGamelist, true);
                    gameListFragment.onEnterFragment();
                    break;
                case 1:
                    setTabState(mLeaderboardTab, mTextViewNavLeaderboard, true);
                    leaderboardFragment.onEnterFragment();
                    break;
                case 2:
                    setTabState(mProfileTab, mTextViewNavProfile, true);
                    profileFragment.onEnterFragment();
                    break;
                case 3:
                    setTabState(mStoreTab, mTextViewNavStore, true);
                    storeFragment.onEnterFragment();
                    break;
                case 4:
                    mCreateTab.setSelected(true);

                    if (!socialListEOSConfig.isSocialEnabled()) {
                        setTabName("create_game");
                        createFragment2.onEnterFragment();
                    } else {
                        setTabName("social");
                        socialListFragment.onEnterFragment();
                    }

                    // Nav bar icon
                    setTabState(mCreateTab, mTextViewNavCreate, true);

                    // Entering tab 4 refreshes friends playing and the badge, as onResume does
                    // while this tab is current.
                    updateFriendsPlayingAndBadge();
                    break;
            }

            currentTabId = tabId;
        }
    }

    /**
     * Marks a nav tab selected or not and switches its label between the 700 and 500 typefaces
     * held in the cache.
     */
    protected void setTabState(View tab, TextView text, boolean enabled) {
        tab.setSelected(enabled);
        text.setTypeface(TypefaceCache.get(getApplicationContext(),
                getApplication().getString(enabled ? R.string.typeface_museo_700 : R.string.typeface_museo_500)));
    }

    @Override
    public void onBannerAdViewsHidden(boolean immediately) {
        // Without a banner view nothing happens. The container is detached only when not hiding
        // immediately and it is still attached to its parent. While the FAB has hidden the main
        // UI, the parent collapses over 300 ms before removal; otherwise the container is removed
        // at once.
        if (mBannerView != null) {
            mBannerView.onViewHidden();

            if (!immediately && (mAdContainerParent != null) && (mAdContainer != null) &&
                    (mAdContainer.getParent() == mAdContainerParent)) {
                if (mainUiHidden) {
                    UIUtils.collapseView(mAdContainerParent, 300, () -> removeBannerAdContainer(this));
                } else {
                    mAdContainerParent.removeView(mAdContainer);
                }
            }
        }
    }

    @Override
    protected void onBannerAdViewsShown() {
        // Banners are shown only when a banner view exists and nothing obscures them. A detached
        // container is re-added at index 0 once the parent has expanded over 300 ms.
        if (mBannerView != null && !areBannersObscured()) {
            if (mAdContainerParent != null && mAdContainer.getParent() == null) {
                UIUtils.expandView(mAdContainerParent, 300,
                        () -> addBannerAdContainer(this));
            }

            mBannerView.onViewShown();
        }
    }

    @Override
    protected void firstTimeSetupBannerAdViews() {
        // Skipped while the friends list is showing. Native lobby ads are enabled from the
        // optimization's "on" variable, which defaults to false.
        if (!showingFriendsList) {
            ViewGroup adContainer = (ViewGroup)findViewById(R.id.ad_container);

            String slotName = Words3Application.getInstance().getMobileAdsBannerAdSlotName();

            Optimization nativeLobbyAdsOptimization = EOSManager.getInstance().getOptimization("wwf2_native_lobby_ads");
            boolean nativeLobbyAdsEnabled = EOSManager.getOptimizationVariable(nativeLobbyAdsOptimization, "on", false);
            setupBannerAdViews(adContainer, slotName, nativeLobbyAdsEnabled);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ev) {
        boolean returnVal = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                MvpFragment amaf = null;
                // Back goes first to the fragment on the current pager page. If there is no pager,
                // or that fragment does not consume it, the base activity handles it. Every other
                // key goes straight to the base class.
                int currentItem = (mainPager != null) ? mainPager.getCurrentItem() : -1;

                if (currentItem >= 0) {
                    amaf = (MvpFragment)mainPagerAdapter.getItem(currentItem);
                }

                if (amaf != null) {
                    returnVal = amaf.onBackPressed();
                }

                if (!returnVal) {
                    returnVal = super.onKeyDown(keyCode, ev);
                }

                break;

            default:
                returnVal = super.onKeyDown(keyCode, ev);
                break;
        }

        return returnVal;
    }

    @Override
    public void onEventDispatched(Event e) {
        super.onEventDispatched(e);

        // A highlight event records its tooltip data on the solo series UI state and hides banners
        // on the UI thread, then still passes through the switch below.
        if (e instanceof HighlightViewEvent) {
            final TooltipData tooltipData = ((HighlightViewEvent) e).getTooltipData();
            soloSeriesUIStateManager.setHighlightedSoloProgression(tooltipData);
            runOnUiThread(() -> {
                hideBannerAdViews();
            });
        }

        switch (e.getEventType()) {
            case SOLO_SERIES_FTUE_SHOW:
                // The solo progression FTUE launches only when the state manager asks for it and
                // the activity is resumed. After a launch this activity stops listening, so it
                // appears at most once per registration; request code 12 later starts the game
                // list's solo series FTUE.
                if (soloSeriesUIStateManager.shouldShowGameslistFtue() && isResumed) {
                    final Intent intent = new Intent(this, W3SoloProgressionFTUEActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 12);
                    EventBus.getInstance().deregisterEvent(Event.Type.SOLO_SERIES_FTUE_SHOW, this);
                }
                break;
            case FAB_OPEN:
                // onBannerAdViewsHidden reads mainUiHidden to choose the collapse animation over
                // an immediate removal.
                mainUiHidden = true;
                runOnUiThread(() -> hideBannerAdViews());
                break;
            case FAB_CLOSE:
                mainUiHidden = false;
                runOnUiThread(() -> showBannerAdViews());
                break;
        }
    }

    /**
     * Static and taking the activity as an argument so the subscription callback in createUI can
     * call it; any other state leaves paging unchanged.
     */
    public static void applyRewardDrawerState(final Words3UXActivity content, final RewardDrawerManager.RewardDrawerState state) {
        switch (state) {
            case OPENED:
                content.mainPager.setPagingEnabled(false);
                break;
            case CLOSED:
                content.mainPager.setPagingEnabled(true);
                break;
        }
    }

    @Override
    protected void hideMainContainer() {
        super.hideMainContainer();
        mainContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showMainContainer() {
        super.showMainContainer();
        mainContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addGameFragment() {
        // Only one game fragment is ever created, and later calls keep the existing one;
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        if (gameFragment == null) {
            gameFragment = new Words3GameFragment();

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.game_frame, gameFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onShowFriendsList(final boolean showingFriends, final boolean showMainUi) {
        showingFriendsList = showingFriends;
        // Showing the friends list uses request code 10, which onActivityResult handles here;
        // otherwise code 2 is used, which only the base class handles.
        int requestCode = showingFriends ? 10 : 2;
        CreateGameFragmentHelper.onShowFriendsList(this, showMainUi, showingFriends, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each code matches a launch from this activity: 10 from onShowFriendsList, 11 from
        // showTutorialFTUEv3 and 12 from the solo progression FTUE.
        switch (requestCode) {
            case 10:
                if (data != null) {
                    if (data.getBooleanExtra("FTUE_V3", false)) {
                        // Don't show tutorial if not a new user.
                        if (LapsedUserManager.sharedInstance().isUserNew()) {
                            Bundle bundle = data.getExtras();
                            if (bundle != null) {
                                // A cancelled result starts the tutorial with -1, -1 and no
                                // locale; any other result passes on the create type, id and
                                // locale read here.
                                int createType = bundle.getInt("CREATE_GAME_CREATE_TYPE_RESULT");
                                long createId = bundle.getLong("CREATE_ID");
                                String locale = bundle.getString("GAMEPLAY_LOCALE");

                                // New user invited no one
                                if (resultCode == RESULT_CANCELED) {
                                    showTutorialFTUEv3(-1, -1, null, false);
                                }
                                // New user invited someone
                                else {
                                    showTutorialFTUEv3(createType, createId, locale, false);
                                }
                            }
                        }
                    }
                }

                break;

            case 11:
                // The FTUE is marked completed before the tutorial's result is handled.
                markFTUECompleted();
                handleReturnFromTutorialFTUEv3(resultCode, data);
                break;

            case 12:
                gameListFragment.startSoloSeriesGameslistFTUE();
                break;
        }
    }

    @Override
    public void hideOverlays() {
        super.hideOverlays();

        // Hiding overlays also clears the solo series popup flag and shows banners again.
        soloSeriesUIStateManager.setShowingPopup(false);

        showBannerAdViews();
    }

    @Override
    public void showTutorialFTUEv3(final int createType,
                                   final long createId,
                                   final String locale,
                                   final boolean hasFriends) {
        // The create details are kept in the pending fields while the tutorial activity runs; its
        // result returns under request code 11.
        pendingCreateType = createType;
        pendingCreateId = createId;
        pendingLocale = locale;
        pendingHasFriends = hasFriends;

        final Intent intent = new Intent(this, W3TutorialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 11);
        overridePendingTransition(R.anim.pull_up_from_bottom, 0);
    }

    @Override
    public void onGamelistSynced(boolean force) {
        super.onGamelistSynced(force);
        // Each game list sync reapplies the highlight on top of the base handling.
        reapplyHighlight();
    }

    public static void removeBannerAdContainer(Words3UXActivity ax) {
        // Runs as the collapse callback and uses the activity's container and parent fields as
        // they are at that moment.
        ax.mAdContainerParent.removeView(ax.mAdContainer);
    }

    public static void addBannerAdContainer(Words3UXActivity ax) {
        // Adds the container at index 0 only when it has no parent, so repeated expand callbacks
        // never add it twice.
        if (ax.mAdContainer.getParent() == null) {
            ax.mAdContainerParent.addView(ax.mAdContainer, 0);
        }
    }

    @Override
    public void onShowPopup(String popupName, Context ctx) {
        // Other popup names go to the base class. Grandfathering shows only for an Activity
        // context while this activity is not finishing. popupShowing is set after show and cleared
        // by the click handler, which also marks grandfathering done, so onQuery then declines.
        if (popupName.equals("Grandfathering")) {
            if (ctx != null && (ctx instanceof Activity) && !isFinishing()) {
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(
                        false,
                        "y_sc_grandfathering",
                        "viewed", null, "y");

                new W3GrandfatheringDialogBuilder(this)
                        .setOnClickListener((view) -> {
                            app.getUserCenter().getUserPreferences().setGrandfatheringDone(true);
                            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(
                                    false,
                                    "y_sc_grandfathering",
                                    "clicked_great", null);

                            popupShowing = false;
                        })
                        .getResult()
                        .show();

                popupShowing = true;
            }
        } else {
            super.onShowPopup(popupName, ctx);
        }
    }

    @Override
    public PopupManager$QueryState onQuery(String popupName, boolean wasPlaying) {
        // "LocLSD" is answered by the base class, and unknown names decline. Grandfathering
        // declines once done and wants to show when the old economy manager has started and
        // reports a UPP or paid SKU. In every other case it answers maybe.
        if (popupName.equals("LocLSD")) {
            return super.onQuery(popupName, wasPlaying);
        } else if (popupName.equals("Grandfathering")) {
            // Dont get the data if the grandfathering is already done.
            if (app.getUserCenter().getUserPreferences().isGrandfatheringDone()) {
                return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
            } else {
                if (app.getOldEconomyManager().hasEconomyManagerStarted() &&
                        app.getOldEconomyManager().hasUPPOrPaidSKU()) {
                    return PopupManager$QueryState.WANT_TO_SHOW;
                } else {
                    return PopupManager$QueryState.MAY_WANT_TO_SHOW;
                }
            }
        } else {
            return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
        }
    }

    @Override
    public boolean isShowingPopup() {
        // Reports popupShowing, which is set around the grandfathering dialog and checked first in
        // tryToShowPopups.
        return popupShowing;
    }

    @Override
    protected void checkForGrandfathering() {
        // When not resumed, the check is deferred through pendingGrandfathering. When resumed and
        // not yet done, a user with no UPP or paid SKU is marked done at once, so onQuery declines
        // later; a user with one is left for onQuery to decide.
        if (!isResumed) {
            pendingGrandfathering = true;
        } else {
            if (!app.getUserCenter().getUserPreferences().isGrandfatheringDone()) {
                // If no IAP is found, just say this is done.
                if (!app.getOldEconomyManager().hasUPPOrPaidSKU()) {
                    app.getUserCenter().getUserPreferences().setGrandfatheringDone(true);
                }
            }
        }
    }

    @Override
    public void onWordOfTheDayClicked(final String word) {
        // Opens the word-of-the-day activity found through the activity manager. It passes the
        // clicked word and a JSON string of past words that the controller builds with the
        // argument 30.
        audioManager.tryPlaySound(1201);

        Intent intent = new Intent(this, Words3Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.WOTD));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("DICTIONARY_MAIN_WORD", word);
        intent.putExtra("DICTIONARY_WORD_HISTORY",
                WordOfTheDayController.getPastWOTDSJsonString(this, 30));
        startActivity(intent);
    }

    @Override
    public void onLogoutActionsFinished() {
        // After logout, the solo series, daily drip, co-op and Helpshift managers each clear their
        // user state, and then the FTUE v4 manager is reset.
        W3ComponentProvider.get().provideSoloSeriesManager().logout();
        W3ComponentProvider.get().provideW3DailyDripManager().onLogout();
        W3ComponentProvider.get().provideCoopManager().logout();
        W3ComponentProvider.get().provideHelpshiftManager().clearUserData();
        ftueV4Manager.onLogout();
    }

    @Override
    @UiThread
    protected void tryToShowPopups() {
        // All four conditions must hold. The FTUE v4 run is attempted only when it is not
        // completed, and a true result from it blocks popups. When resumed with the main UI
        // visible, the base popups run only if openUnclaimedMysteryBoxes returns false; otherwise
        // they run directly.
        if (!popupShowing &&
            !deepLinkManager.handlingDeepLink() &&
            isResumed &&
            // Don't show popup if the FTUE v4 is still running
            (ftueV4Manager.isCompleted() || !ftueV4Manager.run(this))) {
            // Open any unclaimed mystery boxes first; if some were opened, no other popups are shown.
            if (!(isResumed && isMainUIVisible()) || !eventChallengeManager.openUnclaimedMysteryBoxes()) {
                super.tryToShowPopups();
            }
        }
    }

    @Override
    protected boolean shouldSuppressPopupsOnGameboard() {
        try {
            // Popups are suppressed for any board mode other than INVALID and CLASSIC; with no
            // current game the lookup throws and nothing is suppressed.
            Game.GameBoardMode gameBoardMode = gameCenter.getCurrentGameManager().getGameBoardMode();
            return gameBoardMode != Game.GameBoardMode.INVALID &&
                    gameBoardMode != Game.GameBoardMode.CLASSIC;
        } catch (GameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate, after the base class has torn down.
        popupManager.deregisterPopUpQuery("Grandfathering");
    }
}
