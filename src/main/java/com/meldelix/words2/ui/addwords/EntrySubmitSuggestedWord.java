/*
 * Form row for proposing one word with an example sentence. setWordText shows the word in upper
 * case and puts it into the sentence hint, and getSentenceExample returns the typed sentence
 * trimmed. initialize inflates the layout into this frame, binds the views, and adds its own input
 * filter and text watcher to the sentence field. Callers can add another watcher and an
 * editor-action listener through setTextWatcher.
 */
package com.meldelix.words2.ui.addwords;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words3.R;

import java.util.ArrayList;
import java.util.Arrays;

public class EntrySubmitSuggestedWord extends FrameLayout {
  private String wordText;
  @BindView(R.id.purchase_dialog_fail_confirmation_button)
  TextView mWordTextField;
  @BindView(R.id.dialog_purchase_confirmation_title)
  EditText mWordSentenceEditField;

  public EntrySubmitSuggestedWord(Context context) {
    super(context);
    this.initialize(context);
  }

  protected void initialize(Context context) {
    LayoutInflater.from(context).inflate(R.layout.entry_submit_words_example, this, true);
    ButterKnife.bind(this);
    EditText wordSentenceEditField = this.mWordSentenceEditField;
    // Appends to the field's current filters instead of replacing them, so any filters already on
    // the field still apply.
    ArrayList inputFilters = new ArrayList<>(Arrays.asList(this.mWordSentenceEditField.getFilters()));
    inputFilters.add(new EntrySubmitSuggestedWord$1(this));
    wordSentenceEditField.setFilters((InputFilter[])inputFilters.toArray(new InputFilter[inputFilters.size()]));
    this.mWordSentenceEditField.addTextChangedListener(new EntrySubmitSuggestedWord$2(this));
  }

  public void setTextWatcher(final TextWatcher watcher, TextView.OnEditorActionListener listener) {
    this.mWordSentenceEditField.addTextChangedListener(watcher);
    this.mWordSentenceEditField.setOnEditorActionListener(listener);
  }

  public void setWordText(String wordText) {
    this.wordText = wordText;
    this.mWordTextField.setText(wordText.toUpperCase());
    // The hint string takes the word as its format argument, using the word as given rather than
    // the upper-case form shown above.
    this.mWordSentenceEditField.setHint(String.format(this.getContext().getResources().getString(R.string.add_words_submit_example_hint), new Object[]{wordText}));
  }

  public String getWordText() {
    // Returns the word as given, before upper-casing; the value is null until setWordText has been
    // called.
    return this.wordText;
  }

  public String getSentenceExample() {
    return this.mWordSentenceEditField.getText().toString().trim();
  }
}
