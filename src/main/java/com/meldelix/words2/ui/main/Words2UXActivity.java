/*
 * Hosts the main screen shown after login. On phones it is a pager of tab fragments with a sliding
 * indicator under the tab bar; on tablets it is a header, the games list and a right-rail pager of
 * create, chat, dictionary and word-history pages, with the game board fragment shown or hidden
 * over either layout. Intents, notification taps, activity results, dialog buttons and event-bus
 * events all lead into a few routes: setPage for tab changes, setCurrentGame for opening games,
 * and the create helpers for new games. Game creation often passes through the language grid,
 * whose LOC_LANGUAGE_SELECTED event carries the pending dialog option back. Flags such as
 * currentTabId, onGameboard, popupShowing, storePresented and showingFriendsList coordinate these
 * paths. onCreate runs setupManagers, then createUI, then onceOnCreate, and onResume registers the
 * events that onPause removes.
 */
package com.meldelix.words2.ui.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.toybox.facebook.IFacebookManagerListener;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.toybox.manager.TaskManager$Priority;
import com.meldelix.toybox.manager.TaskManager$Strategy;
import com.meldelix.toybox.manager.TaskManager$TaskToken;
import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCallbackData;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.economy.EconomyManager$IEconomyManagerListener;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.popups.PopupManager$IPopupReceiver;
import com.meldelix.wfframework.popups.PopupManager$QueryState;
import com.meldelix.wfframework.pushnotif.BasicPushNotifManager$PushNotifDelegate;
import com.meldelix.wfframework.pushnotif.PushNotificationData;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.LegacyC2dmManager;
import com.meldelix.wfframework.pushnotif.gcm.GcmManager;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.wfframework.zlog.ZLogManager;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.usecase.GetUnseenBadgeCountForCurrentUserUseCase;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.deeplink.W2DeepLinkManager;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetUnseenPackageCountUseCase;
import com.meldelix.words2.economy.usecase.GetUnseenPackageCountUseCase$IGetUnseenPackageCountUseCaseCallback;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.events.HighlightViewEvent;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.events.LocalizationEvent$Subtype;
import com.meldelix.words2.events.MainThreadEvent;
import com.meldelix.words2.events.MainThreadEvent$WrongThreadException;
import com.meldelix.words2.events.PurchaseEvent;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.leaderboard.domain.Leaderboard;
import com.meldelix.words2.managers.EntryNotifManager;
import com.meldelix.words2.fastmode.domain.FastModeManager$FastModeException;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager.ConnectionChangedListener;
import com.meldelix.words2.navigators.FriendsListNavigator;
import com.meldelix.words2.friendslist.ui.FriendsListNavigatorData;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.protocol.ProtocolMap;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.wwf3.protocol.W2ProtocolProvider;
import com.meldelix.words2.store.view.StoreFragment;
import com.meldelix.words2.ui.addwords.Words2UXAddWordsActivity;
import com.meldelix.words2.ui.ads.WebAdView;
import com.meldelix.words2.ui.chat.ChatFragment;
import com.meldelix.words2.ui.chat.ChatFragment$ChatFragmentListener;
import com.meldelix.words2.chat.domain.StickersManager;
import com.meldelix.words2.common.widget.CustomFragmentViewPager;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.grandfathering.ui.GrandfatheringDialogBuilder;
import com.meldelix.words2.ui.common.dialog.UsernameConfirmationDialogData;
import com.meldelix.words2.common.widget.CustomViewPager;
import com.meldelix.words2.common.widget.EditText_Museo_500;
import com.meldelix.words2.common.widget.Tooltip;
import com.meldelix.words2.common.widget.TooltipView;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.words2.ui.dialog.mvp.DialogPresenterCallback;
import com.meldelix.words2.ui.dialog.mvp.ResultWrapper;
import com.meldelix.words2.ui.dialog.usernamesearch.UsernameSearchDialogPresenter;
import com.meldelix.words2.ui.dictionary.DictionaryFragment;
import com.meldelix.words2.ui.dictionary.DictionaryFragment$DictionaryFragmentListener;
import com.meldelix.words2.ui.dictionary.WordHistoryFragment;
import com.meldelix.words2.ui.dictionary.WordHistoryFragment$WordHistoryFragmentListener;
import com.meldelix.words2.ui.dictionary.Words2UXDictionaryActivity;
import com.meldelix.words2.game.ui.Words2BaseGameFragment;
import com.meldelix.words2.ui.game.Words2GameFragment;
import com.meldelix.words2.ui.game.IWords2GameboardListener;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogDisplay;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogExperience;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.creategame.ui.CreateActivity;
import com.meldelix.words2.creategame.ui.CreateGameFragmentHelper;
import com.meldelix.words2.creategame.ui.NewCreateFragment;
import com.meldelix.words2.ui.main.creategame.UserNameSearchDialog;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager;
import com.meldelix.words2.gameslist.ui.BaseGameListFragment;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import com.meldelix.words2.gameslist.ui.NewGamelistFragment;
import com.meldelix.words2.leaderboard.ui.LeaderboardActivity;
import com.meldelix.words2.leaderboard.ui.LeaderboardFragment;
import com.meldelix.words2.leaderboard.ui.LeaderboardFragmentListener;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.ui.main.myprofile.ProfileActivity;
import com.meldelix.words2.ui.main.myprofile.W2ProfileFragment;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager$IMultiFriendSelectorRequestListener;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.settings.Words2UXSettingsActivity;
import com.meldelix.words2.ui.tooltip.TooltipData;
import com.meldelix.words2.ui.tutorial.Words2UXTutorialActivity;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.TabTouchLambdas;
import com.meldelix.wwf2.free.ShowMainUiLambdas;
import com.meldelix.wwf2.free.HideMainUiLambdas;
import com.meldelix.wwf2.free.ReferralsDialogLambdas;
import com.meldelix.wwf2.free.NoTurnDialogLambdas;
import com.meldelix.wwf2.free.UnseenBadgeLambdas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.Vector;

import javax.inject.Inject;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class Words2UXActivity extends Words2UXBaseActivity implements View.OnClickListener, EventBus.IEventHandlerWithArgs,
	PopupManager$IPopupReceiver, ChatFragment$ChatFragmentListener, DictionaryFragment$DictionaryFragmentListener,
	WordHistoryFragment$WordHistoryFragmentListener, IWords2GameboardListener,
	GamelistFragmentListener, LeaderboardFragmentListener, MultiFriendSelectorManager$IMultiFriendSelectorRequestListener
{
	private static final String className = Words2UXActivity.class.getSimpleName();
	protected static final String zadeLogTag = className + "(ZADE)";

	/**
	 * Create request held while the tutorial runs: showTutorialFTUEv3 stores these four values
	 * before starting the tutorial with request code 8, and handleReturnFromTutorialFTUEv3 reads
	 * them back. Being static, they are shared by every instance of the activity in the process.
	 */
	protected static int pendingCreateType;
	protected static long pendingCreateId;
	protected static String pendingLocale;
	protected static boolean pendingHasFriends;

	/**
	 * Fixed identifier taken from String.hashCode of a constant name, so it has the same value on
	 * every run.
	 */
	public static final int ftueLanguageSelectorDialogId = "ftue_language_selector_dialog".hashCode();
	/**
	 * Set by onQuery the first time the popup manager asks this receiver. Until then
	 * maybeShowLanguageSelector only records the wish in wantsFtueLanguage instead of opening the
	 * dialog. Being static, it stays set for later instances in the same process.
	 */
	private static boolean queryReceived = false;

	/**
	 * Pager position last reported to onPageSelected, or -1 before any selection; static, so it
	 * outlives the instance.
	 */
	public static int lastPageSelected = -1;

	// set when a tab tap or an internal call triggers the page change
	public boolean pageChangedByTab = false;
	/**
	 * setPage raises this flag, and onPageSelected clears it after every selection. With
	 * pageChangedByTab the three cases are: a tab tap sets both flags and is logged as "tap", a
	 * call to setPage alone is not logged, and a finger swipe sets neither and is logged as
	 * "swipe".
	 */
	public boolean pageSetProgrammatically = false;

	/**
	 * Counts live instances: onCreate increments it and onDestroy decrements it, and onCreate
	 * reports a fatal exception when the count goes above 1.
	 */
	private static int activeInstanceCount = 0;

	/**
	 * Epoch milliseconds at which the current screen's session timer started; -1 until
	 * toggleZTrackTimer first runs.
	 */
	private long lastTimerStart = -1;

	/**
	 * Set by maybeShowLanguageSelector when the popup manager has not queried yet. While it is
	 * true, onQuery answers WANT_TO_SHOW and onShowPopup opens the language dialog. A
	 * LOC_LANGUAGE_SELECTED event clears it.
	 */
	private boolean wantsFtueLanguage = false;

	/**
	 * True between onResume and onPause. Popups, grandfathering and some event handlers wait on
	 * it.
	 */
	protected boolean isResumed = false;

	/**
	 * Tab id now selected: 0 games list, 1 leaderboard, 2 profile, 3 store, 4 create, 5 game
	 * board, and -1 before createUI selects tab 0. These ids are not pager positions;
	 * pageToTabIndex links the two.
	 */
	protected int currentTabId;

	/**
	 * True while the friends list covers the main UI. Banner setup, the language selector and
	 * tablet orientation handling hold back while it is set, and showMainUiInternal clears it.
	 */
	protected boolean showingFriendsList = false;

	protected ViewGroup mMainRelativeLayout;
	protected View mTabLayout;

	protected View mGameListTab;
	protected View mCreateTab;
	protected View mLeaderboardTab;
	protected View mProfileTab;
	protected View mStoreTab;

	protected View noConnectionBanner;

	/**
	 * Layout params of the nav indicator, fetched once in repositionNavIndicator and then mutated
	 * and reapplied on every scroll callback.
	 */
	private FrameLayout.LayoutParams navIndicatorParams;

	/**
	 * Badge counters on the create, profile and store tabs. They stay null on layouts without
	 * them, and every badge updater checks for that.
	 */
	private TextView createBadgeView;
	private TextView profileBadge;
	TextView storeBadge;

	protected ImageView navIndicator;
	/**
	 * Inflated on the first highlightView call; once inflated the stub has no parent, which is how
	 * highlightView tells the two cases apart.
	 */
	protected ViewStub ftueOverlayStub;
	protected TooltipView ftueTooltip;
	/**
	 * Highlight overlays sized by showHighlight and hidden by hideOverlays. highlightedView is the
	 * target whose on-screen rectangle dismisses them in dispatchTouchEvent.
	 */
	View overlayView;
	View secondOverlayView;
	View highlightedView;
	/**
	 * Set when an FTUE create result arrives. On tablets, while it is true, hideGameBoard reopens
	 * the language selector and onNewIntent defers its page change. The
	 * LANGUAGES_ENABLED_UPDATED_DIALOG event clears it.
	 */
	private boolean tabletCreatePending = false;

	/**
	 * Makes the heat-test badge "viewed" event count once per activity instance, however often the
	 * badge is refreshed.
	 */
	private boolean badgeViewed;

	/**
	 * Static record of whether hideMainUiInternal or showMainUiInternal ran last.
	 */
	public static boolean mainUiHidden = false;

	@Inject
	ConfigManager configManager;

	@Inject
	FacebookManager facebookManager;

	@Inject
	IFeatureManager featureManager;

	@Inject
	protected AudioManager audioManager;

	@Inject
	IChatCenter chatCenter;

	@Inject
	SyncServiceManager syncServiceManager;

	@Inject
	IUtilityCenter utilityCenter;

	@Inject
	ExceptionLogger exceptionLogger;

	@Inject
	InventoryManager inventoryManager;

	@Inject
	WFPerformanceMetricsManager performanceMetricsManager;

	@Inject
	protected PopupManager popupManager;

	@Inject
	LapsedUserManager lapsedUserManager;

	@Inject
	ZLMCManager zlmcManager;

	@Inject
	ZLogManager zLogManager;

	@Inject
	protected W2BadgeManager badgeManager;

	@Inject
	GetUnseenBadgeCountForCurrentUserUseCase unseenBadgeCountUseCase;

	@Inject
	protected W2DeepLinkManager deepLinkManager;

	@Inject
	protected EconomyManager economyManager;

	@Inject
	CurrencyTaxonomyHelper currencyTaxonomyHelper;

	@Inject
	GetUnseenPackageCountUseCase unseenPackageCountUseCase;

	@Inject
	protected EventChallengeManager<?> eventChallengeManager;

	@Inject
	protected MatchOfTheDayEOSConfig matchOfTheDayConfig;

	@Inject
	W2ReactUXEOSConfig reactUxConfig;

	@Inject
	EntryNotifManager entryNotifManager;

	@Inject
	MigrationManager migrationManager;

	@Inject
	NoTurnUXManager noTurnUxManager;

	/**
	 * Kept so onDestroy can remove the same listener instance that onceOnCreate added.
	 */
	private ConnectionChangedListener connectivityListener;

	@Inject
	W2ProtocolProvider protocolProvider;
	protected StoreFragment storeFragment;
	ChatFragment chatFragment;

	@Inject
	StickersManager stickersManager;

	/**
	 * Right-rail pager on tablets. tabletRightRailInit fixes its pages as 0 create, 1 chat, 2
	 * dictionary and 3 word history, and every setCurrentItem call in this class uses those
	 * numbers.
	 */
	CustomFragmentViewPager tabletSidePager;

	protected HeaderWithBack tabletHeader;
	/**
	 * Phone pager of tab fragments; not looked up on tablets.
	 */
	protected CustomViewPager mainPager;
	EditText_Museo_500 tabletSearchEdit;

	UsernameSearchDialogPresenter usernameSearchPresenter;
	DictionaryFragment dictionaryFragment;
	WordHistoryFragment wordHistoryFragment;
	protected Words2GameFragment gameFragment;

	protected FragmentsPagerAdapter mainPagerAdapter;

	private NewCreateFragment createFragment;

	private UserNameSearchDialog userNameSearchDialog;

	protected BaseGameListFragment gameListFragment;
	protected LeaderboardFragment leaderboardFragment;

	@Inject
	HelpshiftManager helpshiftManager;

	protected W2ProfileFragment profileFragment;

	@Inject
	W2ReferralsManager referralsManager;

	@Inject
	protected WeeklyChallengeManager weeklyChallengeManager;

	/**
	 * Maps pager position to tab id and is filled by createUI in page order. With the store
	 * enabled, positions 0 to 4 map to tabs 0, 1, 2, 3, 4; without it the create page sits at
	 * position 3 and maps to tab 4. It stays null on tablets.
	 */
	public Map<Integer, Integer> pageToTabIndex;

	/**
	 * Vector.setSize(5) pads each new stack with five null entries, so a fresh stack already has
	 * size 5 and a null top until something is pushed.
	 */
	public Stack<Long> recentGameStack;
	public Stack<Long> recentGameStackB;

	protected ViewGroup gameFrame;

	ImageView tabletChatButton;
	private FragmentsPagerAdapter tabletPagerAdapter;
	NewCreateFragment tabletCreateFragment;
	private int currentTabIndex;
	ViewGroup tabletSideLayout;
	ImageView tabletDictionaryButton;
	ViewGroup tabletSideHeader;
	private TextView tabletChatCounter;
	private String currentTabName;
	/**
	 * Right-rail header height recorded after the first layout. hideGameBoard puts it back after
	 * showGameBoard enlarged the header for the board.
	 */
	int tabletHeaderHeight;
	ViewGroup tabletSubHeader;
	TextView definitionButton;
	/**
	 * Set when checkForGrandfathering runs while paused; onResume retries once migration is
	 * complete.
	 */
	protected boolean pendingGrandfathering = false;
	/**
	 * Right-rail page that was in view when showGameBoard switched the rail to word history.
	 */
	int savedTabletPage;
	ViewGroup tabletSubHeaderButtons;
	TextView historyButton;
	ViewGroup tabletSearchLayout;
	View tabletSideCover;
	private ViewGroup videoAdContainer;
	/**
	 * Raised by showGame and cleared by hideStore and by each onResume. While it is set, showGame,
	 * showStore and the friend-selector prestitial request do nothing.
	 */
	private boolean storePresented;
	View tabletSearchButton;
	private View tabletCancelButton;

	/**
	 * True from showGameBoard until hideGameBoard actually hides a visible board; onMainSceneReady
	 * and onResume read it.
	 */
	private boolean onGameboard = false;

	/**
	 * Ensures the upgrade gate dialog is shown at most once per instance, and only after it really
	 * appeared.
	 */
	private boolean upgradeDialogShown = false;

	/**
	 * Counts onGameStarted calls in a row that found an existing game fragment not added; any
	 * successful start resets it, and it is included in the reported exception message.
	 */
	private int consecutiveGameStartFailures = 0;

	public Words2Application app = Words2Application.getInstance();

	/**
	 * Number shown on the create tab badge: friends with games available, plus unviewed heat tests
	 * when the badge view exists. isCreateBadgeEnabled and zTrackNavigation read it.
	 */
	private int friendsBadgeCount = 0;

	/**
	 * Page requested by an intent that arrived while a tablet create was pending; -1 when none. It
	 * is applied after LANGUAGES_ENABLED_UPDATED_DIALOG.
	 */
	int pendingPageToShow = -1;

	private WebAdView videoAdView = null;

	/**
	 * Becomes true once the Facebook session refresh started in onCreate reports back.
	 * processIntent defers the friends list until then by setting pendingFriendsList, and the
	 * refresh callback shows it.
	 */
	boolean facebookRequested;
	boolean pendingFriendsList;

	/**
	 * True while this activity owns a visible dialog: grandfathering, a language grid or the FTUE
	 * language selector. Dialog-dismissal and language events clear it, and popups, deep-link
	 * waits and the language grid check it.
	 */
	public boolean popupShowing = false;

	/**
	 * Used when opening an existing game. On a receive failure it also ends the games list's
	 * transition state so its buttons respond again.
	 */
	final AppModelCallback<IGameManager> gameSetCallback = new Words2UXActivity$Words2UXGameFragmentCallback(this)
	{
		@Override
		public void handleGameRxFailure()
		{
			super.handleGameRxFailure();
			gameListFragment.setTransitioning(false);
		}
	};

	/**
	 * Closes the old-style username search dialog, if it is showing, before the inherited success
	 * handling opens the new game.
	 */
	private final AppModelCallback<Game> userNameSearchCallback = new Words2UXActivity$Words2UXGameFragmentCallback(this)
	{
		@Override
		public void handleSuccess(final Game createdGame)
		{
			if (userNameSearchDialog != null && userNameSearchDialog.isShowing())
			{
				userNameSearchDialog.dismiss();
			}
			super.handleSuccess(createdGame);
		}
	};

	/**
	 * Shared by most create paths in onCustomDialogPositiveButtonClicked; after the inherited
	 * success handling it ends the games list's transition state.
	 */
	private final AppModelCallback<Game> gameCreateCallback = new Words2UXActivity$Words2UXGameFragmentCallback(this)
	{
		@Override
		public void handleSuccess(final Game createdGame)
		{
			super.handleSuccess(createdGame);
			gameListFragment.setTransitioning(false);
		}
	};

	/**
	 * Facebook-friend games refresh the games list after the inherited success handling, so the
	 * new game appears in the list.
	 */
	protected final AppModelCallback<Game> facebookGameCallback = new Words2UXActivity$Words2UXGameFragmentCallback(this)
	{
		@Override
		public void handleSuccess(final Game createdGame)
		{
			super.handleSuccess(createdGame);
			gameListFragment.refreshGamesList();
		}
	};

	/**
	 * A game created at the end of the tutorial counts the FTUE completion flow and marks FTUE
	 * done before the inherited success handling runs.
	 */
	protected final AppModelCallback<Game> tutorialGameCallback = new Words2UXActivity$Words2UXGameFragmentCallback(this)
	{
		@Override
		public void handleSuccess(final Game createdGame)
		{
			Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "ftue", "complete", "activity_system", null);

			markFTUECompleted();

			super.handleSuccess(createdGame);
		}
	};

	/**
	 * Same failure handling as gameSetCallback: a receive failure also ends the games list's
	 * transition state.
	 */
	final AppModelCallback<IGameManager> gameStateCallback = new Words2UXActivity$Words2UXGameFragmentCallback(this)
	{
		@Override
		public void handleGameRxFailure()
		{
			super.handleGameRxFailure();
			gameListFragment.setTransitioning(false);
		}
	};

	/**
	 * Queued through the task manager at the end of onceOnCreate, so inventory balances are
	 * tracked after creation work instead of inside it.
	 */
	private final TaskManager$TaskToken onceOnCreateTask = new TaskManager$TaskToken<>("OnceOnCreate-End", TaskManager$Priority.NORM, TaskManager$Strategy.QUEUE, new Runnable()
	{
		@Override
		public void run()
		{
			trackInventoryBalances();
		}
	});

	/**
	 * Submitted by setupManagers so that initTaskTokenManagers creates its managers in order on
	 * the task queue rather than during onCreate.
	 */
	protected final TaskManager$TaskToken initManagersTask = new TaskManager$TaskToken<>("Words2UXActivity-InitManagers", TaskManager$Priority.NORM, TaskManager$Strategy.QUEUE, new Runnable()
	{
		@Override
		public void run()
		{
			initTaskTokenManagers();
		}
	});

	/**
	 * Only with a valid Facebook session: loads users for every Facebook app-friend id, and then
	 * announces FACEBOOK_FRIENDS_SYNCED.
	 */
	private void fetchFacebookFriends()
	{
		if (facebookManager.isSessionValid())
		{
			Words2Application.getInstance().getUserCenter().getFacebookUsers(
				Words2Application.getInstance().getUserCenter().getAllFacebookAppFriendIds(),
				new AppModelCallback<List<User>>()
				{
					@Override
					public void onSuccess(List<User> users)
					{
						// Success and failure dispatch the same event, so anything waiting for the
						// sync continues whatever the outcome.
						EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_FRIENDS_SYNCED));
					}

					@Override
					public void onFailure(AppModelCallbackData data)
					{
						EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_FRIENDS_SYNCED));
					}
				}, true);
		}
	}

	/**
	 * Reports the coin balance and the HINDSIGHT item quantity to analytics.
	 */
	private void trackInventoryBalances()
	{
		currencyTaxonomyHelper.trackInventoryBalance(InventoryItemType.COIN, inventoryManager.getCoinBalance());
		currencyTaxonomyHelper.trackInventoryBalance(InventoryItemType.HINDSIGHT,
			inventoryManager.getInventoryItem(InventoryItemType.HINDSIGHT).quantity());
	}

	/**
	 * True when the launching intent carries "finish" set to true; onCreate then leaves through
	 * goToLogoutScreen.
	 */
	protected boolean shouldLogout()
	{
		return getIntent().getBooleanExtra("finish", false);
	}

	protected void goToLogoutScreen()
	{
		onUserDeauthorized();
	}

	/**
	 * When the native scene becomes ready while the board is not meant to be on screen, the game
	 * fragment is hidden, if it is added and visible, with a commit that tolerates saved state.
	 */
	@Override
	public void onMainSceneReady()
	{
		if (!onGameboard && gameFragment != null && gameFragment.isAdded() && !gameFragment.isHidden())
		{
			getSupportFragmentManager().beginTransaction().hide(gameFragment).commitAllowingStateLoss();
		}
	}

	protected void injectProtocolComponent()
	{
		W2ComponentProvider.get().newW2UXActivityDxComponent(new W2ProtocolDxModule(this)).inject(this);
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public void onCreate(Bundle savedInstanceState)
	{
		// Passes null instead of savedInstanceState, so none of the saved state reaches the
		// superclass chain, FragmentActivity's fragment restore included; createUI builds every
		// fragment anew.
		super.onCreate(null);

		injectProtocolComponent();
		// Gives the Cocos2d-x helper this activity before any native scene work starts.
		Cocos2dxHelper.setActivity(this);

		// Call registerPushNotif as soon as possible
		WFApplication.getInstance().getPushNotifManager().registerPushNotif(getApplicationContext());

		// Dispatching a MainThreadEvent of THREAD_INIT leads onEventDispatched to call
		// registerDialogEvents. If the dispatch throws WrongThreadException, the catch below
		// removes the registration and calls registerDialogEvents directly, so dialog events end
		// up registered on either path.
		EventBus.getInstance().registerEvent(Event.Type.THREAD_INIT, this);
		try
		{
			EventBus.getInstance().dispatchEvent(new MainThreadEvent(Event.Type.THREAD_INIT));
		}
		catch (MainThreadEvent$WrongThreadException e)
		{
			EventBus.getInstance().deregisterEvent(Event.Type.THREAD_INIT, this);
			app.caughtException(e);

			// Manually kick off
			registerDialogEvents();
		}

		// These stay registered for the whole life of the activity; onDestroy removes them all at
		// once with deregisterHandler.
		EventBus.getInstance().registerEvent(Event.Type.PN_CONVERSATION_RECEIVED, this);
		EventBus.getInstance().registerEvent(Event.Type.GET_CONVERSATIONS_COMPLETED, this);
		EventBus.getInstance().registerEvent(Event.Type.MARK_MESSAGE_READ_COMPLETED, this);
		EventBus.getInstance().registerEvent(Event.Type.CONVERSATION_NEW_MSG_RECEIVED, this);
		EventBus.getInstance().registerEvent(Event.Type.REACT_SUGGESTED_FRIENDS_UPDATED, this);
		EventBus.getInstance().registerEvent(Event.Type.REACT_FRIENDS_DIALOG_SHOW, this);
		EventBus.getInstance().registerEvent(Event.Type.FORCE_PRESTITIAL, this);
		EventBus.getInstance().registerEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);
		EventBus.getInstance().registerEvent(Event.Type.REFERRALS_NO_ADS_CHANGED, this);
		EventBus.getInstance().registerEvent(Event.Type.REFERRALS_DIALOG_UPDATED, this);
		EventBus.getInstance().registerEvent(Event.Type.UNSEEN_BADGE_COUNT_UPDATED, this);
		EventBus.getInstance().registerEvent(Event.Type.UNSEEN_STORE_COUNT_UPDATED, this);
		EventBus.getInstance().registerEvent(Event.Type.HIGHLIGHT_VIEW, this);
		EventBus.getInstance().registerEvent(Event.Type.NOTURNUX_DIALOG_SHOW, this);

		// A second instance created before the first is destroyed brings the count to 2 and
		// reports a fatal exception through the application.
		activeInstanceCount++;

		if (activeInstanceCount > 1)
		{
			app.fatalException(new Exception("Error (Forced Crash) - attempting to create more than 1 Words2UXActivity"));
		}

		facebookRequested = false;
		pendingFriendsList = false;

		// The "finish" extra goes to deauthorization and returns before managers and UI are set
		// up, so the views and fragments filled by createUI stay null in that case.
		if (shouldLogout())
		{
			goToLogoutScreen();
			return;
		}

		zlmcManager.checkAndUpdateToken();

		// createUI and setupTabs ask economyManager whether the store tab is enabled, and
		// setupManagers initializes that manager first.
		setupManagers();
		createUI();

		// Grandfathering needs the migrated economy data: it is checked now if migration is done,
		// or otherwise from the migration-succeeded callback. A migration error skips the check.
		if (app.isMigrationComplete())
		{
			checkForGrandfathering();
		}
		else
		{
			app.getOldEconomyManager().addMigrationListener(new EconomyManager$IEconomyManagerListener() {

				@Override
				public void onMigrationSucceed()
				{
					checkForGrandfathering();
				}

				@Override
				public void onMigrationError()
				{
				}
			});

			// Started after the listener is attached, so a migration that finishes during this
			// call still reaches checkForGrandfathering.
			app.migrateUser();
		}

		// when the activity is created fetch facebook user data
		if (facebookManager.isSessionValid())
		{
			// Once the session refresh completes, friends are fetched and any friends list
			// deferred by processIntent is shown, using the showingFriendsList value it set.
			facebookManager.refreshCurrentUserInfo(this, new IFacebookManagerListener() {

				@Override
				public void onOpenSessionComplete(boolean isSessionValid)
				{
					facebookRequested = true;
					fetchFacebookFriends();
					if (pendingFriendsList)
					{
						onShowFriendsList(showingFriendsList, false);
						pendingFriendsList = false;
					}
				}
			});
		}
		else
		{
			// Without a session the sync event is dispatched at once, so listeners get the same
			// signal as after a real fetch.
			EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_FRIENDS_SYNCED));
		}
		zTrackGameSettingsState();

		// ZTrack initial device resolution
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// The display size is reported as width "X" height, for example a 1080 by 1920 display
		// gives "1080X1920".
		Point size = new Point();

		display.getSize(size);
		int width = size.x;
		int height = size.y;
		String resolution = Integer.toString(width) + "X" + Integer.toString(height);
		Words2ZTrackHelper.getInstance().sendDeviceResolution("status", "display", "standard", resolution);

		// Registers under "LocLSD" so the popup manager calls onQuery and onShowPopup; onDestroy
		// removes the same key.
		popupManager.registerPopupQuery("LocLSD", this);

		// Hands the configured allowed and blocked word lists to the game logic; onResume repeats
		// this after a config fetch succeeds.
		GameLogicCallbacks.setWhiteAndBlackList(Words2Config.getWhiteListedWords(), Words2Config.getBlackListedWords());

		// Only push managers of these three kinds get a delegate. Each received push is counted
		// with a channel label: "gcm", "adm", or "c2dm" for the legacy manager.
		if (app.getPushNotifManager() instanceof GcmManager)
		{
			app.getPushNotifManager().setDelegate(new BasicPushNotifManager$PushNotifDelegate() {

				@Override
				public void onNewPushNotificationReceived(PushNotificationData pushNotificationData)
				{
					Words2ZTrackHelper.getInstance().pushNotificationMessageReceivedUid("notif", "success", String.valueOf(pushNotificationData.getGameId()),
						"gcm", String.valueOf(pushNotificationData.getZTrackPushId()), pushNotificationData.getWordOfTheDay(), pushNotificationData.getScheduledFor(),
						null, true);
				}
			});
		}
		else if (app.getPushNotifManager() instanceof AdmManager || app.getPushNotifManager() instanceof LegacyC2dmManager)
		{
			final String PN_TYPE = (app.getPushNotifManager() instanceof AdmManager) ? "adm" : "c2dm";

			app.getPushNotifManager().setDelegate(new BasicPushNotifManager$PushNotifDelegate()
			{
				@Override
				public void onNewPushNotificationReceived(PushNotificationData pushNotificationData)
				{
					Words2ZTrackHelper.getInstance().pushNotificationMessageReceivedUid("notif", "success", String.valueOf(pushNotificationData.getGameId()),
						PN_TYPE, String.valueOf(pushNotificationData.getZTrackPushId()), pushNotificationData.getWordOfTheDay(), pushNotificationData.getScheduledFor(),
						null, true);
				}
			});
		}

		// The app icon badge count is reported only on devices where app icon badges are
		// supported.
		AppIconBadgeManager appIconBadgeManager = Words2Application.getInstance().getAppIconBadgeManager();

		if (appIconBadgeManager.isAppIconBadgeSupported())
		{
			int numBadges = appIconBadgeManager.getCurrentBadgeCount();
			Words2ZTrackHelper.getInstance().countAppIconBadge(numBadges);
		}

		// Runs last, after createUI, because it wires listeners onto views that createUI looked
		// up.
		onceOnCreate();
	}

	/**
	 * Initializes the popup, economy, challenge, badge and daily-drip managers synchronously and
	 * loads the match-of-the-day data; the remaining managers come later through initManagersTask.
	 */
	protected void setupManagers()
	{
		WFComponentProvider.get().providePopUpManager().init();

		economyManager.initialize();

		// Initialize the ChallengeManager
		W2ComponentProvider.get().provideChallengeManager().initialize();
		eventChallengeManager.initialize();
		weeklyChallengeManager.initialize();
		badgeManager.initialize();

		W2ComponentProvider.get().provideW2DailyDripManager().init();

		matchOfTheDayConfig.populateEOSData();

		initManagersTask.submit();
	}

	/**
	 * Inflates the main layout and takes one of two branches. Phones get tabs, the fragment pager
	 * and the FTUE overlay views; tablets get the header and right rail. Launch intent extras are
	 * then applied, and gameFrame is set to the container that will hold the board.
	 */
	protected void createUI()
	{
		setContentView(R.layout.activity_main);

		mMainRelativeLayout = (ViewGroup) findViewById(R.id.relativelayout_mainactivity);

		// Both recent-game stacks start with five null slots because of setSize(5).
		recentGameStack = new Stack<Long>();
		recentGameStack.setSize(5);

		recentGameStackB = new Stack<Long>();
		recentGameStackB.setSize(5);

		mTabLayout = findViewById(R.id.tab_layout);
		noConnectionBanner = findViewById(R.id.no_connection_banner);

		// A phone build without the tab layout is reported as a caught exception; the phone branch
		// below still runs.
		if (mTabLayout == null && !app.isTablet())
		{
			app.caughtException(new RuntimeException("TABLET_LAYOUT_INCONSISTENT"));
		}

		if (!app.isTablet())
		{
			navIndicator = (ImageView) findViewById(R.id.navbar_indicator);
			setupTabs();

			pageToTabIndex = new HashMap<Integer, Integer>();

			List<Fragment> fragments = new Vector<Fragment>();

			gameListFragment = (BaseGameListFragment) Fragment.instantiate(this, NewGamelistFragment.class.getName());
			// Each page records its tab id under the current list size, that is, the position it
			// is about to take, so the mapping follows the page order even when the store page is
			// left out.
			pageToTabIndex.put(fragments.size(), 0);
			fragments.add((Words2UXBaseFragment) gameListFragment);

			leaderboardFragment = (LeaderboardFragment) Fragment.instantiate(this, LeaderboardFragment.class.getName());
			pageToTabIndex.put(fragments.size(), 1);
			fragments.add(leaderboardFragment);

			profileFragment = (W2ProfileFragment) Fragment.instantiate(this, W2ProfileFragment.class.getName());
			pageToTabIndex.put(fragments.size(), 2);
			fragments.add(profileFragment);

			// The store page exists only when the economy manager enables the store tab, which
			// moves the create page from position 4 to position 3.
			if (economyManager.isStoreTabEnabled())
			{
				storeFragment = (StoreFragment) Fragment.instantiate(this, StoreFragment.class.getName());
				pageToTabIndex.put(fragments.size(), 3);
				fragments.add(storeFragment);
			}

			createFragment = (NewCreateFragment) Fragment.instantiate(this, NewCreateFragment.class.getName());
			pageToTabIndex.put(fragments.size(), 4);
			fragments.add(createFragment);

			mainPagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);
			mainPager = (CustomViewPager) findViewById(R.id.main_ui_pager);
			// A limit of 4 keeps all four or five pages alive. Tab fragments keep their state, and
			// every page counts as a pager child in repositionNavIndicator.
			mainPager.setOffscreenPageLimit(4);
			mainPager.setAdapter(mainPagerAdapter);
			mainPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
			{
				@Override
				public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
				{
					// The indicator follows the finger: moving from position 2 halfway to 3 gives
					// offset 0.5, which places it half a tab width past tab 2.
					repositionNavIndicator(position, positionOffset);
				}

				@Override
				public void onPageSelected(final int position)
				{
					// Converts the pager position to a tab id; without the store, position 3
					// yields tab 4.
					int tabSelected = pageToTabIndex.get(position);

					if (pageChangedByTab)
					{
						pageChangedByTab = false;
						zTrackNavigation(tabSelected, "tap");
					}
					else if (!pageSetProgrammatically)
					{
						zTrackNavigation(tabSelected, "swipe");
					}
					// Cleared after every selection, so a setPage call suppresses logging for
					// exactly one page change.
					pageSetProgrammatically = false;

					lastPageSelected = position;
					setActiveTabId(tabSelected);
				}
			});

			if (navIndicator != null)
			{
				// The indicator needs a measured pager width, so its first placement waits for the
				// first global layout, and the listener removes itself so it runs once.
				navIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
				{
					@Override
					public void onGlobalLayout()
					{
						navIndicator.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						repositionNavIndicator(mainPager.getCurrentItem(), 0);
					}
				});
			}

			ftueOverlayStub = (ViewStub) findViewById(R.id.ftue_overlay_viewstub);
			ftueTooltip = (Tooltip) findViewById(R.id.ftue_overlay_tooltip);
		}
		else
		{
			// On tablets the games list is a fragment declared in the layout rather than a pager
			// page; the header is set up only when that fragment is found.
			gameListFragment = (BaseGameListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
			if (gameListFragment != null)
			{
				tabletHeader = (HeaderWithBack) findViewById(R.id.header_tablet);
				tabletHeader.setHeaderTablet();
				tabletHeader.setBackButtonResource(R.drawable.icon_more_states);
				tabletHeader.setCenterLogoVisible(View.VISIBLE);
				tabletHeader.setOnClickListener(this);
			}
			tabletRightRailInit();
		}

		if(!app.isTablet()) {
			if (getIntent() != null && getIntent().getExtras() != null) {
				// Phones apply the launch intent through processIntent. Tablets only read the
				// friends-list flags here, and their banners and friends list are handled later.
				processIntent(getIntent());
			}
		} else {
			Intent intent = getIntent();
			if (intent != null && intent.getExtras() != null) {
				Bundle data = intent.getExtras();
				// The friends list is suppressed for lapsed users when reactUxConfig enables React
				// UX; otherwise it shows only for FTUE_V3 launches.
				if (data != null && data.getBoolean("SHOW_FRIENDS_LIST")) {
					if(lapsedUserManager.isUserLapsed() && reactUxConfig.enableReactUX()) {
						showingFriendsList = false;
					} else {
						showingFriendsList = data.getBoolean("FTUE_V3");
					}
				}
			}
		}

		if (!app.isTablet())
		{
			// Resetting to -1 makes setActiveTabId(0) treat the games list as a change, so it
			// plays the tab sound, selects the tab and calls onEnterFragment.
			currentTabId = -1;
			gameListFragment.initZTrackFlags();

			setActiveTabId(0);
		}
		// The board container differs by layout; showGameBoard and hideGameBoard toggle its
		// visibility.
		if (app.isTablet()) {
			gameFrame = (ViewGroup) findViewById(R.id.tablet_game_fragment_container);
		} else {
			gameFrame = (ViewGroup) findViewById(R.id.game_frame);
		}
	}

	/**
	 * Registers for dialog dismissal and games list events.
	 */
	private void registerDialogEvents()
	{
		Event.Type[] dialogDismissedAndGamelistShown = new Event.Type[]{
			Event.Type.DIALOG_DISMISSED,
			Event.Type.APP_ON_GAMESLIST};

		EventBus.getInstance().registerEvent(dialogDismissedAndGamelistShown, this);
	}

	protected void onceOnCreate()
	{
		// Reports with attempt count 0 from a background thread.
		countASN(0);

		// A long press on the offline banner flushes the log buffer.
		noConnectionBanner.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v)
			{
				zLogManager.flushBuffer();
				return true;
			}
		});

		connectivityListener = new ConnectionChangedListener()
		{
			@Override
			public void onNetworkStateChanged(final boolean isConnected)
			{
				// Connectivity callbacks may arrive off the main thread, so the banner and board
				// updates are posted to the UI thread. Going offline shows the board's loading
				// state; reconnecting hides it again.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						noConnectionBanner.setVisibility(isConnected ? View.GONE : View.VISIBLE);
						if (gameFragment != null && gameFragment.isVisible())
						{
							if (isConnected)
							{
								gameFragment.hideGameboardLoading();
							}
							else
							{
								gameFragment.showGameboardLoading();
							}
						}
					}
				});
			}
		};

		app.getConnectivityManager().addConnectivityListener(connectivityListener);

		// The queued task tracks inventory balances once the task manager reaches it.
		onceOnCreateTask.submit();

		// Banners are laid out for the current orientation unless the friends list is covering the
		// screen.
		if (!showingFriendsList) {
			updateAllBannerAdViewsVisibility(getResources().getConfiguration().orientation);
		}
	}

	/**
	 * Banners count as obscured whenever the tab bar (phone) or header (tablet) is not visible,
	 * for example while the board is shown.
	 */
	@Override
	public boolean areBannersObscured()
	{
		return !isMainUIVisible();
	}

	/**
	 * Tablets report "gameslist" or "gameboard" according to main UI visibility; phones pass the
	 * pager's current position to getTabName.
	 */
	@Override
	public String getAdZTrackPhylum()
	{
		return app.isTablet() ? (isMainUIVisible() ? "gameslist" : "gameboard") : getTabName(mainPager.getCurrentItem());
	}

	/**
	 * Sends the count on an AsyncTask so the analytics call stays off the UI thread.
	 */
	protected void countASN(final int attempts)
	{
		new AsyncTask<Void, Void, Void>()
		{
			@Override
			protected Void doInBackground(Void... params)
			{
				Words2ZTrackHelper.getInstance().countASN(attempts);
				return null;
			}
		}.execute(new Void[0]);
	}

	/**
	 * Gate order: a dialog already owned here, a deep link in progress, or a paused activity all
	 * stop it. Otherwise a pending weekly challenge completion dialog takes priority over the
	 * popup manager's queue.
	 */
	@UiThread
	protected void tryToShowPopups()
	{
		if (popupShowing || deepLinkManager.handlingDeepLink())
		{
			return;
		}

		if (!isResumed)
		{
			return;
		}

		if (weeklyChallengeManager.shouldShowCompletionDialog())
		{
			weeklyChallengeManager.showDialog(this, true);
		}
		else
		{
			popupManager.tryToShowPopup();
		}
	}

	/**
	 * Reports six preference switches as "on"/"off" analytics statuses, one countStatus call each.
	 */
	protected void zTrackGameSettingsState()
	{
		Words2UserPreferences prefs = app.getUserCenter().getUserPreferences();
		String enableNotifications = prefs.areNotificationsEnabled() ? "on" : "off";
		String enableWOTDNotifications = prefs.areWordOfTheDayNotificationsEnabled() ? "on" : "off";
		String enbleSounds = prefs.isSoundsEnabled() ? "on" : "off";
		String enableNotificationSounds = prefs.areNotificationSoundsEnabled() ? "on" : "off";
		String enableVibration = prefs.isVibrationEnabled() ? "on" : "off";
		String enableLeaderboards = prefs.isLeaderboardShowMeEnabled() ? "on" : "off";

		Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "all_notifs", null, enableNotifications, null, null);
		Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "wotd_notifs", null, enableWOTDNotifications, null, null);
		Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "sounds", null, enbleSounds, null, null);
		Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "notif_sounds", null, enableNotificationSounds, null, null);
		Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "vibration", null, enableVibration, null, null);
		Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "leaderboards", null, enableLeaderboards, null, null);

	}

	/**
	 * Ignored while the store is presented; otherwise it asks the multi-friend selector to launch
	 * directly.
	 */
	@Override
	public void onRequestingMFSPrestitial(boolean isSearchRequest, int searchLaunchSourceScreen)
	{
		if (storePresented)
		{
			return;
		}

		Words2Application.getInstance().getMultiFriendSelectorManager().requestDirectLaunch(this, isSearchRequest, searchLaunchSourceScreen);
	}

	/**
	 * Shown only when resumed, with no other dialog and no deep link in progress, and only while
	 * grandfathering is not yet recorded locally or in client settings. Users without UPP or paid
	 * SKUs are marked done silently; others see a dialog whose click marks them done.
	 */
	protected void checkForGrandfathering()
	{
		if (!isResumed)
		{
			pendingGrandfathering = true;
			return;
		}

		if (popupShowing || deepLinkManager.handlingDeepLink())
		{
			return;
		}

		if (!app.getUserCenter().getUserPreferences().isGrandfatheringDone())
		{
			try
			{
				// The server-side client setting also counts as done, but only when it holds
				// exactly the string "true".
				String clientGrandfatheringDone = app.getUserCenter()
					.getFromClientSettings("grandfathering_done");
				// already done.
				if ("true".equals(clientGrandfatheringDone))
				{
					return;
				}
			}
			catch (UserNotFoundException e)
			{
				Words2Application.getInstance().caughtException(e);
				return;
			}

			// Without UPP or paid SKUs there is nothing to grandfather, so the flag is set with no
			// dialog.
			if (!app.getOldEconomyManager().hasUPPOrPaidSKU())
			{
				app.getUserCenter().getUserPreferences().setGrandfatheringDone(true);
			}
			else
			{
				// Track FLOW
				Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "y_sc_grandfathering", "viewed", null, "y");

				final View.OnClickListener listener = new View.OnClickListener()
				{

					@Override
					public void onClick(View view)
					{
						app.getUserCenter().getUserPreferences().setGrandfatheringDone(true);
						// Clearing popupShowing in the click handler lets later popups run once
						// the dialog is answered.
						popupShowing = false;
					}
				};

				Dialog dlog = new GrandfatheringDialogBuilder(this).setOnClickListener(listener).getResult();

				dlog.show();
				// Set after show() so tryToShowPopups and the language grid hold back while the
				// dialog is up.
				popupShowing = true;
			}
		}
	}

	@Override
	public void onDestroy()
	{
		// Logs are flushed and the prestitial listeners released before super.onDestroy;
		// connectivity and event listeners are removed afterwards.
		zLogManager.flushBuffer();
		Words2Application.getInstance().getAdsPrestitialStateManager().setXPromoPrestitialListener(null);
		Words2Application.getInstance().getMultiFriendSelectorManager().setPrestitialRequestListener(null);
		super.onDestroy();

		app.getConnectivityManager().removeConnectivityListener(connectivityListener);
		EventBus.getInstance().deregisterHandler(this);

		if (videoAdView != null) {
			videoAdView.destroy();
			videoAdView = null;
		}

		gameFragment = null;
		// Clears the protocol map for this screen.
		ProtocolMap.clear();

		popupManager.deregisterPopUpQuery("LocLSD");

		// Pairs with the increment in onCreate so the next instance passes the single-instance
		// check.
		activeInstanceCount--;
	}

	/**
	 * Places the nav indicator under the current page during a swipe. The indicator is one tab
	 * wide, and its left margin is the page position plus the scroll fraction, both in tab widths.
	 */
	public void repositionNavIndicator(int position, final float positionOffset)
	{
		if (mainPager.getChildCount() == 0 || navIndicator == null)
		{
			return;
		}

		// Equal tab widths: a pager 1000 px wide holding 5 pages gives 200 px per tab; with 4
		// pages, 250 px.
		int width = mainPager.getMeasuredWidth() / mainPager.getChildCount();

		if (navIndicatorParams == null)
		{
			navIndicatorParams = (FrameLayout.LayoutParams) navIndicator.getLayoutParams();
		}

		// Example: position 1 with offset 0.25 and width 200 gives a left margin of 200 + 50 = 250
		// px.
		float left = position * width + width * positionOffset;

		navIndicatorParams.leftMargin = (int) left;
		navIndicatorParams.width = width;

		navIndicator.setLayoutParams(navIndicatorParams);
	}

	/**
	 * Receive the result of custom dialog created with this.startActivityForResult.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Facebook SDK request codes go to the Facebook manager; every other code is handled by
		// the switch below.
		if (FacebookSdk.isFacebookRequestCode(requestCode))
		{
			facebookManager.onActivityResult(requestCode, resultCode, data);
		}
		else
		{
			switch (requestCode)
			{

				// Create results. A cancelled FTUE_V3 flow still marks FTUE done and returns to
				// the main UI. A successful FTUE_V3 create goes through the tutorial on phones and
				// creates directly on tablets. Non-FTUE results go to handleCreateResult.
				case 2:
					if (resultCode == RESULT_CANCELED)
					{
						if (data != null && data.getBooleanExtra("FTUE_V3", false))
						{
							markFTUECompleted();
							showMainUI();
							maybeShowLanguageSelector();
						}
					}
					else if (data != null)
					{
						if (data.getBooleanExtra("FTUE_V3", false))
						{
							markFTUECompleted();

							if (resultCode == RESULT_OK)
							{
								int createType = data.getIntExtra("CREATE_GAME_CREATE_TYPE_RESULT", -1);
								long id = data.getLongExtra("CREATE_ID", -1);
								String locale = data.getStringExtra("GAMEPLAY_LOCALE");
								boolean hasFriends = data.getBooleanExtra("HAS_FRIENDS", false);

								// Set on both phones and tablets. On tablets it keeps the language
								// selector and deferred page handling active until
								// LANGUAGES_ENABLED_UPDATED_DIALOG clears it.
								tabletCreatePending = true;
								if (!Words2Application.getInstance().isTablet())
								{
									showTutorialFTUEv3(createType, id, locale, hasFriends);
								}
								else
								{
									handleCreateGameFTUEv3(createType, id, locale, hasFriends);
								}
							}
						}
						else
						{
							handleCreateResult(resultCode, data);
						}
					}
					break;

				case 3:
					// Result from the Settings screen
					if (resultCode == RESULT_OK && data != null)
					{
						try
						{
							// Opens the game named by LAUNCH_GAME_KEY; any failure, including an
							// unknown game, is ignored.
							com.meldelix.words2.game.data.Game game = app.getGameCenter().getGame(data.getLongExtra("LAUNCH_GAME_KEY", -1));
							app.getGameCenter().setCurrentGame(game.getGameId(), gameSetCallback);
						}
						catch (Exception exc)
						{
						}
					}
					break;

				case 4:
				case 5:
				case 6:
					// Result from the tablet create, leaderboard and profile screens
					if (resultCode == RESULT_OK && data != null)
					{
						// A nonzero game id opens that game, a username-search flag opens the
						// search, and anything else is treated as a create result.
						if (data.hasExtra("tablet_extra_start_game"))
						{
							long gameId = data.getLongExtra("tablet_extra_start_game", 0);
							if (gameId != 0)
							{
								app.getGameCenter().setCurrentGame(gameId, gameSetCallback);
							}
						}
						else if (data.getBooleanExtra("tablet_extra_user_name_search", false))
						{
							showUserNameSearch();
						}
						else
						{
							// game was created - pass it on.
							handleCreateResult(resultCode, data);
						}
					}
					break;

				// Returning from the tutorial creates the game stored by showTutorialFTUEv3,
				// whatever the result code.
				case 8:
					handleReturnFromTutorialFTUEv3(resultCode, data);
					break;

				// With data, a nonzero GAME_ID_FROM_CHAT opens that game. Without data, a
				// successful result on a large tablet shows chat in the right rail.
				case 9:
					if (data != null)
					{
						long gameId = data.getLongExtra("GAME_ID_FROM_CHAT", 0);
						if (gameId != 0)
						{
							app.getGameCenter().setCurrentGame(gameId, gameSetCallback);
						}
					}
					else if (resultCode == RESULT_OK && Words2Application.getInstance().isTablet()
						&& !Words2Application.getInstance().isSmallTablet())
					{
						showChatOnTablet();
					}
					break;
			}
		}
	}

	/**
	 * A successful result must carry a create type and an id, which go to
	 * onCustomDialogPositiveButtonClicked along with the locale and board mode. For example type 5
	 * with id 42 creates a UsernameSearch game against user 42. A cancelled result must carry the
	 * page to return to. A missing required extra throws IllegalArgumentException.
	 */
	private void handleCreateResult(int resultCode, Intent data)
	{
		if (resultCode == RESULT_OK)
		{
			int createType = data.getIntExtra("CREATE_GAME_CREATE_TYPE_RESULT", -1);
			long id = data.getLongExtra("CREATE_ID", -1);

			if (createType == -1)
			{
				throw new IllegalArgumentException("Create Type must not be null!");
			}
			else if (id == -1)
			{
				throw new IllegalArgumentException("ID must not be null!");
			}

			String locale = data.getStringExtra("GAMEPLAY_LOCALE");
			// GAME_MODE arrives as a serializable extra and is cast straight back to the board
			// mode enum.
			Game.GameBoardMode gbMode = (Game.GameBoardMode)data.getSerializableExtra("GAME_MODE");
			onCustomDialogPositiveButtonClicked(createType, id, locale, gbMode);
		}
		else if (resultCode == RESULT_CANCELED && data != null)
		{
			// A cancellation returns to the page the create screen names, animated if
			// CREATE_ANIMATION is set.
			int pageToShow = data.getIntExtra("CREATE_PAGE", -1);
			boolean animateToPage = data.getBooleanExtra("CREATE_ANIMATION", false);

			if (pageToShow == -1)
			{
				throw new IllegalArgumentException("Page must not be null!");
			}

			setPage(pageToShow, animateToPage);
		}
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// nothing to do if the user has been deauthorized
		if (sUserWasDeauthorized)
		{
			// Returns before isResumed is set, so every check gated on resumption stays off for a
			// deauthorized user.
			return;
		}

		// Returning to the screen means no store is presented any more.
		storePresented = false;
		isResumed = true;

		// Runs a grandfathering check that was deferred while paused, once migration is complete.
		if (pendingGrandfathering && app.isMigrationComplete())
		{
			pendingGrandfathering = false;
			checkForGrandfathering();
		}

		// Sets up banner ads if ads should show; with force false, nothing is torn down when they
		// should not.
		refreshBannerAds(false);

		// A config fetch also refreshes the allowed and blocked word lists once it succeeds, and
		// the blocked-user list is reloaded alongside it.
		if (Words2Application.getInstance().getServerConfigUrl() != null && Config.shouldFetchConfig())
		{
			Words2Config.init();
			utilityCenter.fetchConfig(new AppModelCallback<Object>()
			{
				@Override
				public void onSuccess(Object result)
				{
					GameLogicCallbacks.setWhiteAndBlackList(Words2Config.getWhiteListedWords(), Words2Config.getBlackListedWords());
				}

				@Override
				public void onFailure(AppModelCallbackData data)
				{
				}
			});
			BlockUsersManager.getInstance().getBlockedUsers(this, null, true);
		}

		// Volume keys control the music stream while this screen is in front.
		setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);

		// Restarts the session timer: index 5 while the board is visible, otherwise the phone
		// pager position. Tablets off the board start no timer.
		if (gameFragment != null && gameFragment.isVisible())
		{
			toggleZTrackTimer(5);
		}
		else if (!app.isTablet())
		{
			toggleZTrackTimer(mainPager.getCurrentItem());
		}

		// Listener set on each resume and cleared in onDestroy.
		Words2Application.getInstance().getMultiFriendSelectorManager().setPrestitialRequestListener(this);

		if (!popupShowing && !deepLinkManager.handlingDeepLink())
		{
			tryToShowPopups();
		}

		// On tablets with the games list visible and no board, a non-English device may be offered
		// the language selector.
		if (Words2Application.getInstance().isTablet()
			&& gameListFragment != null && gameListFragment.isVisible()
			&& !Words2Application.getInstance().isOnGameboard())
		{
			maybeShowLanguageSelector();
		}

		// These three events are handled only while resumed; onPause removes them.
		EventBus.getInstance().registerEvent(Event.Type.FORCE_PRESTITIAL, this);
		EventBus.getInstance().registerEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);
		EventBus.getInstance().registerEvent(Event.Type.HIGHLIGHT_VIEW, this);

		// A deep link waiting for the main screen gets it now: the board is hidden first if it was
		// up, and then the deep-link manager is told the screen is ready.
		if (deepLinkManager.handlingDeepLink() && deepLinkManager.waitingForMainScreenToBeReady())
		{
			if (onGameboard)
			{
				hideGameBoard(gameFragment);
			}
			isShowingPopup();
			deepLinkManager.onMainScreenReady();
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// Passing -1 logs time for the screen just left and parks the timer on an index that no
		// case reports, so time spent paused is not added to any screen.
		toggleZTrackTimer(-1);

		EventBus.getInstance().deregisterEvent(Event.Type.FORCE_PRESTITIAL, this);
		EventBus.getInstance().deregisterEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);
		EventBus.getInstance().deregisterEvent(Event.Type.HIGHLIGHT_VIEW, this);

		isResumed = false;
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	/**
	 * Updates the number of friends and counters.
	 *
	 * @param numFriendsPlaying
	 * @param numFriendsWithGamesAvailable
	 */
	@Override
	public void updateFriendsAndBadgeCounts(int numFriendsPlaying, int numFriendsWithGamesAvailable)
	{
		// Passes both counts to the games list (tablets also refresh its create widget) and
		// updates the create tab badge from the friend count plus any unviewed heat tests.
		if (gameListFragment != null)
		{
			gameListFragment.updateNumberOfFriends(numFriendsPlaying, numFriendsWithGamesAvailable);

			if (Words2Application.getInstance().isTablet())
			{
				gameListFragment.updateCreateWidget(numFriendsPlaying, numFriendsWithGamesAvailable);
			}
		}

		// Starts from the friends with games available; heat tests are added only when the create
		// badge view exists.
		friendsBadgeCount = numFriendsWithGamesAvailable;

		if (createBadgeView != null)
		{
			CreateGameHeatTestManager heatTestMgr = W2ComponentProvider.get().provideCreateGameHeatTestManager();
			int numHeatTestGames = heatTestMgr.getNumberUnviewedHeatTests();

				// Example: 2 friends with games plus 3 unviewed heat tests shows "5". The
				// badge-viewed event is sent once per instance.
				if (numHeatTestGames > 0)
				{
					if(!badgeViewed)
					{
						Words2ZTrackHelper.getInstance().countFlowsContextualCreateGame("badge", "viewed", null,
							String.valueOf(numHeatTestGames));
						badgeViewed = true;
					}
					friendsBadgeCount += numHeatTestGames;
				}

			// A total of 0 hides the badge; any positive total is written into it.
			createBadgeView.setVisibility(friendsBadgeCount == 0 ? View.GONE : View.VISIBLE);

			if (friendsBadgeCount > 0)
			{
				createBadgeView.setText(String.valueOf(friendsBadgeCount));
			}
		}
	}

	/**
	 * Static so it can be called with an activity reference: a count of 0 hides the profile badge,
	 * and a positive count is shown as its text.
	 */
	public static void updateProfileBadge(Words2UXActivity activity, Integer unseen)
	{
		if (activity.profileBadge != null)
		{
			activity.profileBadge.setVisibility(unseen == 0 ? View.GONE : View.VISIBLE);

			if (unseen > 0)
			{
				activity.profileBadge.setText(String.valueOf(unseen));
			}
		}
	}

	/**
	 * Asks the use case for the number of unseen store packages and reflects it on the store
	 * badge, hidden at 0; skipped when the badge view is absent.
	 */
	private void refreshUnseenStoreCount()
	{
		unseenPackageCountUseCase.execute(null, new GetUnseenPackageCountUseCase$IGetUnseenPackageCountUseCaseCallback() {

			@Override
			public void onGetUnseenCountComplete(int count)
			{
				if (storeBadge != null)
				{
					storeBadge.setVisibility(count == 0 ? View.GONE : View.VISIBLE);

					if (count > 0)
					{
						storeBadge.setText(String.valueOf(count));
					}
				}
			}
		});
	}

	/**
	 * Adds the time since the last start to the screen that was being timed, then restarts timing
	 * for tabNumber. Indexes 0 to 4 are the tab ids, 5 is the game board, and -1 stops timing.
	 * Synchronized so two callers cannot both read and replace lastTimerStart.
	 */
	public synchronized void toggleZTrackTimer(int tabNumber)
	{
		if (lastTimerStart >= 0)
		{

			// Asking for the screen already being timed changes nothing, so repeated calls on
			// resume do not split the interval.
			if (currentTabIndex == tabNumber)
			{
				return;
			}

			// Example: timing tab 0 from t=10,000 ms and switching at t=25,000 adds 15,000 ms to
			// the games list time.
			long timeSpent = System.currentTimeMillis() - lastTimerStart;

			switch (currentTabIndex)
			{
				case 0:
					Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_gameslist_screen", timeSpent);
					break;

				case 1:
					Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_leaderboard_screen", timeSpent);
					break;
				case 2:
					Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_profile_screen", timeSpent);
					break;
				case 3:
					Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_store_screen", timeSpent);
					break;
				case 4:
					Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_create_game_screen", timeSpent);
					break;
				case 5:
					Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_game_board_screen", timeSpent);
					break;
			}
		}

		// The first call (lastTimerStart -1) only starts timing, since there is no previous screen
		// to charge.
		lastTimerStart = System.currentTimeMillis();
		currentTabIndex = tabNumber;
	}

	/**
	 * Reports a tab change with its name, how it happened ("tap" or "swipe"), whether that tab
	 * showed a badge, and for the create tab the friends badge count.
	 */
	public void zTrackNavigation(int tabNumber, String navMethod)
	{
		String curTabName = getTabName(tabNumber);
		boolean hasBadge = false;

		switch (tabNumber)
		{
			case 0:// Gamelist
				hasBadge = false;
				break;
			case 1:// Leaderboard
				hasBadge = false;
				break;
			case 2:// Profile
				hasBadge = profileBadge != null && profileBadge.getVisibility() == View.VISIBLE;
				break;
			case 3:// Store
				hasBadge = storeBadge != null && storeBadge.getVisibility() == View.VISIBLE;
				break;
			case 4:// Create
				hasBadge = (createBadgeView != null && createBadgeView.getVisibility() == View.VISIBLE);
				break;
		}

		// When the tab name is empty, as for tab 3 where getTabName returns "", and the last name
		// set through setTabName is "social" or "create_game", that stored name is reported
		// instead.
		boolean isEmptyCurentTabName = curTabName == null || curTabName.isEmpty();
		boolean isSocialTab = currentTabName != null
			&& (currentTabName.contentEquals("social") || currentTabName.contentEquals("create_game"));

		Words2ZTrackHelper.getInstance().countFlowsNavigationBar(
			isEmptyCurentTabName && isSocialTab ? currentTabName : curTabName,
			navMethod,
			hasBadge,
			tabNumber == 4 ? // If create tab selected show number of Friends with Active games on badge.
				String.valueOf(friendsBadgeCount)
				: null);
	}

	/**
	 * Maps tab ids to analytics names. Tab 4 uses the name last passed to setTabName, or
	 * "game_creation" when none was set; ids without a case, such as 3 and 5, give "".
	 */
	private String getTabName(int tabNumber)
	{
		String curTabName = "";
		switch (tabNumber)
		{
			case 0:
				curTabName = "gameslist";
				break;
			case 1:
				curTabName = "leaderboard";
				break;
			case 2:
				curTabName = "profiles";
				break;
			case 4:
				curTabName = currentTabName != null ? currentTabName : "game_creation";
				break;
		}
		return curTabName;
	}

	/**
	 * Stores the name that getTabName reports for the create tab and that zTrackNavigation can
	 * substitute for an empty one.
	 */
	public void setTabName(String tabName)
	{
		currentTabName = tabName;
	}

	/**
	 * Selects a tab by tab id. Phones look up the pager position holding that tab and scroll to
	 * it. Tablets open separate activities: create (portrait only), leaderboard or profile, each
	 * started for a result.
	 */
	public void setPage(int page, boolean animated)
	{
		if (!app.isTablet())
		{
			if (currentTabId != page)
			{
				// Any FTUE highlight is dismissed before leaving the current tab, and the flag
				// marks the change as programmatic for onPageSelected.
				hideOverlays();
				pageSetProgrammatically = true;

				// find the pager index that holds the requested tab
				int pageIndex = -1;
				// Reverse lookup from tab id to pager position; it stays -1 when no page holds
				// that tab, for example tab 3 without a store.
				if (!MapUtils.isEmpty(pageToTabIndex))
				{
					for (Map.Entry<Integer, Integer> entry : pageToTabIndex.entrySet())
					{
						if (entry.getValue().intValue() == page)
						{
							pageIndex = entry.getKey();
							break;
						}
					}
				}
				mainPager.setCurrentItem(pageIndex, animated);
			}
		}
		else
		{
			// On tablets only portrait opens the create activity (request code 4); in landscape
			// the create page lives in the right rail, so page 4 does nothing here. Page 1 and
			// page 2 call the widget handlers, and other pages are ignored.
			boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
			if (page == 4 && portrait)
			{
				Intent intent = new Intent(this, CreateActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivityForResult(intent, 4);
				overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
				// Shows the friends list over the create screen when the create badge counts
				// friends, the device is online and the experiment allows it.
				if (isCreateBadgeEnabled())
				{
					openFriendsList();
				}
			}
			else if (page == 1)
			{
				onLeaderboardWidgetClicked();
			}
			else if (page == 2)
			{
				onProfileWidgetClicked();
			}
		}
	}

	/**
	 * Scrolls the games list only while the games list tab is selected.
	 */
	public void scrollToGameListPosition(int position)
	{
		if (isOnGameList() && gameListFragment != null)
		{
			gameListFragment.scrollToPosition(position);
		}
	}

	/**
	 * True only when currentTabId is 0, so it is false on the board (5) and before setup (-1).
	 */
	public boolean isOnGameList()
	{
		return currentTabId == 0;
	}

	public void setStoreViewTabContext(StoreTabEnum tabType)
	{
		if (storeFragment != null)
		{
			storeFragment.setStoreViewTabContext(tabType);
		}
	}

	public boolean isOnGameboard()
	{
		return onGameboard;
	}

	/**
	 * Looks up the tab views, wires clicks to onClick and overwrites each tab's view id with its
	 * tab id, so onClick can read the tab straight from the view id.
	 */
	protected void setupTabs()
	{
		mTabLayout = findViewById(R.id.tab_layout);

		mGameListTab = findViewById(R.id.layout_gamelist);
		mCreateTab = findViewById(R.id.layout_create);
		mLeaderboardTab = findViewById(R.id.layout_leaderboard);
		mProfileTab = findViewById(R.id.layout_profile);
		mStoreTab = findViewById(R.id.layout_store_tab);

		mGameListTab.setOnClickListener(this);
		mCreateTab.setOnClickListener(this);
		mLeaderboardTab.setOnClickListener(this);
		mProfileTab.setOnClickListener(this);

		// Ids 0 to 4 replace the layout ids; onClick and onTabTouch compare them against
		// currentTabId.
		mGameListTab.setId(0);
		mCreateTab.setId(4);
		mLeaderboardTab.setId(1);
		mProfileTab.setId(2);

		createBadgeView = (TextView) findViewById(R.id.textview_create_badge);
		profileBadge = (TextView) findViewById(R.id.textview_profile_badge);
		storeBadge = (TextView) findViewById(R.id.textview_store_badge);
		// wire up colouring
		setClickStates(mGameListTab, mCreateTab, mLeaderboardTab, mProfileTab);

		// The store tab gets id 3, click handling and its unseen count only when enabled;
		// otherwise it is removed from the layout.
		if (economyManager.isStoreTabEnabled())
		{
			mStoreTab.setOnClickListener(this);
			mStoreTab.setId(3);
			setClickStates(mStoreTab);

			refreshUnseenStoreCount();
		}
		else
		{
			mStoreTab.setVisibility(View.GONE);
		}
	}

	/**
	 * Gives each tab view a touch listener; setupTabs applies it to the four fixed tabs and to the
	 * store tab only when that tab is enabled.
	 */
	public void setClickStates(final View... views)
	{
		for (final View view : views)
		{
			view.setOnTouchListener(TabTouchLambdas.lambdaFactory$(this, view));
		}
	}

	/**
	 * Pressed-state handling for tabs that are not current: pressing selects the button, and
	 * releasing outside the view's drawing rect or cancelling deselects it. It returns false so
	 * the click still reaches onClick, which performs the actual tab change.
	 */
	public static boolean onTabTouch(Words2UXActivity activity, View view, View button, MotionEvent event) {
		if (button.getId() != activity.currentTabId)
		{
			switch (event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					button.setSelected(true);
					break;
				// Releasing inside the rect leaves the button selected, and the click that follows
				// makes it the current tab.
				case MotionEvent.ACTION_UP:
					Rect touchRect = new Rect();
					view.getDrawingRect(touchRect);
					if (!touchRect.contains((int) event.getX(), (int) event.getY()))
					{
						button.setSelected(false);
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					button.setSelected(false);
					break;
			}
		}

		//returning false allows the regular click event to be propagated
		return false;
	}

	/**
	 * Leaves the old tab (deselect and onLeaveFragment) and enters the new one (select and
	 * onEnterFragment), then records it. Position 5, the game board, matches no case, so entering
	 * it only leaves the previous tab. Repeating the current id does nothing, not even the sound.
	 */
	protected void setActiveTabId(int position)
	{
		if (currentTabId != position)
		{
			audioManager.tryPlaySound(1200);
			switch (currentTabId)
			{
				case 0:
					mGameListTab.setSelected(false);
					gameListFragment.onLeaveFragment();
					break;
				case 1:
					mLeaderboardTab.setSelected(false);
					leaderboardFragment.onLeaveFragment();
					break;
				case 2:
					mProfileTab.setSelected(false);
					profileFragment.onLeaveFragment();
					break;
				case 3:
					mStoreTab.setSelected(false);
					storeFragment.onLeaveFragment();
					break;
				case 4:
					mCreateTab.setSelected(false);
					createFragment.onLeaveFragment();
					// Leaving the create tab also turns off the fast-play default for the board.
					app.getFastModeManager().setGBDefaultToFastPlay(false);
					break;
			}

			switch (position)
			{
				case 0:
					mGameListTab.setSelected(true);
					gameListFragment.onEnterFragment();
					break;
				case 1:
					mLeaderboardTab.setSelected(true);
					leaderboardFragment.onEnterFragment();
					break;
				case 2:
					mProfileTab.setSelected(true);
					profileFragment.onEnterFragment();
					break;
				case 3:
					mStoreTab.setSelected(true);
					storeFragment.onEnterFragment();
					break;
				case 4:
					mCreateTab.setSelected(true);
					createFragment.onEnterFragment();
					// Entering the create tab marks all heat tests as viewed and recomputes the
					// friends badge, which then drops the heat-test part.
					CreateGameHeatTestManager heatTestMgr = W2ComponentProvider.get().provideCreateGameHeatTestManager();
					if (heatTestMgr.getNumberUnviewedHeatTests() > 0)
					{
						Words2ZTrackHelper.getInstance().countFlowsContextualCreateGame("create_game_tab", "viewed", null, null);
						heatTestMgr.markAllHeatTestsAsViewed();
						updateFriendsPlayingAndBadge();
					}
					break;
			}
			currentTabId = position;
		}
	}

	/**
	 * The friends-list shortcut on the create tab needs a nonzero badge count, a live connection
	 * and the "master_on" variable of the create-badge experiment, which defaults to false.
	 */
	private boolean isCreateBadgeEnabled()
	{
		return friendsBadgeCount != 0 && Words2Application.getInstance().getConnectivityManager().isConnected() &&
			EOSManager.getOptimizationVariable(EOSManager
				.getInstance().getOptimization("wwf2_create_badge_friendslist"), "master_on", false);
	}

	/**
	 * Opens the friends list through its navigator, with FTUE off and no challenge model.
	 */
	private void openFriendsList()
	{
		FriendsListNavigator friendsListNavigator = new FriendsListNavigator(this);
		friendsListNavigator.execute(FriendsListNavigatorData.create(false, 2, null /* challengeModel */));
	}

	/**
	 * Runs hideMainUiInternal on the UI thread, or immediately when already on it.
	 */
	public void hideMainUI()
	{
		UIUtils.runOnUIThreadImmediate(HideMainUiLambdas.lambdaFactory$(this));
	}

	/**
	 * Hides banners, closes active MVP dialogs and then hides the layout's main chrome: the tab
	 * bar and pager with any FTUE overlays on phones, or the header and the games list's tablet UI
	 * on tablets. The video ad's phylum is refreshed, and it now reads "gameboard" on tablets.
	 */
	public static void hideMainUiInternal(Words2UXActivity activity)
	{
		mainUiHidden = true;
		activity.hideAllBannerAdViews();

		DialogMvpManager.getInstance().closeActiveDialogs();

		if (!activity.app.isTablet())
		{
			activity.hideMainContainer();
			activity.hideOverlays();
		}

		else
		{
			activity.tabletHeader.setVisibility(View.INVISIBLE);

			if (activity.gameListFragment != null)
			{
				activity.gameListFragment.hideTabletMainUI();
			}
		}

		if (activity.videoAdView != null) {
			activity.videoAdView.setAdZTrackPhylum(activity.getAdZTrackPhylum());
		}
	}

	/**
	 * Visibility test used by banners, popups and tooltips: the phone tab bar or the tablet header
	 * must be VISIBLE; INVISIBLE counts as hidden.
	 */
	public boolean isMainUIVisible()
	{
		if (!app.isTablet())
		{
			return mTabLayout.getVisibility() == View.VISIBLE;
		}
		else
		{
			return (tabletHeader.getVisibility() == View.VISIBLE);
		}
	}

	@Override
	public void enableGamelistButtonInput()
	{
		if (gameListFragment != null)
		{
			gameListFragment.setTransitioning(false);
		}
	}

	/**
	 * Uses INVISIBLE rather than GONE, so the pager keeps its size and page positions while the
	 * board covers it.
	 */
	protected void hideMainContainer()
	{
		mTabLayout.setVisibility(View.INVISIBLE);
		mainPager.setVisibility(View.INVISIBLE);
	}

	protected void showMainContainer()
	{
		mTabLayout.setVisibility(View.VISIBLE);
		mainPager.setVisibility(View.VISIBLE);
	}

	/**
	 * Runs showMainUiInternal on the UI thread, or immediately when already on it.
	 */
	public void showMainUI()
	{
		UIUtils.runOnUIThreadImmediate(ShowMainUiLambdas.lambdaFactory$(this));
	}

	/**
	 * Restores the main UI: clears the friends-list flag, re-enables games list input, shows the
	 * phone chrome or the tablet header and games list, sets the right rail by orientation,
	 * refreshes banners, and then gives popups a chance to show.
	 */
	public static void showMainUiInternal(Words2UXActivity activity)
	{
		activity.showingFriendsList = false;
		mainUiHidden = false;

		if (activity.gameListFragment != null)
		{
			activity.gameListFragment.setTransitioning(false);
		}

		if (!activity.app.isTablet())
		{
			activity.showMainContainer();
			// Coming back from the board (5) or before setup (-1) selects the games list tab,
			// which matches the pager reset done by showGameBoard.
			if (activity.currentTabId == 5 || activity.currentTabId == -1)
			{
				activity.setActiveTabId(0);
			}
		}
		else
		{
			activity.tabletHeader.setVisibility(View.VISIBLE);

			if (activity.gameListFragment != null)
			{
				activity.gameListFragment.showTabletMainUI();
			}

			if (activity.tabletSideLayout != null)
			{
				// The right rail is shown in landscape and removed in portrait, so returning from
				// the board restores the rail that suits the current orientation.
				if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
				{
					if (activity.tabletSideLayout.getVisibility() != View.VISIBLE)
					{
						activity.tabletSideLayout.setVisibility(View.VISIBLE);
					}
				}
				else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
				{
					if (activity.tabletSideLayout.getVisibility() != View.GONE)
					{
						activity.tabletSideLayout.setVisibility(View.GONE);
					}
				}
			}
		}

		// Banners are refreshed before popups are tried, so a popup shown now sees the banners
		// already placed.
		activity.updateAllBannerAdViewsVisibility(activity.getResources().getConfiguration().orientation);

		activity.tryToShowPopups();

		if (activity.videoAdView != null) {
			activity.videoAdView.setAdZTrackPhylum(activity.getAdZTrackPhylum());
		}
	}

	/**
	 * On phones, view ids 0 to 4 are tab ids assigned in setupTabs, and the tap is marked so
	 * onPageSelected logs it as "tap". On tablets only the header's back button is handled, and it
	 * opens settings.
	 */
	@Override
	public void onClick(View view)
	{
		int viewId = view.getId();
		if (!app.isTablet())
		{
			if (viewId >= 0 && viewId <= 4)
			{
				pageChangedByTab = true;
				setPage(viewId, true);
			}

			// A tap on the create tab can also open the friends list when the badge shortcut is
			// enabled.
			if (viewId == 4 && isCreateBadgeEnabled())
			{
				openFriendsList();
			}
		}
		else
		{
			if (viewId == R.id.button_headerwithback_back)
			{
				onSettingsClicked(0);
			}
		}
	}

	/**
	 * Back is not handled by the default finish here; it is broadcast as APP_BACK_PRESSED for
	 * whichever listener owns the current screen.
	 */
	@Override
	public void onBackPressed() {
		EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_BACK_PRESSED));
	}

	/**
	 * Menu and search keys are swallowed. Back goes to the native board while the board is
	 * visible. Otherwise on phones it closes the FTUE overlay, then returns to the games list, and
	 * from the games list moves the task to the background. Tablets move to the background
	 * directly.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_MENU:
			case KeyEvent.KEYCODE_SEARCH:

				return true;
			case KeyEvent.KEYCODE_BACK:
			{
				if (gameFragment != null && gameFragment.isVisible())
				{
					// With the board visible, the native game logic decides what back does.
					Words2Callbacks.onBackButtonPressed();
				}
				else if (!app.isTablet())
				{
					if (overlayView != null && overlayView.getVisibility() == View.VISIBLE)
					{
						hideOverlays();
					}
					else if (mainPager.getCurrentItem() == 0)
					{
						// On the games list page, back keeps the activity alive by moving the task
						// behind others instead of finishing.
						moveTaskToBack(true);
					}
					else
					{
						setPage(0, true);
					}
				}
				else
				{
					moveTaskToBack(true);
				}

				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * While the highlight overlay is visible, a touch inside the highlighted view's screen
	 * rectangle dismisses the overlays. The event is still dispatched as normal, so the
	 * highlighted view also receives the touch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		if (overlayView != null && overlayView.getVisibility() == View.VISIBLE)
		{
			int[] xy = new int[2];
			highlightedView.getLocationOnScreen(xy);
			int x = xy[0];
			int y = xy[1];

			// Builds the view's rectangle from its screen position and size; for example a view at
			// (100, 400) measuring 200 by 80 covers x 100 to 300 and y 400 to 480.
			Rect rect = new Rect(x, y, x + highlightedView.getWidth(), y + highlightedView.getHeight());

			if (rect.contains(Math.round(ev.getX()), Math.round(ev.getY())))
			{
				hideOverlays();
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Shows two transparent views above and below the specified parameter.
	 * Can be removed by call to hideOverlays() or by touching on the view itself
	 *
	 * @param view to highlight
	 */
	@UiThread
	public void highlightView(@NonNull View view, boolean animate)
	{
		// Stored so dispatchTouchEvent and reapplyHighlight know which view is highlighted.
		highlightedView = view;

		int[] xy = new int[2];
		highlightedView.getLocationOnScreen(xy);
		// Positions are taken relative to the area below the status bar. Example: a view at screen
		// y 300 with a 60 px status bar and 100 px height gives a top of 240 and a bottom of 340.
		int viewTopPosition = xy[1] - UIUtils.getStatusBarHeight();
		int viewBottomPosition = viewTopPosition + highlightedView.getHeight();

		// On the first call the stub is inflated and the highlight drawn from its inflate
		// callback. Later calls find the stub detached and draw straight away. With no stub, as on
		// tablets, nothing is drawn.
		if(ftueOverlayStub != null && ftueOverlayStub.getParent() != null) {
			ftueOverlayStub.setOnInflateListener(new ViewStub.OnInflateListener() {
				@Override
				public void onInflate(ViewStub stub, View inflated) {
					showHighlight(viewTopPosition, viewBottomPosition, animate);
				}
			});
			ftueOverlayStub.inflate();
		} else {
			if (ftueOverlayStub != null && ftueOverlayStub.getParent() == null) {
				showHighlight(viewTopPosition, viewBottomPosition, animate);
			}
		}
	}

	/**
	 * Thread safe version of highlight view, can be called from any thread
	 * @param view
	 * @param animate
	 */
	public void highlightViewSafe(@NonNull View view, boolean animate) {
		// Wrapper that runs highlightView on the UI thread, immediately when already there, for
		// callers on other threads such as event handlers.
		UIUtils.runOnUIThreadImmediate(new Runnable() {
			@Override
			public void run() {
				highlightView(view, animate);
			}
		});
	}

	/**
	 * A highlight counts as showing while a target view is set and either overlay or the FTUE
	 * tooltip is visible.
	 */
	final boolean isHighlightShowing()
	{
		return highlightedView != null &&
			((overlayView != null && overlayView.getVisibility() == View.VISIBLE)
				|| (secondOverlayView != null && secondOverlayView.getVisibility() == View.VISIBLE)
				|| (ftueTooltip != null && ftueTooltip.isShowing()));
	}

	/**
	 * Re-applies the highlight to the targeted view.
	 */
	@UiThread
	public void reapplyHighlight()
	{
		// Redraws the highlight from the target's new position after it is laid out, without the
		// fade-in, and only if one is already showing.
		if (isHighlightShowing())
		{
			highlightedView.post(new Runnable()
			{
				@Override
				public void run()
				{
					highlightView(highlightedView, false);
				}
			});
		}
	}

	/**
	 * Fades in any overlay that was not visible yet, when animate is set. It then sets the first
	 * overlay's height to the top position and the second's to the bottom position once each next
	 * lays out, since layout params applied before that pass would be replaced.
	 */
	@UiThread
	private void showHighlight(int viewTopPosition, int viewBottomPosition, boolean animate)
	{
		// A single 400 ms fade-in animation object is shared by both overlays.
		Animation fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
		fadeInAnimation.setDuration(400);
		fadeInAnimation.setFillAfter(false);

		if (overlayView != null)
		{
			if (overlayView.getVisibility() != View.VISIBLE)
			{
				overlayView.setVisibility(View.VISIBLE);
				if (animate)
				{
					overlayView.setAnimation(fadeInAnimation);
					overlayView.animate();
				}
			}
			// Each global-layout listener removes itself before resizing, so the height is set
			// once per showHighlight call.
			overlayView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
			{
				@Override
				public void onGlobalLayout()
				{
					overlayView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					ViewGroup.LayoutParams params = overlayView.getLayoutParams();
					params.height = viewTopPosition;
					overlayView.setLayoutParams(params);
				}
			});
		}

		if (secondOverlayView != null)
		{
			if (secondOverlayView.getVisibility() != View.VISIBLE)
			{
				secondOverlayView.setVisibility(View.VISIBLE);
				if (animate)
				{
					secondOverlayView.setAnimation(fadeInAnimation);
					secondOverlayView.animate();
				}
			}
			// The second overlay receives the highlighted view's bottom position as its height,
			// measured the same way as the top.
			secondOverlayView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
			{
				@Override
				public void onGlobalLayout()
				{
					secondOverlayView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					ViewGroup.LayoutParams params = secondOverlayView.getLayoutParams();
					params.height = viewBottomPosition;
					secondOverlayView.setLayoutParams(params);
				}

			});
		}
	}

	/**
	 * Cancels any running fade, removes both overlays, animates the tooltip out and unlocks the
	 * games list if the highlight had locked it.
	 */
	@UiThread
	public void hideOverlays()
	{
		if (overlayView != null)
		{
			Animation animation = overlayView.getAnimation();
			if (animation != null)
			{
				animation.cancel();
			}

			overlayView.setVisibility(View.GONE);
		}

		if (secondOverlayView != null)
		{
			Animation animation = secondOverlayView.getAnimation();
			if (animation != null)
			{
				animation.cancel();
			}

			secondOverlayView.setVisibility(View.GONE);
		}

		hideTooltip();

		// The games list may be locked during an FTUE highlight; dismissing the highlight releases
		// it.
		if (gameListFragment != null && gameListFragment.isGameslistLocked())
		{
			gameListFragment.unlock();
		}
	}

	/**
	 * Shows the FTUE tooltip only while the main UI is visible. It resets and fills the tooltip,
	 * makes it visible, and starts the in-animation after the next layout so the animation uses
	 * measured sizes.
	 */
	@UiThread
	public void showTooltipOnView(@NonNull View view, @Nullable String textTitle, @Nullable String text)
	{
		// only if we're on the list of games
		if(ftueTooltip != null && isMainUIVisible()) {
			ftueTooltip.reset();
			ftueTooltip.setText(textTitle, text);
			ftueTooltip.setVisibility(View.VISIBLE);

			// The listener removes itself, so the in-animation starts once per call.
			ftueTooltip.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout()
				{
					ftueTooltip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					ftueTooltip.animateTooltipIn(view);
				}
			});
		}
	}

	/**
	 * Wrapper that runs showTooltipOnView on the UI thread, immediately when already there.
	 */
	public void showTooltipOnViewSafe(@NonNull View view, @Nullable String textTitle, @Nullable String text) {
		UIUtils.runOnUIThreadImmediate(new Runnable() {
			@Override
			public void run() {
				showTooltipOnView(view, textTitle, text);
			}
		});
	}

	/**
	 * Skips a tooltip that is missing or already GONE, so the out-animation does not replay on a
	 * hidden tooltip.
	 */
	@UiThread
	public void hideTooltip() {
		// Don't hide a non-existent tooltip
		if (ftueTooltip != null && ftueTooltip.getVisibility() != View.GONE)
		{
			ftueTooltip.animateTooltipOut();
		}
	}

	/**
	 * Avatar taps in chat open the profile of the given opponent.
	 */
	@Override
	public void onAvatarClicked(long data, long opponentId)
	{
		showProfile(data, opponentId);
	}

	/**
	 * A game stamp in chat opens its game; id 0 means no game and is ignored.
	 */
	@Override
	public void onChatGameStampClicked(long data)
	{
		if (data != 0)
		{
			app.getGameCenter().setCurrentGame(data, gameSetCallback);
		}
	}

	/**
	 * Back from the chat on the tablet right rail returns the rail to its first page.
	 */
	@Override
	public void onBackClicked()
	{
		// Returns the right rail to its first page, the create page.
		if (tabletSidePager != null)
		{
			tabletSidePager.setCurrentItem(0);
		}
	}

	/**
	 * Records whether the friends list is showing. When it is, tablets hide the right rail and the
	 * main UI; then the shared helper shows or refreshes the list with source value 2.
	 */
	@Override
	public void onShowFriendsList(boolean shouldShowFriendsList, boolean shouldRefreshMFS)
	{
		showingFriendsList = shouldShowFriendsList;

		if (showingFriendsList)
		{
			if (tabletSideLayout != null && tabletSideLayout.getVisibility() == View.VISIBLE)
			{
				tabletSideLayout.setVisibility(View.INVISIBLE);
			}

			if (Words2Application.getInstance().isTablet())
			{
				hideMainUI();
			}
		}

		// The helper receives the stored flag, so tablets pass the same value they just acted on.
		CreateGameFragmentHelper.onShowFriendsList(
				this,
				shouldRefreshMFS,
				showingFriendsList,
				2);
	}

	/**
	 * The create button on the games list plays the tab sound and switches to tab 4, which on
	 * tablets in landscape has no effect here.
	 */
	@Override
	public void onCreateGameClicked()
	{
		audioManager.tryPlaySound(1200);
		setPage(4, true);
	}

	/**
	 * Forces a sync, then opens the game unless it is still matchmaking. A game missing from local
	 * storage is ignored because the list has not loaded it.
	 */
	public void onGameClicked(long gameId)
	{
		syncServiceManager.doSync(getApplicationContext(), SyncService.SyncServicePollType.Force);

		try
		{
			com.meldelix.words2.game.data.Game game = app.getGameCenter().getGame(gameId);

			// Matchmaking games have no opponent yet, so taps on them do not open a board.
			if (game != null && game.getGameDisplayState() != com.meldelix.words2.game.data.GameDisplayState.MATCHMAKING)
			{
				app.getGameCenter().setCurrentGame(gameId, gameSetCallback);
			}
		}
		catch (GameNotFoundException e)
		{
			// The game list hasn't been loaded
		}
	}

	/**
	 * The "play now" answer to a smart-match-ready dialog logs the choice and opens that game.
	 */
	public void handleRandomGameReadyPositiveClicked(long gameId)
	{
		Words2ZTrackHelper.getInstance().countFlowsCreateGame("smart_match", "ready_dialog", "play_now", null, null, String.valueOf(gameId));
		app.getGameCenter().setCurrentGame(gameId, gameSetCallback);
	}

	/**
	 * "Later" refreshes the list so the ready game shows in it, and logs the choice.
	 */
	public void handleRandomGameReadyNegativeClicked(long gameId)
	{
		gameListFragment.refreshGamesList();
		Words2ZTrackHelper.getInstance().countFlowsCreateGame("smart_match", "ready_dialog", "later", null, null, String.valueOf(gameId));
	}

	/**
	 * Old signature without a board mode; it creates classic games.
	 */
	@Override
	public void onCustomDialogPositiveButtonClicked(int customDialogOption, long id, String locale)
	{
		onCustomDialogPositiveButtonClicked(customDialogOption, id, locale, Game.GameBoardMode.CLASSIC);
	}

	/**
	 * Central dispatcher for dialog options, mostly from confirmation dialogs and the language
	 * grid. It maps each option number to a create path, sometimes with a specific create type,
	 * and falls back silently on unknown options.
	 */
	@Override
	public void onCustomDialogPositiveButtonClicked(int customDialogOption, long id, String locale, Game.GameBoardMode gbMode)
	{
		switch (customDialogOption)
		{
			// Option 1, leaderboard name click: logs the click for the board of the given locale,
			// then creates a LeaderboardNameclicked game against that user.
			case 1:
			{
				Leaderboard leaderboard = Leaderboard.getLeaderboard(locale, false, false);
				Words2ZTrackHelper.getInstance().countFlowsLeaderboardPerBoard(leaderboard.getAnalyticsKingdom(), "click",
					"nameclicked_prompt", "yes", null, null, null);
				CreateGameFragmentHelper.createGameAgainstUser(id, locale, com.meldelix.words2.game.data.GameBoardMode.valueOf(gbMode.name()), gameCreateCallback,
					Game.CreateType.LeaderboardNameclicked);
				break;
			}
			// Options 3 to 8 and 17, 19, 79 and 80 create games against users with the create type
			// shown; the mode is converted to the helper's board-mode enum by name.
			case 3:
				createUserGameWithMode(id, Game.CreateType.Alpha, locale, gbMode);
				break;
			case 4:
				createUserGameWithMode(id, Game.CreateType.AlphaSearch, locale, gbMode);
				break;
			case 5:
				createUserGameWithMode(id, Game.CreateType.UsernameSearch, locale, gbMode);
				break;
			case 6:
				createUserGameWithMode(id, Game.CreateType.Recommended, locale, gbMode);
				break;
			case 7:
				createUserGameWithMode(id, Game.CreateType.TopSuggestion, locale, gbMode);
				break;
			case 8:
				createUserGameWithMode(id, Game.CreateType.NewAndReturned, locale, gbMode);
				break;
			// Options 9 to 13 create games against Facebook friends with the matching create type;
			// fast mode swaps in the fast variant.
			case 9:
				createFacebookGameWithMode(id, Game.CreateType.Alpha, locale, gbMode);
				break;
			case 10:
				createFacebookGameWithMode(id, Game.CreateType.AlphaSearch, locale, gbMode);
				break;
			case 11:
				createFacebookGameWithMode(id, Game.CreateType.TopSuggestion, locale, gbMode);
				break;
			case 12:
				createFacebookGameWithMode(id, Game.CreateType.NewAndReturned, locale, gbMode);
				break;
			case 13:
				createFacebookGameWithMode(id, Game.CreateType.Recommended, locale, gbMode);
				break;
			// Option 14, another player's profile: classic or default creates OtherProfile, fast
			// creates FastOtherProfile, and INVALID only reports an exception.
			case 14:
				try
				{
					switch (gbMode) {
						case INVALID:
							app.caughtException(new FastModeManager$FastModeException("Attempted to create an Invalid game"));
							break;
						case FAST:
							app.getGameCenter().createGameAgainstUser(id, Game.CreateType.FastOtherProfile,
								gameCreateCallback, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(locale), GameData.EMPTY);
							break;
						case CLASSIC:
						default:
							app.getGameCenter().createGameAgainstUser(id, Game.CreateType.OtherProfile, gameCreateCallback,
							ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(locale), GameData.EMPTY);
							break;
					}
				}
				catch (UserNotFoundException e)
				{
					app.caughtException(e);
				}
				break;

			// Option 15 starts an FTUE random match in the chosen language.
			case 15:
				createFtueRandomGame(locale);
				break;

			case 17:
				createUserGameWithMode(id, Game.CreateType.FastDialogFriend, locale, gbMode);
				break;

			// Option 18 requests a rematch of the current game through the board's rematch
			// callback; it does nothing without a game fragment, and lookup failures are dropped.
			case 18:
				try
				{
					if (gameFragment != null)
					{
						long gameId = app.getGameCenter().getCurrentGameId();
						AppModelCallback<Game> gameCallback = gameFragment.onCreateRematchGameCallback("");
						app.getGameCenter().createRematchGame(gameId, Game.CreateType.RematchEogPopup, gameCallback,
								ThreadMode.BackgroundThread, Game.GameLanguage.fromLanguageCode(locale), gbMode);
					}
				}
				catch (UserNotFoundException e)
				{
				}
				catch (GameNotFoundException e)
				{
				}

				break;

			case 19:
				createUserGameWithMode(id, Game.CreateType.Discover, locale, gbMode);
				break;

			// Option 20, deep-link create, uses the same classic/fast/invalid split as option 14
			// with the DeepLink create types.
			case 20:
				try
				{
					switch (gbMode) {
						case INVALID:
							app.caughtException(new FastModeManager$FastModeException("Attempted to create an Invalid game"));
							break;
						case FAST:
							app.getGameCenter().createGameAgainstUser(id, Game.CreateType.FastDeepLink, gameCreateCallback,
							ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(locale), GameData.EMPTY);
							break;
						case CLASSIC:
						default:
							app.getGameCenter().createGameAgainstUser(id, Game.CreateType.DeepLink, gameCreateCallback,
							ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(locale), GameData.EMPTY);
							break;
					}
				}
				catch (UserNotFoundException e)
				{
					app.caughtException(e);
				}
				break;

			// Option 52, the smart-match-ready dialog's positive button, opens the game.
			case 52:
				handleRandomGameReadyPositiveClicked(id);
				break;

			case 54:
				showUserNameSearch();
				break;

			// Option 67, used by the GameCreate launch action, creates Recommended or
			// FastRecommended games after the same INVALID check.
			case 67:
				try
				{
					switch (gbMode) {
						case INVALID:
							app.caughtException(new FastModeManager$FastModeException("Attempted to create an Invalid game"));
							break;
						case FAST:
							app.getGameCenter().createGameAgainstUser(id, Game.CreateType.FastRecommended, gameCreateCallback,
							ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(locale), GameData.EMPTY);
							break;
						case CLASSIC:
						default:
							app.getGameCenter().createGameAgainstUser(id, Game.CreateType.Recommended, gameCreateCallback,
							ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(locale), GameData.EMPTY);
							break;
					}
				}
				catch (UserNotFoundException e)
				{
					app.caughtException(e);
				}
				break;

			// Option 68 creates a smart match: the id holds an index into CreateType.values(), so
			// id 2 selects the third declared create type.
			case 68:
				// the id carries the ordinal of the create type
				createRandomGameWithMode(Game.CreateType.values()[(int) id], locale, gbMode);
				break;

			// Option 70 opens the solo language grid and registers LOC_LANGUAGE_SELECTED with the
			// single argument 14. A selection then reaches onEventDispatchedWithArgs with one
			// Integer argument and creates a bot game with sub type 14.
			case 70:
			{
				Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("create");
				boolean needCreate = app.getFastModeManager().isGBFTUEDefaultToFastPlayOn();
				LocalizationGridDialog langSelectDialog = new LocalizationGridDialog();

				EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, Integer.valueOf(14));
				EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);

				langSelectDialog.onLanguageGridShow(this, LocalizationGridDialog$DialogExperience.CREATE_GAME_SOLO, null, LocalizationEvent$Subtype.Soloplay_CreateGame, needCreate);

				break;
			}
			// Option 71 only logs the solo-play max-games dialog click.
			case 71:
				Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("click");
				break;

			// Option 78 creates a branded solo-play game against the configured branded user id
			// and refreshes the list once it succeeds.
			case 78:
			{
				AppModelCallback<Game> brandedSoloPlayCallback = new Words2UXActivity$Words2UXGameFragmentCallback(this) {
					@Override
					public void handleSuccess(final Game createdGame) {
						super.handleSuccess(createdGame);
						gameListFragment.refreshGamesList();
					}
				};
				CreateGameFragmentHelper.createGameAgainstUser(Words2Config.getBrandedSoloPlayId(), locale, com.meldelix.words2.game.data.GameBoardMode.valueOf(gbMode.name()), brandedSoloPlayCallback,
					Game.CreateType.BrandedSoloPlay);
				break;
			}

			case 79:
				createUserGameWithMode(id, Game.CreateType.UsernameSearch, locale, gbMode);
				break;

			case 80:
				createUserGameWithMode(id, Game.CreateType.EntryNotif, locale, gbMode);
				break;

			default:
				break;
		}
	}

	/**
	 * Creates a game against a bot: fast mode uses FastSoloMode and anything else OfflineSoloMode,
	 * while INVALID only reports an exception. On success the sub type and locale are logged
	 * before the inherited success handling runs.
	 */
	private void createBotGameWithMode(int subType, String locale, Game.GameBoardMode gbMode)
	{
		final int innerSubType = subType;
		final String innerLocale = locale;
		AppModelCallback<Game> botGameCallback = new Words2UXActivity$Words2UXGameFragmentCallback(this) {
			@Override
			public void handleSuccess(final Game createdGame)
			{
				Words2ZTrackHelper.getInstance().countFlowsCreateGame("solo_play", "created", null, innerLocale, null, String.valueOf(innerSubType));
				super.handleSuccess(createdGame);
			}
		};

		// The sub type is used only in the success log; the bot game request itself always passes
		// -1.
		switch (gbMode) {
			case INVALID:
				Words2Application.getInstance().caughtException(new FastModeManager$FastModeException("Attempted to create an Invalid game"));
				break;
			case FAST:
				app.getGameCenter().createBotGame(botGameCallback, ThreadMode.BackgroundThreadCallbackToUI, -1,
						Game.GameLanguage.fromLanguageCode(locale), Game.CreateType.FastSoloMode);
				break;
			case CLASSIC:
			default:
				app.getGameCenter().createBotGame(botGameCallback, ThreadMode.BackgroundThreadCallbackToUI, -1,
						Game.GameLanguage.fromLanguageCode(locale), Game.CreateType.OfflineSoloMode);
				break;
		}

	}

	/**
	 * Negative or cancel answers. Option 52 refreshes the list, option 68 tells the list no smart
	 * match was made, and option 70 logs the cancel.
	 */
	@Override
	public void onCustomDialogNegativeButtonClicked(int customDialogOption, long id)
	{
		switch (customDialogOption)
		{
			// 68 is also sent when the dialog is canceled, telling the list that no smart match was
			// created.
			case 52:
				handleRandomGameReadyNegativeClicked(id);
				break;
			case 68:
				gameListFragment.onSmartMatchCreated(false);
				break;
			case 70:
				Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
				break;
		}
	}

	/**
	 * Creates the board fragment once and adds it to the container for the current layout. The
	 * commit tolerates saved state and is asynchronous, so callers that need it added right away
	 * must execute pending transactions.
	 */
	protected void addGameFragment()
	{
		// If gameFragment was not created yet, create and attach it to the view controller
		if (gameFragment == null)
		{
			gameFragment = new Words2GameFragment();

			if (!Words2Application.getInstance().isTablet())
			{
				getSupportFragmentManager().beginTransaction().add(R.id.game_frame, gameFragment).commitAllowingStateLoss();
			}
			else
			{
				getSupportFragmentManager().beginTransaction().add(R.id.tablet_game_fragment_container,
					gameFragment)
					.commitAllowingStateLoss();
			}
		}
	}

	/**
	 * After a list sync, the smart-match menu is refreshed, tablets update word history, chat and
	 * the unread count, and friend badges are recomputed. GAMES_LIST_SYNCED is then announced,
	 * blocked users reloaded if flagged, popups or entry notifications considered, and the board
	 * fragment created ahead of time.
	 */
	@Override
	public void onGamelistSynced(boolean syncedAllGames)
	{
		gameListFragment.refreshRandomGameMenu();

		if (app.isTablet())
		{
			if (wordHistoryFragment != null)
			{
				wordHistoryFragment.updateCurrentGameWordHistory();
			}

			if ((chatFragment != null && chatFragment.isAdded()))
			{
				try
				{
					chatFragment.updateGame(false);
				}
				catch (GameNotFoundException e)
				{
					Words2Application.getInstance().caughtException(e);

				}
				catch (ChatMessageNotFoundException e)
				{
					Words2Application.getInstance().caughtException(e);
				}
				catch (UserNotFoundException e)
				{
					Words2Application.getInstance().caughtException(e);
				}
			}
			if (tabletChatCounter != null)
			{
				updateChatUnreadCount();
			}
		}

		updateFriendsPlayingAndBadge();

		EventBus.getInstance().dispatchEvent(new Event(Event.Type.GAMES_LIST_SYNCED));
		// The block list is reloaded only when flagged, and the flag is cleared so the next sync
		// skips it.
		if (BlockUsersManager.getInstance().shouldUpdateBlockedUsers())
		{
			BlockUsersManager.getInstance().getBlockedUsers(this, null, true);
			BlockUsersManager.getInstance().setUpdateBlockedUsers(false);
		}

		if (syncedAllGames)
		{
			// A full sync schedules popups through an AsyncTask with no background work;
			// onPostExecute then runs tryToShowPopups on the UI thread after the current work.
			// Contacts are refreshed as well.
			new AsyncTask<Void, Void, Void>()
			{
				@Override
				protected Void doInBackground(Void... params)
				{
					return null;
				}

				@Override
				protected void onPostExecute(Void result)
				{
					tryToShowPopups();
				}
			}.execute(new Void[0]);
			W2ComponentProvider.get().provideW2ContactsManager().updateProfileAndFindContacts(this);
		}
		else if (!popupShowing && !deepLinkManager.handlingDeepLink())
		{
			// A partial sync may show an entry notification instead, but only with no dialog
			// showing and no deep link in progress.
			entryNotifManager.showEntryNotificationIfAppropriate();
		}

		// Creating the board fragment here means onGameStarted usually finds it ready.
		if (gameFragment == null)
		{
			addGameFragment();
		}
	}

	/**
	 * Starts a smart match with the given type and language and reports the outcome to the games
	 * list. INVALID reports an exception and returns before any request is made.
	 */
	private void createRandomGameWithMode(Game.CreateType createType, String locale, Game.GameBoardMode gbMode)
	{
		// The number of smart-match requests is passed to the list as the group id for its "find
		// more" entry.
		int groupId = Words2Application.getInstance().getGameCenter().getNumOfAllSmartMatchRequests();

		gameListFragment.setTabletSmartMatchFindMore(groupId);
		Game.CreateType actualCreateType;
		// Fast mode asks the game center for the fast variant of the type; classic keeps the type
		// as given.
		switch(gbMode) {
			case INVALID:
				Words2Application.getInstance().caughtException(new FastModeManager$FastModeException("Attempted to create an Invalid game"));
				return;
			case FAST:
				actualCreateType = Words2Application.getInstance().getGameCenter().getFastModeType(createType);
				break;
			default:
				actualCreateType = createType;
				break;
		}

		app.getGameCenter().createRandomGame(new Words2UXActivity$Words2UXGameFragmentCallback(this) {

			// The success override does not call the inherited handler; it only tells the list the
			// match was created. A network failure runs the inherited handling and then reports
			// false.
			@Override
			public void handleSuccess(final Game createdGame)
			{
				gameListFragment.onSmartMatchCreated(true);
			}

			@Override
			public void handleNetworkCreateFailure()
			{
				super.handleNetworkCreateFailure();
				gameListFragment.onSmartMatchCreated(false);
			}
		}, actualCreateType, null,
			ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(locale));
	}

	/**
	 * Creates a game against a user through the shared helper and refreshes the list before the
	 * inherited success handling.
	 */
	private void createUserGameWithMode(long id, Game.CreateType createType, String locale, Game.GameBoardMode gbMode)
	{
		AppModelCallback<Game> callback = new Words2UXActivity$Words2UXGameFragmentCallback(this) {
			@Override
			public void handleSuccess(final Game createdGame)
			{
				gameListFragment.refreshGamesList();
				super.handleSuccess(createdGame);
			}
		};

		CreateGameFragmentHelper.createGameAgainstUser(id, locale, com.meldelix.words2.game.data.GameBoardMode.valueOf(gbMode.name()), callback, createType);
	}

	/**
	 * Creates a game against a Facebook friend with facebookGameCallback, using the fast variant
	 * of the type in fast mode; INVALID only reports an exception.
	 */
	private void createFacebookGameWithMode(long id, Game.CreateType createType, String locale, Game.GameBoardMode gbMode)
	{
		switch (gbMode) {
			case INVALID:
				Words2Application.getInstance().caughtException(new FastModeManager$FastModeException("Attempted to create an Invalid game"));
				break;
			case FAST:
				app.getGameCenter().createGameAgainstFacebookFriend(id, false,
						Words2Application.getInstance().getGameCenter().getFastModeType(createType), Game.GameLanguage.fromLanguageCode(locale),
						facebookGameCallback, ThreadMode.BackgroundThreadCallbackToUI);
				break;
			case CLASSIC:
			default:
				app.getGameCenter().createGameAgainstFacebookFriend(id, false, createType,
						Game.GameLanguage.fromLanguageCode(locale), facebookGameCallback, ThreadMode.BackgroundThreadCallbackToUI);
				break;

		}
	}

	/**
	 * Updates the smart-match group count and, unless the ready game is already the current one,
	 * asks the player to play now or later through option 52.
	 */
	@Override
	public void onRandomGameReady(long gameId)
	{
		if (gameListFragment != null)
		{
			int groupId = Words2Application.getInstance().getGameCenter().getNumOfAllSmartMatchRequests();
			gameListFragment.setTabletSmartMatchFindMore(groupId);
		}

		boolean isCurrentGame = false;

		try
		{
			// If the current game id cannot be read, isCurrentGame stays false and the dialog is
			// shown.
			isCurrentGame = (Words2Application.getInstance().getGameCenter().getCurrentGameId() == gameId);
		}
		catch (GameNotFoundException e)
		{
		}

		// The board already shows the current game, so no dialog is needed for it.
		if(!isCurrentGame)
		{
			showConfirmationDialog(52, gameId,
				new BasicConfirmationDialogData(this,
					getString(R.string.create_smart_match),
					null,
					0,
					getString(R.string.create_smart_match_ready),
					getString(R.string.dialog_play),
					getString(R.string.dialog_later)
				),
				true);
		}
	}

	/**
	 * Logs the dialog view and shows one of two username search UIs depending on config. The new
	 * presenter is built once and reused; the old dialog is recreated only when none is showing.
	 */
	private void showUserNameSearch()
	{
		Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "viewed", null, null, null, null);

		if (Words2Config.isNewDialogSystemEnabled())
		{
			if (usernameSearchPresenter == null) {
				usernameSearchPresenter = new UsernameSearchDialogPresenter(new DialogPresenterCallback<ResultWrapper<Long>>() {
					@Override
					public void onComplete(ResultWrapper<Long> opponentId) {
						// A result of -1 means no opponent was chosen; anything else creates a
						// classic UsernameSearch game in the device UI language.
						if (opponentId.getResult() != -1) {
							createUserGameWithMode(opponentId.getResult(), Game.CreateType.UsernameSearch,
								LocalizationManager.getDeviceUIGameLanguage().toLanguageCode(), Game.GameBoardMode.CLASSIC);
						}
					}
				});
			}

			usernameSearchPresenter.show(this);
		} else {
			if (userNameSearchDialog == null || !userNameSearchDialog.isShowing())
			{
				userNameSearchDialog = new UserNameSearchDialog(this, null, userNameSearchCallback);
				userNameSearchDialog.show();
			}
		}
	}

	/**
	 * Hard version gate: shows a non-cancelable dialog whose OK finishes the activity, and logs
	 * the minimum and current client versions with the active game count.
	 */
	@Override
	public void onShowUpgradeDialog()
	{
		if (upgradeDialogShown)
		{
			return;
		}

		final View.OnClickListener listener = new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				finish();
			}
		};

		ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
		builder.setBasicData(new BasicConfirmationDialogData(this, getString(R.string.upgrade_dialog_title),
			null, 0, getString(R.string.upgrade_dialog_message),
			getString(R.string.general_ok), null));
		builder.setPositiveListener(listener);

		Dialog dlog = builder.getResult();
		// Not cancelable, so back cannot dismiss the gate; the only way out is OK, which finishes
		// the activity.
		dlog.setCancelable(false);

		Words2ZTrackHelper.getInstance().countFlowsVersionGating("viewed", "hard_gate", String.valueOf(configManager.getInt("MinimumClientVersion", -1)), String.valueOf(configManager.getSoftwareCode()), null, CurrentDevice.getOSVersion(), String.valueOf(app.getGameCenter().getActiveGames()));

		dlog.show();

		// The flag is set only if the dialog really appeared, so a failed show is retried on the
		// next call.
		if (dlog.isShowing())
		{
			upgradeDialogShown = true;
		}

	}

	/**
	 * Refuses while the store is presented; otherwise the base activity decides.
	 */
	@Override
	public boolean showStore(Words2BaseGameFragment fragment, int tabId)
	{
		if (storePresented)
		{
			return false;
		}

		return super.showStore(fragment, tabId);
	}

	/**
	 * Only a store presented through this activity is hidden; the return value tells whether
	 * anything was hidden.
	 */
	@Override
	public boolean hideStore(Words2BaseGameFragment fragment)
	{
		boolean storeHidden = false;

		// if the store was presented by the given fragment via this activity
		if (storePresented)
		{
			super.hideStore(fragment);
			storePresented = false;
			storeHidden = true;
		}

		return storeHidden;
	}

	/**
	 * Does nothing while storePresented is set, and raises it before the base activity shows the
	 * game.
	 */
	@Override
	public void showGame(Words2BaseGameFragment fragment)
	{
		if (storePresented)
		{
			return;
		}
		storePresented = true;

		super.showGame(fragment);
	}

	/**
	 * Intentionally left empty for this activity.
	 */
	@Override
	public void onClose(Words2BaseGameFragment fragment)
	{
	}

	/**
	 * Opens the current game on the board. Without OpenGL ES 2.0 it only logs an error. If no
	 * board fragment exists, it adds one, flushes the transaction and shows the board. If one
	 * exists, it reloads the game into it when added, or reports and counts the failure.
	 */
	@Override
	public void onGameStarted()
	{
		// Check for OpenGL ES 2.0 support
		final boolean supportsEs2 = detectOpenGLES20();
		if (!supportsEs2)
		{
			Log.e(className, "This device doesn't support OpenGL ES 2.0.");
			return;
		}

		// A fresh fragment resets the failure count before trying.
		if (gameFragment == null)
		{
			consecutiveGameStartFailures = 0;

			try
			{
				addGameFragment();
				// Pending transactions are run now so the add completes before the native game is
				// loaded and showGameBoard shows the fragment.
				getSupportFragmentManager().executePendingTransactions();

				// Force load of the game data to ensure native is updated
				Words2Callbacks.loadCurrentGame();

				showGameBoard(gameFragment);
			}
			catch (IllegalStateException e)
			{
				if (gameListFragment != null)
				{
					gameListFragment.setTransitioning(false);
				}
				app.caughtException(new IllegalStateException("Words2UXActivity.onGameStarted newly created fragment could not be added.", e));
			}
		}
		else
		{
			// An existing fragment that is not yet added may only be waiting on a queued add, so
			// pending transactions are run before checking again.
			if (!gameFragment.isAdded())
			{
				getSupportFragmentManager().executePendingTransactions();
			}

			if (gameFragment.isAdded())
			{
				consecutiveGameStartFailures = 0;

				// Force load of the game data to ensure native is updated
				Words2Callbacks.loadCurrentGame();
				gameFragment.onShowGameboard();
			}
			else
			{
				// The failure count grows on each consecutive start that finds the fragment still
				// not added, and the games list is released so the user can try again.
				consecutiveGameStartFailures++;

				app.caughtException(new IllegalStateException(
					"Words2UXActivity.onGameStarted existing gameFragment state is invalid. Consecutive: "
						+ consecutiveGameStartFailures));

				if (gameListFragment != null)
				{
					gameListFragment.setTransitioning(false);
				}
			}
		}
	}

	/**
	 * On tablets, refreshes the right rail's word history, chat and unread count on the UI thread.
	 */
	@Override
	public void updateTabletRightRail()
	{
		if (Words2Application.getInstance().isTablet())
		{
			runOnUiThread(new Runnable()
			{

				@Override
				public void run()
				{
					if (wordHistoryFragment != null && wordHistoryFragment.isAdded())
					{
						wordHistoryFragment.updateCurrentGameWordHistory();
					}

					if ((chatFragment != null && chatFragment.isAdded()))
					{
						try
						{
							chatFragment.updateGame(true);
						}
						catch (GameNotFoundException e)
						{
							Words2Application.getInstance().caughtException(e);
						}
						catch (ChatMessageNotFoundException e)
						{
							Words2Application.getInstance().caughtException(e);
						}
						catch (UserNotFoundException e)
						{
							Words2Application.getInstance().caughtException(e);
						}
					}

					updateChatUnreadCount();
				}
			});
		}
	}

	/**
	 * Base behaviour keeps popups active on the board; a subclass returning true makes
	 * showGameBoard suppress them.
	 */
	protected boolean shouldSuppressPopupsOnGameboard()
	{
		return false;
	}

	/**
	 * Shows the board: hides the main UI, resets the phone pager to the games list, reveals the
	 * frame and fragment, and reflects whether the game is loaded. Large tablets also switch the
	 * rail to board mode. An IllegalStateException is reported and the list released, but true is
	 * returned in every case.
	 */
	@Override
	public boolean showGameBoard(Words2BaseGameFragment fragment)
	{
		exceptionLogger.log("Words2UXActivity.showGameBoard()");
		try
		{
			// Set before anything else, so the board counts as open even if a later step throws.
			onGameboard = true;

			// hideGameBoard lifts the suppression again whether or not it was applied here.
			if (shouldSuppressPopupsOnGameboard())
			{
				popupManager.suppressPopups();
			}

			hideMainUI();

			// set the gamesList viewPager to the first page so it's visible when we
			// return from the gameboard
			setPage(0, false);

			if (gameFrame != null)
			{
				gameFrame.setVisibility(View.VISIBLE);
			}

			// Shown with a commit that tolerates saved state; the loading overlay covers the board
			// until the native side is attached to a game.
			getSupportFragmentManager().beginTransaction().show(gameFragment).commitAllowingStateLoss();

			if (gameFragment.IsAttachedToGame())
			{
				gameFragment.hideGameboardLoading();
			}
			else
			{
				gameFragment.showGameboardLoading();
			}

			if (Words2Application.getInstance().isTablet()
				&& !Words2Application.getInstance().isSmallTablet())
			{

				// update controllers in the right rail
				if (wordHistoryFragment != null && wordHistoryFragment.isAdded())
				{
					wordHistoryFragment.updateCurrentGameWordHistory();
					wordHistoryFragment.setListener(this);
				}

				if (dictionaryFragment != null && dictionaryFragment.isAdded())
				{
					int bgcolor = Color.WHITE;
					dictionaryFragment.setBackgroundColor(bgcolor);
				}

				if ((chatFragment != null && chatFragment.isAdded()))
				{
					try
					{
						chatFragment.setHeaderVisibility(View.GONE);
						chatFragment.updateGame(true);
						chatFragment.updateChatBannerTextSize();
					}
					catch (GameNotFoundException e)
					{
						Words2Application.getInstance().caughtException(e);
					}
					catch (ChatMessageNotFoundException e)
					{
						Words2Application.getInstance().caughtException(e);
					}
					catch (UserNotFoundException e)
					{
						Words2Application.getInstance().caughtException(e);
					}
				}

				if (tabletSideHeader != null)
				{
					UIUtils.setBackground(tabletSideHeader, getResources().getDrawable(
						R.drawable.gameboard_header_bg));
					tabletSideHeader.getLayoutParams().height = getResources()
						.getDimensionPixelSize(R.dimen.tablet_landscape_right_header_height);
				}
				if (tabletSubHeader != null)
				{
					tabletSubHeader.setVisibility(View.VISIBLE);
				}
				if (tabletChatButton != null)
				{
					tabletChatButton.setVisibility(View.VISIBLE);
					tabletChatButton
						.setEnabled(!Words2Application.getInstance().getGameCenter().isSoloPlay());
				}
				if (tabletChatCounter != null)
				{
					tabletChatCounter.setVisibility(View.VISIBLE);
				}
				if (tabletDictionaryButton != null)
				{
					tabletDictionaryButton.setVisibility(View.VISIBLE);
				}
				if (tabletSidePager != null)
				{
					// The rail page in view is saved, and the rail is switched to word history
					// with the history button styled as active.
					savedTabletPage = tabletSidePager.getCurrentItem();
					tabletSidePager.setCurrentItem(3, false);
					if (historyButton != null && definitionButton != null)
					{
						setTabToggleStyle(historyButton, definitionButton);
					}
				}
				updateTabletRightRail();
			}

			if (!app.isTablet())
			{
				// On phones the board counts as tab 5, which leaves the current tab, and its
				// session timer starts. Web views are paused unless the experiment turns that off.
				setActiveTabId(5);
				toggleZTrackTimer(5);
				if (EOSManager.getOptimizationVariable("wwf2_mopub_improvements", "pause_webviews", true))
				{
					UIUtils.pauseWebViews();
				}
			}
		}
		catch (IllegalStateException e)
		{
			app.caughtException(new IllegalStateException("Words2UXActivity.showGameBoard gameFragment could not be shown.", e));
			if (gameListFragment != null)
			{
				gameListFragment.setTransitioning(false);
			}
		}
		// Returned even when showing failed and was reported.
		return true;
	}

	/**
	 * Hides a visible board, restores the main UI and timers, and on large tablets returns the
	 * rail to its create page and normal header. It returns true only if a visible board was
	 * hidden.
	 */
	@Override
	public boolean hideGameBoard(Words2BaseGameFragment fragment)
	{
		boolean gameboardHidden = false;

		exceptionLogger.log("Words2UXActivity.hideGameBoard()");

		// The games list snapshot is logged even when no board is visible.
		gameListFragment.zTrackOnViewGamesListSnapshot();

		if (gameFragment != null && gameFragment.isVisible())
		{
			onGameboard = false;

			if (!app.isTablet())
			{
				UIUtils.resumeWebViews();
			}

			if (gameFrame != null)
			{
				gameFrame.setVisibility(View.INVISIBLE);
			}

			// Undoes any suppression done by showGameBoard.
			popupManager.unsuppressPopups();

			getSupportFragmentManager().beginTransaction().hide(gameFragment)
				.commitAllowingStateLoss();

			showMainUI();

			if (!app.isTablet())
			{
				toggleZTrackTimer(mainPager.getCurrentItem());
			}

			if (app.isTablet()
				&& !Words2Application.getInstance().isSmallTablet())
			{
				// Restores the header height recorded after the first layout, since showGameBoard
				// replaced it with the board header height.
				tabletSidePager.setCurrentItem(0, false);
				UIUtils.setBackground(tabletSideHeader,
					getResources().getDrawable(R.drawable.header_bg_tab));
				tabletSideHeader.getLayoutParams().height = tabletHeaderHeight;
				showTabletSearch();
				tabletSubHeader.setVisibility(View.GONE);
				tabletChatButton.setVisibility(View.GONE);
				tabletChatCounter.setVisibility(View.GONE);
				tabletDictionaryButton.setVisibility(View.GONE);
			}

			// on tablet, show the language selector again if a create is pending
			if (app.isTablet() && tabletCreatePending)
			{
				maybeShowLanguageSelector();
			}

			gameboardHidden = true;
		}

		// Lets callers tell whether the board was actually open.
		return gameboardHidden;
	}

	/**
	 * Opens another player's profile over the board. It refuses when config forbids the profile,
	 * when the local user cannot be loaded, when the id is the local user's own, or when that user
	 * is not stored. Without a current game, -1 is passed as the game id.
	 */
	@Override
	public boolean onShowProfile(Words2BaseGameFragment fragment, long profileId)
	{
		if (!Words2Config.canShowProfile(profileId))
		{
			return false;
		}

		User currentUser = null;
		try
		{
			currentUser = app.getUserCenter().getUser();
		}
		catch (UserNotFoundException e)
		{
			app.caughtException(e);
		}

		// no profile for the current user
		if (currentUser == null || currentUser.getUserId() == profileId)
		{
			return false;
		}

		User user = null;

		try
		{
			user = app.getUserCenter().getUser(profileId);
		}
		catch (UserNotFoundException e)
		{
			app.caughtException(e);
		}

		// A missing current game is reported, and -1 is used as the game id.
		long gameId;

		try
		{
			gameId = app.getGameCenter().getCurrentGameId();
		}
		catch (GameNotFoundException e)
		{
			app.caughtException(e);
			gameId = -1;
		}

		// A profile opens only for a user found locally; otherwise false lets the caller fall
		// back.
		if (user != null)
		{
			TheirProfileData data = TheirProfileData.create(profileId, gameId);
			mTheirProfileNavigator.execute(data);
		}
		else
		{
			return false;
		}

		return true;
	}

	/**
	 * Opens the word-of-the-day screen for the word, reusing an existing top instance, with the
	 * slide transition on tablets.
	 */
	@Override
	public void onWordOfTheDayClicked(String word)
	{
		audioManager.tryPlaySound(1201);
		Intent intent = new Intent(this, Words2Application.getInstance()
			.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.WOTD));
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("WOTD", word);
		startActivity(intent);

		if (app.isTablet())
		{
			overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
		}
	}

	/**
	 * A chat notification tap logs the click and opens the game; on success it shows chat, and if
	 * the game cannot be set it falls back to onGameClicked. Exceptions from setCurrentGame are
	 * dropped.
	 */
	protected void handleChatNotificationClick(Intent intent)
	{
		Bundle bundle = intent.getExtras();
		final long gameId = bundle.getLong("GAME_ID");
		long oponentId = bundle.getLong("OPPONENT_ID");

		Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif",
			"ok",
			bundle.getString("ztrack_key"),
			null,
			null,
			"clicked",
			null,
			String.valueOf(oponentId),
			false);

		// Success opens chat on whatever game fragment exists at callback time.
		AppModelCallback<IGameManager> callback = new AppModelCallback<IGameManager>() {

			@Override
			public void onSuccess(IGameManager gameManager)
			{
				showChat(gameFragment);
			}

			@Override
			public void onFailure(final AppModelCallbackData appModelCallbackData)
			{
				onGameClicked(gameId);
			}
		};

		try
		{
			app.getGameCenter().setCurrentGame(gameId, callback);
		} catch (Exception e)
		{
		}
	}

	/**
	 * Same as a chat notification tap, except that a failed game load is left silent instead of
	 * falling back.
	 */
	protected void handleConversationChatNotificationClick(Intent intent)
	{
		Bundle bundle = intent.getExtras();
		long gameId = bundle.getLong("GAME_ID");
		long oponentId = bundle.getLong("OPPONENT_ID");

		Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif",
			"ok",
			bundle.getString("ztrack_key"),
			null,
			null,
			"clicked",
			null,
			String.valueOf(oponentId),
			false);

		AppModelCallback<IGameManager> callback = new AppModelCallback<IGameManager>() {

			@Override
			public void onSuccess(IGameManager gameManager)
			{
				showChat(gameFragment);
			}

			@Override
			public void onFailure(final AppModelCallbackData appModelCallbackData)
			{
			}
		};

		try
		{
			app.getGameCenter().setCurrentGame(gameId, callback);
		} catch (Exception e)
		{
		}
	}

	/**
	 * A move notification tap logs the click and opens the game. The label is "invite" when the
	 * game has at most one move, "move" otherwise, and null when the game is not stored.
	 */
	protected void handleMoveNotificationClick(Intent intent)
	{
		Bundle bundle = intent.getExtras();
		long gameId = bundle.getLong("GAME_ID");
		long oponentId = bundle.getLong("OPPONENT_ID");
		String reminder = null;

		try
		{
			// a single move means the game is still an invite
			reminder = WFApplication.getInstance().getLocalStorage().getMoves(gameId).size() <= 1 ? "invite" : "move";
		}
		catch (GameNotFoundException e)
		{
		}

		// Negative game ids are local solo-play notifications and are logged as local offline solo
		// play with the time since posting.
		if(gameId < 0)
		{
			long notificationTime = bundle.getLong("ztrack_notif_time");
			if (notificationTime != 0)
			{
				// Converts the posting time to seconds elapsed: posted 90,000 ms before the click
				// gives 90. A stored time of 0 stays 0.
				notificationTime = (System.currentTimeMillis() - notificationTime) / 1000;
			}
			Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif",
				"ok",
				"local",
				"offline_solo_play",
				null,
				null,
				String.valueOf(notificationTime),
				null,
				true);
		}
		else
		{
			Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif",
				"ok",
				bundle.getString("ztrack_key"),
				reminder,
				null,
				"app_open",
				"clicked",
				String.valueOf(oponentId),
				true);
		}

		onGameClicked(gameId);
	}

	/**
	 * A nudge tap logs the click and opens the game.
	 */
	protected void handleNudgeNotificationClick(Intent intent)
	{
		Bundle bundle = intent.getExtras();
		long gameId = bundle.getLong("GAME_ID");
		long oponentId = bundle.getLong("OPPONENT_ID");
		String ztrackKey = bundle.getString("ztrack_key");

		// Automatic nudges are labelled "reminder"; other nudge keys get no second label.
		String zKey2 = "auto_nudge".equals(ztrackKey) ? "reminder" : null;

		Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif",
			"ok",
			ztrackKey,
			zKey2,
			null,
			null,
			null,
			String.valueOf(oponentId),
			true);

		onGameClicked(gameId);
	}

	/**
	 * Acts only while word-of-the-day notifications are enabled: logs the click with the word and
	 * schedule, then opens the word screen.
	 */
	protected void handleWotdNotificationClick(Intent intent)
	{
		if (Words2Application.getInstance().getUserCenter().getUserPreferences().areWordOfTheDayNotificationsEnabled())
		{
			Bundle bundle = intent.getExtras();
			String wotd = bundle.getString("WOTD");
			String scheduledFor = bundle.getString("scheduled_for");

			Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif",
				"ok",
				"local",
				"wotd",
				null,
				wotd,
				scheduledFor,
				null,
				true);

			onWordOfTheDayClicked(wotd);
		}
	}

	/**
	 * Logs the tap with its analytics key only; no navigation follows.
	 */
	protected void handleOtherNotificationClick(Intent intent)
	{
		Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif",
			"ok",
			intent.getStringExtra("ztrack_key"),
			null,
			null,
			null,
			null,
			null,
			false);
	}

	/**
	 * An entry notification opens its game when it names one. Otherwise it opens the language grid
	 * to create a game against the named opponent, unless that opponent is the local user.
	 */
	protected void handleEntryNotification(Intent intent)
	{
		Bundle bundle = intent.getExtras();
		long gameId = bundle.getLong("GAME_ID");
		long oponentId = bundle.getLong("OPPONENT_ID");

		// Game id 0 means the notification names only an opponent.
		if (gameId != 0)
		{
			onGameClicked(gameId);
		}
		else
		{
			try {
				User entryNotifOpponent = Words2Application.getInstance().getUserCenter().getUser(oponentId);
				long localUserId = app.getUserCenter().getUserId();

				if( oponentId != localUserId )
				{
					LocalizationGridDialog langSelectDialog = new LocalizationGridDialog();

					// The arguments (user, 80) come back with LOC_LANGUAGE_SELECTED, so
					// onEventDispatchedWithArgs calls option 80 and creates an EntryNotif game in
					// the chosen language.
					EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, entryNotifOpponent, Integer.valueOf(80));
					EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);

					langSelectDialog.onLanguageGridShow(this, LocalizationGridDialog$DialogExperience.CREATE_GAME, entryNotifOpponent, LocalizationEvent$Subtype.EntryNotif_CreateGame, false);
				}
			} catch (UserNotFoundException e) {
				Words2Application.getInstance().caughtException(e);
			}
		}
	}

	/**
	 * Runs the launch action named in the extras, or in the JSON "action_params" extra when the
	 * direct key is absent. It returns false when the extras are null, no action can be found, or
	 * GameCreate lacks a sender. Every other path, any unmatched action included, returns true.
	 */
	protected boolean handleLaunchAction(Bundle extras)
	{
		boolean actionHandled = false;
		if (extras == null)
		{
			// bail, no actions possible
			return actionHandled;
		}

		// The key comes from the launch activity's LaunchAction definition.
		String launchAction = extras.getString(Words2LaunchActivity.LaunchAction.getKey());

		String senderId = null;
		String senderName = null;
		Game.GameLanguage deviceLang = null;
		List<Game.GameLanguage> extraLangs = new ArrayList<Game.GameLanguage>();

		// Fallback form: a JSON string with "launch_action" and optional sender and language
		// fields. Malformed JSON, or JSON without "launch_action", leaves the action null and
		// returns false.
		if (launchAction == null)
		{
			// try and parse the action params
			try {
				JSONObject json = new JSONObject(extras.getString("action_params", "{}"));
				launchAction = json.getString("launch_action");
				// These fields are read in order inside their own try, so the first missing one
				// stops the rest. For example JSON with "sender_id" but no "sender_name" leaves
				// senderId set, senderName null and deviceLang null.
				try {
					senderId = json.getString("sender_id");
					senderName = json.getString("sender_name");
					deviceLang = Game.GameLanguage.fromLanguageCode(json.getString("dl"));
					extraLangs = Game.GameLanguage.getLanguageListFromJsonArray(json.getJSONArray("el"));
				} catch (JSONException ex) {
					//do nothing
				}
			} catch (JSONException ex) {
				//do nothing
			}
			if (launchAction == null)
			{
				return actionHandled;
			}
		}

		// The push category is passed through to every click log below.
		String categoryFromPushNotification = extras.getString("ztrack_notification_category");
		int actionHashCode = launchAction.hashCode();

		// Actions are compared by name with the precomputed hash code.
		if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.GameCreate, launchAction, actionHashCode))
		{
			// Sender id and name come from the extras first and the JSON second; if either is
			// missing from both, nothing is created and false is returned.
			String opponentId = extras.getString("sender_id");
			if (opponentId == null)
			{
				if (senderId == null)
				{
					return actionHandled;
				}
				opponentId = senderId;
			}
			String opponentName = extras.getString("sender_name");
			if (opponentName == null)
			{
				if (senderName == null)
				{
					return actionHandled;
				}
				opponentName = senderName;
			}

			try {

				// An English-only device with no extra languages gets a simple username
				// confirmation; everyone else picks a language in the grid. Both use option 67, so
				// confirming creates a Recommended game. A missing "dl" field leaves deviceLang
				// null and picks the grid.
				if( extraLangs.size() <= 0 && deviceLang == Game.GameLanguage.ENGLISH ) {
					UsernameConfirmationDialogData data = new UsernameConfirmationDialogData(
							this,
							opponentName,
							Long.parseLong(opponentId),
							67
					);
					this.showConfirmationDialog(data.getCreateOption(), data.getId(), data, true);
				}  else {
					showGameplayLanguageSelectDialog(67, Long.parseLong(opponentId), true, LocalizationGridDialog$DialogDisplay.VS_PLAYER);
				}

				// Track FLOW_PUSHNOTIFICATIONS
				Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", categoryFromPushNotification, null, null, null, "clicked", null, false);
			}
			catch (NumberFormatException ex)
			{
				//do nothing
			}
		}
		else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowGame, launchAction, actionHashCode)
			|| Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowConversation, launchAction, actionHashCode))
		{
			// Showing a game or conversation closes any open MVP dialogs first.
			DialogMvpManager.getInstance().closeActiveDialogs();
			final String action = launchAction;
			final int hashCode = actionHashCode;

			// After the game loads, conversation actions also open chat; plain show-game actions
			// stop at the board. Load failures are ignored.
			AppModelCallback<IGameManager> gameLoadCallback = new AppModelCallback<IGameManager>() {

				@Override
				public void onSuccess(IGameManager gameManager) {
					if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowConversation, action, hashCode))
					{
						showChat(gameFragment);
					}
				}

				@Override
				public void onFailure(AppModelCallbackData appModelCallbackData) {
				}
			};

			// Without "game_id" nothing opens. A non-numeric id or a game missing from storage is
			// reported as a caught exception.
			String launchGameId = extras.getString("game_id");
			if( launchGameId != null ) {
				try {
					long deepLinkGameId = Long.parseLong(launchGameId);

					app.getGameCenter().setCurrentGame(deepLinkGameId, gameLoadCallback);
					long opponentId = extras.getLong("OPPONENT_ID");
					try {
						// Same invite/move label rule as move notifications: at most one move
						// counts as an invite.
						String categoryFromUser = WFApplication.getInstance().getLocalStorage().getMoves(deepLinkGameId).size() <= 1 ? "invite" : "move";
						Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", categoryFromPushNotification, categoryFromUser, null, "app_open", "clicked", String.valueOf(opponentId), true);
					} catch (GameNotFoundException e) {
						Words2Application.getInstance().caughtException(e);
					}
				} catch (NumberFormatException ex) {
					Words2Application.getInstance().caughtException(ex);
				}
			}
		}
		else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowGameCreate, launchAction, actionHashCode))
		{
			// Opens the create tab directly, without animation.
			Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", categoryFromPushNotification, null, null, null, "clicked", null, false);

			setPage(4, false);// create game screen
		}
		else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.Settings, launchAction, actionHashCode)
			|| Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.UserAccountSettings, launchAction, actionHashCode))
		{
			Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", categoryFromPushNotification, null, null, null, "clicked", null, false);

			// Settings actions switch to the profile tab and open settings on top with request
			// code 3, so its result comes back through onActivityResult.
			setPage(2, false);
			Intent intent = new Intent(Words2UXActivity.this, Words2UXSettingsActivity.class);
			startActivityForResult(intent, 3);
			this.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
		}
		else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.FacebookContacts, launchAction, actionHashCode))
		{
			if (categoryFromPushNotification != null) {
				Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", categoryFromPushNotification, null, null, null, "clicked", null, false);
			}

			// Facebook contacts open the create tab and then the friends list, which only
			// refreshes here since the flag passed is false.
			setPage(4, false);// create game screen
			onShowFriendsList(false, false);
		}
		else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.GameList, launchAction, actionHashCode))
		{
			Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", categoryFromPushNotification, null, null, null, "clicked", null, false);

			// set the page to be gameslist
			setPage(0, false);
		}
		else
		{
			// The result of this last comparison is not used, so unmatched actions and the store
			// action both fall through to return true.
			Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.Store, launchAction, actionHashCode);
		}

		actionHandled = true;
		return actionHandled;
	}

	/**
	 * Miscellaneous notifications are dispatched by launch action, which also logs them.
	 */
	protected void handleMiscNotification(Intent intent)
	{
		if (intent.getExtras() != null)
		{
			handleLaunchAction(intent.getExtras());
		}
	}

	/**
	 * Routes an intent with extras: notification taps by kind, friends-list requests, create-game
	 * navigation, returns from the game navigator, and main-UI requests. It then closes the
	 * purchase-flow background unless the main UI was requested. The caller must ensure the extras
	 * bundle is not null.
	 */
	protected void processIntent(Intent intent)
	{
		Bundle bundle = intent.getExtras();
		// Notification flags are tested in a fixed order, and only the first one present is
		// handled.
		if (bundle.getBoolean("FROM_NOTIFICATION"))
		{
			// A launch from a notification invalidates the startup timing measurement.
			performanceMetricsManager.invalidateTiming(WFPerformanceMetricsManager.TIMING_CATEGORY, WFPerformanceMetricsManager.TIMING_NAME);

			if (bundle.getBoolean("FROM_OTHER_NOTIFICATION"))
			{
				handleOtherNotificationClick(intent);
			}
			else if (bundle.getBoolean("FROM_CHAT_NOTIFICATION"))
			{
				handleChatNotificationClick(intent);
			}
			else if (bundle.getBoolean("FROM_ZCONVERSATION_CHAT_NOTIFICATION"))
			{
				handleConversationChatNotificationClick(intent);
			}
			else if (bundle.getBoolean("FROM_MOVE_NOTIFICATION"))
			{
				handleMoveNotificationClick(intent);
				// Move notifications also destroy any custom confirmation dialog left over from
				// before.
				destroyCustomConfirmationDialog();
			}
			else if (bundle.getBoolean("FROM_NUDGE"))
			{
				handleNudgeNotificationClick(intent);
			}
			else if (bundle.getBoolean("FROM_WOTD"))
			{
				handleWotdNotificationClick(intent);
			}
			else if (bundle.getBoolean("FROM_MISC_NOTIFICATION"))
			{
				// tracking is handled individually in handleMiscNotification()
				handleMiscNotification(intent);
			}
			else if (bundle.getBoolean("FROM_ENTRY_NOTIF"))
			{
				handleEntryNotification(intent);
			}
		}
		else if (bundle.getBoolean("SHOW_FRIENDS_LIST"))
		{
			// Lapsed users under React UX get no friends list; otherwise FTUE_V3 decides, and a
			// list that will show hides the main UI first.
			if(lapsedUserManager.isUserLapsed() && reactUxConfig.enableReactUX()) {
				showingFriendsList = false;
			} else {
				showingFriendsList = bundle.getBoolean("FTUE_V3");
				if (showingFriendsList)
				{
					hideMainUI();
				}
			}
			// With a valid Facebook session whose refresh has not reported back, the list waits
			// until onCreate's refresh callback shows it; otherwise it is shown now.
			if (facebookManager.isSessionValid() && !facebookRequested)
			{
				pendingFriendsList = true;
			}
			else
			{
				onShowFriendsList(showingFriendsList, false);
				pendingFriendsList = false;
			}
		}
		else if (bundle.getBoolean("CREATE_GAME_NAVIGATION"))
		{
			// Only showPage "1" acts: phones open the create tab, and portrait tablets open the
			// create activity flagged to create a branded solo-play game.
			String page = bundle.getString("showPage");
			if ("1".equals(page))
			{
				if (!Words2Application.getInstance().isTablet())
				{
					setPage(4, true);// create game screen
				}
				else if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
				{
					Intent createGameIntent = new Intent(Words2UXActivity.this,
						CreateActivity.class);
					createGameIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
					createGameIntent.putExtras(intent);
					createGameIntent.putExtra("createBrandedSoloPlayGame", true);
					startActivityForResult(createGameIntent, 4);
					overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
				}
			}
		}
		else if (bundle.getBoolean("FROM_GAME_NAVIGATOR"))
		{
			// check if we're returning from the game navigator with a game to open
			long id = intent.getLongExtra("GAME_ID", -1);
			// Returning from the game navigator opens the board when a game id came back or the
			// game is co-op.
			boolean coopGame = intent.getBooleanExtra("IS_COOP_GAME", false);
			if (id != -1 || coopGame)
			{
				onGameStarted();
			}
		}
		else if (bundle.getBoolean("SHOW_MAIN_UI"))
		{
			// SHOW_MAIN_UI hides any open board before restoring the main UI.
			hideGameBoard(gameFragment);
			showMainUI();
		}
		// Every other intent closes the purchase-flow background.
		if (!bundle.getBoolean("SHOW_MAIN_UI")) //Hide background from starting a new intent
		{
			EventBus.getInstance().dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
		}
	}

	/**
	 * Handles an intent delivered to the running activity: closes any username search, moves to
	 * the requested page, and processes the intent like a launch.
	 */
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one.
		setIntent(intent);

		if (intent.getExtras() != null)
		{
			// Either username search UI is closed, so the new intent's screen is not covered.
			if (Words2Config.isNewDialogSystemEnabled())
			{
				if (usernameSearchPresenter != null) {
					usernameSearchPresenter.close();
				}
			} else {
				if (userNameSearchDialog != null && userNameSearchDialog.isShowing())
				{
					userNameSearchDialog.dismiss();
				}
			}

			// During a tablet create, the page switch waits for the
			// LANGUAGES_ENABLED_UPDATED_DIALOG event. A missing PAGE_TO_SHOW reads as 0, which
			// means the games list.
			if (Words2Application.getInstance().isTablet() && tabletCreatePending)
			{
				pendingPageToShow = intent.getExtras().getInt("PAGE_TO_SHOW");
				EventBus.getInstance().registerEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
			}
			else
			{
				setPage(intent.getExtras().getInt("PAGE_TO_SHOW"), false);
			}

			// Runs after the page switch, so actions that call setPage themselves decide the final
			// page.
			processIntent(intent);
		}
	}

	/**
	 * Shows the gameplay language grid dialog
	 *
	 * @param customDialogOption
	 * @param id
	 * @param picture
	 * @param display
	 */
	protected void showGameplayLanguageSelectDialog(int customDialogOption, long id, boolean picture, LocalizationGridDialog$DialogDisplay display)
	{
		// Does nothing while another dialog owned here is showing.
		if(popupShowing)
			return;

		// The grid starts in fast mode when the FTUE fast-play default is on.
		boolean fastModeOn = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();

		User user = null;
		// Player displays pass (user, option) as event arguments, so the selected language comes
		// back to onCustomDialogPositiveButtonClicked with that user's id. VS_SMARTMATCH passes
		// (option, id) instead. VS_SOLO is reported as an exception because solo play uses option
		// 70.
		switch (display) {
			case VS_PLAYER:
			case FEATURED_FRIEND:
			case DISCOVER:
			case DISCOVER_ALPHA:
			case DISCOVER_SECONDARY:
			{
				try
				{
					user = Words2Application.getInstance().getUserCenter().getUser(id);
				}
				catch (UserNotFoundException e)
				{
					Words2Application.getInstance().caughtException(e);
				}

				// An unknown user is reported and no grid is shown.
				if (user != null)
				{
					// register for LOC_LANGUAGE_SELECTED
					EventBus.getInstance().registerEventWithArgs(
							Event.Type.LOC_LANGUAGE_SELECTED,
							this,
							user,
							customDialogOption);

					// register for DIALOG_DISMISSED
					EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);

					// The display type picks the analytics subtype; VS_PLAYER and any other player
					// display fall to Versus_CreateGame.
					LocalizationEvent$Subtype eventSubtype =
							display == LocalizationGridDialog$DialogDisplay.FEATURED_FRIEND ? LocalizationEvent$Subtype.Recommended_CreateGame :
									display == LocalizationGridDialog$DialogDisplay.DISCOVER ? LocalizationEvent$Subtype.Discover_CreateGame :
											display == LocalizationGridDialog$DialogDisplay.DISCOVER_ALPHA ? LocalizationEvent$Subtype.Discover_Alpha_CreateGame :
													display == LocalizationGridDialog$DialogDisplay.DISCOVER_SECONDARY ? LocalizationEvent$Subtype.Discover_Secondary_CreateGame :
															LocalizationEvent$Subtype.Versus_CreateGame;

					LocalizationGridDialog langSelectDialog = new LocalizationGridDialog();
					langSelectDialog.onLanguageGridShow(this,
							LocalizationGridDialog$DialogExperience.CREATE_GAME,
							user,
							eventSubtype,
							fastModeOn
					);
				}

				break;
			}

			// Two arguments make onEventDispatchedWithArgs call the option with the id. FTUE
			// option 15 with friends, for example, creates an FTUE random match in the chosen
			// language.
			case VS_SMARTMATCH:
			{
				// register for LOC_LANGUAGE_SELECTED
				EventBus.getInstance().registerEventWithArgs(
						Event.Type.LOC_LANGUAGE_SELECTED,
						this,
						customDialogOption,
						id);

				// register for DIALOG_DISMISSED
				EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);

				LocalizationGridDialog langSelectDialog = new LocalizationGridDialog();
				langSelectDialog.onLanguageGridShow(this, LocalizationGridDialog$DialogExperience.SMART_MATCH, null, LocalizationEvent$Subtype.SmartMatch_CreateGame, fastModeOn);
				break;
			}

			case VS_SOLO:
				Words2Application.getInstance().caughtException(new FastModeManager$FastModeException("Invalid SOLO PLAY path hit! Type: " + customDialogOption));
				break;

			default:
				break;
		}
	}

	/**
	 * No single fragment is supplied to the base activity; this screen builds its own.
	 */
	@Override
	protected Words2UXBaseFragment newFragment()
	{
		return null;
	}

	//TABLET RIGHT RAIL LOGIC

	final void updateChatUnreadCount()
	{
		// Shows the current game's unread chat count on the tablet header counter, taken from the
		// conversation center for games that use it and from local chat storage otherwise. A count
		// of 0 or less clears the text, and a missing game or user leaves it unchanged.
		TextView counterView = tabletChatCounter;
		try
		{
			if (counterView != null)
			{
				long gameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();

				int unreadCount;
				// Games that use the conversation center count unread messages in the conversation
				// whose id is generated from the game.
				if ( Words2Application.getInstance().getConversationCenter().isGameUsingZConv(gameId) )
				{
					com.meldelix.words2.game.data.Game game = Words2Application.getInstance().getGameCenter().getGame(gameId);
					String conversationId = ConversationUtils.generateConversationId(game);
					unreadCount = Words2Application.getInstance().getConversationCenter().getUnreadCount(conversationId);
				}
				else
				{
					unreadCount = Words2Application.getInstance().getLocalStorage().getChatMessageStorage()
						.getNumberOfUnreadChatMessages(gameId);
				}

				if (unreadCount > 0)
				{
					tabletChatCounter.setText(String.valueOf(unreadCount));
				}
				else
				{
					tabletChatCounter.setText("");
				}
			}
		}
		catch (GameNotFoundException e)
		{
		}
		catch (UserNotFoundException e)
		{
		}
	}

	/**
	 * Tablets open the profile as its own activity with request code 6, reusing an existing
	 * instance on top.
	 */
	@Override
	public void onProfileWidgetClicked()
	{
		Intent profileIntent = new Intent(this, ProfileActivity.class);
		profileIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
			| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivityForResult(profileIntent, 6);
		overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
	}

	/**
	 * Tablets open the leaderboard as its own activity with request code 5.
	 */
	@Override
	public void onLeaderboardWidgetClicked()
	{
		Intent leaderboardIntent = new Intent(this, LeaderboardActivity.class);
		leaderboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
			| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivityForResult(leaderboardIntent, 5);
		overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
	}

	/**
	 * Logs the click and opens settings with request code 3; the result may name a game to open.
	 */
	@Override
	public void onSettingsClicked(int appLaunchPosition)
	{
		Words2ZTrackHelper.getInstance().countFlowsGameslist("game_settings_screen", "clicked");
		Intent intent = new Intent(this, Words2UXSettingsActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
			| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivityForResult(intent, 3);
		this.overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);
	}

	/**
	 * Marks the first time user experience as completed, locally and in the user data.
	 */
	public void markFTUECompleted () {
		// The local preference is set first, so FTUE counts as done even if the user lookup below
		// fails.
		Words2Application.getInstance().getUserCenter().getUserPreferences().setFirstTimeUserExperienceCompleted(true);
		try {
			User userModel = Words2Application.getInstance().getUserCenter().getUser();

			Words2Application.getInstance().getInstallTracker().trackFTUEComplete(userModel);

			// The same millisecond timestamp string is stored in the local user data and sent in
			// the background user-data update.
			String ftueCompleteTimeString = String.valueOf(System.currentTimeMillis());
			Words2Application.getInstance().getUserCenter().setUserDataObject("ftue_complete", ftueCompleteTimeString);
			Map<String, Object> map = new HashMap<>();
			map.put("ftue_complete", ftueCompleteTimeString);
			Words2Application.getInstance().getUserCenter().setUserData(map, null, com.meldelix.words2.base.remoteservice.ThreadMode.BackgroundThread);
		} catch (UserNotFoundException exc) {
			Words2Application.getInstance().caughtException(exc);
		}
	}

	/**
	 * Stores the create request in the static pending fields and opens the tutorial with request
	 * code 8. Its result runs handleReturnFromTutorialFTUEv3, which creates the stored game.
	 */
	public void showTutorialFTUEv3(int createType, long createId, String lastPlayedLocale, boolean hasFriends)
	{
		pendingCreateType = createType;
		pendingCreateId = createId;
		pendingLocale = lastPlayedLocale;
		pendingHasFriends = hasFriends;

		Intent tutorialIntent = new Intent(Words2UXActivity.this, Words2UXTutorialActivity.class);
		tutorialIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		tutorialIntent.putExtra("TUTORIAL_REQUEST_SOURCE", "gamelist");
		startActivityForResult(tutorialIntent, 8);
		overridePendingTransition(R.anim.pull_up_from_bottom, 0);
	}

	/**
	 * The result code and data are not read; the stored create request runs whatever the tutorial
	 * returned.
	 */
	public void handleReturnFromTutorialFTUEv3(int resultCode, Intent data)
	{
		handleCreateGameFTUEv3(pendingCreateType, pendingCreateId, pendingLocale, pendingHasFriends);
	}

	/**
	 * Creates the FTUE game chosen on the create screen. Types 3 to 8 create user games, 9 to 13
	 * Facebook-friend games, 15 a random match, and 19 a classic bot game. Any other type just
	 * returns to the main UI.
	 */
	public void handleCreateGameFTUEv3(final int createType, final long id, final String locale, final boolean hasFriends)
	{
		switch (createType)
		{
			case 3:
				createUserGame(id, Game.CreateType.Alpha, locale);
				break;
			case 4:
				createUserGame(id, Game.CreateType.AlphaSearch, locale);
				break;
			case 5:
				createUserGame(id, Game.CreateType.UsernameSearch, locale);
				break;
			case 6:
				createUserGame(id, Game.CreateType.Recommended, locale);
				break;
			case 7:
				createUserGame(id, Game.CreateType.TopSuggestion, locale);
				break;
			case 8:
				createUserGame(id, Game.CreateType.NewAndReturned, locale);
				break;
			case 9:
				createFacebookFriendGame(id, Game.CreateType.Alpha, locale);
				break;
			case 10:
				createFacebookFriendGame(id, Game.CreateType.AlphaSearch, locale);
				break;
			case 11:
				createFacebookFriendGame(id, Game.CreateType.TopSuggestion, locale);
				break;
			case 12:
				createFacebookFriendGame(id, Game.CreateType.NewAndReturned, locale);
				break;
			case 13:
				createFacebookFriendGame(id, Game.CreateType.Recommended, locale);
				break;

			// Players with friends pick a language before matching; others are matched at once in
			// the given locale.
			case 15:
				if (hasFriends)
				{
					showGameplayLanguageSelectDialog(15, id, true, LocalizationGridDialog$DialogDisplay.VS_SMARTMATCH);
				}
				else
				{
					createFtueRandomGame(locale);
				}
				break;

			// Type 19 creates a classic bot game and passes 19 as its sub type for logging.
			case 19:
				createBotGameWithMode(19, locale, Game.GameBoardMode.CLASSIC);
				break;

			default:
				showMainUI();
				break;
		}
	}

	/**
	 * Random match for FTUE: it must match immediately or fail, and success marks FTUE complete
	 * before the inherited handling opens the game.
	 */
	private void createFtueRandomGame(String locale)
	{
		AppModelCallback<Game> ftueRandomGameCallback = new Words2UXActivity$Words2UXGameFragmentCallback(this) {
			@Override
			public void handleSuccess(final Game createdGame)
			{
				markFTUECompleted();

				super.handleSuccess(createdGame);
			}
		};

		Words2Application.getInstance().getGameCenter().createRandomGame(ftueRandomGameCallback, Game.CreateType.FtueHumanRandom, Game.SubCreateType.ImmediateMatchOrFail, ThreadMode.BackgroundThreadCallbackToUI,
			Game.GameLanguage.fromLanguageCode(locale));
	}

	/**
	 * Facebook-friend FTUE games use tutorialGameCallback, which logs the FTUE completion and
	 * marks FTUE done.
	 */
	private void createFacebookFriendGame(long id, Game.CreateType createType, String locale)
	{
		app.getGameCenter().createGameAgainstFacebookFriend(id, false, createType,
			Game.GameLanguage.fromLanguageCode(locale), tutorialGameCallback, ThreadMode.BackgroundThreadCallbackToUI);
	}

	/**
	 * FTUE user games log completion and mark FTUE done before the inherited success handling; an
	 * unknown opponent is reported.
	 */
	private void createUserGame(long id, Game.CreateType createType, String locale)
	{
		AppModelCallback<Game> gameCreateCallback = new Words2UXActivity$Words2UXGameFragmentCallback(this) {
			@Override
			public void handleSuccess(final Game createdGame)
			{
				Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "ftue", "complete", "activity_system", null);

				markFTUECompleted();

				super.handleSuccess(createdGame);
			}
		};

		try
		{
			app.getGameCenter().createGameAgainstUser(id, createType, gameCreateCallback, ThreadMode.BackgroundThreadCallbackToUI,
				Game.GameLanguage.fromLanguageCode(locale));
		}
		catch (UserNotFoundException e)
		{
			app.caughtException(e);
		}
	}

	/**
	 * Offers the language selector only on non-English devices, when no languages are enabled yet
	 * or the selector has been asked for, and while the friends list is not showing. Once the
	 * popup manager has queried, it opens directly unless a dialog or deep link is active; before
	 * that it sets wantsFtueLanguage so the popup manager shows it later.
	 */
	final void maybeShowLanguageSelector()
	{
		if(LocalizationManager.getDeviceUIGameLanguage().compareTo(com.meldelix.words2.game.data.GameLanguage.ENGLISH) != 0  // only for non-English device languages
				&& (LocalizationManager.getEnabledLanguagesForLocalUser().size() == 0 || LocalizationManager.shouldShowFTUELanguageSelector()) // show if first time or user checked to enable more languages
				&& !showingFriendsList)
		{
			// Before the first query the popup manager would not yet know about the wish, so it is
			// recorded for onQuery to report.
			if(queryReceived)
			{
				if (!popupShowing && !deepLinkManager.handlingDeepLink())
				{
					displayFTUELanguageSelectorDialog();
				}
			}
			else
			{
				wantsFtueLanguage = true;
			}
		}
	}

	/**
	 * Handles events registered with arguments. LOC_LANGUAGE_SELECTED carries the chosen language
	 * and board mode and is routed by the registered arguments to a create call on the UI thread.
	 * A DIALOG_DISMISSED that is not a localization event reports a cancelled smart match and
	 * releases the popup.
	 */
	@Override
	public void onEventDispatchedWithArgs(Event nonNativeEvent, Object[] args)
	{
		if (nonNativeEvent instanceof LocalizationEvent)
		{
			LocalizationEvent locEvent = (LocalizationEvent) nonNativeEvent;

			switch (nonNativeEvent.getEventType())
			{
				case LOC_LANGUAGE_SELECTED:

					// Any language selection ends a pending FTUE language request.
					wantsFtueLanguage = false;

					runOnUiThread(new Runnable() {

						@Override
						public void run()
						{
							String language = locEvent.getParamString();
							Game.GameBoardMode gbMode = (Game.GameBoardMode) locEvent.getParamSerializable();

							// Argument shape (User, option) comes from player grids and entry
							// notifications, and calls that option with the user's id.
							if (args[0] instanceof User)
							{
								User opponent = (User) args[0];
								int customDialogOption = (Integer) args[1];
								onCustomDialogPositiveButtonClicked(customDialogOption, opponent.getUserId(), language, gbMode);
							}
							else
							{
								int customDialogOption = (Integer) args[0];
								// A single Integer argument comes from option 70 and creates a bot
								// game; an (option, id) pair comes from the smart-match grid and
								// calls that option with the id.
								if (args.length == 1)
								{
									// solo play language selection
									createBotGameWithMode(customDialogOption, language, gbMode);
								}
								else
								{
									onCustomDialogPositiveButtonClicked(customDialogOption, (Long) args[1], language, gbMode);
								}
							}
						}
					});

					break;

				default:
					break;
			}
		}

		else
		{
			switch (nonNativeEvent.getEventType())
			{
				// Treats the dismissal as a smart-match cancel through option 68, and hands the
				// popup slot back.
				case DIALOG_DISMISSED:
					onCustomDialogNegativeButtonClicked(68, 0);
					popupShowing = false;
					popupManager.popupDismissed();
					break;

				default:
					break;
			}
		}
	}

	/**
	 * Handles events without arguments, split by event class: the main-thread init event, purchase
	 * events, highlight requests, and the plain events registered in onCreate, onResume,
	 * onNewIntent and the grid helpers.
	 */
	@Override
	public void onEventDispatched(Event nonNativeEvent)
	{

		if (nonNativeEvent instanceof MainThreadEvent)
		{
			switch (nonNativeEvent.getEventType())
			{

				// Arrives when the THREAD_INIT dispatch from onCreate succeeds.
				case THREAD_INIT:

					registerDialogEvents();

					break;

				default:
					break;

			}

		}
		else if (nonNativeEvent instanceof PurchaseEvent)
		{
			PurchaseEvent purchaseEvent = (PurchaseEvent) nonNativeEvent;
			switch (purchaseEvent.purchaseType)
			{
				// Only a finished no-ads purchase is handled; other purchase events are ignored.
				case NO_ADS_IAP:
					if (nonNativeEvent.getEventType() == Event.Type.PURCHASE_FINISHED) {
						handleNoAdsPurchaseFinished();
					}
					break;
				default:
					break;
			}
		}
		else if (nonNativeEvent instanceof HighlightViewEvent)
		{
			// Highlights the requested view and, when tooltip data is supplied, shows a tooltip on
			// it, both through the thread-safe wrappers.
			HighlightViewEvent highlightViewEvent = (HighlightViewEvent) nonNativeEvent;
			View paramObject = highlightViewEvent.getParamObject();
			if (paramObject != null) {
				highlightViewSafe(paramObject, true);
				TooltipData tooltipData = highlightViewEvent.getTooltipData();
				if (tooltipData != null) {
					showTooltipOnViewSafe(paramObject, tooltipData.titleText(), tooltipData.messageText());
				}
			}
		}
		else
		{
			switch (nonNativeEvent.getEventType())
			{
				// A dismissed dialog ends the grid registrations made for it, reports a
				// smart-match cancel through option 68 and releases the popup slot.
				case DIALOG_DISMISSED:
					popupShowing = false;
					// un-register for DIALOG_DISMISSED
					EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
					// un-register for LOC_LANGUAGE_SELECTED
					EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);

					onCustomDialogNegativeButtonClicked(68, 0);
					popupManager.popupDismissed();
					break;

				// The FTUE language dialog has finished: the popup flag and tablet create are
				// cleared, the one-shot registration is removed, and any page deferred by
				// onNewIntent is applied on the UI thread.
				case LANGUAGES_ENABLED_UPDATED_DIALOG:

					popupShowing = false;
					tabletCreatePending = false;
					EventBus.getInstance().deregisterEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);

					// pendingPageToShow is reset only inside the posted runnable, after setPage
					// has used it.
					if (pendingPageToShow != -1)
					{
						UIUtils.runOnUIThread(new Runnable()
						{
							@Override
							public void run()
							{
								setPage(pendingPageToShow, false);
								pendingPageToShow = -1;
							}
						});
					}
					break;

				// Each arrival on the games list re-evaluates the language selector.
				case APP_ON_GAMESLIST:
					maybeShowLanguageSelector();
					break;

				// These two fast-mode actions run only while the activity is running, not
				// destroyed and resumed.
				case FAST_MODE_CHALLENGE_FRIEND_CLICK:
					if (isRunning() && !isDestroyed() && isResumed)
					{
						onShowFriendsList(false, true);
					}
					break;

				case FAST_MODE_SMART_MATCH_PRESTITIAL_CLICK:
					if (isRunning() && !isDestroyed() && isResumed)
					{
						createRandomGameWithMode(Game.CreateType.FastDialogSmartMatch, Game.GameLanguage.ENGLISH.toLanguageCode(), Game.GameBoardMode.FAST);
					}
					break;

				// All conversation changes refresh the tablet unread counter on the UI thread.
				case PN_CONVERSATION_RECEIVED:
				case MARK_MESSAGE_READ_COMPLETED:
				case GET_CONVERSATIONS_COMPLETED:
				case CONVERSATION_NEW_MSG_RECEIVED:
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							updateChatUnreadCount();
						}
					});
					break;

				case REACT_FRIENDS_DIALOG_SHOW:
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							onShowFriendsList(false, true);
						}
					});
					break;

				// A change in referral no-ads status forces a banner refresh, which hides the
				// banners when ads should no longer show.
				case REFERRALS_NO_ADS_CHANGED:
					UIUtils.runOnUIThreadImmediate(new Runnable() {
						@Override
						public void run() {
							refreshBannerAds(true);
						}
					});
					break;

				// The weekly challenge inline dialog is shown on the UI thread only when the
				// manager asks for it.
				case WEEKLY_CHALLENGE_MODIFIED:
					if (weeklyChallengeManager.shouldShowInlineNotif())
					{
						UIUtils.runOnUIThread(new Runnable() {
							@Override
							public void run() {
								weeklyChallengeManager.showDialog(Words2UXActivity.this, false);
							}
						});
					}
					break;

				// The unseen badge count is fetched through the use case, and its callback is
				// built by UnseenBadgeLambdas.
				case UNSEEN_BADGE_COUNT_UPDATED:
					unseenBadgeCountUseCase.execute(null, UnseenBadgeLambdas.lambdaFactory$(this));
					break;

				case UNSEEN_STORE_COUNT_UPDATED:
					refreshUnseenStoreCount();
					break;

				// Referral and no-turn dialogs are run on the UI thread through their Lambdas
				// factories.
				case REFERRALS_DIALOG_UPDATED:
					runOnUiThread(ReferralsDialogLambdas.lambdaFactory$(this));
					break;

				case NOTURNUX_DIALOG_SHOW:
					runOnUiThread(NoTurnDialogLambdas.lambdaFactory$(this));
					break;

				default:
					break;
			}
		}
	}

	/**
	 * Static entry point: the referrals dialog is offered only while the main UI is visible.
	 */
	public static void showReferralsDialog(Words2UXActivity activity)
	{
		if (activity.isMainUIVisible())
		{
			activity.referralsManager.showReferralsDialogIfAppropriate();
		}
	}

	/**
	 * Static entry point: the no-turn manager decides whether its dialog shows.
	 */
	public static void showNoTurnDialog(Words2UXActivity activity)
	{
		activity.noTurnUxManager.showDialogIfAppropriate();
	}

	/**
	 * A word-history tap on the tablet rail loads the word into the dictionary page (rail page 2)
	 * with a white background, scrolled to the top, and styles the definition toggle as active.
	 */
	@Override
	public void onWordHistoryEntryClicked(String word, String userName)
	{
		if (dictionaryFragment != null && dictionaryFragment.isAdded())
		{
			int bgcolor = Color.WHITE;
			dictionaryFragment.setBackgroundColor(bgcolor);
			dictionaryFragment.scrollToTop(false);
			dictionaryFragment.refreshWithWord(word, true);
			dictionaryFragment.setShareUsername(userName);
			tabletSidePager.setCurrentItem(2, false);
			setTabToggleStyle(definitionButton, historyButton);
		}
	}

	@Override
	public void onUsernameUpdate(String newUsername)
	{
		// This is ignored
	}

	/**
	 * Needs a user name, or nothing happens. Phones and portrait tablets open the dictionary
	 * activity with the word, page and window height; landscape tablets show the latest word from
	 * the rail's history in the rail dictionary instead.
	 */
	@Override
	public void showDictionary(Words2BaseGameFragment fragment, String word, int currentRackSize, String userName)
	{
		if (userName != null)
		{
			if (!Words2Application.getInstance().isTablet()
				|| (Words2Application.getInstance().isTablet()
				&& getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT))
			{
				Intent intent = new Intent(this, Words2UXDictionaryActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("DICTIONARY_WORD", word);
				intent.putExtra("DICTIONARY_WORD_HISTORY", userName);
				intent.putExtra("DICTIONARY_PAGE", currentRackSize);
				intent.putExtra("VIEW_HEIGHT", getWindow()
					.getDecorView().getRootView().getHeight());
				startActivity(intent);
				if (Words2Application.getInstance().isTablet())
				{
					overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
				}
			}
			else
			{
				// on landscape tablets the right rail shows the dictionary
				if (wordHistoryFragment != null && wordHistoryFragment.isAdded())
				{
					// In landscape the word passed in is not used; the history's latest word is
					// shown with an empty user name.
					String autoFillWord = wordHistoryFragment.getLatestWord();
					onWordHistoryEntryClicked(autoFillWord, "");
				}
			}
		}
	}

	/**
	 * Only phones open the add-words screen with the rejected words, locale and game id; tablets
	 * ignore the call.
	 */
	@Override
	public void showInvalidWordSubmission(Words2BaseGameFragment gameFragment, List<String> words, String gameLanguage, long gameId)
	{
		if (!Words2Application.getInstance().isTablet())
		{
			Intent intent = new Intent(this, Words2UXAddWordsActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

			intent.putStringArrayListExtra("SUGGESTED_WORDS", new ArrayList<String>(words));
			intent.putExtra("GAME_LOCALE", gameLanguage);
			intent.putExtra("GAME_ID", new Long(gameId));

			startActivity(intent);
		}
	}

	// SHOW HIDE

	final void showChatOnTablet()
	{
		try
		{
			// When the game's conversation channel is unavailable an error dialog is shown, but
			// the rail still switches to chat below; a missing current game skips the check.
			long gameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();

			// If this game is a zconv game and zconv connection not ready
			// Show error message to user
			if ( Words2Application.getInstance().getConversationCenter().isGameUsingZConv(gameId)
				&& !Words2Application.getInstance().getConversationCenter().isAvailable() )
			{
				ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
				builder.setBasicData(new BasicConfirmationDialogData(Words2UXActivity.this,
					getString(R.string.dialog_error), null, 0,
					getString(R.string.chat_is_not_available),
					getString(R.string.common_dialog_ok), null
				));

				builder.setPositiveListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
					}
				});

				builder.getResult().show();
			}
		}
		catch (GameNotFoundException e)
		{
			//nothing to display here
		}

		// Chat takes the whole rail: the dictionary sub-header is hidden, page 1 is shown and the
		// chat and dictionary icons swap on/off.
		tabletSubHeader.setVisibility(View.GONE);
		tabletSidePager.setCurrentItem(1, false);

		tabletChatButton.setImageDrawable(getResources().getDrawable(
			R.drawable.icon_tablet_chat_on));
		tabletDictionaryButton.setImageDrawable(getResources().getDrawable(
			R.drawable.icon_tablet_dictionary_off));
	}

	// TABLET RIGHT RAIL
	protected void tabletRightRailInit()
	{

		// Wires the tablet right rail: header buttons, the dictionary and history toggle, the
		// search box, and a pager with the create, chat, dictionary and word-history pages in that
		// order. The chat and dictionary buttons start hidden until showGameBoard reveals them.
		tabletSideLayout = (ViewGroup) findViewById(R.id.tablet_side_layout);
		tabletSideCover = findViewById(R.id.tablet_side_fragment_cover);
		tabletSideHeader = (ViewGroup) findViewById(R.id.tablet_side_header);

		tabletChatButton = (ImageView) findViewById(R.id.tablet_side_header_button_chat);
		if (tabletChatButton != null)
		{
			tabletChatButton.setVisibility(View.GONE);
			tabletChatButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					showChatOnTablet();
				}
			});
		}

		tabletChatCounter = (TextView) findViewById(R.id.tablet_side_header_text_counter_chat);
		if (tabletChatCounter != null)
		{
			tabletChatCounter.setVisibility(View.GONE);
		}

		tabletDictionaryButton = (ImageView) findViewById(R.id.tablet_side_header_button_dictionary);
		// The dictionary button opens the word-history page with its sub-header and switches the
		// header icons to dictionary-on.
		tabletDictionaryButton.setVisibility(View.GONE);
		if (tabletDictionaryButton != null)
		{
			tabletDictionaryButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					tabletSubHeader.setVisibility(View.VISIBLE);
					tabletSidePager.setCurrentItem(3, false);
					setTabToggleStyle(historyButton, definitionButton);
					tabletChatButton
						.setImageDrawable(getResources().getDrawable(R.drawable.icon_tablet_chat_off));
					tabletDictionaryButton.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_tablet_dictionary_on));
				}
			});
		}

		tabletSubHeader = (ViewGroup) findViewById(R.id.tablet_side_sub_header);
		tabletSubHeader.setVisibility(View.GONE);

		tabletSubHeaderButtons = (ViewGroup) findViewById(R.id.tablet_side_sub_header_button_layout);

		definitionButton = (TextView) findViewById(R.id.tablet_side_sub_header_button_definition);

		if (definitionButton != null)
		{
			definitionButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					tabletSidePager.setCurrentItem(2, false);
					setTabToggleStyle(definitionButton, historyButton);
				}
			});
		}

		historyButton = (TextView) findViewById(R.id.tablet_side_sub_header_button_history);

		if (historyButton != null)
		{
			historyButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					tabletSidePager.setCurrentItem(3, false);
					setTabToggleStyle(historyButton, definitionButton);
				}
			});
		}

		tabletSearchButton = findViewById(R.id.tablet_side_sub_header_button_search);
		// Opening search hides the sub-header buttons, covers the rail, focuses the search field
		// and brings up the keyboard.
		tabletSearchButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				tabletSearchButton.setVisibility(View.GONE);
				tabletSubHeaderButtons.setVisibility(View.GONE);
				tabletSearchLayout.setVisibility(View.VISIBLE);
				tabletSearchEdit.requestFocus();
				tabletSideCover.setVisibility(View.VISIBLE);
				toggleSoftKeyboard();
			}
		});

		tabletSearchLayout = (ViewGroup) findViewById(R.id.tablet_side_sub_header_search_layout);
		tabletSearchEdit = (EditText_Museo_500) findViewById(R.id.tablet_side_sub_header_edit_search);
		// Search or Done on the keyboard looks up the typed word on the dictionary page and
		// restores the normal sub-header; other actions are left to the system.
		tabletSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
			{
				if (actionId == EditorInfo.IME_ACTION_SEARCH
					|| actionId == EditorInfo.IME_ACTION_DONE)
				{
					tabletSidePager.setCurrentItem(2, false);
					setTabToggleStyle(definitionButton, historyButton);
					dictionaryFragment.setBackgroundColor(Color.WHITE);
					dictionaryFragment.scrollToTop(false);
					dictionaryFragment.refreshWithWord(tabletSearchEdit.getText().toString(),
						true);
					showTabletSearch();
					return true;
				}
				return false;
			}
		});

		tabletCancelButton = findViewById(R.id.tablet_side_sub_header_button_cancel);
		tabletCancelButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showTabletSearch();
			}
		});

		List<Fragment> fragments = new Vector<Fragment>();

		tabletCreateFragment = (NewCreateFragment) Fragment.instantiate(this, NewCreateFragment.class.getName());
		fragments.add(tabletCreateFragment);

		chatFragment = (ChatFragment) Fragment.instantiate(this, ChatFragment.class.getName());
		fragments.add(chatFragment);

		dictionaryFragment = (DictionaryFragment) Fragment.instantiate(this, DictionaryFragment.class.getName());
		fragments.add(dictionaryFragment);

		wordHistoryFragment = (WordHistoryFragment) Fragment.instantiate(this, WordHistoryFragment.class.getName());
		fragments.add(wordHistoryFragment);

		tabletPagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);

		tabletSidePager = (CustomFragmentViewPager) findViewById(R.id.tablet_side_fragment_pager);
		// Swiping is disabled, so only button handlers move the rail, and an offscreen limit of 3
		// keeps all four pages alive.
		tabletSidePager.setPagingEnabled(false);
		tabletSidePager.setOffscreenPageLimit(3);
		tabletSidePager.setAdapter(tabletPagerAdapter);

		// remember the header height once the pager is laid out
		tabletSidePager.getViewTreeObserver().addOnGlobalLayoutListener(
			new ViewTreeObserver.OnGlobalLayoutListener()
			{
				@Override
				public void onGlobalLayout()
				{
					tabletSidePager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					// Read after layout, so it is the laid-out height that hideGameBoard puts
					// back.
					tabletHeaderHeight = tabletSideHeader.getLayoutParams().height;
				}
			});

	}

	/**
	 * Returns the sub-header to its normal state: search button and toggles shown, search field
	 * and cover hidden, keyboard dismissed.
	 */
	final void showTabletSearch()
	{
		tabletSearchButton.setVisibility(View.VISIBLE);
		tabletSubHeaderButtons.setVisibility(View.VISIBLE);
		tabletSearchLayout.setVisibility(View.GONE);
		hideSoftKeyboard();
		tabletSideCover.setVisibility(View.GONE);
	}

	/**
	 * Hides the keyboard using the rail cover's window token; any view in the window would do.
	 */
	protected void hideSoftKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(tabletSideCover.getWindowToken(), 0);
	}

	/**
	 * Toggles the keyboard with SHOW_FORCED, used when the search field opens.
	 */
	protected void toggleSoftKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Styles two toggle buttons: the active one has no background, the bold font and the "on"
	 * colour. The inactive one gets the left-off background if it is the definition button and the
	 * right-off background otherwise, with the regular font.
	 */
	void setTabToggleStyle(TextView activeButton, TextView inactiveButton)
	{
		UIUtils.setBackground(activeButton, null);
		// set inactive state
		UIUtils.setBackground(inactiveButton, inactiveButton == definitionButton ? getResources().getDrawable(
			R.drawable.toggle_left_off) : getResources().getDrawable(R.drawable.toggle_right_off));
		// set button colors
		activeButton.setTextColor(getResources().getColor(R.color.stats_toggle_on));
		activeButton.setTypeface(TypefaceCache.get(this, "fonts/MuseoSansRounded-900.otf"));
		inactiveButton.setTextColor(getResources().getColor(R.color.stats_toggle_off));
		inactiveButton.setTypeface(TypefaceCache.get(this, "fonts/MuseoSansRounded-500.otf"));
	}

	/**
	 * Only large tablets react. Landscape restores the header, rail, create page, history
	 * background and chat. Portrait closes search, switches the header and hides the rail. Both
	 * refresh banners and hide the keyboard.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		if (Words2Application.getInstance().isLargeTablet())
		{
			refreshBannerAds(false);

			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
				EventBus.getInstance().dispatchEvent(new Event(Event.Type.ORIENTATION_TO_LANDSCAPE));
				if (tabletSideLayout != null)
				{
					tabletHeader.onOrientationChange(false);

					// While the friends list is showing, the rail and games list keep their
					// current state.
					if (!showingFriendsList)
					{
						tabletSideLayout.setVisibility(View.VISIBLE);
						gameListFragment.onOrientationChange(false);
					}

					// Re-entering the create page lets it refresh after the orientation change.
					if (tabletCreateFragment != null && tabletCreateFragment.isAdded())
					{
						tabletCreateFragment.setTabletRailBackgroundColor();
						tabletCreateFragment.onEnterFragment();
					}

					if (wordHistoryFragment != null && wordHistoryFragment.isAdded())
					{
						wordHistoryFragment.setBackgroundColor(Color.WHITE);
					}

					if ((chatFragment != null && chatFragment.isAdded()))
					{
						try
						{
							chatFragment.updateGame(true);
						}
						catch (GameNotFoundException e)
						{
							Words2Application.getInstance().caughtException(e);
						}
						catch (ChatMessageNotFoundException e)
						{
							Words2Application.getInstance().caughtException(e);
						}
						catch (UserNotFoundException e)
						{
							Words2Application.getInstance().caughtException(e);
						}
					}
				}
			}
			else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
			{
				EventBus.getInstance().dispatchEvent(new Event(Event.Type.ORIENTATION_TO_PORTRAIT));
				if (tabletSideLayout != null)
				{
					// An open search is closed before the rail is hidden.
					if (tabletSideCover.getVisibility() == View.VISIBLE)
					{
						showTabletSearch();
					}

					tabletHeader.onOrientationChange(true);

					if (!showingFriendsList)
					{
						tabletSideLayout.setVisibility(View.GONE);
						gameListFragment.onOrientationChange(true);
					}
				}
			}

			// Banners are redone for the new orientation: large landscape tablets use the rail
			// video ad, everything else uses banners.
			updateAllBannerAdViewsVisibility(newConfig.orientation);

			hideSoftKeyboard();
		}

	}

	/**
	 * In landscape, hides the rail with INVISIBLE so the layout keeps its space; portrait is left
	 * alone.
	 */
	@Override
	public void disableTabletRightRail()
	{
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
			&& tabletSideLayout != null)
		{
			tabletSideLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Counterpart of disableTabletRightRail, in landscape only.
	 */
	@Override
	public void enableTabletRightRail()
	{
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
			&& tabletSideLayout != null)
		{
			tabletSideLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Phones, small tablets and portrait tablets show chat through the base activity. Large
	 * landscape tablets show it in the right rail on the UI thread and report true.
	 */
	@Override
	public boolean showChat(Words2BaseGameFragment sourceFragment)
	{
		if (!Words2Application.getInstance().isTablet()
			|| Words2Application.getInstance().isSmallTablet()
			|| (Words2Application.getInstance().isTablet()
			&& getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT))
		{
			return super.showChat(sourceFragment);
		}

		// show the chat in the right rail
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				showChatOnTablet();
			}
		});

		return true;
	}

	/**
	 * Opens the FTUE language grid, waits for LANGUAGES_ENABLED_UPDATED_DIALOG and claims the
	 * popup slot until that event clears it.
	 */
	public void displayFTUELanguageSelectorDialog()
	{
		LocalizationGridDialog langSelectDialog = new LocalizationGridDialog();
		langSelectDialog.onLanguageGridShow(this, LocalizationGridDialog$DialogExperience.FTUE, null, LocalizationEvent$Subtype.None, false);
		EventBus.getInstance().registerEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
		popupShowing = true;
	}

	/**
	 * Called by the popup manager after onQuery answered WANT_TO_SHOW, and opens the selector only
	 * while it is still wanted.
	 */
	@Override
	public void onShowPopup(String deeplinkDisplay, Context context)
	{
		if(wantsFtueLanguage)
		{
			displayFTUELanguageSelectorDialog();
		}
	}

	/**
	 * Reports this receiver's own dialog state to the popup manager.
	 */
	@Override
	public boolean isShowingPopup()
	{
		return popupShowing;
	}

	/**
	 * Never asks the popup manager for immediate display.
	 */
	@Override
	public boolean isPopupImmediate()
	{
		return false;
	}

	/**
	 * Records that a query has arrived, so maybeShowLanguageSelector can open dialogs directly
	 * from now on, and answers with the pending wish.
	 */
	@Override
	public PopupManager$QueryState onQuery(String deeplinkDisplay, boolean moreThanDeeplink)
	{
		queryReceived = true;
		return wantsFtueLanguage ? PopupManager$QueryState.WANT_TO_SHOW : PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
	}

	/**
	 * Recomputes the friends-playing counts and badges.
	 */
	@Override
	public void refreshFriendData()
	{
		updateFriendsPlayingAndBadge();
	}

	/**
	 * Refreshes the games list only while its fragment is added.
	 */
	@Override
	public void refreshGamesList()
	{
		if (gameListFragment != null && gameListFragment.isAdded())
		{
			gameListFragment.refreshGamesList();

		}
	}

	/**
	 * Inline content may show only while the main UI is visible.
	 */
	@Override
	public boolean canShowInline()
	{
		return isMainUIVisible();
	}

	/**
	 * Phones and small tablets update chat notifications only while resumed, and large portrait
	 * tablets do the same. Large landscape tablets always update unless chat is open on rail page
	 * 1, where the user already sees new messages.
	 */
	@Override
	public boolean shouldUpdateChatNotifications() {
		boolean shouldUpdate = true;
		if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				shouldUpdate = isResumed;
			} else if (chatFragment != null && chatFragment.isAdded() && tabletSidePager != null && tabletSidePager.getCurrentItem() == 1) {
				// Stop updating if tablet is in landscape mode and chat on the right rail is in focus.
				shouldUpdate = false;
			}
		} else {
			shouldUpdate = isResumed;
		}

		return shouldUpdate;

	}

	// Instantiates the managers in order on the task token
	protected void initTaskTokenManagers()
	{
		// Calling these providers and getters creates each manager on the task queue in this
		// order; the return values are not needed.
		Words2DxComponent component = W2ComponentProvider.get();
		component.provideTosManager();

		Words2Application.getInstance().getAdsPrestitialStateManager();
		Words2Application.getInstance().getFastModeManager();
		Words2Application.getInstance().getReactFriendsManager();
		Words2Application.getInstance().getMultiFriendSelectorManager().setPrestitialRequestListener(this);
		Words2Application.getInstance().getCommsChannelManager();
		migrationManager.initialize();

		component.provideNoTurnUxManager();
		component.provideW2ContactsManager();
		component.provideReferralsSenderManager();
		component.provideAfterTurnLapserManager();
		component.provideLapserInviteManager();
		component.provideEndOfGameZoomListener();
	}

	/**
	 * Refreshes ads: sets up banners when ads should show, or with force also runs the no-ads
	 * handling and hides every banner. The rail layout is looked up again first, since
	 * createBannerViews reads it.
	 */
	void refreshBannerAds(boolean force)
	{
		tabletSideLayout = (ViewGroup) findViewById(R.id.tablet_side_layout);
		if (Words2Application.getInstance().shouldShowAds())
		{
			firstTimeSetupBannerAdViews();
		}
		else if (force)
		{
			handleNoAdsPurchaseFinished();
			hideAllBannerAdViews();
		}
	}

	/**
	 * Initial setup / adding ads container to the UI.
	 */
	protected void firstTimeSetupBannerAdViews() {
		// Banners are not set up while the friends list is showing. The native lobby ad choice
		// comes from the "on" variable of its experiment and defaults to false.
		if (!showingFriendsList) {
			ViewGroup bannerAdContainer = (ViewGroup) findViewById(R.id.ad_container);
			Optimization nativeLobbyAdsOptimization = EOSManager.getInstance().getOptimization("wwf2_native_lobby_ads");
			setupBannerAdViews(bannerAdContainer, Words2Application.getInstance().getMobileAdsBannerAdSlotName(),
				EOSManager.getOptimizationVariable(nativeLobbyAdsOptimization, "on", false));
		}
	}

	@Override
	public void updateAllBannerAdViewsVisibility(int orientation) {
		if (Words2Application.getInstance().isLargeTablet()
			&& orientation == Configuration.ORIENTATION_LANDSCAPE) {
			hideBannerAdViews();
			new StringBuilder("Words2UXActivity.showVideoBannerAdView() - mTabletSideLayout=").append(tabletSideLayout)
				.append(", mVideoAdContainer=").append(videoAdContainer).append(", mVideoAdContainer.getParent()=")
				.append(videoAdContainer != null ? (Object) videoAdContainer.getParent() : "null");
			// Large landscape tablets hide the standard banners and tell the rail video ad it is
			// shown.
			if (videoAdView != null) {
				videoAdView.onViewShown();
			}
		} else {
			showBannerAdViews();
			hideVideoBannerAd();
		}
	}

	/**
	 * Hides both kinds of ads, as hideMainUiInternal does when the board opens.
	 */
	@Override
	public void hideAllBannerAdViews() {
		hideBannerAdViews();
		hideVideoBannerAd();
	}

	/**
	 * After the base banners, large tablets also create the rail video ad once, and only when the
	 * rail container and tablet slot name exist.
	 */
	@Override
	public void createBannerViews() {
		super.createBannerViews();
		if (Words2Application.getInstance().isLargeTablet()) {
			String adSlotName = Words2Application.getInstance().getTabletBannerAdSlotName();
			if (tabletSideLayout != null) {
				videoAdContainer = (ViewGroup) tabletSideLayout.findViewById(R.id.video_ad_container);
			}
			new StringBuilder("Words2UXActivity.createBannerViews() - mTabletSideLayout=").append(tabletSideLayout)
				.append(", mVideoAdContainer=").append(videoAdContainer);
			// The ad view is created at most once per instance; onDestroy destroys it and clears
			// the field.
			if (videoAdContainer != null && adSlotName != null && videoAdView == null) {
				videoAdView = new WebAdView(this, videoAdContainer, adSlotName, getAdZTrackPhylum());
			}
		}
	}

	/**
	 * Tells the rail video ad it is hidden, if one was created.
	 */
	private void hideVideoBannerAd() {
		new StringBuilder("Words2UXActivity.hideVideoBannerAdView() - mTabletSideLayout=").append(tabletSideLayout)
			.append(", mVideoAdContainer=").append(videoAdContainer).append(", mVideoAdContainer.getParent()=")
			.append(videoAdContainer != null ? (Object) videoAdContainer.getParent() : "null");
		if (videoAdView != null) {
			videoAdView.onViewHidden();
		}
	}
}
