/*
 * Builds HelpNavigator instances from an activity and a Helpshift manager given at call time. A
 * null manager is rejected with NullPointerException, while the activity is passed through
 * unchecked.
 */
package com.meldelix.wwf3.helpshift.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;

import javax.inject.Inject;

public final class HelpNavigatorFactory
{
    @Inject
    public HelpNavigatorFactory()
    {

    }

    public final HelpNavigator create(Words2UXBaseActivity activity, HelpshiftManager helpshiftManager) {
        if (helpshiftManager == null) {
            // The index counts from one, so 2 names helpshiftManager.
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + 2);
        }
        return new HelpNavigator(activity, helpshiftManager);
    }
}
