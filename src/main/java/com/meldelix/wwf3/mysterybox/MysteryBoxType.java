/*
 * Maps each kind of mystery box to its lookup key, animation file prefix, name strings and three
 * image sizes, and turns a claimable's identifier into one of these constants. fromIdentifier asks
 * the mystery box manager for the claimable's type identifier. It then scans the constants in
 * declaration order and returns the first whose non-empty key appears inside that identifier.
 * Constants without a key can never be matched this way. An empty identifier gives NONE and an
 * unmatched one gives FALLBACK.
 */
package com.meldelix.wwf3.mysterybox;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public enum MysteryBoxType {
  /**
   * Returned for an empty claimable identifier; its key, prefix and resource ids are all empty or
   * zero, so it has nothing to display.
   */
  NONE("", "", 0, 0, 0, 0, 0),
  // No box can be rewarded (no reward configured or not claimable); like NONE it carries no resources.
  INVALID("", "", 0, 0, 0, 0, 0),
  /**
   * Returned when no keyed type matches. It has no key, so it is never matched itself, but it
   * borrows the bronze animation prefix and images so a box can still be drawn.
   */
  FALLBACK("", "mystery_box_bronze", R.string.mystery_box_fallback, R.string.mystery_box_fallback,
      R.drawable.mystery_box_bronze_small, R.drawable.mystery_box_bronze_medium, R.drawable.mystery_box_bronze_large),
  BRONZE("mystery_box_bronze", "mystery_box_bronze", R.string.mystery_box_bronze, R.string.mystery_box_bronze_short,
      R.drawable.mystery_box_bronze_small, R.drawable.mystery_box_bronze_medium, R.drawable.mystery_box_bronze_large),
  SILVER("mystery_box_silver", "mystery_box_silver", R.string.mystery_box_silver, R.string.mystery_box_silver_short,
      R.drawable.mystery_box_silver_small, R.drawable.mystery_box_silver_medium, R.drawable.mystery_box_silver_large),
  GOLD("mystery_box_gold", "mystery_box_gold", R.string.mystery_box_gold, R.string.mystery_box_gold_short,
      R.drawable.mystery_box_gold_small, R.drawable.mystery_box_gold_medium, R.drawable.mystery_box_gold_large),
  // The box shown when no reward package is configured; it looks like FALLBACK.
  DEFAULT("", "mystery_box_bronze", R.string.mystery_box_fallback, R.string.mystery_box_fallback,
      R.drawable.mystery_box_bronze_small, R.drawable.mystery_box_bronze_medium, R.drawable.mystery_box_bronze_large),
  // Boxes whose type identifier names them excluded stay out of the mystery box carousel.
  EXCLUDED("mystery_box_excluded", "mystery_box_bronze", R.string.mystery_box_fallback, R.string.mystery_box_fallback,
      R.drawable.mystery_box_bronze_small, R.drawable.mystery_box_bronze_medium, R.drawable.mystery_box_bronze_large);

  /**
   * Substring searched for in the manager's type identifier; it is empty for types that must never
   * be matched.
   */
  private String mKey;
  /**
   * Base name shared by the claimed and unclaimed animation names here and by the asset paths that
   * MysteryBoxUtils builds.
   */
  private String mLottieFilePrefix;
  @StringRes
  private int mNameResId;
  @StringRes
  private int mShortNameResId;
  @DrawableRes
  private int mSmallImageResId;
  @DrawableRes
  private int mMediumImageResId;
  @DrawableRes
  private int mLargeImageResId;

  MysteryBoxType(String key, String lottieFilePrefix, @StringRes int nameResId, @StringRes int shortNameResId,
      @DrawableRes int smallImageResId, @DrawableRes int mediumImageResId, @DrawableRes int largeImageResId) {
    mKey = key;
    mLottieFilePrefix = lottieFilePrefix;
    mNameResId = nameResId;
    mShortNameResId = shortNameResId;
    mSmallImageResId = smallImageResId;
    mMediumImageResId = mediumImageResId;
    mLargeImageResId = largeImageResId;
  }

  public final String getKey() {
    return mKey;
  }

  public final String getLottieFilePrefix() {
    return mLottieFilePrefix;
  }

  /**
   * Appends a fixed suffix to the prefix, so GOLD gives "mystery_box_gold_claimed".
   */
  public final String getClaimedAnim() {
    return mLottieFilePrefix + "_claimed";
  }

  /**
   * Same scheme with another suffix, so SILVER gives "mystery_box_silver_unclaimed".
   */
  public final String getUnclaimedAnim() {
    return mLottieFilePrefix + "_unclaimed";
  }

  @StringRes
  public final int getNameResId() {
    return mNameResId;
  }

  @StringRes
  public final int getShortNameResId() {
    return mShortNameResId;
  }

  @DrawableRes
  public final int getSmallImageResId() {
    return mSmallImageResId;
  }

  @DrawableRes
  public final int getMediumImageResId() {
    return mMediumImageResId;
  }

  @DrawableRes
  public final int getLargeImageResId() {
    return mLargeImageResId;
  }

  /**
   * Returns the MysteryBoxType corresponding to the provided identifier.
   *
   * @param claimableIdentifier The claimable identifier.
   * @return NONE for an empty identifier, the matching MysteryBoxType, or FALLBACK if none matches.
   */
  @NonNull
  public static MysteryBoxType fromIdentifier(@NonNull String claimableIdentifier) {
    if (!TextUtils.isEmpty(claimableIdentifier)) {
      // Keys are compared against the manager's type identifier for this claimable, not against
      // the raw claimable identifier.
      MysteryBoxManager mysteryBoxManager = W3ComponentProvider.get().provideMysteryBoxManager();
      String mysteryBoxTypeIdentifier = mysteryBoxManager.getMysteryBoxTypeIdentifier(claimableIdentifier);

      // values() follows declaration order, so if the identifier contains several keys the
      // earliest constant wins. For example, "x_mystery_box_gold" reaches GOLD only because it
      // contains neither the bronze nor the silver key.
      for (MysteryBoxType mysteryBoxType : MysteryBoxType.values()) {
        // Ignore the types without a key (NONE, INVALID, FALLBACK, DEFAULT)
        if (TextUtils.isEmpty(mysteryBoxType.getKey())) {
          continue;
        }
        // This is a substring test rather than equality, so an identifier such as
        // "mystery_box_silver_2" still resolves to SILVER.
        if (mysteryBoxTypeIdentifier.contains(mysteryBoxType.getKey())) {
          return mysteryBoxType;
        }
      }

      Log.w("MysteryBoxType", "Unable to find matching MysteryBoxType for identifier: " + claimableIdentifier + ". "
          + "Falling back.");
      return FALLBACK;
    } else {
      return NONE;
    }
  }
}
