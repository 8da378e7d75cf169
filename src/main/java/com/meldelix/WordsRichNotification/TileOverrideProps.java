package com.meldelix.WordsRichNotification;

import android.graphics.Bitmap;

/**
 * How a player's custom tiles look: the theme, the tile image and the letter colour ("#RRGGBB" or
 * "#AARRGGBB"). The notification plug-in uses the defaults (all null, the tile filled in on first use): the
 * standard tiles.
 */
public class TileOverrideProps {
  private final String themeName = null;
  private Bitmap tile;
  private final String fontColor = null;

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
