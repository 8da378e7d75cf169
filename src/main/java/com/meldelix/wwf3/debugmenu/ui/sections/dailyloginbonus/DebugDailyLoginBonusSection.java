/*
 * Groups three daily-login-bonus debug controls into one debug-menu section. The controls are
 * received by injection, and setupSectionPresenters lays them out between a top and a bottom
 * spacer. The getters tag the section with its type and its title string resource.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailyloginbonus;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugDailyLoginBonusSection extends DebugMenuSection {
  private DebugResetProgressPresenter resetProgressPresenter;
  private DebugUseDebugIntervalPresenter useDebugIntervalPresenter;
  private DebugSetProgressPresenter setProgressPresenter;

  @Inject
  public DebugDailyLoginBonusSection(
          DebugResetProgressPresenter resetProgressPresenter,
          DebugUseDebugIntervalPresenter useDebugIntervalPresenter,
          DebugSetProgressPresenter setProgressPresenter) {
    this.resetProgressPresenter = resetProgressPresenter;
    this.useDebugIntervalPresenter = useDebugIntervalPresenter;
    this.setProgressPresenter = setProgressPresenter;
  }

  @Override
  public void setupSectionPresenters() {
    presenters = new ArrayList<>();
    presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
    // List order differs from constructor-parameter order: reset and set progress come before the
    // debug-interval checkbox, and unlike the daily-drip section there is no middle spacer.
    presenters.add(resetProgressPresenter);
    presenters.add(setProgressPresenter);
    presenters.add(useDebugIntervalPresenter);
    presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
  }

  @Override
  public SectionType getSectionType() {
    return SectionType.DAILY_LOGIN_BONUS;
  }

  @Override
  public int getSectionName() {
    return R.string.debug_section_daily_login_bonus;
  }
}
