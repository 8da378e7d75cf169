/*
 * Declares a fragment-scoped Dagger subcomponent that combines W3SocialListViewDxModule with
 * SchedulersDxModule and fills the injected members of a W3SocialListFragment.
 */
package com.meldelix.wwf3.ui.social;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(
        modules = {W3SocialListViewDxModule.class, SchedulersDxModule.class}
)
public interface W3SocialListViewDxComponent {
    void inject(W3SocialListFragment socialListFragment);
}
