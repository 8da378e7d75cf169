/*
 * Keeps an in-memory set of achievement items that are ready to claim, and turns claim results,
 * sync events and badge changes into repository calls and event-bus dispatches. Claims go through
 * ClaimableManager. When a claim result arrives, the matching ids are removed from claimableItems,
 * and each removal re-announces the badge count, which is the map size plus an optional FTUE
 * badge. An ACHIEVEMENTS_SYNC event compares repository fetch timestamps against configured
 * staleness intervals to decide whether definitions, progress or levels are fetched again.
 * Read-only accessors pass through to the repository or map a single field out of a level row or
 * progression snapshot.
 */
package com.meldelix.words2.achievements.domain;

import androidx.annotation.VisibleForTesting;

import com.jakewharton.rxrelay.PublishRelay;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.achievements.ui.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseModel;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.claimable.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ExtendedClaimResult;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.wwf3.common.RxSubscriptionHandler;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

@Singleton
public class AchievementsManager implements EventBus.IEventHandler {

  private static String claimTypeKey = null;
  private static String simpleName = null;

  // static fields are only set while SafeDK measures the "com.adjust" SDK start time
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/achievements/domain/AchievementsManager;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/achievements/domain/AchievementsManager;-><clinit>()V");
      initStaticFields();
      instance.stopMeasure("Lcom/meldelix/words2/achievements/domain/AchievementsManager;-><clinit>()V");
    }
  }

  /**
   * Resolves the server key of the ACHIEVEMENT claim type and this class's simple name into the
   * two static fields; it is called from the static block.
   */
  static void initStaticFields() {
    claimTypeKey = ClaimableItem$ClaimType.ACHIEVEMENT.getServerKey();
    simpleName = AchievementsManager.class.getSimpleName();
  }

  AchievementsRepository repository;

  private AchievementsEOSConfig eosConfig;
  private RxSubscriptionHandler subscriptionHandler;

  /**
   * As a publish relay it gives subscribers only the items pushed after they subscribe, and it
   * never sends completion or error, so a subscriber stays attached.
   */
  private PublishRelay<ClaimableItem> claimableRelay = PublishRelay.create();
  /**
   * Pending claimable items keyed by id; the TreeMap keeps ascending id order, which
   * getAchievementCompleteClaimables copies out, and its size drives getListBadgeCount.
   */
  private Map<Long, ClaimableItem> claimableItems = new TreeMap<>();

  private AchievementTaxonomyHelper taxonomyHelper;
  private Words2UserCenter userCenter;
  private Words2ZoomController zoomController;
  private SystemTimeProvider timeProvider;
  private ClaimableManager claimableManager;
  private ExceptionLogger exceptionLogger;
  private EventBus eventBus;
  private GetAchievementUserProgressUseCase progressUseCase;
  private InventoryManager inventoryManager;
  private AchievementClaimableItemMapper claimableItemMapper;
  private UserRepository userRepository;

  /**
   * Publish relay for level-up results, with the same semantics as claimableRelay: no replay to
   * late subscribers and no terminal events.
   */
  private PublishRelay<ClaimableClaimResult.LevelUp> levelUpRelay = PublishRelay.create();

  @Inject
  protected AchievementsManager(final AchievementsEOSConfig eosConfig,
                                final AchievementsRepository repository,
                                final Words2ZoomController zoomController,
                                final ClaimableManager claimableManager,
                                final ExceptionLogger exceptionLogger,
                                final UserRepository userRepository,
                                final AchievementClaimableItemMapper claimableItemMapper,
                                final GetAchievementUserProgressUseCase progressUseCase,
                                final SystemTimeProvider timeProvider,
                                final EventBus eventBus,
                                final InventoryManager inventoryManager,
                                final RxSubscriptionHandler rxSubscriptionHandler,
                                final Words2UserCenter userCenter,
                                final AchievementTaxonomyHelper taxonomyHelper) {
    this.eosConfig = eosConfig;
    this.repository = repository;
    this.zoomController = zoomController;
    this.claimableManager = claimableManager;
    this.exceptionLogger = exceptionLogger;
    this.userRepository = userRepository;
    this.progressUseCase = progressUseCase;
    this.claimableItemMapper = claimableItemMapper;
    this.timeProvider = timeProvider;
    this.eventBus = eventBus;
    this.inventoryManager = inventoryManager;
    this.subscriptionHandler = rxSubscriptionHandler;
    this.userCenter = userCenter;
    this.taxonomyHelper = taxonomyHelper;

    initialize();
  }

  @VisibleForTesting
  public void initialize() {
  }

  /**
   * Requests a progress fetch, then records the current system time from timeProvider as the
   * progress fetch time.
   */
  public void fetchAchievementProgress() {
    repository.fetchAchievementProgress();
    repository.setAchievementsProgressLastFetchTime(timeProvider.getSystemTime());
  }

  public Observable<Long> getXpLevelGoal() {
    // The use case gets a null parameter here, and each emitted progression snapshot is reduced to
    // its goal XP.
    return progressUseCase.buildUseCaseObservable(null).map(new Func1<AchievementsUserProgressionData, Long>() {
      @Override
      public Long call(AchievementsUserProgressionData data) {
        return data.goalXp();
      }
    });
  }

  public Observable<String> getLevelCompletedDate(long levelId) {
    // Maps the stored level row for levelId to its completion date; how often this emits, and
    // whether it emits at all, follows repository.getAchievementLevel.
    return repository.getAchievementLevel(levelId).map(new Func1<AchievementLevelsDatabaseModel, String>() {
      @Override
      public String call(AchievementLevelsDatabaseModel model) {
        return model.completedDate();
      }
    });
  }

  public Observable<Long> getLevelXpGoal(long levelId) {
    return repository.getAchievementLevel(levelId).map(new Func1<AchievementLevelsDatabaseModel, Long>() {
      @Override
      public Long call(AchievementLevelsDatabaseModel model) {
        return model.levelXPGoal();
      }
    });
  }

  public Observable<ClaimableItem> getClaimableObservable() {
    return claimableRelay.asObservable();
  }

  public Observable<ClaimableClaimResult.LevelUp> getLevelUpObservable() {
    return levelUpRelay.asObservable();
  }

  /**
   * Synchronized so that two removals cannot modify the TreeMap at the same time; removing an id
   * that is absent leaves the map unchanged but still dispatches the badge events.
   */
  private synchronized void removeClaimable(long id) {
    claimableItems.remove(id);
    updateListBadgeCount();
  }

  public Observable<ExtendedClaimResult> claimAchievementComplete(final long id) {
    // Removal runs in doOnNext, so the item leaves the local map only when the claim emits a
    // result; on an error it stays, and the badge count is unchanged.
    return claimableManager.extendedClaim(id)
      .doOnNext(new Action1<ExtendedClaimResult>() {
        @Override
        public void call(final ExtendedClaimResult r) {
          onAchievementClaimed(id, r);
        }
      });
  }

  private void onAchievementClaimed(long id, final ExtendedClaimResult r) {
    removeClaimable(id);
    eventBus.dispatchEvent(new Event(Event.Type.ACHIEVEMENT_CLAIMED));
  }

  public Observable<ExtendedClaimResult> claimAchievementComplete(final List<Long> ids) {
    return claimableManager.extendedClaim(ids).doOnNext(new Action1<ExtendedClaimResult>() {
      @Override
      public void call(ExtendedClaimResult result) {
        removeClaimables(ids, result);
      }
    });
  }

  /**
   * Each id is removed separately, and each removal re-dispatches the badge events; then one
   * ACHIEVEMENT_CLAIMED event covers the whole batch. An empty list removes nothing but still
   * dispatches that event.
   */
  private void removeClaimables(List<Long> ids, final ExtendedClaimResult r) {
    for (long id : ids) {
      removeClaimable(id);
    }
    eventBus.dispatchEvent(new Event(Event.Type.ACHIEVEMENT_CLAIMED));
  }

  public Observable<ExtendedClaimResult> claimLevelUp(final long id) {
    // Level-up claims drop the id from the map just as achievement claims do, but dispatch no
    // ACHIEVEMENT_CLAIMED event.
    return claimableManager.extendedClaim(id).doOnNext(new Action1<ExtendedClaimResult>() {
      @Override
      public void call(final ExtendedClaimResult r) {
        onLevelUpClaimed(id, r);
      }
    });
  }

  private void onLevelUpClaimed(long id, final ExtendedClaimResult r) {
    removeClaimable(id);
  }

  public List<ClaimableItem> getAchievementCompleteClaimables() {
    // Returns a copy in ascending id order, so changes to the returned list never touch the
    // internal map.
    return new ArrayList<>(claimableItems.values());
  }

  @Override
  public void onEventDispatched(final Event event) {
    switch (event.getEventType()) {
      case ACHIEVEMENTS_SYNC: {
        // check if we should fetch the achievements definitions
        long lastFetchTime = repository.getAchievementsDefinitionLastFetchTime();
        long timeElapsed = timeProvider.getSystemTime() - lastFetchTime;
        long stalenessTimeout = TimeUnit.SECONDS.toMillis(Words2Config.getAchievementDefinitionsStalenessIntervalSeconds());

        // Definitions are refetched when they were never fetched (time 0 or below) or are older
        // than the interval. For example, 3600 s becomes 3,600,000 ms, so a gap of 4,000,000 ms
        // triggers a fetch, while a gap of exactly 3,600,000 ms does not.
        boolean shouldFetchAchievementDefinitions =
          (lastFetchTime <= 0 || timeElapsed > stalenessTimeout);
        // Progress is fetched only on syncs where definitions are not, and only if the repository
        // says progress is due and the app has cold-launched more than twice.
        if (shouldFetchAchievementDefinitions) {
          repository.fetchAchievementDefinitions();
        } else if (repository.shouldFetchAchievementsProgress() && repository.hasColdLaunchedMoreThanTwice()) {
          fetchAchievementProgress();
        }

        // check if we should fetch the achievements levels
        lastFetchTime = repository.getLevelLastFetchTime();
        timeElapsed = timeProvider.getSystemTime() - lastFetchTime;
        stalenessTimeout = TimeUnit.SECONDS.toMillis(Words2Config.getAchievementLevelsStalenessIntervalSeconds());
        boolean shouldFetchAchievementLevels =
          (lastFetchTime <= 0 || timeElapsed > stalenessTimeout);

        // Level staleness is checked separately from the definitions branch, so a level fetch and
        // a definitions fetch can both start on one sync. Passing an error callback keeps RxJava
        // from raising OnErrorNotImplementedException when the fetch fails on the executor
        // scheduler.
        if (shouldFetchAchievementLevels) {
          // fetch the levels
          repository.fetchAchievementLevels().
            subscribeOn(W2Schedulers.executorScheduler()).
            subscribe(AchievementsManager::onLevelsFetched,
              AchievementsManager::onFetchError);
        }
        break;
      }
    }
  }

  private static void onLevelsFetched(AchievementLevels levels) {

  }

  private static void onFetchError(Throwable e) {
  }

  public boolean getAchievementsCompletedFTUESeen() {
    return repository.getAchievementsCompletedFTUESeen();
  }

  /**
   * The flag is part of getListBadgeCount, so the count is broadcast again as soon as the flag
   * changes.
   */
  public void setShowGameslistFtueBadge(boolean value) {
    repository.setShowGameslistFtueBadge(value);
    updateListBadgeCount();
  }

  /**
   * Clears stored data, drops the tracked subscriptions and empties the claimable map; no badge
   * events are sent here.
   */
  public void logout() {
    repository.clearData();
    subscriptionHandler.clear();
    claimableItems.clear();
  }

  /**
   * Dispatches both badge-changed events, then pushes the newly computed count to the achievements
   * bridge obtained from W2ComponentProvider.
   */
  public void updateListBadgeCount() {
    eventBus.dispatchEvent(new Event(Event.Type.ACHIEVEMENTS_BADGE_COUNT_CHANGED));
    eventBus.dispatchEvent(new Event(Event.Type.LIST_BADGE_COUNT_CHANGED));
    W2ComponentProvider.get().provideAchievementsRNBridge().updateAchievementsListBadgeCount(getListBadgeCount());
  }

  public long getFirstSecondOfTheDay() {
    return repository.getFirstSecondOfTheDay();
  }

  public void setFirstSecondOfTheDay(long time) {
    repository.setFirstSecondOfTheDay(time);
  }

  public int getAchievementCompleteDialogSeenToday() {
    return repository.getAchievementCompleteDialogSeenToday();
  }

  public void setAchievementCompleteDialogSeenToday(int achievementsSeenCounter) {
    repository.setAchievementCompleteDialogSeenToday(achievementsSeenCounter);
  }

  public int getListBadgeCount() {
    // The count is the number of claimable items plus one when the games-list FTUE badge is shown;
    // for example, three pending claims with the badge shown give 4.
    int innerCount = repository.getShowGameslistFtueBadge() ? 1 : 0;
    return claimableItems.size() + innerCount;
  }

}
