/*
 * Dagger subcomponent, scoped per fragment, that combines the fragment module with the schedulers
 * module and fills the fragment's @Inject fields through inject.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@SuppressWarnings("UnusedDeclaration")
@Subcomponent(modules = {W3SoloProgressionFragmentDxModule.class,
                         SchedulersDxModule.class})
@PerFragment
public interface W3SoloProgressionFragmentDxComponent
{
    void inject(W3SoloProgressionFragment fragment);
}
