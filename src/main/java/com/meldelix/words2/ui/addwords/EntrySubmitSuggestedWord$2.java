package com.meldelix.words2.ui.addwords;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The row's own watcher of its sentence field: the row keeps no copy of the sentence (getSentenceExample reads the
 * field), so a change needs nothing here; the page's watchers come through setTextWatcher.
 */
final class EntrySubmitSuggestedWord$2 implements TextWatcher {
  final EntrySubmitSuggestedWord row;

  EntrySubmitSuggestedWord$2(EntrySubmitSuggestedWord row) {
    this.row = row;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public final void afterTextChanged(Editable s) {
  }
}
