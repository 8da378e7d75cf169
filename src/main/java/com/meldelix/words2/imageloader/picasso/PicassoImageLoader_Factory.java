/*
 * Builds PicassoImageLoader objects for dependency injection from three providers: one for the
 * facebook manager and two named strings for user agent and base URL.
 */
package com.meldelix.words2.imageloader.picasso;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicassoImageLoader_Factory implements Factory<PicassoImageLoader> {
  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<String> userAgentProvider;

  private final Provider<String> baseUrlProvider;

  public PicassoImageLoader_Factory(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<String> userAgentProvider,
      Provider<String> baseUrlProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
    this.userAgentProvider = userAgentProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public PicassoImageLoader get() {
    // Reads each provider on every call, so every get() returns a new loader built from the
    // providers' current values.
    return new PicassoImageLoader(
        facebookManagerProvider.get(), userAgentProvider.get(), baseUrlProvider.get());
  }

  public static Factory<PicassoImageLoader> create(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<String> userAgentProvider,
      Provider<String> baseUrlProvider) {
    // Static entry point that wraps the given providers without reading any of them yet.
    return new PicassoImageLoader_Factory(
        facebookManagerProvider, userAgentProvider, baseUrlProvider);
  }

  /** Proxies {@link PicassoImageLoader#PicassoImageLoader} */
  public static PicassoImageLoader newPicassoImageLoader(
      FacebookManager facebookManager, String userAgent, String baseUrl) {
    // Builds a loader straight from ready values, bypassing the providers.
    return new PicassoImageLoader(facebookManager, userAgent, baseUrl);
  }
}
