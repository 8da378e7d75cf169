/*
 * Runnable that opens the chat on a tablet, but only when the chat fragment exists and is added
 * and the tablet side pager exists.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$48 implements Runnable {
  final Words2UXActivity activity;
  
  Words2UXActivity$48(Words2UXActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    if (activity.chatFragment != null && activity.chatFragment.isAdded() && activity.tabletSidePager != null)
        activity.showChatOnTablet(); 
  }
}
