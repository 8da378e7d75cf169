/*
 * Builds a CreateGameErrorDialogNavigator for an activity the caller supplies, and holds no state
 * of its own.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class CreateGameErrorDialogNavigatorFactory {
    @Inject public CreateGameErrorDialogNavigatorFactory() {}
    public final CreateGameErrorDialogNavigator create(Words2UXBaseActivity activity) {
        return new CreateGameErrorDialogNavigator(activity);
    }
}
