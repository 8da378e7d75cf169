/*
 * Hands the login to the Facebook manager from the activity the navigator was made with, passing a
 * callback that routes three of its four outcomes to the listener's updatecellSafePresenter. The
 * base class holds the activity weakly, so execute does nothing once it is gone.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;

import com.meldelix.words2.facebook.domain.FacebookLoginListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.settings.presenter.Account.FacebookAuthListener;

import javax.inject.Inject;

/**
 * Starts the Facebook login from the settings row; whatever the outcome, the row is redrawn so
 * its label follows the session.
 */
public class FacebookLoginDialogNavigator extends BaseNavigator<FacebookAuthListener> {

    private final FacebookManager facebookManager;

    @Inject
    public FacebookLoginDialogNavigator(Words2UXBaseActivity activity, FacebookManager facebookManager) {
        super(activity);
        this.facebookManager = facebookManager;
    }

    @Override
    public void execute(final FacebookAuthListener listener) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        facebookManager.login(activity, new FacebookLoginListener() {
            // Left empty: only cancel, success and failure update the row, so the row changes only
            // once the login has an outcome.
            @Override
            public void onInitialConnect() {
            }

            @Override
            public void onCancel() {
                listener.updatecellSafePresenter();
            }

            @Override
            public void onSuccess() {
                listener.updatecellSafePresenter();
            }

            @Override
            public void onFailure() {
                listener.updatecellSafePresenter();
            }
        }, "settings");
    }
}
