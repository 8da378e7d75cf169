package com.meldelix.wwf3.debugmenu.ui;

import android.content.Intent;

import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Opens the debug menu on the section (and text page) the data names; DebugMenuFragment reads the
 * "section", "page" and "page_data" extras.
 */
public class DebugMenuNavigator extends BaseNavigator<DebugMenuNavigatorData> {

    @Inject
    public DebugMenuNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(DebugMenuNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, DebugMenuActivity.class);
        intent.putExtra("section", data.sectionType());
        intent.putExtra("page", data.pageType());
        intent.putExtra("page_data", data.pageData());
        activity.startActivity(intent);
    }
}
