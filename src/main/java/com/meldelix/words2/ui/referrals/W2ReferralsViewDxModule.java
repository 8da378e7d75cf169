package com.meldelix.words2.ui.referrals;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Module;
import dagger.Provides;

/**
 * A module to expose the referrals view and its presenter to the graph.
 */
@Module
public class W2ReferralsViewDxModule {

  /**
   * The view comes from outside the graph when the module is created, so each module instance
   * serves one fragment.
   */
  W2ReferralsView view;

  public W2ReferralsViewDxModule(W2ReferralsView view) {
    this.view = view;
  }

  @Provides
  @PerFragment
  public W2ReferralsView provideView() {
    return view;
  }

  @Provides
  @PerFragment
  static W2ReferralsViewPresenter providePresenter(W2ReferralsPresenter presenter) {
    return presenter;
  }

}
