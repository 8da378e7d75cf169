/*
 * Dagger factory for the text section, which takes no arguments. get(), provideInstance() and
 * newDebugExperimentDetailsTextSection() each build a new section, while create() always hands
 * back one shared factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import dagger.internal.Factory;

public final class DebugExperimentDetailsTextSection_Factory implements Factory<DebugExperimentDetailsTextSection> {
  /**
   * With no providers to hold, the factory has no state, so one instance serves every create()
   * caller.
   */
  private static final DebugExperimentDetailsTextSection_Factory INSTANCE = new DebugExperimentDetailsTextSection_Factory();

  @Override
  public final DebugExperimentDetailsTextSection get() {
    return provideInstance();
  }

  public static DebugExperimentDetailsTextSection provideInstance() {
    return new DebugExperimentDetailsTextSection();
  }

  public static DebugExperimentDetailsTextSection_Factory create() {
    return INSTANCE;
  }

  public static DebugExperimentDetailsTextSection newDebugExperimentDetailsTextSection() {
    return new DebugExperimentDetailsTextSection();
  }
}
