/*
 * Drives the settings checkbox row for solo series notifications. The initial state comes from the
 * get use case handed to the superclass. A click flips the box at once, then persists the new
 * value through the set use case, whose callback overwrites the box with the value it reports.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.soloseries.domain.GetSoloSeriesNotificationsEnabledUseCase;
import com.meldelix.wwf3.soloseries.domain.SetSoloSeriesNotificationsEnabledUseCase;

import javax.inject.Inject;

public class SoloSeriesNotifsSettingsPresenter extends CheckboxContentPresenter {

  @Inject
  RNHelper rnHelper;

  private final SetSoloSeriesNotificationsEnabledUseCase setNotificationsEnabledUseCase;

  @Inject
  public SoloSeriesNotifsSettingsPresenter(GetSoloSeriesNotificationsEnabledUseCase getNotificationsEnabledUseCase, SetSoloSeriesNotificationsEnabledUseCase setNotificationsEnabledUseCase) {
    super(R.string.ss_notification_settings_text, getNotificationsEnabledUseCase);
    this.setNotificationsEnabledUseCase = setNotificationsEnabledUseCase;
  }

  @Override
  public void onCheckBoxClicked() {
    // rnHelper is field-injected, so it must be set by the members injector before any click, or
    // this call dereferences null.
    rnHelper.sendEvent("soloChallengeNotifOptInUpdated", null);

    // Flipping and redrawing before the use case runs makes the row respond immediately;
    // applyCheckedState later corrects it if the stored value differs.
    checked = !checked;
    updateCellSafe();
    setNotificationsEnabledUseCase.execute(Boolean.valueOf(checked), this::applyCheckedState);
  }

  private void applyCheckedState(Boolean enabled) {
    checked = enabled;
    updateCellSafe();
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_bottom_states;
  }
}
