package com.meldelix.words2.imageloader;

/**
 * One tile of a letter bag: its index in the bag and its type.
 */
public class LetterBag$Tile {
  final LetterBag bag;
  private final int index;
  private final LetterBag$TileType tileType;

  LetterBag$Tile(LetterBag bag, int index, LetterBag$TileType tileType, byte unused) {
    this.bag = bag;
    this.index = index;
    this.tileType = tileType;
  }
}
