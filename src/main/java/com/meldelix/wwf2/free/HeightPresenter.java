package com.meldelix.wwf2.free;

/**
 * Presenter of a blank row: the row's height in pixels.
 */
public interface HeightPresenter {
    int getHeight();
}
