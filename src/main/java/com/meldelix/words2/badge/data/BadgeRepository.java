/*
 * Stores and serves users' badge data in three layers: badge definitions, per-user badge records
 * and per-user badge counts. Each layer is kept in an in-memory cache backed by a database table.
 * Server results arrive as JSON or sync-result objects and pass through BadgeSyncResultConverter
 * into Badge, BadgeUserData and BadgeMetaData lists. Those lists are written through the caches to
 * the database only when they differ from the cached copy. Single badge and metadata lookups read
 * the cache first and then the database, and user records are mapped to controllers, dropping any
 * whose badge cannot be found. getAllBadgesForUser refetches from the provider when the stored
 * record count disagrees with the stored badge count, and clearData wipes every layer, including
 * SharedPreferences.
 */
package com.meldelix.words2.badge.data;


import com.meldelix.wfframework.badge.serialization.BadgeMetaDatasSyncResult;
import com.meldelix.wfframework.badge.serialization.BadgeMetaDatasSyncResult$BadgeMetaData;
import com.meldelix.wfframework.network.badge.BadgesSyncResult;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import com.meldelix.wfframework.badge.datamodel.BadgeFtueState;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.domain.BadgeMapper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf2.free.BadgeCache;
import com.meldelix.wwf2.free.BadgeMetaDataCache;
import com.meldelix.wwf2.free.BadgeUserDataCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class BadgeRepository {
   public static String ftueStateSharedPreferencesName = "badge_ftue_state_shared_preferences";
   private BadgeProvider badgeProvider;
   /**
    * Each cache has a matching DatabaseStorage table behind it, and the save methods below keep
    * the two in step.
    */
   private BadgeCache badgeCache;
   private BadgeDatabaseStorage badgeDatabaseStorage;
   private BadgeMetaDataCache badgeMetaDataCache;
   private BadgeMetaDataDatabaseStorage badgeMetaDataDatabaseStorage;
   private BadgeMapper badgeMapper;
   private BadgeUserDataCache badgeUserDataCache;
   private BadgeUserDataDatabaseStorage badgeUserDataDatabaseStorage;
   private EventBus eventBus;
   private String ftueStateKey;
   private Gson gson;
   private ServerTimeProvider serverTimeProvider;
   private SharedPreferences sharedPreferences;

   @Inject
   public BadgeRepository(WFBadgeProvider badgeProvider, EventBus eventBus, @Named("badge_gson") Gson gson, ServerTimeProvider serverTimeProvider, SharedPreferences sharedPreferences, BadgeDatabaseStorage badgeDatabaseStorage, BadgeUserDataDatabaseStorage badgeUserDataDatabaseStorage, BadgeMetaDataDatabaseStorage badgeMetaDataDatabaseStorage, BadgeMapper badgeMapper, BadgeCache badgeCache, BadgeUserDataCache badgeUserDataCache, BadgeMetaDataCache badgeMetaDataCache) {
      // This is the fixed key under which setBadgeFtueState and getBadgeFtueState keep the state
      // as an int. The provider arrives as WFBadgeProvider and is kept under the BadgeProvider
      // field type.
      this.ftueStateKey = "badge_ftue_state";
      this.badgeProvider = badgeProvider;
      this.gson = gson;
      this.serverTimeProvider = serverTimeProvider;
      this.eventBus = eventBus;
      this.sharedPreferences = sharedPreferences;
      this.badgeDatabaseStorage = badgeDatabaseStorage;
      this.badgeUserDataDatabaseStorage = badgeUserDataDatabaseStorage;
      this.badgeMetaDataDatabaseStorage = badgeMetaDataDatabaseStorage;
      this.badgeMapper = badgeMapper;
      this.badgeCache = badgeCache;
      this.badgeUserDataCache = badgeUserDataCache;
      this.badgeMetaDataCache = badgeMetaDataCache;
   }

   public void grantBadgeToUser(long userId, long badgeId) {
      // The award is recorded at the client/server-adjusted time with the last flag true
      // (markBadgeUserDataAsSeen rebuilds the record with false). Cache and all database fields
      // are written before BADGES_UPDATED is dispatched, so listeners already see the new record.
      BadgeUserData userData = new BadgeUserData(badgeId, userId, this.serverTimeProvider.getClientServerAdjustedDate(), true);
      this.badgeUserDataCache.put(userData);
      this.badgeUserDataDatabaseStorage.saveAllFields(userData);
      this.eventBus.dispatchEvent(new Event(Type.BADGES_UPDATED));
   }

   public BadgeController createBadge(String json) {
      // Null or empty input returns null without reaching Gson.
      if(TextUtils.isEmpty(json)) {
         return null;
      } else {
         try {
            // Only JsonSyntaxException is caught. If the converter returns null, nothing is saved
            // and toController turns the null into a null result.
            Badge badge = BadgeSyncResultConverter.convertBadgeSyncResult(this.gson.fromJson(json, BadgesSyncResult$BadgeSyncResult.class));
            if(badge != null) {
               this.saveBadge(badge);
            }

            return this.toController(badge);
         } catch (JsonSyntaxException e) {
            return null;
         }
      }
   }

   public BadgeController getBadge(long badgeId) {
      Badge badge = this.badgeCache.get(badgeId);
      if(badge == null) {
         try {
            // A database hit is copied into the cache, so the next lookup for the same id stays in
            // memory; a miss in both returns null.
            badge = this.badgeDatabaseStorage.get(badgeId);
            this.badgeCache.put(badge);
         } catch (ModelObjectNotFoundException e) {
            return null;
         }
      }

      return this.toController(badge);
   }

   public void onBadgeMetaDataReceived(long userId, JSONObject json) {
      // The JSONObject is re-serialised to a string for Gson, and the anonymous result only wraps
      // the parsed metadata in the shape the converter accepts.
      final BadgeMetaDatasSyncResult$BadgeMetaData metaData = this.gson.fromJson(json.toString(), BadgeMetaDatasSyncResult$BadgeMetaData.class);
      ArrayList badges = new ArrayList();
      ArrayList userDatas = new ArrayList();
      ArrayList metaDatas = new ArrayList();
      BadgeSyncResultConverter.convertBadgeMetaDataSyncResultForUser(userId, new BadgeMetaDatasSyncResult() {
         @Override
         public BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData() {
            return metaData;
         }
      }, badges, userDatas, metaDatas);
      // Each list is saved only when non-empty, and no BADGES_UPDATED event is dispatched from
      // this method.
      if(badges.size() > 0) {
         this.saveBadges(badges);
      }

      if(userDatas.size() > 0) {
         this.saveBadgeUserDatas(userDatas);
      }

      if(metaDatas.size() > 0) {
         this.saveBadgeMetaDatas(metaDatas);
      }

   }

   public void onBadgeDataReceived(long userId, final List<BadgesSyncResult$BadgeSyncResult> badgeData) {
      // Wraps a ready list in an anonymous BadgesSyncResult, so this overload and the JSON one
      // both end in the same save path.
      this.onBadgeDataReceived(userId, new BadgesSyncResult() {
         @Override
         public List<BadgesSyncResult$BadgeSyncResult> badges() {
            return badgeData;
         }
      });
   }

   public void onBadgeDataReceived(long userId, JSONObject json) {
      // Gson parses the JSONObject's string form, and a JsonSyntaxException is not caught here.
      this.onBadgeDataReceived(userId, this.gson.fromJson(json.toString(), BadgesSyncResult.class));
   }

   public void onBadgeDataReceived(long userId, BadgesSyncResult result) {
      ArrayList badges = new ArrayList();
      ArrayList userDatas = new ArrayList();
      BadgeSyncResultConverter.convertBadgesSyncResultForUser(userId, result, badges, userDatas);
      this.saveBadges(badges);
      this.saveBadgeUserDatas(userDatas);
      // The count written is the number of converted badges, so an empty result stores 0. For
      // example, 5 converted badges store num_badges 5, which getAllBadgesForUser later compares
      // with the stored records.
      this.saveBadgeMetaData(new BadgeMetaData(userId, badges.size()));
      this.eventBus.dispatchEvent(new Event(Type.BADGES_UPDATED));
   }

   /**
    * Falls back to UNSEEN when no state has been stored yet.
    */
   public BadgeFtueState getBadgeFtueState() {
      return BadgeFtueState.fromValue(this.sharedPreferences.getInt(this.ftueStateKey, BadgeFtueState.UNSEEN.getValue()));
   }

   public boolean doesBadgeUserDataExist(String uniqueId) {
      // The database is queried only when the cache has no entry for the unique id.
      return this.badgeUserDataCache.get(uniqueId) != null || this.badgeUserDataDatabaseStorage.doesBadgeUserDataExist(uniqueId);
   }

   private BadgeController toController(Badge badge) {
      // A null badge gives a null controller.
      return badge != null?this.badgeMapper.map(badge):null;
   }

   private void saveBadges(List<Badge> badges) {
      Iterator iterator = badges.iterator();

      while(iterator.hasNext()) {
         Badge badge = (Badge)iterator.next();
         this.saveBadge(badge);
      }

   }

   private void saveBadge(Badge badge) {
      Badge cached = this.badgeCache.get(badge.getId());
      // A badge equal to the cached copy causes no database write; a new or changed one updates
      // cache and database together.
      if(cached == null || !cached.equals(badge)) {
         this.badgeCache.put(badge);
         this.badgeDatabaseStorage.save(badge);
      }

   }

   private void saveBadgeMetaDatas(List<BadgeMetaData> metaDatas) {
      Iterator iterator = metaDatas.iterator();

      while(iterator.hasNext()) {
         BadgeMetaData metaData = (BadgeMetaData)iterator.next();
         this.saveBadgeMetaData(metaData);
      }

   }

   private void saveBadgeMetaData(BadgeMetaData metaData) {
      // Same change-only rule as saveBadge, keyed by user id.
      BadgeMetaData cached = this.badgeMetaDataCache.get(metaData.getUserId());
      if(cached == null || !cached.equals(metaData)) {
         this.badgeMetaDataCache.put(metaData);
         this.badgeMetaDataDatabaseStorage.save(metaData);
      }

   }

   private void saveBadgeUserDatas(List<BadgeUserData> userDatas) {
      Iterator iterator = userDatas.iterator();

      while(iterator.hasNext()) {
         BadgeUserData userData = (BadgeUserData)iterator.next();
         // Records are keyed by unique id. Changed ones are written with saveServerFields, whereas
         // grantBadgeToUser and markBadgeUserDataAsSeen use saveAllFields.
         BadgeUserData cached = this.badgeUserDataCache.get(userData.getUniqueId());
         if(cached == null || !cached.equals(userData)) {
            this.badgeUserDataCache.put(userData);
            this.badgeUserDataDatabaseStorage.saveServerFields(userData);
         }
      }

   }

   public void clearData() {
      // Caches are emptied by clearing their entries maps directly, each followed by deleting all
      // rows of the matching table.
      this.badgeCache.entries.clear();
      this.badgeDatabaseStorage.deleteAll();
      this.badgeUserDataCache.entries.clear();
      this.badgeUserDataDatabaseStorage.deleteAll();
      this.badgeMetaDataCache.entries.clear();
      this.badgeMetaDataDatabaseStorage.deleteAll();
      SharedPreferences.Editor editor = this.sharedPreferences.edit();
      // clear() removes every key in this SharedPreferences, not only the FTUE key, so
      // getBadgeFtueState falls back afterwards. apply() writes asynchronously.
      editor.clear();
      editor.apply();
   }

   static {
      Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/badge/data/BadgeRepository;-><clinit>()V");
      // Logs the class load, and when the com.adjust check passes, times the initializer call with
      // StartTimeStats. Otherwise nothing further runs.
      if (DexBridge.isSDKEnabled("com.adjust")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.adjust", "Lcom/meldelix/words2/badge/data/BadgeRepository;-><clinit>()V");
         BadgeRepository.safedk_BadgeRepository_clinit_44858c7e783ec479692384c35c8fbe9f();
         stats.stopMeasure("Lcom/meldelix/words2/badge/data/BadgeRepository;-><clinit>()V");
      }
   }

   /**
    * The body is empty, so class initialisation does no work beyond the log and optional timing.
    */
   static void safedk_BadgeRepository_clinit_44858c7e783ec479692384c35c8fbe9f() {
   }

   /**
    * Cache first, then the database; null when neither holds the user's metadata.
    */
   public com.meldelix.words2.badge.domain.BadgeMetaDataController getBadgeMetaDataForUser(long userId) {
      BadgeMetaData metaData = this.badgeMetaDataCache.get(userId);
      if(metaData == null) {
         try {
            metaData = this.badgeMetaDataDatabaseStorage.get(userId);
            this.badgeMetaDataCache.put(metaData);
         } catch (ModelObjectNotFoundException e) {
            return null;
         }
      }
      return new com.meldelix.words2.badge.domain.BadgeMetaDataMapper().map(metaData);
   }

   /**
    * Stored badges of the user that carry custom attributes. When their number differs from the
    * stored badge count, the badges are fetched from the server, stored, and read again.
    */
   public rx.Observable<List<com.meldelix.words2.badge.domain.BadgeUserDataController>> getAllBadgesForUser(final long userId) {
      // defer postpones the local check to each subscription, so a resubscription sees current
      // storage.
      return rx.Observable.defer(() -> {
         List<com.meldelix.words2.badge.domain.BadgeUserDataController> stored = this.getValidBadgeUserDataControllersForUser(userId);
         com.meldelix.words2.badge.domain.BadgeMetaDataController metaData = this.getBadgeMetaDataForUser(userId);
         // Local data is used only when metadata exists, its numBadges equals the number of
         // records with custom attributes, and that number is non-zero. For example, numBadges 3
         // with 2 valid records goes to the server, and so does 0 with 0.
         if(metaData != null && metaData.numBadges() == stored.size() && !stored.isEmpty()) {
            return rx.Observable.just(stored);
         }
         // The fetched result is converted and saved as in onBadgeDataReceived but without an
         // event. The list is then re-read from storage so the same filtering applies.
         return this.badgeProvider.fetchBadgesForUser(userId).map(result -> {
            ArrayList badges = new ArrayList();
            ArrayList userDatas = new ArrayList();
            BadgeSyncResultConverter.convertBadgesSyncResultForUser(userId, result, badges, userDatas);
            this.saveBadges(badges);
            this.saveBadgeUserDatas(userDatas);
            this.saveBadgeMetaData(new BadgeMetaData(userId, badges.size()));
            return this.getValidBadgeUserDataControllersForUser(userId);
         });
      });
   }

   /**
    * Same as getAllBadgesForUser without the server fetch; an empty result ends the stream with an error.
    */
   public rx.Observable<List<com.meldelix.words2.badge.domain.BadgeUserDataController>> getCachedBadgesForUser(final long userId) {
      // defer re-reads storage on every subscription.
      return rx.Observable.defer(() -> rx.Observable.just(this.getValidBadgeUserDataControllersForUser(userId))).filter(list -> !list.isEmpty()).first();
   }

   /**
    * Every stored owner of the badge.
    */
   public rx.Observable<List<com.meldelix.words2.badge.domain.BadgeUserDataController>> getBadgeUserDataControllerForBadge(final long badgeId) {
      // fromCallable runs the database query only on subscription, and toControllers drops entries
      // whose badge cannot be loaded.
      return rx.Observable.fromCallable(() -> this.toControllers(this.badgeUserDataDatabaseStorage.getBadgeUserDatasForBadge(badgeId)));
   }

   public int getUnseenBadgeCountForUser(long userId) {
      int count = 0;
      // Counts from the database only, not the cache; for example, records flagged unseen, seen
      // and unseen give 2.
      for(BadgeUserData userData : this.badgeUserDataDatabaseStorage.getBadgeUserDatasForUser(userId)) {
         if(userData.isUnseen()) {
            count++;
         }
      }
      return count;
   }

   public void markBadgeUserDataAsSeen(com.meldelix.words2.badge.domain.BadgeUserDataController controller) {
      // Rebuilds the record with the controller's badge, user and award date but the flag false,
      // then saves all fields and replaces the cached entry.
      BadgeUserData userData = new BadgeUserData(controller.badgeController().id(), controller.userId(), controller.dateAwardedAt(), false);
      this.badgeUserDataCache.put(userData);
      this.badgeUserDataDatabaseStorage.saveAllFields(userData);
   }

   private List<com.meldelix.words2.badge.domain.BadgeUserDataController> getValidBadgeUserDataControllersForUser(long userId) {
      List<com.meldelix.words2.badge.domain.BadgeUserDataController> valid = new ArrayList<>();
      // Only records whose controller reports custom attributes count as valid, and this is the
      // list getAllBadgesForUser compares against numBadges.
      for(com.meldelix.words2.badge.domain.BadgeUserDataController controller : this.toControllers(this.badgeUserDataDatabaseStorage.getBadgeUserDatasForUser(userId))) {
         if(controller.hasCustomAttributes()) {
            valid.add(controller);
         }
      }
      return valid;
   }

   private List<com.meldelix.words2.badge.domain.BadgeUserDataController> toControllers(List<BadgeUserData> userDatas) {
      List<com.meldelix.words2.badge.domain.BadgeUserDataController> controllers = new ArrayList<>();
      for(BadgeUserData userData : userDatas) {
         // getBadge may fill the badge cache from the database. A record whose badge is in neither
         // store is skipped, so the result can be shorter than the input.
         BadgeController badge = this.getBadge(userData.getBadgeId());
         if(badge != null) {
            controllers.add(new com.meldelix.words2.badge.domain.BadgeUserDataMapper().map(userData, badge));
         }
      }
      return controllers;
   }

   public void setBadgeFtueState(BadgeFtueState badgeFtueState) {
      // apply() writes asynchronously, but the new value is readable from this SharedPreferences
      // at once.
      this.sharedPreferences.edit().putInt(this.ftueStateKey, badgeFtueState.getValue()).apply();
   }
}
