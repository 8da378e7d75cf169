/*
 * A periodic task scheduled on the presenter's Timer. Each run passes tick to
 * UIUtils.runOnUIThreadImmediate, and tick rebinds the manager's current active challenge so the
 * countdown text is recomputed.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.utils.UIUtils;

import java.util.TimerTask;

public final class EventViewPresenter$2 extends TimerTask {
  final EventViewPresenter presenter;

  EventViewPresenter$2(EventViewPresenter presenter) {
    this.presenter = presenter;
  }

  public static void tick(EventViewPresenter$2 o) {
    o.presenter.bindChallenge(o.presenter.challengeManager.getActiveChallenge());
  }

  @Override
  public final void run() {
    UIUtils.runOnUIThreadImmediate(() -> tick(this));
  }
}
