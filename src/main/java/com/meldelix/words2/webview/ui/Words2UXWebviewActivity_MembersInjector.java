/*
 * Dagger members injector that fills the fragmentManager field of a Words2UXWebviewActivity from
 * its provider.
 */
package com.meldelix.words2.webview.ui;

import com.meldelix.words2.FragmentManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class Words2UXWebviewActivity_MembersInjector implements MembersInjector<Words2UXWebviewActivity> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public Words2UXWebviewActivity_MembersInjector(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static MembersInjector<Words2UXWebviewActivity> create(Provider<FragmentManager> fragmentManagerProvider) {
    return new Words2UXWebviewActivity_MembersInjector(fragmentManagerProvider);
  }

  @Override
  public void injectMembers(Words2UXWebviewActivity instance) {
    // Resolves the provider again on each call. Injecting the same activity twice may therefore
    // store a different FragmentManager, depending on that binding's scope.
    injectMFragmentManager(instance, fragmentManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be reachable from this package. Any value already
   * there is replaced.
   */
  public static void injectMFragmentManager(Words2UXWebviewActivity instance, FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }
}
