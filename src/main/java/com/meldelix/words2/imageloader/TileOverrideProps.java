package com.meldelix.words2.imageloader;

import android.graphics.Bitmap;

/**
 * How a player's custom tiles look: the theme, the tile image and the letter colour. Made with no
 * arguments, every field is null and the standard tiles are drawn.
 */
public class TileOverrideProps {
  private final String themeName;
  private Bitmap tile;
  private final String fontColor;

  public TileOverrideProps() {
    this(null, null, null);
  }

  public TileOverrideProps(String themeName, Bitmap tile, String fontColor) {
    this.themeName = themeName;
    this.tile = tile;
    this.fontColor = fontColor;
  }

  public String getThemeName() {
    return themeName;
  }

  public Bitmap getTile() {
    return tile;
  }

  public void setTile(Bitmap tile) {
    this.tile = tile;
  }

  public String getFontColor() {
    return fontColor;
  }
}
