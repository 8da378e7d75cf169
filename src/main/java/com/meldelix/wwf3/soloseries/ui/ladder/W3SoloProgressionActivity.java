/*
 * Hosts the solo progression screen. It sets the content view to the layout id the base activity
 * supplies, loads the fragment that newFragment returns, and on back plays a rise-from-center and
 * slide-out-to-right pair of animations after the base class has handled the press.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.os.Bundle;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words3.R;

public class W3SoloProgressionActivity extends Words2UXBaseActivity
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
        return new W3SoloProgressionFragment();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
    }
}
