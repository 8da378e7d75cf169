/*
 * Dagger module supplying FindMoreGamesDialogFactory as a W2FindMoreGamesDialogFactory, scoped
 * @Singleton so one instance is kept per component.
 */
package com.meldelix.words2.ui.react;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class W2FindMoreGamesDialogFactoryDxModule {
    @Provides @Singleton
    public FindMoreGamesDialogFactory provideW2FindMoreGamesFactory() {
        return new W2FindMoreGamesDialogFactory();
    }
}
