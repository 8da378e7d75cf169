/*
 * Supplies the referrals view, its hosting activity and the presenter for the fragment's
 * injection.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.referrals.ui.W2ReferralsView;
import com.meldelix.words2.referrals.ui.W2ReferralsViewPresenter;

import dagger.Provides;

@dagger.Module
public class W3ReferralsViewDxModule {

    private W2ReferralsView view;

    public W3ReferralsViewDxModule(W2ReferralsView view) {
        this.view = view;
    }

    @Provides
    public W2ReferralsView provideView() {
        return view;
    }

    @Provides
    final Words2UXBaseActivity provideActivity() {
        // The host activity must be a Words2UXBaseActivity, or this cast throws when the activity
        // is requested.
        return (Words2UXBaseActivity) view.getActivity();
    }

    @Provides
    static W2ReferralsViewPresenter providePresenter(W3ReferralsPresenter presenter) {
        return presenter;
    }
}
