/*
 * Holds one registration's receiver through a weak reference, along with the query answer last
 * recorded for it and whether the immediate-only pass may ask it.
 */
package com.meldelix.words2.popups.domain;

import java.lang.ref.WeakReference;

public class PopupManager$PopupContainer {
  final PopupManager manager;
  WeakReference<PopupManager$IPopupReceiver> receiverRef;
  PopupManager$QueryState queryState;
  boolean immediate;

  PopupManager$PopupContainer(PopupManager manager, PopupManager$IPopupReceiver receiver, boolean immediate) {
    this.manager = manager;
    this.receiverRef = new WeakReference<>(receiver);
    this.queryState = PopupManager$QueryState.UNSET;
    this.immediate = immediate;
  }

  public PopupManager$IPopupReceiver getReceiver() {
    // Returns null once the receiver has been garbage collected.
    if (this.receiverRef != null) {
      return this.receiverRef.get();
    }
    return null;
  }
}
