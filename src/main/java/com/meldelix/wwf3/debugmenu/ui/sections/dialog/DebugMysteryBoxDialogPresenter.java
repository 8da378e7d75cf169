/*
 * Debug menu button that starts MysteryBoxActivity from the injected activity, with the boolean
 * extra "show_debug_box" set to true; the button label is the string resource passed to the super
 * constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.mysterybox.MysteryBoxActivity;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Debug menu button that opens the mystery box screen with the debug box ("show_debug_box").
 */
public class DebugMysteryBoxDialogPresenter extends DebugMenuButtonPresenter {
  private WeakReference<Activity> activityRef;

  @Inject
  public DebugMysteryBoxDialogPresenter(Words2UXBaseActivity activity) {
    super(R.string.debug_dialog_mystery_box);
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public void onButtonClicked() {
    Activity activity = activityRef.get();
    // The activity is held weakly, so after it is collected there is no context to start from and
    // the tap is ignored.
    if (activity == null) {
      return;
    }
    Intent intent = new Intent(activity, MysteryBoxActivity.class);
    // MysteryBoxActivity reads this key; a different key or value type would reach it as a normal
    // launch.
    intent.putExtra("show_debug_box", true);
    activity.startActivity(intent);
  }
}
