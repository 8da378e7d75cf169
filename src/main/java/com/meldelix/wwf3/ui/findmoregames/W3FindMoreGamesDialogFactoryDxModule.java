/*
 * Dagger module that binds FindMoreGamesDialogFactory to W3FindMoreGamesDialogFactory, scoped
 * @Singleton so a component creates it at most once.
 */
package com.meldelix.wwf3.ui.findmoregames;

import com.meldelix.words2.ui.react.FindMoreGamesDialogFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class W3FindMoreGamesDialogFactoryDxModule {

  @Provides
  @Singleton
  public FindMoreGamesDialogFactory provideW3FindMoreGamesFactory() {
    return new W3FindMoreGamesDialogFactory();
  }
}
