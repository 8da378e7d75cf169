/*
 * Dagger subcomponent, scoped per fragment, that combines scheduler and mystery box bindings to
 * inject a MysteryBoxFragment.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {
        SchedulersDxModule.class,
        MysteryBoxModule.class,
})
@PerFragment
public interface MysteryBoxDxComponent {
    void inject(MysteryBoxFragment fragment);
}
