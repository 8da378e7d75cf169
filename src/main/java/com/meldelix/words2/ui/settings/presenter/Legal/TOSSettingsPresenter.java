/*
 * Presents the terms-of-service entry as a link cell. It is flagged for disabling while offline,
 * and when clicked it opens the terms page through the injected navigator.
 */
package com.meldelix.words2.ui.settings.presenter.Legal;

import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.words2.ui.settings.presenter.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class TOSSettingsPresenter extends SettingsOptionWithLinkPresenter
{
  private WebViewNavigator navigator;
  
  @Inject
  public TOSSettingsPresenter(WebViewNavigator navigator)
  {
    super(R.string.game_settings_tos);
    this.navigator = navigator;
  }

  @Override
  public int getBackgroundResource()
  {
    return R.drawable.cell_bg_white_top_states;
  }
  
  @Override
  public boolean isDisabledWhenOffLine()
  {
    return true;
  }
  
  @Override
  public void onCellClicked()
  {
    // Uses the same request shape as the other legal cells: the cookie is suppressed, the title is
    // taken from the cell's label resource, and the page address is fixed.
    WebViewNavigatorData data = WebViewNavigatorData.builder()
        .sendCookie(false)
        .title(mContext.getString(R.string.game_settings_tos))
        .url("https://m.company.example/legal/terms-of-service").build();
    navigator.execute(data);
  }
  
}
