/*
 * Operations the dictionary preview presenter calls on its fragment: taking a word or loaded
 * definitions, showing the found or no-definition state, expanding the definition, sharing, and
 * observing the definition container's height.
 */
package com.meldelix.wwf3.ui.main.dictionary.dictionarypreview;

import android.support.annotation.UiThread;

import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.ui.main.dictionary.celldata.DictionaryDataCard;

public interface W3DictionaryPreviewView extends FragmentView {
  void setDictionaryData(DictionaryDefinitions dictionaryDefinitions);

  void setDictionaryData(String word);

  void onFullDefinitionFragmentClicked();

  void setDefinitionSize(int size);

  DictionaryDataCard getDictionaryDataCard();

  void onDictionaryRequestWithDefinition();

  @UiThread
  void setNoDefinitionData();

  void onShareClicked();

  void expandDefinition();

  void setupDefinitionContainerHeightObserver();
}
