/*
 * Adds nothing to DialogMvpModel beyond fixing its type parameters to StoreFtueDialogPresenter and
 * plain DialogMvpData, and passing the presenter to the parent constructor.
 */
package com.meldelix.words2.store.ftuedialog;

import android.support.annotation.NonNull;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.wwf2.free.StoreFtueDialogPresenter;

public class StoreFtueDialogModel extends DialogMvpModel<StoreFtueDialogPresenter, DialogMvpModel.DialogMvpData> {
  public StoreFtueDialogModel(@NonNull StoreFtueDialogPresenter presenter) {
    super(presenter);
  }
}
