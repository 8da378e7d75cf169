/*
 * Provides the ProfilesController from the module's instance method provideProfilesController,
 * reached through get, provideInstance and proxyProvideProfilesController.
 */
package com.meldelix.words2;

import com.meldelix.words2.zlmc.domain.ProfilesController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideProfilesControllerFactory implements Factory<ProfilesController> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideProfilesControllerFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public ProfilesController get() {
    return provideInstance(module);
  }

  public static ProfilesController provideInstance(Words2AppDxModule module) {
    return proxyProvideProfilesController(module);
  }

  public static Words2AppDxModule_ProvideProfilesControllerFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideProfilesControllerFactory(module);
  }

  /**
   * Runs the instance method on each call, so the module passed in must be non-null and its method
   * decides whether one controller is shared; a null return throws a NullPointerException from
   * checkNotNull.
   */
  public static ProfilesController proxyProvideProfilesController(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.provideProfilesController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
