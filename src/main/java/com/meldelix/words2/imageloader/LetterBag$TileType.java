package com.meldelix.words2.imageloader;

/**
 * One kind of tile in an alphabet: its text, and whether it is the alphabet's first entry.
 */
public class LetterBag$TileType {
  final LetterBag bag;
  private final String text;
  private final boolean first;

  LetterBag$TileType(LetterBag bag, String text, boolean first, byte unused) {
    this.bag = bag;
    this.text = text;
    this.first = first;
  }
}
