/*
 * Keeps badges, per-user badge data and per-user metadata in BadgeStorageService and serves them
 * as controllers. Server data enters through onBadgeDataReceived, onBadgeMetaDataReceived or the
 * fetch inside getAllBadgesForUser, is split by BadgeSyncResultConverter and stored, and most full
 * syncs then dispatch UNSEEN_BADGE_COUNT_UPDATED. Reads are RxJava chains that zip stored metadata
 * with the user's controllers, with the BadgeRepository$N classes as zip and flatMap stages. The
 * badge count written after a full sync is what later reads check the cached list against.
 */
package com.meldelix.wfframework.badge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.badge.datamodel.Badge;
import com.meldelix.wfframework.badge.datamodel.BadgeFtueState;
import com.meldelix.wfframework.badge.datamodel.BadgeMetaData;
import com.meldelix.wfframework.badge.datamodel.BadgeUserData;
import com.meldelix.wfframework.badge.serialization.BadgeMetaDatasSyncResult$BadgeMetaData;
import com.meldelix.wfframework.badge.serialization.BadgeSyncResultConverter;
import com.meldelix.wfframework.badge.storage.BadgeStorageService;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.network.badge.BadgeProvider;
import com.meldelix.wfframework.network.badge.BadgesSyncResult;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import com.meldelix.wfframework.network.badge.WFBadgeProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;

@Singleton
public class BadgeRepository {
  private final BadgeStorageService storageService;
  private final Gson gson;
  private final ServerTimeProvider serverTimeProvider;
  private final EventBus eventBus;

  /**
   * Package-private so BadgeRepository$3 can start a server fetch through it.
   */
  final BadgeProvider badgeProvider;

  @Inject
  public BadgeRepository(BadgeStorageService storageService,
                         WFBadgeProvider wfBadgeProvider,
                         EventBus eventBus,
                         @Named("badge_gson") Gson badgeGson,
                         ServerTimeProvider serverTimeProvider)
  {
    this.storageService = storageService;
    this.badgeProvider = wfBadgeProvider;
    this.gson = badgeGson;
    this.serverTimeProvider = serverTimeProvider;
    this.eventBus = eventBus;
  }

  public void clearData() {
    storageService.clearData();
  }

  /**
   * Static with an explicit repository so the doOnNext in BadgeRepository$3 can call it. The
   * metadata records badges.size(): 5 converted badges store a count of 5, which BadgeRepository$2
   * later compares with the valid controller list.
   */
  public static void storeBadgesSyncResultForUser(BadgeRepository repository, long userId, BadgesSyncResult badgesSyncResult) {
    List<Badge> badges = new ArrayList<>();
    List<BadgeUserData> badgeUserDatas = new ArrayList<>();

    BadgeSyncResultConverter.convertBadgesSyncResultForUser(userId, badgesSyncResult, badges, badgeUserDatas);

    repository.storageService.storeBadges(badges);
    repository.storageService.storeBadgeUserDatasFromRemote(badgeUserDatas);
    repository.storageService.storeBadgeMetaData(new BadgeMetaData(userId, badges.size()));

    repository.eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
  }

  /**
   * The metadata is read from storage when this method is called, not on subscription, and may be
   * null when nothing is cached for the user.
   */
  private Observable<BadgeMetaDataController> getBadgeMetaDataObservableForUser(final long userId) {
    return Observable.just(getBadgeMetaDataForUser(userId));
  }

  /**
   * Emits one controller per stored badge user data; package-private for BadgeRepository$1.
   */
  final Observable<BadgeUserDataController> getBadgeUserDataControllersObservableForUser(final long userId) {
    return storageService.getBadgeUserDatasObservableForUser(userId)
        .map(badgeUserData -> createBadgeUserDataController(BadgeRepository.this, badgeUserData));
  }

  /**
   * Pairs the user data with a BadgeController for its stored badge; that controller is null when
   * storage has no badge with that id.
   */
  public static BadgeUserDataController createBadgeUserDataController(BadgeRepository repository, BadgeUserData badgeUserData) {
    Badge badge = repository.storageService.getBadge(badgeUserData.getBadgeId());
    BadgeUserDataController badgeUserDataController = null;
    if (badgeUserData != null) {
      badgeUserDataController = new BadgeUserDataController(badgeUserData, createBadgeController(badge));
    }
    return badgeUserDataController;
  }

  /**
   * Keeps only controllers whose user data has custom attributes and emits them as one list, an
   * empty list when none pass.
   */
  private Observable<List<BadgeUserDataController>> getValidBadgeUserDataControllersForUser(final long userId) {
    return getBadgeUserDataControllersObservableForUser(userId)
      .filter(BadgeRepository::hasCustomAttributes)
      .toList();
  }
  public static Boolean hasCustomAttributes(BadgeUserDataController badgeUserDataController) {
    return  badgeUserDataController.mBadgeUserData.hasCustomAttributes();
  }
  /**
   * Zips cached metadata with the valid controllers, checks them with BadgeRepository$2 and,
   * through BadgeRepository$3, falls back to a server fetch when the result is empty. Example: a
   * count of 3 with 3 valid controllers returns the cache; 3 against 2 fetches, stores and
   * re-reads.
   */
  public Observable<List<BadgeUserDataController>> getAllBadgesForUser(final long userId) {
    return Observable.zip(getBadgeMetaDataObservableForUser(userId),
        getValidBadgeUserDataControllersForUser(userId),
        new BadgeRepository$2(this))
    .flatMap(new BadgeRepository$3(this, userId));
  }

  public static List passThrough (List badgeUserDataControllers) {
    return badgeUserDataControllers;
  }
  /**
   * Cache-only variant: the metadata is zipped in but ignored, no count check runs, and
   * BadgeRepository$4 with first() makes an empty cache end in an error rather than a list.
   */
  public Observable<List<BadgeUserDataController>> getCachedBadgesForUser(final long userId) {
    return Observable.zip(getBadgeMetaDataObservableForUser(userId),
        getValidBadgeUserDataControllersForUser(userId),
        (metaData, list) -> list)
      .flatMap(new BadgeRepository$4(this)).first();
  }

  /**
   * The grant time comes from the server-adjusted clock, the record is written through the local
   * store path rather than the remote one, and the event lets listeners refresh the unseen count.
   */
  public void grantBadgeToUser(long userId, long badgeId) {
    BadgeUserData badgeUserData = new BadgeUserData(badgeId, userId, serverTimeProvider.getClientServerAdjustedDate(), true);
    storageService.storeBadgeUserDataFromLocal(badgeUserData);

    eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
  }

  /**
   * Returns null for a null or empty string, malformed JSON or a failed conversion; a converted
   * badge is stored before its controller is returned.
   */
  @Nullable
  public BadgeController createBadge(@Nullable String jsonBadgeSyncResult) {
    Badge badge = null;
    if (!TextUtils.isEmpty(jsonBadgeSyncResult)) {
      try {
        BadgesSyncResult$BadgeSyncResult badgeSyncResult = gson.fromJson(jsonBadgeSyncResult, BadgesSyncResult$BadgeSyncResult.class);
        badge = BadgeSyncResultConverter.convertBadgeSyncResult(badgeSyncResult);
        if (badge != null) {
          storageService.storeBadge(badge);
        }
      } catch (JsonSyntaxException e) {
        badge = null;
      }
    }
    return createBadgeController(badge);
  }

  @Nullable
  public BadgeController getBadge(long badgeId) {
    return createBadgeController(storageService.getBadge(badgeId));
  }

  /**
   * Null when the user has no cached metadata, which makes BadgeRepository$2 reject the cached
   * list.
   */
  @Nullable
  public BadgeMetaDataController getBadgeMetaDataForUser(long userId) {
    BadgeMetaData cachedBadgeMetaData = storageService.getBadgeMetaDataForUser(userId);
    BadgeMetaDataController badgeMetaDataController = null;
    if (cachedBadgeMetaData != null) {
      badgeMetaDataController = new BadgeMetaDataController(cachedBadgeMetaData);
    }
    return badgeMetaDataController;
  }

  /**
   * The JSON is re-parsed from its string form and wrapped by BadgeRepository$5 for the converter.
   * Each output list is stored only when non-empty, and unlike onBadgeDataReceived no count is
   * derived here and no event is dispatched.
   */
  @WorkerThread
  public void onBadgeMetaDataReceived(long userId, JSONObject serverResponse) {
    BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaDatasSyncResult = gson.fromJson(serverResponse.toString(), BadgeMetaDatasSyncResult$BadgeMetaData.class);
    List<Badge> outBadges = new ArrayList<>();
    List<BadgeUserData> outBadgeUserDatas = new ArrayList<>();
    List<BadgeMetaData> outBadgeMetaDatas = new ArrayList<>();
    BadgeSyncResultConverter.convertBadgeMetaDataSyncResultForUser(userId, new BadgeRepository$5(this, badgeMetaDatasSyncResult),
        outBadges, outBadgeUserDatas, outBadgeMetaDatas);

    if (outBadges.size() > 0) {
      storageService.storeBadges(outBadges);
    }

    if (outBadgeUserDatas.size() > 0) {
      storageService.storeBadgeUserDatasFromRemote(outBadgeUserDatas);
    }

    if (outBadgeMetaDatas.size() > 0) {
      storageService.storeBadgeMetaDatas(outBadgeMetaDatas);
    }
  }

  /**
   * Parses the response text with the badge Gson and delegates to the overload below.
   */
  @WorkerThread
  public void onBadgeDataReceived(long userId, JSONObject serverResponse) {
    onBadgeDataReceived(userId, gson.fromJson(serverResponse.toString(), BadgesSyncResult.class));
  }

  /**
   * Same storage steps as storeBadgesSyncResultForUser: lists are written even when empty, so a
   * sync with no badges stores a metadata count of 0.
   */
  @WorkerThread
  public void onBadgeDataReceived(long userId, BadgesSyncResult badgesSyncResult) {
    List<Badge> outBadges = new ArrayList<>();
    List<BadgeUserData> outBadgeUserDatas = new ArrayList<>();
    BadgeSyncResultConverter.convertBadgesSyncResultForUser(userId, badgesSyncResult, outBadges, outBadgeUserDatas);

    storageService.storeBadges(outBadges);
    storageService.storeBadgeUserDatasFromRemote(outBadgeUserDatas);

    BadgeMetaData badgeMetaData = new BadgeMetaData(userId, outBadges.size());
    storageService.storeBadgeMetaData(badgeMetaData);

    eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
  }

  /**
   * Clears the in-memory unseen flag first so the controller reflects the change at once; the
   * stored row is addressed by the unique id built from badge id and user id, so the controller's
   * badge must be non-null.
   */
  public void markBadgeUserDataAsSeen(@NonNull BadgeUserDataController badgeDataController) {
    badgeDataController.mIsUnseen = false;
    storageService.markBadgeUserDataAsSeen(BadgeUserData.getUniqueId(badgeDataController.getBadge().getId(), badgeDataController.getUserId()), false);
  }

  public void setBadgeFtueState(BadgeFtueState badgeFtueState) {
    storageService.setBadgeFtueState(badgeFtueState);
  }

  public BadgeFtueState getBadgeFtueState() {
    return storageService.getBadgeFtueState();
  }

  public int getUnseenBadgeCountForUser(long userId) {
    return storageService.getUnseenBadgeCountForUser(userId);
  }

  /**
   * Null in, null out; every controller built here wraps a non-null badge.
   */
  @Nullable
  private static BadgeController createBadgeController(@Nullable Badge badge) {
    BadgeController badgeController = null;
    if (badge != null) {
      badgeController = new BadgeController(badge);
    }
    return badgeController;
  }
}
