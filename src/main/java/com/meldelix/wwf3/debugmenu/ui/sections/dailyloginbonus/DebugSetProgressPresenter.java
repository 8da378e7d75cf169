/*
 * Debug button that edits the daily login bonus day through a text dialog. On click it reads the
 * current progress from the repository and shows its day as the dialog default. When the dialog
 * completes, it parses the entry and writes back a progress record that differs only in day. The
 * repository is shared with DebugUseDebugIntervalPresenter, and the activity is held only weakly,
 * for building the dialog.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailyloginbonus;

import android.app.Activity;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusRepository;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusProgressData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugSetProgressPresenter extends DebugMenuButtonPresenter {
  private DailyLoginBonusRepository dailyLoginBonusRepository;

  /**
   * Weak, so this presenter alone does not keep the activity reachable; the dialog is created on
   * whatever the reference yields at click time.
   */
  private WeakReference<Activity> activityReference;

  @Inject
  public DebugSetProgressPresenter(DailyLoginBonusRepository dailyLoginBonusRepository,
                                   Words2UXBaseActivity activity) {
    super(R.string.debug_daily_login_bonus_set_progress);
    this.dailyLoginBonusRepository = dailyLoginBonusRepository;
    activityReference = new WeakReference<>(activity);
  }

  @Override
  public void onButtonClicked() {
    // The snapshot is taken at click time and captured by the callback, so a calendarId or
    // timestamp change made while the dialog is open is overwritten when the entry is confirmed.
    final DailyLoginBonusProgressData progressData = dailyLoginBonusRepository.getProgressData();
    final DebugMenuDialogPresenterData data = DebugMenuDialogPresenterData.builder()
            .title( mContext.getString(R.string.debug_daily_login_bonus_set_progress))
            .defaultValue(String.valueOf(progressData.day()))
            .debugMenuDialogCallback(new AppModelCallback<String>() {
              @Override
              public void onComplete(String value) {
                // Keeps calendarId and timestamp from the snapshot taken when the dialog opened
                // and replaces only day. For example, entering "5" over day 3 stores day 5. The
                // text must parse as a decimal int; otherwise the input is rejected
                // and nothing is saved.
                final int day;
                try {
                  // Integer.valueOf accepts an optional sign, so "-2" or "+5" pass and are stored
                  // as parsed. Empty text, spaces, decimals or values beyond int range throw and
                  // end the callback.
                  day = Integer.valueOf(value);
                } catch (NumberFormatException e) {
                  return;
                }
                final DailyLoginBonusProgressData newData = DailyLoginBonusProgressData.builder()
                        .calendarId(progressData.calendarId())
                        .timestamp(progressData.timestamp())
                        .day(day)
                        .build();
                dailyLoginBonusRepository.setProgressData(newData);
              }

              @Override
              public void onError(AppModelErrorCode errorCode, String contextMessage) {

              }
            })
            .build();

    DebugMenuDialogView
            .create(activityReference.get(), data)
            .show();
  }
}
