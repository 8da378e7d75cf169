/*
 * Dagger subcomponent, scoped per fragment, combining FindMoreGamesDxModule and SchedulersDxModule
 * to inject a W3FindMoreGamesDialogPresenter.
 */
package com.meldelix.wwf3.ui.findmoregames;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.ui.react.FindMoreGamesDxModule;

import dagger.Subcomponent;

@Subcomponent(modules = {
        FindMoreGamesDxModule.class,
        SchedulersDxModule.class})
@PerFragment
public interface W3FindMoreGamesDxComponent {
    void inject(W3FindMoreGamesDialogPresenter presenter);
}
