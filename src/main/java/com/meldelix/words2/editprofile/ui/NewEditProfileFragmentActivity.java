/*
 * Shows the edit-profile screen: after the base activity's setup it injects its fields from the
 * app-wide component, then places a W2EditProfileFragment in the base activity's fragment
 * container.
 */
package com.meldelix.words2.editprofile.ui;

import android.app.Application;
import android.os.Bundle;

import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.editprofile.W2EditProfileFragment;

import javax.inject.Inject;

/**
 * Hosts the edit-profile page.
 */
public class NewEditProfileFragmentActivity extends Words2UXBaseActivity {

    @Inject
    Application mApplication;
    @Inject
    FragmentManager mFragmentManager;
    @Inject
    boolean mIsTablet;
    boolean mIsSmallTablet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W2ComponentProvider.get().inject(this);
        // Only on a first launch; after a recreate the fragment manager restores the fragment it
        // already holds, and adding again would put a second copy on screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(getFragmentContainerId(), new W2EditProfileFragment()).commit();
        }
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        return null;
    }
}
