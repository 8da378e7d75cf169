/*
 * Gives Dagger a MemoryLeakMonitor obtained from the module's own provideMemoryLeakWatcher method;
 * get passes the stored module through provideInstance to proxyProvideMemoryLeakWatcher.
 */
package com.meldelix.words2;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideMemoryLeakWatcherFactory implements Factory<MemoryLeakMonitor> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideMemoryLeakWatcherFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public MemoryLeakMonitor get() {
    return provideInstance(module);
  }

  public static MemoryLeakMonitor provideInstance(Words2AppDxModule module) {
    return proxyProvideMemoryLeakWatcher(module);
  }

  public static Words2AppDxModule_ProvideMemoryLeakWatcherFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideMemoryLeakWatcherFactory(module);
  }

  /**
   * Calls the module method on each request, so whether the same monitor comes back twice depends
   * on that method; a null result makes checkNotNull throw a NullPointerException.
   */
  public static MemoryLeakMonitor proxyProvideMemoryLeakWatcher(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.provideMemoryLeakWatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
