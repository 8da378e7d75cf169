/*
 * Concrete roll item that the JSON adapter builds; it hands the package identifier, probability
 * and quantity to its superclass.
 */
package com.meldelix.wwf3.mysterybox.preview;


final class AutoValue_MysteryBoxConfigData_RollItem extends $AutoValue_MysteryBoxConfigData_RollItem {
  AutoValue_MysteryBoxConfigData_RollItem(
      final String packageIdentifier,
      final int probability,
      final int quantity) {
    super(packageIdentifier, probability, quantity);
  }
}
