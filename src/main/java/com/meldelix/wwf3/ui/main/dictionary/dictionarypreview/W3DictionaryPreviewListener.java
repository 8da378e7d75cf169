/*
 * Callbacks for a dictionary request's outcome: definition found, none found, or still loading.
 */
package com.meldelix.wwf3.ui.main.dictionary.dictionarypreview;

public interface W3DictionaryPreviewListener {
  void onDictionaryRequestWithDefinition();
  void onDictionaryRequestNoDefinition();
  void onDictionaryRequestLoading();
}
