/*
 * Runnable that calls the activity's initTaskTokenManagers when it is run, and does nothing else.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$53 implements Runnable {
  final Words2UXActivity activity;
  
  Words2UXActivity$53(Words2UXActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    this.activity.initTaskTokenManagers();
  }
}
