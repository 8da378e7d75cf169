/*
 * Holds the checkmark and word views of one list row; they are bound once when the row is inflated
 * and then reused through the row's tag.
 */
package com.meldelix.words2.ui.addwords;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words3.R;

class AddWordsListAdapter$AddWordEntryHolder {
  @BindView(R.id.purchase_dialog_fail_confirmation_layout)
  ImageView mCheckmark;
  @BindView(R.id.progress_bar_discover)
  TextView mWordTextButton;

  public AddWordsListAdapter$AddWordEntryHolder(View v) {
    ButterKnife.bind(this, v);
  }
}
