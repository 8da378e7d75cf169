package com.meldelix.words2.ui.dialog.mvp;

import android.app.Activity;

/**
 * A presenter of dialogs, as the dialog manager handles it: shown over an activity, brought back
 * to view, and closed.
 */
public interface DialogPresenter {

    void makeVisible();

    Activity getActivity();

    boolean close();

    void closeAllDialogViews();
}
