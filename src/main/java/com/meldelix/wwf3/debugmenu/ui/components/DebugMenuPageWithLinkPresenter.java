/*
 * Presents a settings-style link cell in the debug menu that, when tapped, asks the navigator to
 * open a text page of the stored page type. Its label comes from either a string or a resource id
 * passed to the superclass. The background and offline behaviour are fixed.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;
import com.meldelix.wwf3.settings.ui.SettingsOptionWithLinkPresenter;

public class DebugMenuPageWithLinkPresenter extends SettingsOptionWithLinkPresenter {
  private DebugMenuNavigator navigator;
  private DebugTextPageSection.PageType pageType;

  public DebugMenuPageWithLinkPresenter(DebugMenuNavigator navigator, DebugTextPageSection.PageType pageType, String description) {
    super(description);
    this.navigator = navigator;
    this.pageType = pageType;
  }

  public DebugMenuPageWithLinkPresenter(DebugMenuNavigator navigator, DebugTextPageSection.PageType pageType, int descResId) {
    super(descResId);
    this.navigator = navigator;
    this.pageType = pageType;
  }

  @Override
  public void onCellClicked() {
    // The navigation data always carries section type TEXT_PAGE together with the stored page
    // type, which is how the navigator knows which text page to open.
    DebugMenuNavigatorData data = DebugMenuNavigatorData.builder()
        .setSectionType(DebugMenuSection.SectionType.TEXT_PAGE)
        .setPageType(pageType)
        .build();
    navigator.execute(data);
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_states;
  }

  @Override
  public boolean isDisabledWhenOffline() {
    // Returning false keeps this cell usable while offline.
    return false;
  }
}
