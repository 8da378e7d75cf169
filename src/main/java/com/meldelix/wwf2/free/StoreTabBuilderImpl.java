/*
 * Collects the four StoreTab properties through chained setters and passes them to a Value on
 * build, while the copy constructor seeds a builder from an existing tab so single properties can
 * be changed.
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
 * Builder of StoreTab; build() fails when a required property was never set.
 */
public final class StoreTabBuilderImpl extends StoreTab$Builder {
  private StoreTabEnum storeTabType;
  private Map<StoreSubtab, List<StoreItemPresenter>> subtabs;
  /**
   * The counts are boxed so null can mean never set; their setters take int, so once set they
   * cannot be cleared.
   */
  private Integer numPackages;
  private Integer numUnseenPackages;

  public StoreTabBuilderImpl() {
  }

  /**
   * Copies references, so the new builder shares the source's subtabs map.
   */
  public StoreTabBuilderImpl(StoreTab source) {
    this.storeTabType = source.storeTabType();
    this.subtabs = source.subtabs();
    this.numPackages = source.numPackages();
    this.numUnseenPackages = source.numUnseenPackages();
  }

  @Override
  public StoreTab$Builder storeTabType(StoreTabEnum storeTabType) {
    this.storeTabType = storeTabType;
    return this;
  }

  @Override
  public StoreTab$Builder subtabs(Map<StoreSubtab, List<StoreItemPresenter>> subtabs) {
    this.subtabs = subtabs;
    return this;
  }

  @Override
  public StoreTab$Builder numPackages(int numPackages) {
    this.numPackages = numPackages;
    return this;
  }

  @Override
  public StoreTab$Builder numUnseenPackages(int numUnseenPackages) {
    this.numUnseenPackages = numUnseenPackages;
    return this;
  }

  @Override
  public StoreTab build() {
    // Only the two counts are checked, so storeTabType and subtabs may still be null; with neither
    // count set the message reads "Missing required properties: numPackages numUnseenPackages".
    String missing = "";
    if (this.numPackages == null) {
      missing += " numPackages";
    }
    if (this.numUnseenPackages == null) {
      missing += " numUnseenPackages";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxing the counts cannot fail here because both passed the null check above.
    return new Value(this.storeTabType, this.subtabs, this.numPackages, this.numUnseenPackages);
  }

  private static final class Value extends $AutoValue_StoreTab {
    Value(StoreTabEnum storeTabType, Map<StoreSubtab, List<StoreItemPresenter>> subtabs, int numPackages, int numUnseenPackages) {
      super(storeTabType, subtabs, numPackages, numUnseenPackages);
    }
  }
}
