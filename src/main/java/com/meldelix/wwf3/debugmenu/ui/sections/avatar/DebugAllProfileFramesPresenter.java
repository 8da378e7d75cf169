/*
 * A debug-menu checkbox that shows and toggles the static force-show-profile-frame flag held by
 * AvatarViewData.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import com.meldelix.wwf3.R;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugAllProfileFramesPresenter extends DebugMenuCheckboxPresenter {

    @Inject
    DebugAllProfileFramesPresenter() {
        super(R.string.debug_profile_frame);
        // The starting checked state is read from the static flag once, at construction. This
        // class does not refresh it later.
        setDefaultChecked(AvatarViewData.getShouldForceShowProfileFrame());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        AvatarViewData.setShouldForceShowProfileFrame(isChecked);
    }
}
