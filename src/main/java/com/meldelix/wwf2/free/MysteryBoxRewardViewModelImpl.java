/*
 * Holds the image and description resource ids and the quantity of one reward, all fixed at
 * construction; only the accessors are defined here, so equals and hashCode are inherited.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.mysterybox.MysteryBoxRewardViewModel;

/**
 * Immutable reward row of the mystery box screen: image, description and quantity.
 */
public final class MysteryBoxRewardViewModelImpl extends MysteryBoxRewardViewModel {
  private final int imageResId;
  private final int descriptionResId;
  private final int quantity;

  public MysteryBoxRewardViewModelImpl(int imageResId, int descriptionResId, int quantity) {
    this.imageResId = imageResId;
    this.descriptionResId = descriptionResId;
    this.quantity = quantity;
  }

  @Override
  public int imageResId() {
    return imageResId;
  }

  @Override
  public int descriptionResId() {
    return descriptionResId;
  }

  @Override
  public int quantity() {
    return quantity;
  }
}
