/*
 * When run, checks that an activity is present and records an analytics view for the username
 * dialog. It then shows UsernameSearchDialogPresenter. When the dialog completes with a User, the
 * callback builds CreateGameAgainstUserData and forwards it to the injected
 * CreateGameAgainstUserNavigator. The navigator therefore runs only after a completed dialog,
 * never directly from execute.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.usernamesearch.UsernameSearchDialogPresenter;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.user.data.User;

import javax.inject.Inject;

/**
 * Shows the username search dialog; the user picked there gets a new game, in the device's UI
 * language, through CreateGameAgainstUserNavigator. Takes no input data.
 */
public class CreateGameSearchUserNameNavigator extends BaseNavigator<Void> {

    private final CreateGameAgainstUserNavigator createGameAgainstUserNavigator;

    @Inject
    public CreateGameSearchUserNameNavigator(Words2UXBaseActivity activity,
                                             CreateGameAgainstUserNavigator createGameAgainstUserNavigator) {
        super(activity);
        this.createGameAgainstUserNavigator = createGameAgainstUserNavigator;
    }

    @Override
    public void execute(Void data) {
        Words2UXBaseActivity activity = getActivity();
        // With no activity, execute returns before logging or showing anything, so no view is
        // counted for a dialog that never appeared.
        if (activity == null) {
            return;
        }
        // The view is counted before the dialog is shown, so it is recorded even if the user then
        // dismisses the dialog without picking anyone.
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "viewed", null, null, null, null);
        new UsernameSearchDialogPresenter(new DialogMvpPresenter.DialogResultCallback<User>() {
            @Override
            public void onComplete(User user) {
                // The language is read when the user is picked, not when the dialog opened. The
                // last argument is always null on this path.
                createGameAgainstUserNavigator.execute(CreateGameAgainstUserData.create(user.getUserId(),
                        GameCreateType.UsernameSearch, LocalizationManager.getDeviceUIGameLanguage(), null));
            }
        }).show(activity);
    }
}
