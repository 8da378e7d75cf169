/*
 * Fragment-scoped Dagger subcomponent that combines the store item, game list view and schedulers
 * modules. Its inject methods fill the @Inject members of the phone, tablet and react list
 * builders and of NewGamelistFragment.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.reactux.ui.W2ReactGameListBuilder;
import com.meldelix.words2.store.W2StoreItemDxModule;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {W2StoreItemDxModule.class, GameListViewDxModule.class, SchedulersDxModule.class})
public interface GameListViewDxComponent {
  void inject(W2PhoneGameListBuilder phoneGameListBuilder);
  void inject(W2TabletGameListBuilder tabletGameListBuilder);
  void inject(W2ReactGameListBuilder reactGameListBuilder);
  void inject(NewGamelistFragment newGamelistFragment);
}
