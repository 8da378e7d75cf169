package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.MysteryBoxType;

/**
 * Names of the mystery box Lottie animations and their asset paths, in the form MysteryBoxUtils
 * uses: "lottie_words3/{name}.json", where a name is the type's prefix plus the animation's suffix.
 */
public final class MysteryBoxUiUtils {
    public enum AnimationType {
        START("_start"),
        IDLE("_idle"),
        OPEN("_open");

        private final String suffix;

        AnimationType(String suffix) {
            this.suffix = suffix;
        }
    }

    private MysteryBoxUiUtils() {
    }

    /**
     * GOLD with OPEN gives "mystery_box_gold_open".
     */
    public static String getAnimationName(AnimationType animationType, MysteryBoxType mysteryBoxType) {
        return mysteryBoxType.getLottieFilePrefix() + animationType.suffix;
    }

    /**
     * "mystery_box_gold_claimed" gives "lottie_words3/mystery_box_gold_claimed.json".
     */
    public static String getAnimPath(String animationName) {
        return "lottie_words3/" + animationName + ".json";
    }
}
