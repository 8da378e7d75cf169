/*
 * Groups four daily-drip debug controls into one debug-menu section. The constructor receives the
 * presenters by injection, and setupSectionPresenters lays them out between spacer rows. The two
 * getters tag the section with its type and its title string resource. The presenters list is
 * replaced by a new one on each setup call, so calling it again gives the same seven entries
 * rather than adding to the old ones.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailydrip;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugDailyDripSection extends DebugMenuSection {
  private DebugSkipLocalChecksPresenter skipLocalChecksPresenter;
  private DebugSetThrottleIdPresenter setThrottleIdPresenter;
  private DebugResetThrottleIdPresenter resetThrottleIdPresenter;
  private DebugShowInlinePresenter showInlinePresenter;

  @Inject
  DebugDailyDripSection(DebugSkipLocalChecksPresenter skipLocalChecksPresenter,
                        DebugSetThrottleIdPresenter setThrottleIdPresenter,
                        DebugResetThrottleIdPresenter resetThrottleIdPresenter,
                        DebugShowInlinePresenter showInlinePresenter) {
    this.skipLocalChecksPresenter = skipLocalChecksPresenter;
    this.setThrottleIdPresenter = setThrottleIdPresenter;
    this.resetThrottleIdPresenter = resetThrottleIdPresenter;
    this.showInlinePresenter = showInlinePresenter;
  }
  
  @Override
  public void setupSectionPresenters() {
    presenters = new ArrayList<>();
    // Spacers are created anew on every call, but the four injected presenters are the same
    // instances each time, so any state they hold carries over between setups.
    presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
    presenters.add(skipLocalChecksPresenter);
    presenters.add(new W3SpacerPresenter(SpacerPosition.MIDDLE, false));
    presenters.add(setThrottleIdPresenter);
    presenters.add(resetThrottleIdPresenter);
    presenters.add(showInlinePresenter);
    presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
  }

  @Override
  public SectionType getSectionType() {
    return SectionType.DAILY_DRIP;
  }

  @Override
  public int getSectionName() {
    return R.string.debug_section_daily_drip;
  }
}
