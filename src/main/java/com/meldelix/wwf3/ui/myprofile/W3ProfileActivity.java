package com.meldelix.wwf3.ui.myprofile;

import android.os.Bundle;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.myprofile.ProfileActivity;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

/**
 * Activity to represent the profile view.
 *
 * Overrides onCreate to be able to inject it, and closes itself when the connection is lost.
 */
public class W3ProfileActivity extends ProfileActivity implements Words2ConnectivityManager.ConnectionChangedListener
{
    @Inject
    Words2ConnectivityManager connectivityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // connectivityManager stays null until the inject call below, so super.onCreate must not
        // use it.
        super.onCreate(savedInstanceState);

        W3ComponentProvider.get().inject(this);
        connectivityManager.addConnectivityListener(this);
    }

    /**
     * Empty: regaining the connection does not reopen a screen that onDisconnected has finished.
     */
    @Override
    public void onConnected()
    {

    }

    @Override
    public void onDisconnected()
    {
        finish();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removes the listener added in onCreate.
        connectivityManager.removeConnectivityListener(this);
    }
}
