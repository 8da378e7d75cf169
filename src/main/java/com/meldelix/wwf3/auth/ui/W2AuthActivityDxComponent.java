/*
 * Dagger subcomponent that joins W2AuthActivityDxModule with the schedulers module and fills the
 * injected fields of a Words2AuthActivity.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(
    modules = {W2AuthActivityDxModule.class, SchedulersDxModule.class}
)
public interface W2AuthActivityDxComponent {
  void inject(Words2AuthActivity words2AuthActivity);
}
