/*
 * Debug-menu button that takes the user out of the lapsed state through the shared
 * LapsedUserManager and confirms with a long toast.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import android.widget.Toast;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.words2.user.domain.LapsedUserManager;

import javax.inject.Inject;

public class DebugTriggerUnlapsePresenter extends DebugMenuButtonPresenter {

    @Inject
    public DebugTriggerUnlapsePresenter() {
        super(R.string.debug_lapsed_unlapse);
    }

    @Override
    public void onButtonClicked() {
        // Reset lapsed settings.
        LapsedUserManager.sharedInstance().exitLapsedState();
        // Shown only after exitLapsedState returns, so a throw there skips the toast.
        Toast.makeText(mContext, mContext.getString(R.string.debug_lapsed_unlapse_success), Toast.LENGTH_LONG).show();
    }
}
