/*
 * Provides the WFPerformanceMetricsManager produced by the module's
 * provideWFPerformanceMetricManager method, reached through get, provideInstance and
 * proxyProvideWFPerformanceMetricManager.
 */
package com.meldelix.words2;

import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory implements Factory<WFPerformanceMetricsManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public WFPerformanceMetricsManager get() {
    return provideInstance(module);
  }

  public static WFPerformanceMetricsManager provideInstance(Words2AppDxModule module) {
    return proxyProvideWFPerformanceMetricManager(module);
  }

  public static Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory(module);
  }

  /**
   * Calls the module method again on each request, so whether callers share one manager depends
   * entirely on that method; checkNotNull rejects a null result with a NullPointerException
   * carrying this message.
   */
  public static WFPerformanceMetricsManager proxyProvideWFPerformanceMetricManager(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.provideWFPerformanceMetricManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
