/*
 * Stores the six properties of a store banner entry in final fields and gives StoreBannerData
 * value semantics: the accessors return the stored values, equals compares them, hashCode mixes
 * them and toString prints them. The class is abstract, so it is used through a subclass that
 * passes all six values to the constructor.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.presenter.StoreBannerDataResult$StoreBannerData;
import com.meldelix.words2.store.presenter.StoreBannerDataResult$StoreBannerData$LanguageData;

/**
 * Holds the properties of StoreBannerData, compared and printed by value.
 */
public abstract class StoreBannerDataBase extends StoreBannerDataResult$StoreBannerData {
  private final int priority;
  private final String productIdentifier;
  private final String storeTab;
  private final String storeSubTab;
  private final boolean showToNoAds;
  private final StoreBannerDataResult$StoreBannerData$LanguageData languageData;

  /**
   * Stores the arguments as given; none of them is checked, so the String and languageData
   * properties may be null.
   */
  public StoreBannerDataBase(int priority, String productIdentifier, String storeTab, String storeSubTab, boolean showToNoAds, StoreBannerDataResult$StoreBannerData$LanguageData languageData) {
    this.priority = priority;
    this.productIdentifier = productIdentifier;
    this.storeTab = storeTab;
    this.storeSubTab = storeSubTab;
    this.showToNoAds = showToNoAds;
    this.languageData = languageData;
  }

  @Override
  public int priority() {
    return priority;
  }

  @Override
  public String productIdentifier() {
    return productIdentifier;
  }

  @Override
  public String storeTab() {
    return storeTab;
  }

  @Override
  public String storeSubTab() {
    return storeSubTab;
  }

  @Override
  public boolean showToNoAds() {
    return showToNoAds;
  }

  @Override
  public StoreBannerDataResult$StoreBannerData$LanguageData languageData() {
    return languageData;
  }

  @Override
  public String toString() {
    return "StoreBannerData{" + "priority=" + priority + ", " + "productIdentifier=" + productIdentifier + ", " + "storeTab=" + storeTab + ", " + "storeSubTab=" + storeSubTab + ", " + "showToNoAds=" + showToNoAds + ", " + "languageData=" + languageData + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any StoreBannerData through its accessors, so objects from other subclasses
    // with the same properties count as equal.
    if (o instanceof StoreBannerDataResult$StoreBannerData) {
      StoreBannerDataResult$StoreBannerData that = (StoreBannerDataResult$StoreBannerData) o;
      // Null-safe on each reference field: two nulls match, and a null on one side only does not.
      // priority and showToNoAds compare with ==.
      return this.priority == that.priority()
          && (this.productIdentifier == null ? that.productIdentifier() == null : this.productIdentifier.equals(that.productIdentifier()))
          && (this.storeTab == null ? that.storeTab() == null : this.storeTab.equals(that.storeTab()))
          && (this.storeSubTab == null ? that.storeSubTab() == null : this.storeSubTab.equals(that.storeSubTab()))
          && this.showToNoAds == that.showToNoAds()
          && (this.languageData == null ? that.languageData() == null : this.languageData.equals(that.languageData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // priority is XORed in directly, so for priority 5 the step is h ^= 5.
    h ^= priority;
    h *= 1000003;
    h ^= (productIdentifier == null) ? 0 : productIdentifier.hashCode();
    h *= 1000003;
    h ^= (storeTab == null) ? 0 : storeTab.hashCode();
    h *= 1000003;
    h ^= (storeSubTab == null) ? 0 : storeSubTab.hashCode();
    h *= 1000003;
    // Uses 1231 for true and 1237 for false, the same numbers Boolean.hashCode returns.
    h ^= showToNoAds ? 1231 : 1237;
    h *= 1000003;
    h ^= (languageData == null) ? 0 : languageData.hashCode();
    return h;
  }
}
