/*
 * Concrete preview item that the JSON adapter builds; it passes the name, max and min to its
 * superclass.
 */
package com.meldelix.wwf3.mysterybox.preview;


final class AutoValue_MysteryBoxConfigData_PreviewItem extends $AutoValue_MysteryBoxConfigData_PreviewItem {
  AutoValue_MysteryBoxConfigData_PreviewItem(
      final String name,
      final int max,
      final int min) {
    super(name, max, min);
  }
}
