/*
 * Dagger subcomponent scoped @PerFragment that injects a FindMoreGamesDialogPresenter, drawing on
 * FindMoreGamesDxModule and SchedulersDxModule for its bindings.
 */
package com.meldelix.words2.ui.react;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

/**
 * The dagger component for the FindMoreGamesDialogPresenter
 */
@Subcomponent(modules = {FindMoreGamesDxModule.class, SchedulersDxModule.class})
@PerFragment
public interface FindMoreGamesDxComponent {

  void inject(FindMoreGamesDialogPresenter findMoreGamesDialogPresenter);
}
