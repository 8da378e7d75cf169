/*
 * Describes one custom tileset as kept locally: rarity, roll group, collection target, a plain
 * name with per-language JSON lookups, colours, textures and a seen flag. Instances come from the
 * abstract Builder returned by builder(), and withSeen makes a variant through toBuilder. The two
 * display-name methods read the device game language code on each call, so their result follows
 * the current language rather than the one in use when the model was built.
 */
package com.meldelix.words2.customtile.data;

import com.google.gson.JsonObject;
import com.meldelix.words2.base.localstorage.IModelObject;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.CustomTilesetDatabaseModelBuilder;

import java.util.List;

public abstract class CustomTilesetDatabaseModel implements IModelObject {
  @Override
  public abstract long serverId();

  @Override
  public void setPrimaryKey(int id) {
    // No primary key here!
  }

  public abstract String tilesetId();
  public abstract String rarity();
  public abstract String tileRollGroup();
  public abstract int collectionTarget();
  public abstract String name();
  public abstract JsonObject nameLocalizations();

  public abstract JsonObject dooberNameLocalizations();

  public abstract String themeColor();
  public abstract String textColor();
  public abstract List<String> tileColors();
  public abstract List<String> tileColorIntervals();
  public abstract String meldTexture();

  public abstract String particleTexture();

  /**
   * Boxed so it can be null; the storage class writes a null flag as "0" on insert but leaves
   * is_seen out of its update map.
   */
  public abstract Boolean isSeen();

  // Helpers
  public CustomTilesetDatabaseModel withSeen(boolean isSeen) {
    // Returns what build() yields from a builder seeded by toBuilder with only isSeen replaced;
    // every other field carries over from this model.
    return toBuilder()
        .isSeen(isSeen)
        .build();
  }

  /**
   * Looks up the device UI game language code in nameLocalizations; e.g. with {"fr":"Ciel"} and
   * code "fr" it returns "Ciel", while code "de" or a null map falls back to name().
   */
  public String getDisplayName() {
    if (nameLocalizations() != null && nameLocalizations().has(LocalizationManager.getDeviceUIGameLanguageCode())) {
      return nameLocalizations().get(LocalizationManager.getDeviceUIGameLanguageCode()).getAsString();
    }
    return name();
  }

  /**
   * Same lookup against dooberNameLocalizations; when the language is missing or the map is null
   * it also falls back to name(), the same plain name getDisplayName uses.
   */
  public String getDooberDisplayName() {
    if (dooberNameLocalizations() != null &&
        dooberNameLocalizations().has(LocalizationManager.getDeviceUIGameLanguageCode())) {
      return dooberNameLocalizations().get(LocalizationManager.getDeviceUIGameLanguageCode()).getAsString();
    }
    return name();
  }

  /**
   * Each call creates a new concrete builder.
   */
  public static Builder builder() {
    return new CustomTilesetDatabaseModelBuilder();
  }

  protected abstract Builder toBuilder();

  public abstract static class Builder {
    public abstract Builder serverId(long serverId);

    public abstract Builder tilesetId(String tilesetId);

    public abstract Builder rarity(String rarity);

    public abstract Builder tileRollGroup(String weight);

    public abstract Builder collectionTarget(int target);

    public abstract Builder name(String name);

    public abstract Builder nameLocalizations(JsonObject nameLocalizations);

    public abstract Builder dooberNameLocalizations(JsonObject dooberNameLocalizations);

    public abstract Builder themeColor(String themeColor);

    public abstract Builder textColor(String textColor);

    public abstract Builder tileColors(List<String> tileColors);

    public abstract Builder tileColorIntervals(List<String> tileColorIntervals);

    public abstract Builder meldTexture(String meldTexture);

    public abstract Builder particleTexture(String particleTexture);

    public abstract Builder isSeen(Boolean isSeen);

    public abstract CustomTilesetDatabaseModel build();
  }
}
