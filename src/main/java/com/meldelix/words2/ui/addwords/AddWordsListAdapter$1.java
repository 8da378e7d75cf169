/*
 * Click handler created for one row and position. It flips the word's membership in the adapter's
 * selection according to whether the checkmark is showing. It then redraws the row's checkmark and
 * background and tells the fragment's listener.
 */
package com.meldelix.words2.ui.addwords;

import android.view.View;

final class AddWordsListAdapter$1 implements View.OnClickListener {
  final AddWordsListAdapter adapter;
  final int position;

  AddWordsListAdapter$1(AddWordsListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    AddWordsListAdapter$AddWordEntryHolder viewHolder = (AddWordsListAdapter$AddWordEntryHolder)view.getTag();
    // The checkmark's visibility stands for the current state, so the visible row and
    // selectedWords must stay in step.
    boolean selected = viewHolder.mCheckmark.getVisibility() == View.VISIBLE;
    String word = adapter.words.get(position);
    if(!selected) {
      adapter.selectedWords.add(word);
    } else {
      adapter.selectedWords.remove(word);
    }

    adapter.updateCheckmark(viewHolder, position);
    adapter.updateBackground(viewHolder);
    adapter.listener.toggleWordSelection(word);
  }
}
