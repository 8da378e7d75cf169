/*
 * Presents the privacy-policy entry as a link cell that reports true from isDisabledWhenOffLine.
 * On a click it builds a web-view request and hands it to the injected navigator.
 */
package com.meldelix.words2.ui.settings.presenter.Legal;

import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.words2.ui.settings.presenter.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PrivacyPolicySettingsPresenter extends SettingsOptionWithLinkPresenter
{
  private WebViewNavigator navigator;
  
  @Inject
  public PrivacyPolicySettingsPresenter(WebViewNavigator navigator)
  {
    super(R.string.game_settings_privacy_policy);
    this.navigator = navigator;
  }

  @Override
  public int getBackgroundResource()
  {
    return R.drawable.cell_bg_white_middle_states;
  }
  
  @Override
  public boolean isDisabledWhenOffLine()
  {
    return true;
  }
  
  @Override
  public void onCellClicked()
  {
    // The page title reuses the cell's own label string, and sendCookie(false) asks the navigator
    // not to send a cookie with the request.
    WebViewNavigatorData data = WebViewNavigatorData.builder()
        .sendCookie(false)
        .title(mContext.getString(R.string.game_settings_privacy_policy))
        .url("https://m.company.example/privacy/policy").build();
    navigator.execute(data);
  }
  
}
