/*
 * Connects LanguagesPlayedViewHolder to its inflated layout for ButterKnife. It looks up the four
 * language TextViews and the add-language button in the source view and routes button clicks to
 * the holder. unbind undoes both links and may be called only once.
 */
package com.meldelix.words2.localization.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class LanguagesPlayedViewHolder_ViewBinding implements Unbinder {
  private LanguagesPlayedViewHolder target;

  private View addLanguageButtonView;

  public LanguagesPlayedViewHolder_ViewBinding(final LanguagesPlayedViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the bound member in that error.
    view = Utils.findRequiredView(source, R.id.add_language_button, "method 'onAddLanguageClicked'");
    addLanguageButtonView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddLanguageClicked();
      }
    });
    // The list order, one to four, sets the display order that setupForLanguages uses.
    target.mLanguagesPlayedViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.languages_played_one, "field 'mLanguagesPlayedViews'", TextView.class)
        ,Utils.findRequiredViewAsType(source, R.id.languages_played_two, "field 'mLanguagesPlayedViews'", TextView.class)
        ,Utils.findRequiredViewAsType(source, R.id.languages_played_three, "field 'mLanguagesPlayedViews'", TextView.class)
        ,Utils.findRequiredViewAsType(source, R.id.languages_played_four, "field 'mLanguagesPlayedViews'", TextView.class)
        );
  }

  @Override
  public void unbind() {
    LanguagesPlayedViewHolder target = this.target;
    // A second call fails here rather than touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLanguagesPlayedViews = null;

    addLanguageButtonView.setOnClickListener(null);
    addLanguageButtonView = null;
  }
}
