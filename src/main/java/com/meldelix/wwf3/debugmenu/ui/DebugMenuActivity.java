/*
 * Hosts the debug menu screen: on creation it sets the activity layout and loads the initial
 * fragment. newFragment supplies a DebugMenuFragment whose arguments are the launching intent's
 * extras.
 */
package com.meldelix.wwf3.debugmenu.ui;

import android.os.Bundle;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;

public class DebugMenuActivity extends Words2UXBaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    public Words2UXBaseFragment newFragment()
    {
        DebugMenuFragment fragment = new DebugMenuFragment();
        Bundle arguments = getIntent().getExtras();

        fragment.setArguments(arguments);
        return fragment;
    }
}
