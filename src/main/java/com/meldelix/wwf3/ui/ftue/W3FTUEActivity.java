/*
 * Hosts the screen's fragment and handles its back presses and Facebook results. onCreate injects
 * dependencies, inflates the layout and keeps the fragment found under R.id.fragment for
 * onBackPressed to consult. Each back press is counted through Words2ZTrackHelper; when the
 * fragment declines the press, the whole task moves to the background instead of the activity
 * closing. Facebook request codes are forwarded to the injected FacebookManager.
 */
package com.meldelix.wwf3.ui.ftue;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class W3FTUEActivity extends Words2UXBaseActivity {

    private W3FTUEFragment fragment;
    @Inject
    FacebookManager facebookManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the layout is set, so facebookManager is in place before any
        // Facebook result can arrive.
        W3ComponentProvider.get().inject(this);
        setContentView(R.layout.activity_ftue);
        fragment = (W3FTUEFragment)getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Override
    public void onUserDeauthorized() {
    }

    @Override
    public Words2UXBaseFragment newFragment() { return null; }

    @Override
    public boolean blockAutoFinishOnUserDeauthorized() {
        return true;
    }

    @Override
    public void onBackPressed() {
        Words2ZTrackHelper.getInstance().countFTUEv3("android_back", "clicked", null,null,null,null);
        // If no fragment was found, the press is only counted; W3FTUEFragment always returns
        // false, so its task moves back.
        if (fragment != null && !fragment.onBackPressed()) {
            moveTaskToBack(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
