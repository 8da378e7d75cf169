/*
 * Dagger members injector for Words2UXChatActivity: injectMembers leaves the instance unchanged,
 * and create returns a new injector on each call.
 */
package com.meldelix.words2.ui.chat;

import dagger.MembersInjector;

public final class Words2UXChatActivity_MembersInjector implements MembersInjector<Words2UXChatActivity> {
  public Words2UXChatActivity_MembersInjector() {
  }

  public static MembersInjector<Words2UXChatActivity> create() {
    return new Words2UXChatActivity_MembersInjector();
  }

  @Override
  public void injectMembers(Words2UXChatActivity instance) {
  }
}
