package com.meldelix.wwf3.mysterybox;

/**
 * Builds Lottie asset paths from a type's animation prefix.
 */
public class MysteryBoxUtils {
  /**
   * Retrieves the asset file path for the idle start animation, with the
   * format "lottie_words3/{lottieFilePrefix}_start.json"
   *
   * @param mysteryBoxType The mystery box type for which you'd like the path
   * @return The lottie idle start asset file path
   */
  public static String getStartIdleAnimationPath(MysteryBoxType mysteryBoxType) {
    return buildLottiePath("_start.json", mysteryBoxType);
  }

  /**
   * Retrieves the asset file path for the idle loop animation, with the
   * format "lottie_words3/{lottieFilePrefix}_idle.json"
   *
   * @param mysteryBoxType The mystery box type for which you'd like the path
   * @return The lottie idle loop asset file path
   */
  public static String getLoopIdleAnimationPath(MysteryBoxType mysteryBoxType) {
    return buildLottiePath("_idle.json", mysteryBoxType);
  }

  /**
   * Retrieves the asset file path for the open animation, with the
   * format "lottie_words3/{lottieFilePrefix}_open.json"
   *
   * @param mysteryBoxType The mystery box type for which you'd like the path
   * @return The lottie open asset file path
   */
  public static String getOpenAnimationPath(MysteryBoxType mysteryBoxType) {
    return buildLottiePath("_open.json", mysteryBoxType);
  }

  /**
   * GOLD with "_open.json" gives "lottie_words3/mystery_box_gold_open.json". NONE has an empty
   * prefix and gives "lottie_words3/_open.json".
   */
  private static String buildLottiePath(String filename, MysteryBoxType mysteryBoxType) {
    return "lottie_words3/" + mysteryBoxType.getLottieFilePrefix() + filename;
  }
}
