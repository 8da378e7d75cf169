/*
 * Tracks mystery-box state that is shared across screens and turns claim and flow events into
 * observable streams. Callers push events through onMysteryBoxOpened, onMysteryBoxFlowStarted and
 * onMysteryBoxFlowFinished, and listeners subscribe to the matching observables. The relays
 * deliver only events emitted after a subscription starts. getMysteryBoxType is the only method
 * that sets the claimable id and item, so it must run before getClaimableId or getClaimableItem
 * return anything useful. The constructor also starts a background scan of the economy's packages
 * to record each package's roll product identifier.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.claimable.ClaimableClaimResult;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.economy.EconomyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

@Singleton
public class MysteryBoxManager {

  private ClaimableManager claimableManager;
  public EconomyManager economyManager;

  private PublishRelay<ClaimableItem$ClaimType> mysteryBoxOpenedRelay;
  private PublishRelay<Boolean> mysteryBoxFlowStartedRelay;
  private PublishRelay<Boolean> mysteryBoxFlowFinishedRelay;
  private String taxonomyClass;
  private String taxonomyGenus;

  /**
   * Maps a package identifier to its roll product identifier; it is filled on an io thread and
   * read from callers' threads, which is why it is a synchronized map.
   */
  private Map<String, String> rollProductIdentifiers;

  @Nullable
  public String getRollProductIdentifierOfMysteryBoxPackage(String mysteryBoxPackageIdentifier) {
    // Returns null when the package has no roll product or when the background scan has not
    // reached it yet.
    return rollProductIdentifiers.get(mysteryBoxPackageIdentifier);
  }

  public static void cacheRollProductIdentifier(MysteryBoxManager _this, Package mysteryBoxPackage) {
    // Only the first product whose type is eos and whose identifier starts with mystery_box_roll
    // is kept; for products mystery_box_roll_a then mystery_box_roll_b, the entry becomes
    // mystery_box_roll_a.
    for (Product product : mysteryBoxPackage.products()) {
      boolean isRollProduct = product.productType().equals("eos") && product.productIdentifier().startsWith(
          "mystery_box_roll");
      if (isRollProduct) {
        _this.rollProductIdentifiers.put(mysteryBoxPackage.packageIdentifier(), product.productIdentifier());
        break;
      }
    }
  }

  public void onMysteryBoxOpened(@NonNull ClaimableClaimResult claimableClaimResult) {
    ClaimableItem$ClaimType claimType = ClaimableItem$ClaimType.toClaimType(
        claimableClaimResult.metaData().claimTypeString());
    // A claim type string that toClaimType turns into null produces no event.
    if (claimType != null) {
      mysteryBoxOpenedRelay.call(claimType);
    }
  }

  public Observable<ClaimableItem$ClaimType> onMysteryBoxOpenedObservable() {
    return mysteryBoxOpenedRelay.asObservable();
  }

  public void onMysteryBoxFlowStarted() {
    mysteryBoxFlowStartedRelay.call(true);
  }

  public Observable<Boolean> onMysteryBoxFlowStartedObservable() {
    return mysteryBoxFlowStartedRelay.asObservable();
  }

  public void onMysteryBoxFlowFinished(boolean shouldRestartTutorial) {
    mysteryBoxFlowFinishedRelay.call(shouldRestartTutorial);
  }

  public Observable<Boolean> onMysteryBoxFlowFinishedObservable() {
    return mysteryBoxFlowFinishedRelay.asObservable();
  }

  /**
   * Returns the instance ids of the unclaimed referral mystery boxes.
   */
  public List<Long> getUnclaimedMysteryBoxIds() {
    List<ClaimableItem$ClaimType> claimTypes = new ArrayList<>();

    claimTypes.add(ClaimableItem$ClaimType.REFERRALS);

    return claimableManager.getClaimableItemInstanceIds(claimTypes);
  }

  public Long getFirstMysteryBoxIdOfType(ClaimableItem$ClaimType claimType) {
    ClaimableItem item = claimableManager.getFirstClaimableItemOfType(claimType);
    // Returns -1 rather than null when no claimable item of that type exists.
    return item != null ? item.id() : -1;
  }

  public boolean canShowMysteryBox(long id) {
    return claimableManager.getClaimableItem(id) != null;
  }

  /**
   * Stores the taxonomy class and genus; the id is not used.
   */
  public void setupMysteryBoxData(final long id, final String taxonomyClass, final String taxonomyGenus) {
    this.taxonomyClass = taxonomyClass;
    this.taxonomyGenus = taxonomyGenus;
  }

  /**
   * Registers a box about to be shown, so the flow reads its taxonomy from here.
   */
  public void onReceiveMysteryBox(ClaimableMysteryBoxNavigatorData data) {
    setupMysteryBoxData(data.claimableId(), data.taxonomyClass(), data.taxonomyGenus());
  }

  public String getTaxonomyClass() {
    return taxonomyClass;
  }

  public String getTaxonomyGenus() {
    return taxonomyGenus;
  }

  private ClaimableItem claimableItem;

  public ClaimableItem getClaimableItem() {
    return claimableItem;
  }

  private long claimableId = -1;

  public long getClaimableId() {
    return claimableId;
  }

  public MysteryBoxType getMysteryBoxType(long id) {
    claimableId = id;
    // The id and the looked-up item are saved as a side effect, and a missing item yields an empty
    // identifier that is still passed to fromIdentifier.
    claimableItem = claimableManager.getClaimableItem(claimableId);
    String mysteryBoxTypeIdentifier =
        claimableItem != null ? getMysteryBoxTypeIdentifier(claimableItem.packageIdentifier()) : "";
    return MysteryBoxType.fromIdentifier(mysteryBoxTypeIdentifier);
  }

  private boolean isShowingMysteryBoxScreen;

  public boolean getIsShowingMysteryBoxScreen() {
    return isShowingMysteryBoxScreen;
  }

  public void setIsShowingMysteryBoxScreen(boolean isShowingMysteryBoxScreen) {
    this.isShowingMysteryBoxScreen = isShowingMysteryBoxScreen;
  }

  public Observable<ClaimableClaimResult> claim(@NonNull Long claimableId) {
    return claimableManager.claim(claimableId).doOnNext((result) -> {
      // The opened event is sent only for a result whose metadata carries a non-empty claim type
      // string; the result itself still flows on to the subscriber unchanged.
      if (result != null && result.metaData() != null && !TextUtils.isEmpty(result.metaData().claimTypeString())) {
        onMysteryBoxOpened(result);
      }
    });
  }

  public String getMysteryBoxTypeIdentifier(String packageId) {
    Package pkg = economyManager.getPackageFromCache(packageId);
    // Uses the cached package's thumbnail image id as the type identifier, and falls back to the
    // package id itself when the package is not in the cache.
    return pkg != null ? pkg.thumbnailImageId() : packageId;
  }

  public Observable<Product> grant() {
    return economyManager.grantDailyDripPackage();
  }

  @Inject
  public MysteryBoxManager(ClaimableManager claimableManager, EconomyManager economyManager) {
    this.claimableManager = claimableManager;
    this.economyManager = economyManager;

    this.mysteryBoxFlowStartedRelay = PublishRelay.create();
    this.mysteryBoxFlowFinishedRelay = PublishRelay.create();
    this.mysteryBoxOpenedRelay = PublishRelay.create();

    // The map is created before the subscription so the callback always finds it; errors from the
    // package stream are swallowed by the empty error action, which can leave the map partly or
    // wholly empty.
    rollProductIdentifiers = Collections.synchronizedMap(new HashMap<>());
    this.economyManager.getAllPackages()
        .subscribeOn(Schedulers.io())
        .subscribe(_package -> {
          MysteryBoxManager.cacheRollProductIdentifier(this, _package);
        }, Actions.empty());
  }
}
