/*
 * A debug-menu checkbox bound to the static hide-pictures flag in AvatarViewLoader. It reads the
 * flag at construction and writes it on each change.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import com.meldelix.wwf3.R;
import com.meldelix.words2.avatar.ui.AvatarViewLoader;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugShowProfileTilesPresenter extends DebugMenuCheckboxPresenter {

    @Inject
    DebugShowProfileTilesPresenter() {
        super(R.string.debug_profile_tiles);
        // The box state and the loader flag are the same boolean, with no inversion. Checking the
        // box passes true to setHidePictures.
        setDefaultChecked(AvatarViewLoader.getIsHidingPictures());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        AvatarViewLoader.setHidePictures(isChecked);
    }
}
