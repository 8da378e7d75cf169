/*
 * Hands Dagger the DialogMvpManager from its static getInstance rather than constructing one, so
 * this factory needs no providers.
 */
package com.meldelix.words2.base.olddialogmvp;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import dagger.internal.Factory;

public final class DialogMvpManager_Factory implements Factory<DialogMvpManager> {
  public DialogMvpManager_Factory() {
  }

  @Override
  public DialogMvpManager get() {
    return DialogMvpManager.getInstance();
  }

  public static Factory<DialogMvpManager> create() {
    return new DialogMvpManager_Factory();
  }
}
