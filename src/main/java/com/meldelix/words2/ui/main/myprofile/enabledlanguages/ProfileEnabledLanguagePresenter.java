/*
 * Supplies the enabled-languages row on the profile with the local user's enabled game languages,
 * the tablet flag that picks large or small flag icons, and the click action.
 * ProfileEnabledLanguageViewHolder pulls the list and the flag size when it binds and calls back
 * on tap, which opens the language selector through its navigator.
 */
package com.meldelix.words2.ui.main.myprofile.enabledlanguages;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.navigators.LanguageSelectorActivityNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ProfileEnabledLanguagePresenter extends RecyclerViewPresenter<Void> implements ProfileEnabledLanguageViewHolder$Presenter {

  private LanguageSelectorActivityNavigator languageSelectorNavigator;
  private boolean useLargeFlags;

  @Inject
  public ProfileEnabledLanguagePresenter(LanguageSelectorActivityNavigator languageSelectorNavigator,
                                         @Named("is_tablet") boolean useLargeFlags) {
    super(ProfileEnabledLanguageViewHolder.class);
    this.languageSelectorNavigator = languageSelectorNavigator;
    this.useLargeFlags = useLargeFlags;
  }

  @Override
  public List<GameLanguage> getLanguages() {
    return LocalizationManager.getEnabledLanguagesForLocalUser();
  }

  @Override
  public boolean useLargeFlags() {
    return useLargeFlags;
  }

  @Override
  public void onEnabledLanguagesClicked() {
    // The navigator is run with a null argument.
    languageSelectorNavigator.execute(null);
  }
}
