package com.meldelix.words2.localization.ui;

import com.meldelix.words2.game.data.GameLanguage;
import java.util.List;

/**
 * What LanguagesPlayedViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface LanguagesPlayedViewHolder$Presenter {
    List<GameLanguage> getLanguages();

    void onAddLanguageClicked();
}
