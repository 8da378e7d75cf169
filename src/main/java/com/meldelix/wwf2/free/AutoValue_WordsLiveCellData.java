/*
 * Holds a cell's state, the cellCallOut and cellPreCallOut strings, a styled copy text, a
 * background drawable and a logo bitmap as an immutable value. Values come from Builder.build, or
 * from toBuilder, which copies an existing value into a Builder so selected properties can be
 * replaced. No property is required or checked, so any of them may be null. equals, hashCode and
 * toString treat null as a value of its own.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import com.meldelix.wwf3.wordslive.ui.WordsLiveCellData;
import com.meldelix.wwf3.wordslive.ui.WordsLiveCellState;

/**
 * Value and builder implementation of WordsLiveCellData, in the form AutoValue generates.
 */
public final class AutoValue_WordsLiveCellData extends WordsLiveCellData {
  private final WordsLiveCellState cellState;
  private final String cellCallOut;
  private final String cellPreCallOut;
  /**
   * These fields hold the caller's Spannable, Drawable and Bitmap objects themselves, since the
   * constructor stores the references; changes made to those objects later show through this
   * value.
   */
  private final Spannable cellCopy;
  private final Drawable cellBackgroundImage;
  private final Bitmap cellLogoImage;

  AutoValue_WordsLiveCellData(WordsLiveCellState cellState, String cellCallOut, String cellPreCallOut, Spannable cellCopy, Drawable cellBackgroundImage, Bitmap cellLogoImage) {
    this.cellState = cellState;
    this.cellCallOut = cellCallOut;
    this.cellPreCallOut = cellPreCallOut;
    this.cellCopy = cellCopy;
    this.cellBackgroundImage = cellBackgroundImage;
    this.cellLogoImage = cellLogoImage;
  }

  @Override
  public WordsLiveCellState cellState() {
    return cellState;
  }

  @Override
  public String cellCallOut() {
    return cellCallOut;
  }

  @Override
  public String cellPreCallOut() {
    return cellPreCallOut;
  }

  @Override
  public Spannable cellCopy() {
    return cellCopy;
  }

  @Override
  public Drawable cellBackgroundImage() {
    return cellBackgroundImage;
  }

  @Override
  public Bitmap cellLogoImage() {
    return cellLogoImage;
  }

  @Override
  public WordsLiveCellData.Builder toBuilder() {
    // Passes this value to the Builder's copy constructor, which reads each property through its
    // accessor. Setting properties on the returned Builder never alters this value.
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "WordsLiveCellData{" + "cellState=" + cellState + ", " + "cellCallOut=" + cellCallOut + ", " + "cellPreCallOut=" + cellPreCallOut + ", " + "cellCopy=" + cellCopy + ", " + "cellBackgroundImage=" + cellBackgroundImage + ", " + "cellLogoImage=" + cellLogoImage + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WordsLiveCellData)) {
      return false;
    }
    WordsLiveCellData that = (WordsLiveCellData) o;
    // Each property is compared null-safely with its own equals; for the Drawable and Bitmap, this
    // is whatever equality those classes define.
    return 
(cellState == null ? that.cellState() == null : cellState.equals(that.cellState()))        && (cellCallOut == null ? that.cellCallOut() == null : cellCallOut.equals(that.cellCallOut()))        && (cellPreCallOut == null ? that.cellPreCallOut() == null : cellPreCallOut.equals(that.cellPreCallOut()))        && (cellCopy == null ? that.cellCopy() == null : cellCopy.equals(that.cellCopy()))        && (cellBackgroundImage == null ? that.cellBackgroundImage() == null : cellBackgroundImage.equals(that.cellBackgroundImage()))        && (cellLogoImage == null ? that.cellLogoImage() == null : cellLogoImage.equals(that.cellLogoImage()));
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Starts at 1 and, for each property in the order equals checks them, multiplies by 1000003
    // and xors in its hash, with null adding 0. Keeping the property lists of equals and hashCode
    // identical is what makes equal cells hash alike.
    h *= 1000003;
    h ^= (cellState == null) ? 0 : cellState.hashCode();
    h *= 1000003;
    h ^= (cellCallOut == null) ? 0 : cellCallOut.hashCode();
    h *= 1000003;
    h ^= (cellPreCallOut == null) ? 0 : cellPreCallOut.hashCode();
    h *= 1000003;
    h ^= (cellCopy == null) ? 0 : cellCopy.hashCode();
    h *= 1000003;
    h ^= (cellBackgroundImage == null) ? 0 : cellBackgroundImage.hashCode();
    h *= 1000003;
    h ^= (cellLogoImage == null) ? 0 : cellLogoImage.hashCode();
    return h;
  }

  public static final class Builder extends WordsLiveCellData.Builder {
    private WordsLiveCellState cellState;
    private String cellCallOut;
    private String cellPreCallOut;
    private Spannable cellCopy;
    private Drawable cellBackgroundImage;
    private Bitmap cellLogoImage;

    public Builder() {
    }

    /**
     * Copies from any WordsLiveCellData through its accessors, not only from this class; toBuilder
     * uses it.
     */
    Builder(WordsLiveCellData source) {
      this.cellState = source.cellState();
      this.cellCallOut = source.cellCallOut();
      this.cellPreCallOut = source.cellPreCallOut();
      this.cellCopy = source.cellCopy();
      this.cellBackgroundImage = source.cellBackgroundImage();
      this.cellLogoImage = source.cellLogoImage();
    }

    @Override
    public WordsLiveCellData.Builder cellState(WordsLiveCellState cellState) {
      this.cellState = cellState;
      return this;
    }

    @Override
    public WordsLiveCellData.Builder cellCallOut(String cellCallOut) {
      this.cellCallOut = cellCallOut;
      return this;
    }

    @Override
    public WordsLiveCellData.Builder cellPreCallOut(String cellPreCallOut) {
      this.cellPreCallOut = cellPreCallOut;
      return this;
    }

    @Override
    public WordsLiveCellData.Builder cellCopy(Spannable cellCopy) {
      this.cellCopy = cellCopy;
      return this;
    }

    @Override
    public WordsLiveCellData.Builder cellBackgroundImage(Drawable cellBackgroundImage) {
      this.cellBackgroundImage = cellBackgroundImage;
      return this;
    }

    @Override
    public WordsLiveCellData.Builder cellLogoImage(Bitmap cellLogoImage) {
      this.cellLogoImage = cellLogoImage;
      return this;
    }

    @Override
    public WordsLiveCellData build() {
      return new AutoValue_WordsLiveCellData(cellState, cellCallOut, cellPreCallOut, cellCopy, cellBackgroundImage, cellLogoImage);
    }
  }
}
