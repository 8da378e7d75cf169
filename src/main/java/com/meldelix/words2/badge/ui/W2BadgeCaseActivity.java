package com.meldelix.words2.badge.ui;

import android.os.Bundle;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.badge.ui.W3BadgeCaseFragment;
import javax.inject.Inject;

/**
 * Shows the badge case of the user in the "user_id" extra, which the badge case page reads.
 */
public class W2BadgeCaseActivity extends Words2UXBaseActivity {

    @Inject
    FragmentManager mFragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W2ComponentProvider.get().inject(this);
        // The hosted page is not a Words2UXBaseFragment, so it is added here rather than through
        // loadInitialFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(getFragmentContainerId(), new W3BadgeCaseFragment()).commit();
        }
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        return null;
    }
}
