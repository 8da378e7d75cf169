package com.meldelix.words2.jni;

/**
 * A gameboard delegate that the Java side hands loaded images to, for the cocos board. The
 * pixels are packed ARGB ints, row by row. Delegates that take no images keep the empty defaults.
 */
public interface CocosDelegate {

    default void onProfileImageLoaded(String imageUri, int[] pixels, int width, int height) {
    }

    default void onImageLoaded(String url, int[] pixels, int width, int height) {
    }
}
