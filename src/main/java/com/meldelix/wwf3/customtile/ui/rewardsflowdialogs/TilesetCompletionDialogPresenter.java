/*
 * Presenter for the tileset completion dialog. On show it passes asset observables to the view:
 * the tile asset always, and an extra asset of type k when the rarity is TilesetRarity.b. It also
 * starts an asynchronous fetch of the active tileset id. setActiveTileset depends on that fetch:
 * it sends an unequip tracking event for the old id only if the id arrived before the call. It
 * then tracks the equip of the new id and hands the id to the equip use case.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import android.text.TextUtils;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetType;
import com.meldelix.wwf3.customtile.domain.GameboardEquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetActiveTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCaseData;
import com.meldelix.wwf3.customtile.domain.TilesetRarity;

import javax.inject.Inject;

public class TilesetCompletionDialogPresenter extends BaseDialogPresenter<TilesetCompletionDialogView, TilesetCompletionDialogPresenterData> {
  private CustomTileTaxonomyHelper taxonomyHelper;
  private GetCustomTileAssetUseCase getCustomTileAssetUseCase;
  private GetActiveTilesetUseCase getActiveTilesetUseCase;
  private TilesetRarity rarity;
  /**
   * Null until the fetch started in onShow delivers; while it is null or empty, setActiveTileset
   * skips the unequip tracking event.
   */
  private String activeTilesetId = null;
  private TilesetCompletionDialogView view;
  private GameboardEquipTilesetUseCase equipTilesetUseCase;

  @Inject
  public TilesetCompletionDialogPresenter(TilesetCompletionDialogView view, DialogMvpManager dialogMvpManager,
                                          EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor,
                                          CustomTileTaxonomyHelper taxonomyHelper,
                                          GetCustomTileAssetUseCase getCustomTileAssetUseCase,
                                          GetActiveTilesetUseCase getActiveTilesetUseCase,
                                          TilesetRarity rarity, GameboardEquipTilesetUseCase equipTilesetUseCase) {
    super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
    this.view = view;
    this.getCustomTileAssetUseCase = getCustomTileAssetUseCase;
    this.taxonomyHelper = taxonomyHelper;
    this.rarity = rarity;
    this.equipTilesetUseCase = equipTilesetUseCase;
    this.getActiveTilesetUseCase = getActiveTilesetUseCase;
  }

  @Override
  public void onShow() {
    super.onShow();
    // The extra asset load happens only for this one rarity constant; every other rarity goes
    // straight to the tile asset.
    if (rarity == TilesetRarity.b) {
      GetCustomTileAssetUseCaseData doober = GetCustomTileAssetUseCaseData.create(view.getPresenterData().tilesetId(),
          CustomTileAssetType.k);
      // The presenter builds the observable but does not subscribe to it here; the view receives
      // it and decides when it runs.
      view.loadRareDoober(getCustomTileAssetUseCase.buildUseCaseObservable(doober));
    }
    GetCustomTileAssetUseCaseData asset = GetCustomTileAssetUseCaseData.create(view.getPresenterData().tilesetId(),
        CustomTileAssetType.d);
    view.loadTileAsset(getCustomTileAssetUseCase.buildUseCaseObservable(asset));
    // The result arrives through setActiveTilesetId, so activeTilesetId may still be null when the
    // user acts.
    getActiveTilesetUseCase.execute(null, this::setActiveTilesetId);
  }

  private void setActiveTilesetId(String activeTilesetId) {
    this.activeTilesetId = activeTilesetId;
  }

  /**
   * Example: with "a" active, choosing "b" tracks (false, "a"), then (true, "b"), then equips "b".
   */
  public void setActiveTileset(String tilesetId) {
    if (!TextUtils.isEmpty(activeTilesetId)) {
      // Report the previously active tileset as no longer equipped
      taxonomyHelper.trackEquipTilesetFromReward(false, activeTilesetId);
    }
    // Tracking runs before the equip call, so the event is recorded whatever the equip use case
    // then does.
    taxonomyHelper.trackEquipTilesetFromReward(true, tilesetId);
    equipTilesetUseCase.execute(tilesetId);
  }
}
