/*
 * Creates HelpSectionNavigator objects from an activity and a Helpshift manager given at call
 * time. A null manager throws NullPointerException before any navigator exists, while a null
 * activity is passed through unchecked.
 */
package com.meldelix.wwf3.helpshift.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;

import javax.inject.Inject;

public final class HelpSectionNavigatorFactory
{
    @Inject
    public HelpSectionNavigatorFactory()
    {

    }

    public final HelpSectionNavigator create(Words2UXBaseActivity activity, HelpshiftManager helpshiftManager) {
        if (helpshiftManager == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + 2);
        }
        return new HelpSectionNavigator(activity, helpshiftManager);
    }
}
