package com.meldelix.wwf3.common.dialogs.confirmation;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Creates a new confirmation dialog navigator for the given activity on every call.
 */
public final class ConfirmationDialogNavigatorFactory {
    @Inject
    public ConfirmationDialogNavigatorFactory() {

    }

    /**
     * Lets callers pass the activity at call time rather than binding one by injection.
     */
    public final ConfirmationDialogNavigator create(Words2UXBaseActivity activity) {
        return new ConfirmationDialogNavigator(activity);
    }
}
