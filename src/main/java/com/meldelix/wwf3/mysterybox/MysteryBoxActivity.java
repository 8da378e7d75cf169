/*
 * Hosts the mystery box screen. It picks a dark theme or a theme without background from an intent
 * extra, defaulting to dark. It then inflates the base activity layout and loads a
 * MysteryBoxFragment as the root fragment, keeping a typed reference to it. Leaving with back
 * fades the screen out.
 */
package com.meldelix.wwf3.mysterybox;

import android.os.Bundle;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words3.R;

public class MysteryBoxActivity extends Words2UXBaseActivity
{
    private MysteryBoxFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        boolean showBackground = getIntent().getBooleanExtra("intent_show_background", true);
        if (showBackground) {
            // The theme is chosen before setContentView, so the layout inflated there uses it.
            setTheme(R.style.Theme_Dark);
        } else {
            setTheme(R.style.Theme_DialogNoBackground);
        }
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    protected Words2UXBaseFragment newFragment()
    {
        return new MysteryBoxFragment();
    }

    @Override
    protected void loadInitialFragment()
    {
        super.loadInitialFragment();
        fragment = (MysteryBoxFragment) getRootFragment();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // No enter animation; this screen fades out.
        overridePendingTransition(0, R.anim.fade_out_fast);
    }
}
