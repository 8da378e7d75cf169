/*
 * Presents a table-of-contents cell that shows a debug menu section's name and, when tapped, asks
 * the navigator to open that section. Unlike the text-page link, the navigation data holds only
 * the section type.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.settings.ui.SettingsOptionWithLinkPresenter;

import javax.inject.Inject;

public class DebugMenuTableOfContentsCellPresenter extends SettingsOptionWithLinkPresenter {
  private DebugMenuNavigator navigator;
  private DebugMenuSection section;

  @Inject
  DebugMenuTableOfContentsCellPresenter(DebugMenuNavigator navigator, DebugMenuSection section) {
    // The label is read from the section once, here, and passed to the superclass as a plain
    // string.
    super(section.getSectionName());
    this.navigator = navigator;
    this.section = section;
  }

  @Override
  public void onCellClicked() {
    // The section type is read at click time, from the same section that supplied the label.
    DebugMenuNavigatorData data = DebugMenuNavigatorData.builder()
        .setSectionType(section.getSectionType())
        .build();
    navigator.execute(data);
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_states;
  }

  @Override
  public boolean isDisabledWhenOffline() {
    return false;
  }
}
