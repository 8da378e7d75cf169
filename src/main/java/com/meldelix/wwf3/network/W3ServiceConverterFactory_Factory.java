/*
 * Creates W3ServiceConverterFactory on each get() call by passing the serializer from the stored
 * provider to its constructor, then running the members injector over it. The constructor stores
 * the two arguments only. create is a static shortcut.
 */
package com.meldelix.wwf3.network;

import com.meldelix.wfframework.serialization.ISerializer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3ServiceConverterFactory_Factory implements Factory<W3ServiceConverterFactory> {
  private final MembersInjector<W3ServiceConverterFactory> membersInjector;

  private final Provider<ISerializer> serializerProvider;

  public W3ServiceConverterFactory_Factory(
      MembersInjector<W3ServiceConverterFactory> membersInjector,
      Provider<ISerializer> serializerProvider) {
    // The asserts check for null only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serializerProvider != null;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public W3ServiceConverterFactory get() {
    // get() itself does no caching: every call builds a new converter factory. Any single-instance
    // behaviour that @Singleton implies must come from how this factory is held.
    return MembersInjectors.injectMembers(
        membersInjector, new W3ServiceConverterFactory(serializerProvider.get()));
  }

  public static Factory<W3ServiceConverterFactory> create(
      MembersInjector<W3ServiceConverterFactory> membersInjector,
      Provider<ISerializer> serializerProvider) {
    return new W3ServiceConverterFactory_Factory(membersInjector, serializerProvider);
  }
}
