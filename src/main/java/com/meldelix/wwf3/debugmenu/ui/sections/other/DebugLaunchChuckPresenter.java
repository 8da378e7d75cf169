package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.readystatesoftware.chuck.Chuck;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugLaunchChuckPresenter extends DebugMenuButtonPresenter {
    @Inject
    DebugLaunchChuckPresenter() {
        super(R.string.debug_launch_chuck);
    }

    @Override
    public void onButtonClicked() {
        // Starts Chuck's launch intent (it carries FLAG_ACTIVITY_NEW_TASK) from the presenter's application context.
        mContext.startActivity(Chuck.getLaunchIntent(mContext));
    }
}
