package com.meldelix.words2.imageloader;

/**
 * The size in pixels an image is loaded at. 0 for a side means the image's own size.
 */
public class W2ImageSize {
  private final int width;
  private final int height;

  public W2ImageSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
