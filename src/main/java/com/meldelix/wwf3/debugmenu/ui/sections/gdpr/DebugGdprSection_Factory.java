/*
 * Dagger factory for DebugGdprSection. It stores the repository provider, and each get() asks it
 * for a repository and builds a new section. create() wraps a provider, and newDebugGdprSection()
 * takes a repository that is already built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words2.gdpr.data.GdprRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGdprSection_Factory implements Factory<DebugGdprSection> {
  /**
   * Read on every get(), not at construction, so the repository is created only when a section is
   * needed.
   */
  private final Provider<GdprRepository> gdprRepositoryProvider;

  public DebugGdprSection_Factory(Provider<GdprRepository> gdprRepositoryProvider) {
    this.gdprRepositoryProvider = gdprRepositoryProvider;
  }

  @Override
  public final DebugGdprSection get() {
    return provideInstance(gdprRepositoryProvider);
  }

  public static DebugGdprSection provideInstance(Provider<GdprRepository> gdprRepositoryProvider) {
    // Whether sections share one repository depends on that binding's scope in the component.
    return new DebugGdprSection(gdprRepositoryProvider.get());
  }

  public static DebugGdprSection_Factory create(Provider<GdprRepository> gdprRepositoryProvider) {
    return new DebugGdprSection_Factory(gdprRepositoryProvider);
  }

  public static DebugGdprSection newDebugGdprSection(GdprRepository gdprRepository) {
    return new DebugGdprSection(gdprRepository);
  }
}
