/*
 * Builds PrivacyPracticesSettingsPresenter for dependency injection, passing it a WebViewNavigator
 * taken from the provider.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.webview.ui.WebViewNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPracticesSettingsPresenter_Factory implements Factory<PrivacyPracticesSettingsPresenter> {
  private final Provider<WebViewNavigator> webViewNavigatorProvider;

  public PrivacyPracticesSettingsPresenter_Factory(
      Provider<WebViewNavigator> webViewNavigatorProvider) {
    this.webViewNavigatorProvider = webViewNavigatorProvider;
  }

  @Override
  public PrivacyPracticesSettingsPresenter get() {
    // Nothing is cached: each get() creates a new presenter and asks the provider for a navigator
    // again.
    return new PrivacyPracticesSettingsPresenter(webViewNavigatorProvider.get());
  }

  public static Factory<PrivacyPracticesSettingsPresenter> create(
      Provider<WebViewNavigator> webViewNavigatorProvider) {
    return new PrivacyPracticesSettingsPresenter_Factory(webViewNavigatorProvider);
  }
}
