/*
 * Stores the image name of a banner's language data and gives LanguageData value semantics based
 * on that single string.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.presenter.StoreBannerDataResult$StoreBannerData$LanguageData;

/**
 * Holds the properties of LanguageData, compared and printed by value.
 */
public abstract class StoreBannerLanguageDataBase extends StoreBannerDataResult$StoreBannerData$LanguageData {
  private final String imageName;

  public StoreBannerLanguageDataBase(String imageName) {
    this.imageName = imageName;
  }

  @Override
  public String imageName() {
    return imageName;
  }

  @Override
  public String toString() {
    return "LanguageData{" + "imageName=" + imageName + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LanguageData matches when its imageName() is equal, and two null names also match.
    if (o instanceof StoreBannerDataResult$StoreBannerData$LanguageData) {
      StoreBannerDataResult$StoreBannerData$LanguageData that = (StoreBannerDataResult$StoreBannerData$LanguageData) o;
      return (this.imageName == null ? that.imageName() == null : this.imageName.equals(that.imageName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With a null imageName the result is 1 * 1000003 ^ 0, that is 1000003.
    h ^= (imageName == null) ? 0 : imageName.hashCode();
    return h;
  }
}
