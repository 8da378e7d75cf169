package com.meldelix.words2.ui.main.myprofile.enabledlanguages;

import com.meldelix.words2.game.data.GameLanguage;
import java.util.List;

/**
 * What ProfileEnabledLanguageViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface ProfileEnabledLanguageViewHolder$Presenter {
    List<GameLanguage> getLanguages();

    void onEnabledLanguagesClicked();

    boolean useLargeFlags();
}
