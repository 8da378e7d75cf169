/*
 * Wraps the list of store banner entries and gives StoreBannerDataResult value semantics, so that
 * two results holding equal lists compare, hash and print the same.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.presenter.StoreBannerDataResult;
import com.meldelix.words2.store.presenter.StoreBannerDataResult$StoreBannerData;
import java.util.List;

/**
 * Holds the properties of StoreBannerDataResult, compared and printed by value.
 */
public abstract class StoreBannerDataResultBase extends StoreBannerDataResult {
  private final List<StoreBannerDataResult$StoreBannerData> storeBannerData;

  public StoreBannerDataResultBase(List<StoreBannerDataResult$StoreBannerData> storeBannerData) {
    // Keeps the list reference it is given, so changes made later through that list also appear
    // here and in equals and hashCode.
    this.storeBannerData = storeBannerData;
  }

  @Override
  public List<StoreBannerDataResult$StoreBannerData> storeBannerData() {
    return storeBannerData;
  }

  @Override
  public String toString() {
    return "StoreBannerDataResult{" + "storeBannerData=" + storeBannerData + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreBannerDataResult) {
      StoreBannerDataResult that = (StoreBannerDataResult) o;
      // Relies on List.equals, which compares element by element in order, so equality depends on
      // each StoreBannerData's equals and on the banner order.
      return (this.storeBannerData == null ? that.storeBannerData() == null : this.storeBannerData.equals(that.storeBannerData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null list adds 0; otherwise the result follows List.hashCode, which depends on element
    // order.
    h ^= (storeBannerData == null) ? 0 : storeBannerData.hashCode();
    return h;
  }
}
