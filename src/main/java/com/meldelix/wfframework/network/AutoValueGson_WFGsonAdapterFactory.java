/*
 * Chooses which Gson TypeAdapter to use for each of the app's network and data model types. Gson
 * calls create with a requested type, and the method walks a fixed chain of type checks in order.
 * On the first match it returns the adapter that the matched type's static typeAdapter(gson)
 * method builds. If no check matches it returns null, so Gson falls back to its other factories.
 * Adding a serializable type means importing it and adding one more check before the final return.
 */
package com.meldelix.wfframework.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wfframework.badge.serialization.BadgeMetaDatasSyncResult;
import com.meldelix.wfframework.badge.serialization.BadgeMetaDatasSyncResult$BadgeMetaData;
import com.meldelix.wfframework.datamodel.LocalNotification;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.economy.PackageEntity;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.economy.ProductEntity;
import com.meldelix.wfframework.inventory.UseInventoryItemDatas;
import com.meldelix.wfframework.inventory.UseInventoryItemDatas$UseInventoryItemData;
import com.meldelix.wfframework.network.badge.BadgesSyncResult;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeUserDataSyncResult;
import com.meldelix.wfframework.network.economy.PackagesGrant;
import com.meldelix.wfframework.network.economy.PackagesGrant$PackageProduct;
import com.meldelix.wfframework.network.game.CreateGameRequestBody;
import com.meldelix.wfframework.network.game.CreateGameRequestBody$CreateGameData;
import com.meldelix.wfframework.network.game.EmptyTileBagGameOverRule;
import com.meldelix.wfframework.network.game.EveryonePassesGameOverRule;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wfframework.network.game.MoveCountGameOverRule;
import com.meldelix.wfframework.network.game.RuleDefinitionUnion;
import com.meldelix.wfframework.network.inventory.InventoryItemsResult;
import com.meldelix.wfframework.network.inventory.InventoryItemsResult$ClaimableItemResult;
import com.meldelix.wfframework.network.inventory.InventoryItemsResult$ClaimableItemResult$Data;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult$GameData$IntermediateState;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult$GameData$IntermediateState$PartialMove;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData;
import com.meldelix.wfframework.network.leaderboard.LeaderboardData;
import com.meldelix.wfframework.network.leaderboard.LeaderboardData$Leader;
import com.meldelix.wfframework.network.log.WFBatchedLogRequestBody;
import com.meldelix.wfframework.network.log.WFLogRequestBodyData$LogPerformanceRequest;
import com.meldelix.wfframework.network.xpromo.WFXPromoSyncResult;
import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData$AcknowledgeMilestoneDataRequest;
import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData$AcknowledgeMilestonesRequest;
import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData$ActivateMilestoneRequest;
import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData$SyncDataRequest;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;
import com.meldelix.wfframework.xpromo.datamodel.XPromoCompletedMilestone;
import com.meldelix.wfframework.xpromo.datamodel.XPromoFacepileData;
import com.meldelix.wfframework.xpromo.datamodel.XPromoMilestone;
import com.meldelix.wfframework.xpromo.datamodel.XPromoMilestoneSyncData;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage;
import com.meldelix.words2.store.presenter.StoreBannerDataResult;
import com.meldelix.words2.store.presenter.StoreBannerDataResult.StoreBannerData;
import com.meldelix.words2.store.presenter.StoreBannerDataResult.StoreBannerData.LanguageData;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult$GameData;

/**
 * Registered with a Gson builder like any TypeAdapterFactory; it holds no state, so one instance
 * can serve any number of Gson instances.
 */
public final class AutoValueGson_WFGsonAdapterFactory extends WFGsonAdapterFactory {
  /**
   * Gson caches the adapter it gets for a TypeToken, so this chain normally runs once per type per
   * Gson instance rather than on every serialization.
   */
  @Override public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the erased class is compared, so a parameterized request such as a generic wrapper is
    // matched on its raw class alone and its type arguments play no part here.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom is true for the named class itself and for any subclass of it, so a request
    // for a concrete subclass is served by the adapter the declared type provides.
    if (BadgeMetaDatasSyncResult.class.isAssignableFrom(rawType)) {
      // The cast is unchecked; only the isAssignableFrom test above ties the returned adapter to
      // T, so the class tested and the class whose typeAdapter is called must stay the same in
      // every branch.
      return (TypeAdapter<T>) BadgeMetaDatasSyncResult.typeAdapter(gson);
    }
    if (BadgeMetaData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BadgeMetaData.typeAdapter(gson);
    }
    if (LocalNotification.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LocalNotification.typeAdapter(gson);
    }
    if (UserData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserData.typeAdapter(gson);
    }
    if (WFRivalryStats.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFRivalryStats.typeAdapter(gson);
    }
    if (PackageEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PackageEntity.typeAdapter(gson);
    }
    if (PackagePurchaseResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PackagePurchaseResult.typeAdapter(gson);
    }
    if (ProductEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProductEntity.typeAdapter(gson);
    }
    if (UseInventoryItemDatas.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseInventoryItemDatas.typeAdapter(gson);
    }
    if (UseInventoryItemData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseInventoryItemData.typeAdapter(gson);
    }
    if (BadgesSyncResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BadgesSyncResult.typeAdapter(gson);
    }
    if (BadgeSyncResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BadgeSyncResult.typeAdapter(gson);
    }
    if (BadgeUserDataSyncResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BadgeUserDataSyncResult.typeAdapter(gson);
    }
    if (PackagesGrant.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PackagesGrant.typeAdapter(gson);
    }
    if (PackageProduct.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PackageProduct.typeAdapter(gson);
    }
    if (CreateGameRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateGameRequestBody.typeAdapter(gson);
    }
    if (CreateGameData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateGameData.typeAdapter(gson);
    }
    // Checks run top to bottom and the first match wins. Because the three game-over rule checks
    // come before the RuleDefinitionUnion check, any rule class that is also assignable to the
    // union gets its own adapter, not the union's.
    if (EmptyTileBagGameOverRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EmptyTileBagGameOverRule.typeAdapter(gson);
    }
    if (EveryonePassesGameOverRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EveryonePassesGameOverRule.typeAdapter(gson);
    }
    if (GameData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GameData.typeAdapter(gson);
    }
    if (MoveCountGameOverRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MoveCountGameOverRule.typeAdapter(gson);
    }
    // Reached only when none of the earlier checks matched, so this adapter handles
    // RuleDefinitionUnion itself and any subtype not listed above it.
    if (RuleDefinitionUnion.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RuleDefinitionUnion.typeAdapter(gson);
    }
    if (InventoryItemsResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) InventoryItemsResult.typeAdapter(gson);
    }
    if (ClaimableItemResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ClaimableItemResult.typeAdapter(gson);
    }
    if (Data.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Data.typeAdapter(gson);
    }
    if (UseSwapPlusResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseSwapPlusResult.typeAdapter(gson);
    }
    // This is the nested game data type of the swap-plus result, written with its full binary
    // name. It is a separate check from the GameData one above, and whichever of the two matches
    // first decides the adapter.
    if (UseSwapPlusResult$GameData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseSwapPlusResult$GameData.typeAdapter(gson);
    }
    if (IntermediateState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IntermediateState.typeAdapter(gson);
    }
    if (PartialMove.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PartialMove.typeAdapter(gson);
    }
    if (MetaData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MetaData.typeAdapter(gson);
    }
    if (LeaderboardData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LeaderboardData.typeAdapter(gson);
    }
    if (Leader.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Leader.typeAdapter(gson);
    }
    if (WFBatchedLogRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFBatchedLogRequestBody.typeAdapter(gson);
    }
    if (LogPerformanceRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LogPerformanceRequest.typeAdapter(gson);
    }
    if (WFXPromoSyncResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFXPromoSyncResult.typeAdapter(gson);
    }
    // The nested sync-result types are tested by their own classes. They match here only if the
    // requested class is one of them or extends one, not merely because they are nested inside
    // WFXPromoSyncResult.
    if (WFXPromoSyncResult.XPromoCellDetailSyncResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFXPromoSyncResult.XPromoCellDetailSyncResult.typeAdapter(gson);
    }
    if (WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult.typeAdapter(gson);
    }
    if (WFXPromoSyncResult.XPromoLinkSyncResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFXPromoSyncResult.XPromoLinkSyncResult.typeAdapter(gson);
    }
    // These request body types are the ones sent to the server, so the adapters returned from this
    // point down also decide the JSON field names that go out in requests.
    if (SyncDataRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncDataRequest.typeAdapter(gson);
    }
    if (ActivateMilestoneRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ActivateMilestoneRequest.typeAdapter(gson);
    }
    if (AcknowledgeMilestonesRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AcknowledgeMilestonesRequest.typeAdapter(gson);
    }
    if (AcknowledgeMilestoneDataRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AcknowledgeMilestoneDataRequest.typeAdapter(gson);
    }
    // This type comes from a different package tree than the rest, but it is handled the same way:
    // its class test and its typeAdapter call must name the same class.
    if (WFPerformanceMetric.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFPerformanceMetric.typeAdapter(gson);
    }
    if (StoreBannerDataResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StoreBannerDataResult.typeAdapter(gson);
    }
    if (StoreBannerData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StoreBannerData.typeAdapter(gson);
    }
    if (LanguageData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LanguageData.typeAdapter(gson);
    }
    if (XPromoCompletedMilestone.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) XPromoCompletedMilestone.typeAdapter(gson);
    }
    if (XPromoFacepileData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) XPromoFacepileData.typeAdapter(gson);
    }
    if (XPromoMilestone.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) XPromoMilestone.typeAdapter(gson);
    }
    if (XPromoMilestoneSyncData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) XPromoMilestoneSyncData.typeAdapter(gson);
    }
    // This is the last specific check; a type appended after it still runs before the null
    // fallback.
    if (CoopZoomMessage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CoopZoomMessage.typeAdapter(gson);
    }
    // Returning null is the TypeAdapterFactory way of declining. Gson then asks its other
    // registered factories, and in the end uses reflection, so an unlisted type still serializes
    // but without its own adapter.
    return null;
  }
}
