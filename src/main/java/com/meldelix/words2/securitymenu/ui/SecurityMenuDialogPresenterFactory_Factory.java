/*
 * Dagger factory that makes a new SecurityMenuDialogPresenterFactory on each get(), handing it the
 * ConversationCenter provider this factory was built with.
 */
package com.meldelix.words2.securitymenu.ui;

import com.meldelix.words2.conversation.domain.ConversationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityMenuDialogPresenterFactory_Factory implements Factory<SecurityMenuDialogPresenterFactory> {
  private final Provider<ConversationCenter> conversationCenterProvider;

  public SecurityMenuDialogPresenterFactory_Factory(Provider<ConversationCenter> conversationCenterProvider) {
    this.conversationCenterProvider = conversationCenterProvider;
  }

  @Override
  public SecurityMenuDialogPresenterFactory get() {
    // The Provider itself is passed on, not a resolved ConversationCenter, so no
    // ConversationCenter is fetched here.
    return new SecurityMenuDialogPresenterFactory(conversationCenterProvider);
  }

  /**
   * Static entry point that gives the same result as calling the constructor.
   */
  public static Factory<SecurityMenuDialogPresenterFactory> create(
      Provider<ConversationCenter> conversationCenterProvider) {
    return new SecurityMenuDialogPresenterFactory_Factory(conversationCenterProvider);
  }
}
