/*
 * Debug menu button that opens the username search dialog on the injected activity. Its result
 * callback ignores the chosen user, so the dialog can be opened and used without any follow-up
 * action.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.usernamesearch.UsernameSearchDialogPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Debug menu button that shows the username search dialog; the chosen user is not used.
 */
public class DebugUsernameSearchDialogPresenter extends DebugMenuButtonPresenter {
  private WeakReference<Activity> activityRef;

  @Inject
  public DebugUsernameSearchDialogPresenter(Words2UXBaseActivity activity) {
    super(R.string.debug_dialog_username_search);
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public void onButtonClicked() {
    Activity activity = activityRef.get();
    // The activity is held weakly; once it is collected the tap does nothing rather than showing a
    // dialog without a host.
    if (activity == null) {
      return;
    }
    new UsernameSearchDialogPresenter(new DialogMvpPresenter.DialogResultCallback<User>() {
      // Empty body: whatever user is picked, or null if the dialog passes one, is dropped and
      // nothing follows the dialog's completion.
      @Override
      public void onComplete(User user) {
      }
    }).show(activity);
  }
}
