/*
 * Holds one roll entry of a mystery box: a package identifier string and two ints, probability and
 * quantity. Equality and hashing use all three, comparing the identifier null-safely and the ints
 * exactly.
 */
package com.meldelix.wwf3.mysterybox.preview;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

/**
 * Value base of AutoValue_MysteryBoxConfigData_RollItem, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_MysteryBoxConfigData_RollItem extends MysteryBoxConfigData$RollItem {

  private final String packageIdentifier;
  private final int probability;
  private final int quantity;

  /**
   * Takes the values as given: no range check is made on probability or quantity, and the
   * identifier may be null.
   */
  $AutoValue_MysteryBoxConfigData_RollItem(String packageIdentifier, int probability, int quantity) {
    this.packageIdentifier = packageIdentifier;
    this.probability = probability;
    this.quantity = quantity;
  }

  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public int probability() {
    return probability;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public String toString() {
    return "MysteryBoxConfigData$RollItem{" + "packageIdentifier=" + packageIdentifier + ", " + "probability=" + probability + ", " + "quantity=" + quantity + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MysteryBoxConfigData$RollItem) {
      MysteryBoxConfigData$RollItem that = (MysteryBoxConfigData$RollItem) o;
      // Compares through the other entry's accessors, so any MysteryBoxConfigData$RollItem
      // implementation with the same three values counts as equal.
      return ((this.packageIdentifier == null) ? (that.packageIdentifier() == null) : this.packageIdentifier.equals(that.packageIdentifier()))
          && (this.probability == that.probability())
          && (this.quantity == that.quantity());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Built the same way as equals reads the fields, so equal entries always hash alike. A null
    // identifier contributes 0 before probability and quantity are XOR-ed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (packageIdentifier == null) ? 0 : packageIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= probability;
    h$ *= 1000003;
    h$ ^= quantity;
    return h$;
  }
}
