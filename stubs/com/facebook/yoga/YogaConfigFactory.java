// Stand-in for Yoga's config factory of later React Native versions (the bundled React Native 0.59.10 lacks it):
// a new Yoga config.
package com.facebook.yoga;

public class YogaConfigFactory {
    public static YogaConfig create() {
        return new YogaConfig();
    }
}
