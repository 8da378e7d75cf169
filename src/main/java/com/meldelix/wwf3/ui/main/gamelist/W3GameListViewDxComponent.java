/*
 * Dagger subcomponent scoped to one fragment. It combines the game list view module with the
 * schedulers module and injects Words3GameListBuilder and Words3GamelistFragment.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
  modules = { W3GameListViewDxModule.class, SchedulersDxModule.class }
)
@PerFragment
public interface W3GameListViewDxComponent {
  void inject(Words3GameListBuilder target);

  void inject(Words3GamelistFragment target);
}
