/*
 * Builds SecurityMenuDialogPresenter instances, forwarding each argument unchanged and adding a
 * ConversationCenter for mute state and mute requests.
 */
package com.meldelix.words2.securitymenu.ui;

import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.conversation.domain.ConversationCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SecurityMenuDialogPresenterFactory {

  /**
   * Read through Provider.get() at each create call rather than at injection time; whether that
   * yields a fresh instance depends on the binding.
   */
  private final Provider<ConversationCenter> conversationCenterProvider;

  @Inject
  public SecurityMenuDialogPresenterFactory(
      final Provider<ConversationCenter> conversationCenterProvider) {
    this.conversationCenterProvider = conversationCenterProvider;
  }

  public final SecurityMenuDialogPresenter create(final boolean fromChat,
      final String opponentName, final long opponentId,
      final boolean showClearConversation, final boolean disableClearConversation, final boolean disableReportUser,
      final boolean disableBlockUser, final boolean showBlockUserOnly, final boolean showChatMute,
      final String titleText, final Words2UXActivityNavigator navigator,
      final SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback) {
    // callback is passed before the ConversationCenter, matching the presenter constructor's last
    // two parameters.
    return new SecurityMenuDialogPresenter(
        fromChat,
        opponentName,
        opponentId,
        showClearConversation,
        disableClearConversation,
        disableReportUser,
        disableBlockUser,
        showBlockUserOnly,
        showChatMute,
        titleText,
        navigator,
        callback,
        this.conversationCenterProvider.get());
  }
}
