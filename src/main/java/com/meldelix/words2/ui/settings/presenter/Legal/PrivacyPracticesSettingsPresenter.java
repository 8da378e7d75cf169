/*
 * Presents the privacy-practices entry as a link cell. It reports true from isDisabledWhenOffLine,
 * and on a click it builds a web-view request and hands it to the injected navigator.
 */
package com.meldelix.words2.ui.settings.presenter.Legal;

import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.words2.ui.settings.presenter.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PrivacyPracticesSettingsPresenter extends SettingsOptionWithLinkPresenter
{
  private WebViewNavigator navigator;
  
  @Inject
  public PrivacyPracticesSettingsPresenter(WebViewNavigator navigator)
  {
    super(R.string.game_settings_privacy_practices);
    this.navigator = navigator;
  }

  @Override
  public int getBackgroundResource()
  {
    return R.drawable.cell_bg_white_bottom_states;
  }
  
  @Override
  public boolean isDisabledWhenOffLine()
  {
    return true;
  }
  
  @Override
  public void onCellClicked()
  {
    // The title comes from the same string resource the constructor uses as the label, so the cell
    // and the page heading stay in step; no cookie is sent.
    WebViewNavigatorData data = WebViewNavigatorData.builder()
        .sendCookie(false)
        .title(mContext.getString(R.string.game_settings_privacy_practices))
        .url("https://m.company.example/privacy/privacyville").build();
    navigator.execute(data);
  }
}
