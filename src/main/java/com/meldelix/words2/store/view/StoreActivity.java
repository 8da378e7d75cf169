package com.meldelix.words2.store.view;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;

import javax.inject.Inject;

public class StoreActivity extends Words2UXBaseActivity {

    @Inject
    Words2Application application;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());

        // Injection runs before loadInitialFragment because newFragment reads application.
        W2ComponentProvider.get().inject(this);
        loadInitialFragment();
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        StoreFragment storeFragment = application.getFragmentManager().newStoreFragment();
        Intent intent = getIntent();
        try {
            // The extra is optional. A missing extra gives null and leaves the tab unset. A value
            // of another type throws ClassCastException, which is reported, and the fragment is
            // still returned.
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
