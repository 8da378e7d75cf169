/*
 * Dagger subcomponent that resolves a DebugMenuDialogView's dependencies from the scheduler module
 * and a per-dialog DebugMenuDialogDxModule, then injects them into that view.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(
  modules = {
      SchedulersDxModule.class,
      DebugMenuDialogDxModule.class
  }
)
public interface DebugMenuDialogDxComponent {
  void inject(final DebugMenuDialogView view);
}
