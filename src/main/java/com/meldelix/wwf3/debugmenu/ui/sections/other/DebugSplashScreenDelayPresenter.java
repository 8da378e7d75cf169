/*
 * Debug menu button that opens a text dialog for the splash screen delay: the dialog starts with
 * the value stored under debugSplashDelay, and its callback writes the typed number back under the
 * same key.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import android.app.Activity;

import com.meldelix.wwf3.R;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugSplashScreenDelayPresenter extends DebugMenuButtonPresenter {
    private ConfigManager configManager;
    /**
     * Held weakly so the presenter does not pin the activity; it is read twice per click, once for
     * the title string and once to show the dialog.
     */
    private WeakReference<Activity> activityRef;

    @Inject
    public DebugSplashScreenDelayPresenter(ConfigManager configManager, Words2UXBaseActivity activity) {
        super(R.string.debug_splash_delay);
        this.configManager = configManager;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onButtonClicked() {
        // Reading and writing use the same debugSplashDelay key, so a stored 1500 reappears as the
        // text 1500 the next time the dialog opens; 0 is passed as getInt's second argument.
        DebugMenuDialogPresenterData data = DebugMenuDialogPresenterData.builder()
                .title(activityRef.get().getString(R.string.debug_splash_delay_prompt))
                .defaultValue(String.valueOf(configManager.getInt("debugSplashDelay", 0)))
                .debugMenuDialogCallback(new AppModelCallback<String>() {
                    @Override
                    public void onComplete(String resultValue) {
                        // Empty or non-numeric input, or a value outside int range, leaves the
                        // stored value unchanged. For example, "2500" stores 2500, but "abc" is
                        // ignored.
                        try {
                            configManager.setInt("debugSplashDelay", Integer.valueOf(resultValue));
                        } catch (NumberFormatException e) {
                        }
                    }

                    // Errors are ignored, so a failed dialog leaves the stored delay unchanged.
                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMessage) {

                    }
                })
                .build();
        DebugMenuDialogView.create(activityRef.get(), data).show();
    }
}
