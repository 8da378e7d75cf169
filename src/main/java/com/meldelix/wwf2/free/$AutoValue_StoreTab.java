/*
 * Describes one store tab: its tab type, a map from subtab to the item presenters under it, and
 * two package counts. toBuilder hands this instance to a new StoreTabBuilderImpl and returns that
 * as the builder. equals and hashCode compare the tab type and subtab map by value and the counts
 * with ==.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.words2.store.StoreTab;
import com.meldelix.words2.store.StoreTab$Builder;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import java.util.List;
import java.util.Map;

/**
 * Holds the properties of StoreTab, compared and printed by value.
 */
public abstract class $AutoValue_StoreTab extends StoreTab {
  private final StoreTabEnum storeTabType;
  private final Map<StoreSubtab, List<StoreItemPresenter>> subtabs;
  private final int numPackages;
  private final int numUnseenPackages;

  /**
   * The map is stored as given, not copied. Both the type and the map may be null, and the counts
   * may be any int, including zero.
   */
  public $AutoValue_StoreTab(StoreTabEnum storeTabType, Map<StoreSubtab, List<StoreItemPresenter>> subtabs, int numPackages, int numUnseenPackages) {
    this.storeTabType = storeTabType;
    this.subtabs = subtabs;
    this.numPackages = numPackages;
    this.numUnseenPackages = numUnseenPackages;
  }

  @Override
  public StoreTabEnum storeTabType() {
    return storeTabType;
  }

  @Override
  public Map<StoreSubtab, List<StoreItemPresenter>> subtabs() {
    return subtabs;
  }

  @Override
  public int numPackages() {
    return numPackages;
  }

  @Override
  public int numUnseenPackages() {
    return numUnseenPackages;
  }

  /**
   * Each call returns a new builder created from this instance.
   */
  @Override
  public StoreTab$Builder toBuilder() {
    return new StoreTabBuilderImpl(this);
  }

  @Override
  public String toString() {
    return "StoreTab{"
        + "storeTabType=" + storeTabType
        + ", subtabs=" + subtabs
        + ", numPackages=" + numPackages
        + ", numUnseenPackages=" + numUnseenPackages
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreTab) {
      StoreTab that = (StoreTab) o;
      // Map equality checks every subtab key together with its presenter list, so a tab whose
      // lists differ in order or content is not equal.
      return (this.storeTabType == null ? that.storeTabType() == null : this.storeTabType.equals(that.storeTabType()))
          && (this.subtabs == null ? that.subtabs() == null : this.subtabs.equals(that.subtabs()))
          && this.numPackages == that.numPackages()
          && this.numUnseenPackages == that.numUnseenPackages();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h = h * 1000003 ^ (storeTabType == null ? 0 : storeTabType.hashCode());
    // Map hashCode sums its entry hashes, so the order in which subtabs were inserted does not
    // affect the result.
    h = h * 1000003 ^ (subtabs == null ? 0 : subtabs.hashCode());
    h = h * 1000003 ^ numPackages;
    h = h * 1000003 ^ numUnseenPackages;
    return h;
  }
}
