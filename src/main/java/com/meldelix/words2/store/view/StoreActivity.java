/*
 * Hosts the store screen. onCreate sets the layout and injects the application, and on first
 * creation it adds a store fragment built by the application's fragment manager. When the intent
 * carries a StoreTabEnum under "store_tab_context", that value is passed to the fragment as its
 * tab context.
 */
package com.meldelix.words2.store.view;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;

import javax.inject.Inject;

public class StoreActivity extends Words2UXBaseActivity {

    /**
     * Used both to build the store fragment and to report a bad intent extra.
     */
    @Inject
    Words2Application application;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());

        // Injection runs before the store page is made because newStoreFragment reads application.
        W2ComponentProvider.get().inject(this);
        // The store page is not a Words2UXBaseFragment of this base, so it is added here rather
        // than through loadInitialFragment.
        if (savedInstanceState == null) {
            // Adding only when savedInstanceState is null avoids a second store fragment after
            // recreation, because the fragment manager restores the one added earlier.
            getSupportFragmentManager().beginTransaction().add(getFragmentContainerId(), newStoreFragment()).commit();
        }
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        return null;
    }

    protected StoreFragment newStoreFragment() {
        StoreFragment storeFragment = application.getFragmentManager().newStoreFragment();
        Intent intent = getIntent();
        try {
            // A missing extra gives null and leaves the tab context unset. An extra of another
            // Serializable type throws ClassCastException, which is reported to the application;
            // the fragment is then returned without a tab context.
            StoreTabEnum storeTabContext = (StoreTabEnum) intent.getSerializableExtra("store_tab_context");
            if (storeTabContext != null) {
                storeFragment.setStoreViewTabContext(storeTabContext);
            }
        } catch (ClassCastException e) {
            application.caughtException(e);
        }
        return storeFragment;
    }
}
