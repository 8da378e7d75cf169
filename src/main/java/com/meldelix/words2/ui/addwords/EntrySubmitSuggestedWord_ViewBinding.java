/*
 * Butter Knife binding for one example-sentence row. The word label and the sentence editor are
 * looked up as required views and stored on the row, and unbind() clears both, once only.
 */
package com.meldelix.words2.ui.addwords;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the word and the example-sentence field of one example-sentence row; unbind() clears them.
 */
public class EntrySubmitSuggestedWord_ViewBinding implements Unbinder {
  private EntrySubmitSuggestedWord target;

  @UiThread
  public EntrySubmitSuggestedWord_ViewBinding(EntrySubmitSuggestedWord target, View source) {
    this.target = target;

    target.mWordTextField = Utils.findRequiredViewAsType(source, R.id.purchase_dialog_fail_confirmation_button, "field 'mWordTextField'", TextView.class);
    // This throws at bind time if the sentence view is missing or is not an EditText, so a layout
    // change shows up at once rather than at the first read.
    target.mWordSentenceEditField = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_confirmation_title, "field 'mWordSentenceEditField'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrySubmitSuggestedWord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordTextField = null;
    target.mWordSentenceEditField = null;
  }
}
