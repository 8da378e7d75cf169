/*
 * Debug button that lets a tester edit the daily-drip throttle id in a text dialog. On click it
 * reads the current value from ConfigManager, falling back to "1" when none is stored, and offers
 * it as the dialog default. Whatever string the dialog completes with is written back under the
 * same key that DebugResetThrottleIdPresenter deletes.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailydrip;

import android.app.Activity;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugSetThrottleIdPresenter extends DebugMenuButtonPresenter {
  private ConfigManager configManager;

  /**
   * Held weakly, so this presenter alone does not keep the activity from being garbage-collected;
   * the dialog uses whatever the reference yields at click time.
   */
  private WeakReference<Activity> activityReference;

  @Inject
  public DebugSetThrottleIdPresenter(ConfigManager configManager, Words2UXBaseActivity activity) {
    super(R.string.debug_daily_drip_set_throttle_id);
    this.configManager = configManager;

    activityReference = new WeakReference<>(activity);
  }

  @Override
  public void onButtonClicked() {
    DebugMenuDialogPresenterData data = DebugMenuDialogPresenterData.builder()
        .title( mContext.getString(R.string.debug_daily_drip_throttle_id))
        .defaultValue(configManager.getString("dailyDripThrottleId", "1"))
        .debugMenuDialogCallback(new AppModelCallback<String>() {
          @Override
          public void onComplete(String value) {
            // The value is saved as entered, with no parsing, so any text, including an empty one,
            // becomes the new id.
            configManager.setString("dailyDripThrottleId", value);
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
