/*
 * Describes one mystery box through abstract accessors, with a concrete class supplied by
 * MysteryBoxModelBuilderImpl. builder() presets the taxonomy and override strings to empty and
 * isCollected to false, which leaves serverId and packageId for the caller to set. toBuilder lets
 * a copy change one field, which is how the repository marks a box collected.
 */
package com.meldelix.words2.mysterybox.data;

import com.meldelix.words2.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.MysteryBoxModelBuilderImpl;

public abstract class MysteryBoxModel implements IModelObject {

  @Override
  public void setPrimaryKey(int i) {
    //empty
  }

  @Override
  public abstract long serverId();

  public abstract String packageId();

  public abstract String taxonomyClazz();

  public abstract String taxonomyGenus();

  public abstract boolean isCollected();

  public abstract String titleOverride();

  public abstract String subtitleOverride();

  public abstract Builder toBuilder();

  public static Builder builder() {
    return new MysteryBoxModelBuilderImpl()
      .taxonomyClazz("")
      .taxonomyGenus("")
      .isCollected(false)
      .titleOverride("")
      .subtitleOverride("");
  }

  public abstract static class Builder {
    public abstract Builder serverId(long serverId);

    public abstract Builder packageId(String packageId);

    public abstract Builder taxonomyClazz(String taxonomyClazz);

    public abstract Builder taxonomyGenus(String taxonomyGenus);

    public abstract Builder isCollected(boolean isCollected);

    public abstract Builder titleOverride(String titleOverride);

    public abstract Builder subtitleOverride(String subtitleOverride);

    public abstract MysteryBoxModel build();
  }
}
