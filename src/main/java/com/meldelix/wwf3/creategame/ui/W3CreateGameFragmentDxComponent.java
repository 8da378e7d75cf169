/*
 * Dagger subcomponent that uses the fragment module and schedulers to inject W3CreateFragment,
 * extending the shared create-game component.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.creategame.ui.CreateGameFragmentDxComponent;

import dagger.Subcomponent;

@Subcomponent(modules = {
        W3CreateGameFragmentDxModule.class,
        SchedulersDxModule.class
})
public interface W3CreateGameFragmentDxComponent extends CreateGameFragmentDxComponent {
    void inject(W3CreateFragment createFragment);
}
