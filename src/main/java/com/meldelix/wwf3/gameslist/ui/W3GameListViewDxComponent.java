/*
 * Fragment-scoped Dagger subcomponent that combines the game-list view bindings with scheduler
 * bindings. It injects fields into the game-list builder and the game-list fragment.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {
    W3GameListViewDxModule.class,
    SchedulersDxModule.class
})
public interface W3GameListViewDxComponent {
  void inject(Words3GameListBuilder buildFactory);
  void inject(Words3GamelistFragment gamelistFragment);
}
