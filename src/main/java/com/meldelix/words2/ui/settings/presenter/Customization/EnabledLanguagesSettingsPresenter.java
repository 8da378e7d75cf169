package com.meldelix.words2.ui.settings.presenter.Customization;

import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;
import com.meldelix.words2.ui.settings.presenter.SettingsOptionWithLinkPresenter;
import com.meldelix.words3.R;

import javax.inject.Inject;

/**
 * Settings row that opens the selector of the languages the player enables.
 */
public class EnabledLanguagesSettingsPresenter extends SettingsOptionWithLinkPresenter
{
  private LanguageSelectorActivityNavigator navigator;

  @Inject
  public EnabledLanguagesSettingsPresenter(LanguageSelectorActivityNavigator navigator)
  {
    super(R.string.settings_language_selector_dialog_title);
    this.navigator = navigator;
  }

  /**
   * The only row of its section.
   */
  @Override
  public int getBackgroundResource()
  {
    return R.drawable.cell_bg_white_states;
  }

  /**
   * The chosen languages are saved to the server, so the row needs a connection.
   */
  @Override
  public boolean isDisabledWhenOffLine()
  {
    return true;
  }

  @Override
  public void onCellClicked()
  {
    navigator.execute(null);
  }
}
