/*
 * Dagger subcomponent that joins W3AuthActivityDxModule with the schedulers module and fills the
 * injected fields of a W3AuthActivity, as buildObjectGraph requests.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(
    modules = {W3AuthActivityDxModule.class, SchedulersDxModule.class}
)
public interface W3AuthActivityDxComponent {
  void inject(W3AuthActivity w3AuthActivity);
}
