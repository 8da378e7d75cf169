/*
 * Supplies W2ContactsManager instances to Dagger from providers of the contacts repository, the
 * Facebook manager and the contacts EOS config, the same three objects the manager keeps in its
 * final fields. create stores the providers; get resolves them and calls the manager's
 * constructor.
 */
package com.meldelix.words2.contacts.domain;

import com.meldelix.words2.contacts.data.W2ContactsRepository;
import com.meldelix.words2.facebook.domain.FacebookManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class W2ContactsManager_Factory implements Factory<W2ContactsManager> {
  private final Provider<W2ContactsRepository> contactsRepositoryProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<W2ContactsEOSConfig> contactsEOSConfigProvider;

  public W2ContactsManager_Factory(Provider<W2ContactsRepository> contactsRepositoryProvider, Provider<FacebookManager> facebookManagerProvider, Provider<W2ContactsEOSConfig> contactsEOSConfigProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.contactsEOSConfigProvider = contactsEOSConfigProvider;
  }

  @Override
  public W2ContactsManager get() {
    // All three providers are asked on every call, left to right as Java evaluates arguments, and
    // a new manager is built each time.
    return new W2ContactsManager(contactsRepositoryProvider.get(), facebookManagerProvider.get(), contactsEOSConfigProvider.get());
  }

  public static Factory<W2ContactsManager> create(Provider<W2ContactsRepository> contactsRepositoryProvider, Provider<FacebookManager> facebookManagerProvider, Provider<W2ContactsEOSConfig> contactsEOSConfigProvider) {
    return new W2ContactsManager_Factory(contactsRepositoryProvider, facebookManagerProvider, contactsEOSConfigProvider);
  }
}
