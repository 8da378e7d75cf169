/*
 * Fills a fixed set of text views with the languages played, each showing its localized name with
 * a large flag above it. Slots beyond the language count are hidden, and the add-language click is
 * forwarded to the presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words3.R;

import java.util.List;

public class LanguagesPlayedViewHolder extends ViewHolder<LanguagesPlayedViewHolder.Presenter>
{
    public interface Presenter {
        void onAddLanguageClicked();
        List<GameLanguage> getLanguages();
    }

    /**
     * These four views are the slots in order; any languages past the fourth are not shown.
     */
    @BindViews({R.id.ftue_recycler_view, R.id.ftue_search_shadow_bottom, R.id.ftue_footer_shadow_top, R.id.ftue_footer_text})
    protected List<TextView> mLanguagesPlayedViews;

    public LanguagesPlayedViewHolder(ViewGroup parent)
    {
        super(parent, com.meldelix.wwf2.free.R.layout.languages_played_cell_layout);
    }

    @Override
    public void bindPresenterData(Presenter presenter)
    {
        super.bindPresenterData(presenter);
        setupForLanguages(presenter.getLanguages());
    }

    @OnClick(R.id.invite_list_cancel_btn)
    protected void onAddLanguageClicked()
    {
        mPresenter.onAddLanguageClicked();
    }

    /**
     * The loop runs over the views, not the languages. With 2 languages, slots 0 and 1 are shown
     * and slots 2 and 3 are set to GONE.
     */
    public void setupForLanguages(List<GameLanguage> languages)
    {
        int languageCount = mLanguagesPlayedViews.size();
        TextView languageText;
        for (int i = 0; i < languageCount; i++) {
            languageText = mLanguagesPlayedViews.get(i);
            if (i < languages.size()) {
                languageText.setVisibility(View.VISIBLE);
                GameLanguage gameLanguage = languages.get(i);
                languageText.setText(LocalizationManager.getLanguageString(Words2Application.getInstance(), gameLanguage));
                // The flag goes in the top drawable slot, above the text.
                languageText.setCompoundDrawablesWithIntrinsicBounds(0, gameLanguage.getLargeFlagIconResource(), 0, 0);
            } else {
                languageText.setVisibility(View.GONE);
            }
        }
    }
}
