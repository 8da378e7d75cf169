package com.meldelix.words2.ui.addwords;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an example sentence on one line: line breaks typed or pasted are dropped.
 */
final class EntrySubmitSuggestedWord$1 implements InputFilter {
  final EntrySubmitSuggestedWord row;

  EntrySubmitSuggestedWord$1(EntrySubmitSuggestedWord row) {
    this.row = row;
  }

  @Override
  public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    String text = source.subSequence(start, end).toString();
    // null keeps the input as it is
    return text.indexOf('\n') < 0 ? null : text.replace("\n", "");
  }
}
