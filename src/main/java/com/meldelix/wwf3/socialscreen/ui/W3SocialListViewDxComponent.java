/*
 * Per-fragment Dagger subcomponent that combines the social list view module and the schedulers
 * module to inject W3SocialListFragment.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {
        W3SocialListViewDxModule.class,
        SchedulersDxModule.class,
})
public interface W3SocialListViewDxComponent {
  void inject(W3SocialListFragment fragment);
}
