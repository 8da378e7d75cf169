/*
 * Dagger module built around one presenter, supplying that presenter's dialog type and activity to
 * the graph that then injects the same presenter.
 */
package com.meldelix.words2.ui.react;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.Provides;

/**
 * The "Dagger Module" for the FindMoreGamesDxComponent.
 */
@dagger.Module
public class FindMoreGamesDxModule {
  private FindMoreGamesDialogPresenter presenter;

  public FindMoreGamesDxModule(FindMoreGamesDialogPresenter presenter) {
    this.presenter = presenter;
  }

  @Provides
  protected FindMoreGamesDialogPresenter$FindMoreGamesDialogType provideDialogType() {
    return presenter.getDialogType();
  }

  @Provides
  @PerFragment
  protected Words2UXBaseActivity provideActivity() {
    // Kept once per component; the cast throws ClassCastException unless the presenter's activity
    // is a Words2UXBaseActivity.
    return (Words2UXBaseActivity)presenter.getActivity();
  }


}
