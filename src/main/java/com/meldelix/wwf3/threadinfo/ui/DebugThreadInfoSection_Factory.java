/*
 * Dagger-style factory that builds DebugThreadInfoSection from two providers. get() delegates to
 * provideInstance, which pulls a value from each provider on every call, so each get() builds a
 * new section. create() only wraps the providers. newDebugThreadInfoSection skips the providers
 * and takes ready values.
 */
package com.meldelix.wwf3.threadinfo.ui;

import android.content.Context;

import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugThreadInfoSection_Factory implements Factory<DebugThreadInfoSection> {
  private final Provider<DebugMenuTextViewPresenterFactory> textViewPresenterFactoryProvider;
  private final Provider<Context> contextProvider;

  public DebugThreadInfoSection_Factory(Provider<DebugMenuTextViewPresenterFactory> textViewPresenterFactoryProvider,
      Provider<Context> contextProvider) {
    this.textViewPresenterFactoryProvider = textViewPresenterFactoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final DebugThreadInfoSection get() {
    return provideInstance(textViewPresenterFactoryProvider, contextProvider);
  }

  public static DebugThreadInfoSection provideInstance(Provider<DebugMenuTextViewPresenterFactory> textViewPresenterFactoryProvider,
      Provider<Context> contextProvider) {
    // The provider values are passed in constructor order: the text-view presenter factory first,
    // then the application context.
    return new DebugThreadInfoSection(textViewPresenterFactoryProvider.get(), contextProvider.get());
  }

  public static DebugThreadInfoSection_Factory create(Provider<DebugMenuTextViewPresenterFactory> textViewPresenterFactoryProvider,
      Provider<Context> contextProvider) {
    return new DebugThreadInfoSection_Factory(textViewPresenterFactoryProvider, contextProvider);
  }

  public static DebugThreadInfoSection newDebugThreadInfoSection(DebugMenuTextViewPresenterFactory textViewPresenterFactory, Context context) {
    return new DebugThreadInfoSection(textViewPresenterFactory, context);
  }
}
