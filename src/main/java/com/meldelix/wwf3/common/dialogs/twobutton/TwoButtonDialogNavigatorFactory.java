/*
 * Creates a TwoButtonDialogNavigator for an activity given at call time, returning a new navigator
 * on each call.
 */
package com.meldelix.wwf3.common.dialogs.twobutton;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class TwoButtonDialogNavigatorFactory {

    @Inject
    public TwoButtonDialogNavigatorFactory() {}

    public final TwoButtonDialogNavigator create(Words2UXBaseActivity activity) {
        return new TwoButtonDialogNavigator(activity);
    }
}
