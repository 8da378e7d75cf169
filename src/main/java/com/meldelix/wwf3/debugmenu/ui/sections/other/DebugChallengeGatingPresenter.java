/*
 * Backs a debug-menu checkbox that switches challenge gating on or off. The constructor reads the
 * current status mode from the ChallengeManager to set the starting check state. Each checkbox
 * change writes GATED or UNGATED back through the same manager.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

/**
 * Controls the Challenge Gating element of debug menu
 */
public class DebugChallengeGatingPresenter extends DebugMenuCheckboxPresenter
{
  private ChallengeManager mChallengeManager;

  @Inject
  DebugChallengeGatingPresenter(ChallengeManager challengeManager)
  {
    super(R.string.debug_challenge_gating);
    mChallengeManager = challengeManager;
    // Set the value of the checkbox to the current value
    setDefaultChecked(mChallengeManager.readStatusMode() == ChallengeStatus.GATED);
  }

  @Override
  public void onCheckboxChanged(boolean isChecked)
  {
    // Checked maps to GATED and unchecked to UNGATED, while any status other than GATED read at
    // construction starts the box unchecked.
    ChallengeStatus mode = isChecked ? ChallengeStatus.GATED : ChallengeStatus.UNGATED;
    mChallengeManager.writeStatusMode(mode);
  }

}
