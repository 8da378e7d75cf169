/*
 * Butter Knife binding for one add-words row. The constructor finds the required checkmark and
 * word views in the row's view and assigns them to the holder; unbind() nulls them.
 */
package com.meldelix.words2.ui.addwords;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the checkmark and word text of one add-words row; unbind() clears them.
 */
public class AddWordsListAdapter$AddWordEntryHolder_ViewBinding implements Unbinder {
  private AddWordsListAdapter$AddWordEntryHolder target;

  @UiThread
  public AddWordsListAdapter$AddWordEntryHolder_ViewBinding(AddWordsListAdapter$AddWordEntryHolder target, View source) {
    this.target = target;

    target.mCheckmark = Utils.findRequiredViewAsType(source, R.id.purchase_dialog_fail_confirmation_layout, "field 'mCheckmark'", ImageView.class);
    target.mWordTextButton = Utils.findRequiredViewAsType(source, R.id.progress_bar_discover, "field 'mWordTextButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWordsListAdapter$AddWordEntryHolder target = this.target;
    // Keeping a local copy lets this.target be cleared first, so a second call fails fast with
    // IllegalStateException while the fields below are still reached through the copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckmark = null;
    target.mWordTextButton = null;
  }
}
