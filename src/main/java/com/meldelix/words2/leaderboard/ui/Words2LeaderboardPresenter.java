/*
 * Drives the leaderboard screen. It picks a leaderboard by locale and by friends-or-global type,
 * loads its entries through GetLeaderboardUseCase, and turns the result into the row presenters
 * the view shows. When needed it shows a loading, empty or offline list instead. Entering the
 * fragment starts the weekly reset countdown and a fetch, leaving cancels the countdown, and
 * onDestroy drops the pending fetch and every listener. Connectivity callbacks switch between the
 * offline section and a fresh fetch. The fields hasLoadedEntries, entryPresenters and userRank
 * carry state from one load to the next, and analytics calls reuse the last rank and score.
 */
package com.meldelix.words2.leaderboard.ui;

import android.os.CountDownTimer;
import android.support.v4.util.LongSparseArray;
import android.text.format.DateUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.SetUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.leaderboard.domain.GetLeaderboardUseCase;
import com.meldelix.words2.leaderboard.domain.Leaderboard;
import com.meldelix.words2.leaderboard.domain.LeaderboardManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;
import rx.Subscription;

public class Words2LeaderboardPresenter extends BaseFragmentPresenter<LeaderboardView> implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener, IGameCenterObserver, LeaderboardPresenter
{
  private static final String TAG = Words2LeaderboardPresenter.class.getSimpleName();

  /**
   * Set once in the constructor and then matched against each entry's user id to find the player's
   * row; it stays 0 if the user lookup fails.
   */
  long userId;

  private GetLeaderboardUseCase mGetLeaderboardUseCase;

  private final GameObservers gameObservers;
  final SmartMatchManager smartMatchManager;
  private Words2UserCenter userCenter;
  /**
   * True only after a non-empty list was shown. While it is false and the device is connected,
   * fetchSelectedLeaderboard first shows a full-screen loading row; empty results and going
   * offline set it back to false.
   */
  boolean hasLoadedEntries;
  private Section networkRequiredSection;
  private LeaderboardTaxonomyHelper taxonomyHelper;

  final Words2ConnectivityManager connectivityManager;
  private final GameCenter gameCenter;
  private EventBus eventBus;

  /**
   * Entries from the latest onNext, kept so getUserRank and getPositionInList can search them;
   * null until the first result arrives.
   */
  List<LeaderboardEntryPresenter> entryPresenters;
  /**
   * False at start, so the first leaderboard is the non-global one; only toggleLeaderboardType
   * flips it.
   */
  boolean isGlobalType = false;
  private Leaderboard selectedLeaderboard;

  private final ConfigManager configManager;

  CountDownTimer countdownTimer;
  Subscription leaderboardSubscription;

  /**
   * Read once, when the class is initialized, from the application instance's resources, and
   * applied in the constructor as the top and bottom margin of the empty-state row.
   */
  private static final int nullStateMargin =
      (int) Words2Application.getInstance().getResources().getDimension(R.dimen.leaderboard_null_state_top_bottom_margin);

  private double userScore = 0;

  /**
   * Rank from the last load. Analytics and sharing report userRank + 1, so the initial -1 is
   * reported as 0.
   */
  int userRank = -1;

  private LeaderboardNullStatePresenter nullStatePresenter;
  W2SpacerPresenterFactory spacerPresenterFactory;
  LeaderboardSmartMatchPresenter smartMatchPresenter;

  boolean useSpacers;
  private final boolean isTablet;

  @Inject
  public Words2LeaderboardPresenter(LeaderboardView fragmentView,
                                    GetLeaderboardUseCase getLeaderboardUseCase,
                                    Words2Application application,
                                    @Named("is_tablet") boolean isTablet,
                                    Words2UserCenter userCenter,
                                    Words2ConnectivityManager connectivityManager,
                                    GameCenter gameCenter,
                                    EventBus eventBus,
                                    LeaderboardTaxonomyHelper taxonomyHelper,
                                    LeaderboardSmartMatchPresenter smartMatchPresenter,
                                    @Named("network_required_section") Section networkRequiredSection,
                                    @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory,
                                    LeaderboardNullStatePresenter nullStatePresenter,
                                    @Named("use_spacers") boolean useSpacers,
                                    ConfigManager configManager,
                                    GameObservers gameObservers,
                                    SmartMatchManager smartMatchManager)
  {
    super(fragmentView);

    this.isTablet = isTablet;
    this.configManager = configManager;
    this.gameObservers = gameObservers;
    this.smartMatchManager = smartMatchManager;

    mFragmentView = fragmentView;
    mGetLeaderboardUseCase = getLeaderboardUseCase;

    this.userCenter = userCenter;

    this.connectivityManager = connectivityManager;
    this.gameCenter = gameCenter;

    this.eventBus = eventBus;
    this.taxonomyHelper = taxonomyHelper;

    this.networkRequiredSection = networkRequiredSection;
    this.spacerPresenterFactory = spacerPresenterFactory;

    this.nullStatePresenter = nullStatePresenter;
    this.nullStatePresenter.setMargins(0, nullStateMargin, 0, nullStateMargin);

    this.useSpacers = useSpacers;


    // If the lookup throws, the exception goes to the application's handler and construction
    // continues with userId at 0.
    try {
      userId = userCenter.getUserId();
    }
    catch (UserNotFoundException e) {
      application.caughtException(e);
    }

    this.smartMatchPresenter = smartMatchPresenter;
    
    // Banner-ad events are handled only on phones and game refresh callbacks only on tablets;
    // onDestroy removes both kinds of listener without checking which were added.
    if(!this.isTablet) {
      EventBus.getInstance().registerEvent(Event.Type.BANNER_AD_STARTED, this);
    }
    setSelectedLeaderboardToDefault();

    mFragmentView.setupFooterButtons(isGlobalType);

    if(connectivityManager.isConnected()){
      mFragmentView.showDetailViews();
    }else{
      mFragmentView.hideDetailViews();
    }

    this.connectivityManager.addConnectivityListener(this, false);

    if(isTablet){
      this.gameObservers.addObserver(this);
    }

  }

  /**
   * When the presenter is no longer in use, make sure to unregister handlers and update state
   */

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Stopping the pending fetch keeps its callbacks from updating a view that has been destroyed.
    if (leaderboardSubscription != null) {
      leaderboardSubscription.unsubscribe();
      leaderboardSubscription = null;
    }
    eventBus.deregisterHandler(this);
    connectivityManager.removeConnectivityListener(this);
    gameObservers.removeObserver(this);

  }


  @Override
  public void onGameCreated() {
    // Reports the new game to analytics under whichever leaderboard is currently selected.
    taxonomyHelper.createGameEvent(selectedLeaderboard);
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();

    // Stores when the user last opened the leaderboard, in epoch milliseconds, under a fixed
    // config key.
    configManager.setLong("words2_last_time_to_leaderboard", System.currentTimeMillis());

    startCountdown();

    fetchSelectedLeaderboard();
    // The rank passed is userRank + 1 at this moment, for example 0 if no load has set userRank
    // yet.
    taxonomyHelper.onResumeTaxonomy(selectedLeaderboard, userRank + 1, userScore);

  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();
    cancelCountdown();
  }

  private void cancelCountdown(){
    if(countdownTimer != null){
      countdownTimer.cancel();
      countdownTimer = null;
    }
  }

  /**
   * Starts the countdown timer until the weekly leaderboard reset, replacing any running one.
   * While more than a day is left the display is updated every minute, otherwise every second.
   * When the timer finishes it starts itself again.
   */
  final void startCountdown() {
    cancelCountdown();

    // Time left until one week after the last reset. For example, a reset 6 days and 22 hours ago
    // leaves about 2 hours, so the interval below becomes one second.
    final long countdownTime =  Utils.getLeaderboardLastResetTime() + DateUtils.WEEK_IN_MILLIS - System.currentTimeMillis();

    if (countdownTime <= 0) {
      // countdown completed
      return;
    }
    // The interval is chosen once per start, so a timer begun with 30 hours left keeps ticking
    // once per minute until it is restarted.
    long countdownIntervalInMillis = countdownTime > DateUtils.DAY_IN_MILLIS ? DateUtils.MINUTE_IN_MILLIS : DateUtils.SECOND_IN_MILLIS;
    countdownTimer = new CountDownTimer(countdownTime, countdownIntervalInMillis) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Passes the starting length, the time left and two format strings to Localize, which
        // builds the text shown in the title.
        mFragmentView.updateCountdownDisplay(Localize.getCountdownTime(Words2Application.getInstance(),
                  countdownTime,
                  millisUntilFinished,
                  R.string.leaderboard_title_timer_days_and_hours_left,
                  R.string.leaderboard_title_timer_hours_minutes_seconds_left));
      }

      @Override
      public void onFinish() {
        // After the field is cleared, the new call measures the time to the next weekly reset, or
        // returns without a timer if none is left.
        countdownTimer = null;
        startCountdown();
      }
    }.start();
  }

  /**
   * Method to take user id to get the rank for user
   * @param userId user id for the user
   * @return the rank if found it in the leaderboard otherwise 0.
   */
  private int getUserRank(long userId){
    // Linear scan in which the first matching entry wins, so with duplicate ids the earlier row's
    // rank is used.
    if (entryPresenters != null) {
      for (LeaderboardEntryPresenter entry : entryPresenters) {
        if (entry.getUserId() == userId) {
          return entry.getRank();
        }
      }
    }
    return 0;
  }


  @Override
  public void setSelectedLeaderboardToDefault(){
    // Keeps the current isGlobalType, so calling this after a toggle resets only the locale to the
    // default leaderboard's.
    selectedLeaderboard = Leaderboard.getLeaderboard(LeaderboardManager.defaultLeaderboard.getLocaleCode(), isGlobalType, false);
  }

  /**
   * The empty-state row replaces the list while detail views stay visible, unlike showOffline,
   * which hides them.
   */
  final void showNullState(){
    mFragmentView.showDetailViews();
    List<RecyclerViewPresenter> presenters = new ArrayList<>();
    presenters.add(nullStatePresenter);
    mFragmentView.replaceLeaderboardEntries(presenters);
  }

  /**
   * Returns the position of the entry with specifying user id in the presenters list.
   * @param userId The user id of the user
   * @param base Position offset, 1 when a top spacer precedes the entries, otherwise 0.
   * @return the position if the user id in the list presenters otherwise 0.
   */

  private int getPositionInList(long userId, int base){
    // The index counts only entry rows, so the smart-match row after them never shifts it; base
    // accounts for the top spacer.
    if (entryPresenters != null) {
      int position = 0;
      for (LeaderboardEntryPresenter entry : entryPresenters) {
        if (entry.getUserId() == userId) {
          return position + base;
        }
        position ++;
      }
    }

    return 0;
  }


  private ArrayList<Leaderboard> buildLocaleLeaderboards() {

    ArrayList<Leaderboard> leaderboards = new ArrayList<>();
    boolean global = isGlobalType;

    // Index 0 is always the all-languages board, followed by each enabled language in the order
    // LocalizationManager returns. List positions from the view therefore map directly onto this
    // list.
    leaderboards.add(Leaderboard.getLeaderboard(LocalizationManager.getLeaderboardAllLanguagesCode(), global, false));
    for (GameLanguage language : LocalizationManager.getEnabledLanguagesForLocalUser()) {
      leaderboards.add(Leaderboard.getLeaderboard(language.toLanguageCode(), global, false));
    }
    return leaderboards;
  }



  @Override
  public void fetchSelectedLeaderboard() {
    mFragmentView.showTitle(isGlobalType);

    if(!hasLoadedEntries && connectivityManager.isConnected()) {
      FullScreenLoadingPresenter loadingPresenter = new FullScreenLoadingPresenter();
      List<RecyclerViewPresenter> loadingList = new ArrayList<>();
      loadingList.add(loadingPresenter);
      mFragmentView.showDetailViews();
      mFragmentView.replaceLeaderboardEntries(loadingList);
    }

    // The earlier request is unsubscribed so a late result for a previous selection is not
    // delivered to this subscriber.
    if (leaderboardSubscription != null) {
      leaderboardSubscription.unsubscribe();
    }
    leaderboardSubscription = mGetLeaderboardUseCase.execute(selectedLeaderboard, new Subscriber<List<LeaderboardEntryPresenter>>() {
      @Override
      public void onCompleted() {
        leaderboardSubscription = null;
      }

      @Override
      public void onError(Throwable e) {
        leaderboardSubscription = null;
        // On failure, the current connection decides between the empty state and the offline
        // section.
        if(connectivityManager.isConnected()){
          showNullState();
        }else{
          showOffline();
        }
      }

      @Override
      public void onNext(List<LeaderboardEntryPresenter> entryPresenterList) {
        entryPresenters = entryPresenterList;
        mFragmentView.showTitle(isGlobalType);
        // Connectivity is checked again on arrival because the device may have gone offline while
        // the request was running.
        if (!connectivityManager.isConnected()) {
          showOffline();
        }else if (ListUtils.isEmpty(entryPresenterList)) {
          showNullState();
          hasLoadedEntries = false;
        } else {
          mFragmentView.showDetailViews();

          ArrayList<RecyclerViewPresenter> presenters = new ArrayList<>();
          entryPresenterList.get(0).setIsFirst(true);

          // With 7 or fewer entries, a smart-match row follows the list and takes the place of the
          // last row; with 8 or more, the last entry is marked last instead.
          boolean shouldShowSmartMatch = !ListUtils.isEmpty(entryPresenterList) && entryPresenterList.size() <= 7;
          if (!shouldShowSmartMatch) {
            entryPresenterList.get(entryPresenterList.size() - 1).setIsLast(true);
          }
          presenters.addAll(entryPresenterList);
          if(shouldShowSmartMatch) {
            int numOfSmartMatchRequests = smartMatchManager.getNumOfAllSmartMatchRequests();
            Words2Application context = Words2Application.getInstance();

            // For example, 0 pending requests gives the create-opponent text, 1 gives the
            // searching text, and 3 gives the plural searching text formatted with 3.
            String subtitle = numOfSmartMatchRequests <= 0 ? context.getString(R.string.create_opponent) :
                              numOfSmartMatchRequests == 1 ? context.getString(R.string.create_searching) :
                              context.getString(R.string.create_searching_multiple, numOfSmartMatchRequests);
            smartMatchPresenter.setSubtitle(subtitle);
            presenters.add(smartMatchPresenter);
          }
          int base = 0;

          // Worked case: 5 entries with spacers give TOP spacer, 5 entries, smart match, BOTTOM
          // spacer, with base 1, so the user's entry at index 2 becomes position 3.
          if(useSpacers) {
            base = 1;
            presenters.add(0, spacerPresenterFactory.create(SpacerPosition.TOP));
            presenters.add(spacerPresenterFactory.create(SpacerPosition.BOTTOM));
          }

          mFragmentView.replaceLeaderboardEntries(presenters);

          hasLoadedEntries = true;

          userRank = getUserRank(userId);
          // When the user is not in the list, position 0 is passed to the view.
          int position = getPositionInList(userId, base);
          mFragmentView.centerInPosition(position);

        }
      }
    });
  }

  @Override
  public void onLocaleListViewItemClick(int position) {
    // Position must come from the list shown by onLocaleImageClicked. The list is rebuilt here
    // with the current type, so the chosen board keeps the global flag.
    selectedLeaderboard = buildLocaleLeaderboards().get(position);
    taxonomyHelper.onLocaleListViewItemClicked(selectedLeaderboard);
    fetchSelectedLeaderboard();
    mFragmentView.updateLocaleDisplayAfterClick(position, selectedLeaderboard);
  }

  @Override
  public void onLocaleImageClicked(boolean isLocaleSelectionShowing) {

    taxonomyHelper.onLocaleImageClicked();

    // The same click closes an open selection, or fills the list with current boards, marking the
    // selected one, and opens it.
    if(isLocaleSelectionShowing){
      mFragmentView.hideLocaleSelection();
    }else{
      mFragmentView.updateLocaleList(buildLocaleLeaderboards(), selectedLeaderboard);
      mFragmentView.displayLocaleSelection();
    }
  }

  @Override
  public void onSocialShareClicked() {
    // Converts the stored rank with + 1 before sharing; the score passed is userScore as it
    // currently stands.
    int _rank = userRank + 1;
    mFragmentView.showSocialShare(_rank, userScore);
  }

  @Override
  public void toggleLeaderboardType(){
    isGlobalType = !isGlobalType;
    // Only the type changes and the locale code is kept. Analytics receive the new board and type
    // together with the rank from the previous load.
    selectedLeaderboard = Leaderboard.getLeaderboard(selectedLeaderboard.getLocaleCode(), isGlobalType, false);
    taxonomyHelper.onFooterButtonClicked(selectedLeaderboard, this.isGlobalType, this.userRank + 1, this.userScore);

    mFragmentView.setupFooterButtons(isGlobalType);
    selectedLeaderboard = Leaderboard.getLeaderboard(selectedLeaderboard.getLocaleCode(), isGlobalType, false);
    fetchSelectedLeaderboard();
  }

  @Override
  public void onConnected() {
    mFragmentView.showDetailViews();
    fetchSelectedLeaderboard();
  }

  @Override
  public void onDisconnected() {
    showOffline();
  }

  /**
   * Resetting hasLoadedEntries makes the next fetch after reconnecting show the loading row again.
   */
  final void showOffline() {
    mFragmentView.hideDetailViews();
    mFragmentView.replaceLeaderboardEntries(getOfflineRecyclerViewPresenters());
    hasLoadedEntries = false;
  }

  public List<RecyclerViewPresenter> getOfflineRecyclerViewPresenters() {
    return networkRequiredSection.getPresenters();
  }

  public void onRefreshStarted() {
    // no-op
  }

  /** Games made by the refresh include a random match that is ready to play. */
  @Override
  public void onRefresh(Set<Long> updatedGameIds, Set<Long> removedGameIds, Set<Long> newGameIds,
                        androidx.collection.LongSparseArray<GameOverReason> gameOverReasons, Set<Long> incomingInviteGameIds) {
    // New game ids are forwarded as the random-games set; the handler below reads no other
    // argument.
    onRefresh(updatedGameIds, removedGameIds, null, null, null, newGameIds);
  }

  public void onRefresh(Set<Long> set, Set<Long> set1, Set<Long> set2, Set<Long> set3, LongSparseArray<GameOverReason> longSparseArray, final Set<Long> randomGames) {
    if(isVisible()) {
      // If we have random games that are ready to process, we need to notify the presenter.
      // If there are more than 1, we're going to drop some on the floor.
      if(!SetUtils.isEmpty(randomGames)) {
        // Only the first id in the set's iteration order is used.
        final Long randomGameId = randomGames.iterator().next();
        UIUtils.runOnUIThreadImmediate(() -> notifyRandomGameReady(Words2LeaderboardPresenter.this,
                randomGameId));
      }
    }
  }

  public static void notifyRandomGameReady(Words2LeaderboardPresenter presenter, long randomGameId) {
    // Visibility is checked again because the fragment may have been hidden between posting and
    // running on the UI thread.
    if(presenter.isVisible()) {
      presenter.mFragmentView.onRandomGameReady(randomGameId);
    }
  }

  @Override
  public void onRefreshError(AppModelErrorCode errorCode, String error) {

  }

  @Override
  public void onGameCreated(Game game) {

  }

  @Override
  public void onSubmitMoveStarted(Move move) {

  }

  @Override
  public void onSubmitMoveFinished(Move move) {

  }

  @Override
  public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String error) {

  }

  @Override
  public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode errorCode, String error) {

  }

  @Override
  public void onAllGameActionsSubmitted(long lastMoveId) {

  }

  @Override
  public void onEventDispatched(Event event) {
    switch(event.getEventType()){
      case BANNER_AD_STARTED:
        // The view is touched, so the work is posted to the UI thread; other event types are
        // ignored.
        UIUtils.runOnUIThread(() -> handleBannerAdStarted(Words2LeaderboardPresenter.this));
        break;
      default:
        break;
    }
  }

  public static void handleBannerAdStarted(Words2LeaderboardPresenter presenter) {
    presenter.mFragmentView.onBannerAdStarted();
  }
}
