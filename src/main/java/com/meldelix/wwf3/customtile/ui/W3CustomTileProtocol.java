/*
 * Serves custom-tile data as JSON strings to callers of the CustomTileProtocol interface. The
 * constructor seeds the equippable list with a single default tileset entry. It then subscribes to
 * two use cases whose deliveries replace that list string and the id-to-JSON tileset map, with
 * failures passed to the exception logger. The getters return whatever the latest delivery stored,
 * so before the map arrives getEquippedTileset answers "{}". Equipping is delegated to the equip
 * use case, and detach ends both subscriptions.
 */
package com.meldelix.wwf3.customtile.ui;

import com.google.gson.JsonObject;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words3.R;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.GameboardEquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetGameboardEquippableTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.GetGameboardTilesetDetailsUseCase;
import com.meldelix.wwf3.customtile.domain.TilesetRarity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class W3CustomTileProtocol implements CustomTileProtocol {
  public static String protocolName = "CustomTileProtocol";
  private CustomTileManager customTileManager;
  private ExceptionLogger exceptionLogger;
  /**
   * Starts empty, so getEquippedTileset returns "{}" until setTilesets stores a delivered map.
   */
  private Map<String, String> tilesets = new HashMap<>();
  private CompositeSubscription subscriptions = new CompositeSubscription();
  private GameboardEquipTilesetUseCase equipTilesetUseCase;
  private String equippableTilesets;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/customtile/ui/W3CustomTileProtocol;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/customtile/ui/W3CustomTileProtocol;-><clinit>()V");
      staticInit();
      instance.stopMeasure("Lcom/meldelix/wwf3/customtile/ui/W3CustomTileProtocol;-><clinit>()V");
    }
  }

  @Inject
  public W3CustomTileProtocol(Words2Application application, CustomTileManager customTileManager,
                              ExceptionLogger exceptionLogger,
                              GetGameboardEquippableTilesetsUseCase getEquippableTilesetsUseCase,
                              GetGameboardTilesetDetailsUseCase getTilesetDetailsUseCase,
                              GameboardEquipTilesetUseCase equipTilesetUseCase) {
    this.customTileManager = customTileManager;
    this.exceptionLogger = exceptionLogger;
    this.equipTilesetUseCase = equipTilesetUseCase;
    //Initialize default tileset object
    JsonObject defaultTileset = new JsonObject();
    defaultTileset.addProperty("id", "default");
    defaultTileset.addProperty("name", application.getString(R.string.customtile_default_tileset_name));
    defaultTileset.addProperty("rarity", application.getString(TilesetRarity.d.displayStringRes()));
    defaultTileset.addProperty("inventory_image_uri", "inventorytile://default");
    defaultTileset.addProperty("rarity_text_color", "#232323");

    // Wraps the default entry in a one-element JSON array, which getEquippableTilesets returns
    // until the equippable-tilesets use case delivers.
    equippableTilesets = "[" + defaultTileset.toString() + "]";

    // Both subscriptions share one composite so that a single unsubscribe in detach ends them
    // together; the third argument of each call routes to exceptionLogger.caughtException.
    subscriptions.addAll(
        getEquippableTilesetsUseCase.execute(null, this::setEquippableTilesets, this.exceptionLogger::caughtException),
        getTilesetDetailsUseCase.execute(null, this::setTilesets, this.exceptionLogger::caughtException));
  }

  private void setEquippableTilesets(String equippableTilesets) {
    this.equippableTilesets = equippableTilesets;
  }

  /**
   * Replaces the whole map rather than merging, so ids missing from a newer delivery are no longer
   * found.
   */
  private void setTilesets(Map tilesets) {
    this.tilesets = tilesets;
  }

  @Override
  public boolean isCustomTilesFeatureEnabled() {
      return customTileManager.isCustomTilesEnabled();
  }

  @Override
  public String getEquippableTilesets() {
    return equippableTilesets;
  }

  @Override
  public String getEquippedTileset(long transactionId, long dmpId) {
    // With no map delivered yet, the method answers "{}" without asking the manager.
    if (tilesets.isEmpty()) {
      return "{}";
    }
    String tilesetId = customTileManager.getEquippedTilesetIdToDisplay(transactionId);
    // An id that is not a key falls back to "default": if the manager returns "x" and the map has
    // no "x", the result is tilesets.get("default"), which is null when the map also lacks
    // "default".
    tilesetId = tilesets.containsKey(tilesetId) ? tilesetId : "default";
    return tilesets.get(tilesetId);
  }

  @Override
  public void setEquippedTileset(long transactionId, String tilesetId) {
    equipTilesetUseCase.execute(tilesetId);
  }

  @Override
  public String getProtocolName() {
    return protocolName;
  }

  @Override
  public void detach() {
    // After this call, later deliveries no longer reach the setters, so both fields keep their
    // last values.
    subscriptions.unsubscribe();
  }

  static void staticInit() {}
}
