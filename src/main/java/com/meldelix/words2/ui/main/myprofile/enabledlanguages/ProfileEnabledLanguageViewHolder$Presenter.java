package com.meldelix.words2.ui.main.myprofile.enabledlanguages;

import com.meldelix.wfframework.datamodel.Game;
import java.util.List;

/**
 * What ProfileEnabledLanguageViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface ProfileEnabledLanguageViewHolder$Presenter {
    List<Game.GameLanguage> getLanguages();

    void onEnabledLanguagesClicked();

    boolean useLargeFlags();
}
