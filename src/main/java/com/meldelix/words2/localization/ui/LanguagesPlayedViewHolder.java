/*
 * Shows up to four played languages, each as its name with a large flag above it, and forwards
 * taps on the add-language button to the presenter. The presenter's list is read again each time
 * presenter data is bound.
 */
package com.meldelix.words2.localization.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class LanguagesPlayedViewHolder extends ViewHolder<LanguagesPlayedViewHolder$Presenter> {

    @BindViews({R.id.languages_played_one,
            R.id.languages_played_two,
            R.id.languages_played_three,
            R.id.languages_played_four})
    protected List<TextView> mLanguagesPlayedViews;

    public LanguagesPlayedViewHolder(ViewGroup parent) {
        super(parent, R.layout.languages_played_cell_layout);
    }

    @Override
    public void bindPresenterData(LanguagesPlayedViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        setupForLanguages(presenter.getLanguages());
    }

    @OnClick(R.id.add_language_button)
    protected void onAddLanguageClicked() {
        mPresenter.onAddLanguageClicked();
    }

    public void setupForLanguages(List<GameLanguage> languages) {
        int numLanguageViews = mLanguagesPlayedViews.size();
        // The loop runs over the four bound views, not over the list, so entries past the fourth
        // are never shown and spare views are hidden. Example: two languages fill views one and
        // two and set three and four to GONE, which also removes their space from the layout.
        for (int i = 0; i < numLanguageViews; ++i) {
            TextView languageTextView = mLanguagesPlayedViews.get(i);
            if (i < languages.size()) {
                languageTextView.setVisibility(View.VISIBLE);
                GameLanguage language = languages.get(i);
                languageTextView.setText(LocalizationManager.getLanguageString(Words2Application.getInstance(), language));
                // The flag goes in the top drawable slot (the order is left, top, right, bottom),
                // which places it above the text.
                languageTextView.setCompoundDrawablesWithIntrinsicBounds(0, language.getLargeFlagIconResource(), 0, 0);
            } else {
                languageTextView.setVisibility(View.GONE);
            }
        }
    }
}
