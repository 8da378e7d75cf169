/*
 * Dagger subcomponent, scoped per fragment, that injects the FTUE fragment from its own module
 * plus the schedulers module.
 */
package com.meldelix.wwf3.soloseries.ui.ftue;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {W3SoloProgressionFTUEDxModule.class, SchedulersDxModule.class})
public interface W3SoloProgressionFTUEDxComponent {
  void inject(W3SoloProgressionFTUEFragment fragment);
}
