package com.meldelix.words3;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's host has no native library folder (ApplicationInfo.nativeLibraryDir is null), so SoLoader's own
 * init can't build its library sources here; it is put in its test mode instead (libraries count as loaded).
 * Named in src/test/resources/robolectric.properties, so every test's Application starts with it.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
        SoLoader.setInTestMode();
    }

    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
