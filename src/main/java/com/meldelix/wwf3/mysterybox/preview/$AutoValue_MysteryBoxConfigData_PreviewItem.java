/*
 * Holds one preview entry of a mystery box as a name plus two integer bounds, max and min. Two
 * entries are equal when the names match (null only equal to null) and both integers are exactly
 * equal.
 */
package com.meldelix.wwf3.mysterybox.preview;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

/**
 * Value base of AutoValue_MysteryBoxConfigData_PreviewItem, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_MysteryBoxConfigData_PreviewItem extends MysteryBoxConfigData$PreviewItem {

  private final String name;
  private final int max;
  private final int min;

  /**
   * Takes max before min, so a positional caller must keep that order; nothing checks that min is
   * at most max.
   */
  $AutoValue_MysteryBoxConfigData_PreviewItem(String name, int max, int min) {
    this.name = name;
    this.max = max;
    this.min = min;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public int max() {
    return max;
  }

  @Override
  public int min() {
    return min;
  }

  @Override
  public String toString() {
    return "MysteryBoxConfigData$PreviewItem{" + "name=" + name + ", " + "max=" + max + ", " + "min=" + min + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MysteryBoxConfigData$PreviewItem) {
      MysteryBoxConfigData$PreviewItem that = (MysteryBoxConfigData$PreviewItem) o;
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && (this.max == that.max())
          && (this.min == that.min());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The two ints are XOR-ed in directly, with no hash of their own. For example, name null, max
    // 0 and min 0 leave only the wrapped product of three multiplications by 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= max;
    h$ *= 1000003;
    h$ ^= min;
    return h$;
  }
}
