/*
 * Dagger factory that supplies the subscribe Scheduler by asking the module's
 * provideSubscribeScheduler anew on each get(). A null result fails with NullPointerException
 * instead of being handed to consumers.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Scheduler;

public final class SchedulersDxModule_ProvideSubscribeSchedulerFactory implements Factory<Scheduler> {
  private final SchedulersDxModule module;

  public SchedulersDxModule_ProvideSubscribeSchedulerFactory(SchedulersDxModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(module.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(SchedulersDxModule module) {
    return new SchedulersDxModule_ProvideSubscribeSchedulerFactory(module);
  }
}
