/*
 * Opens the solo progression ladder screen from the stored activity, reusing an existing instance
 * in the task, and plays a slide-in-from-right / sink-to-center transition. When getActivity()
 * returns null it does nothing.
 */
package com.meldelix.wwf3.navigators;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words3.R;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloProgressionActivity;

import javax.inject.Inject;

/**
 * Generates W3SoloProgressionNavigatorFactory, whose create method lets a caller supply the
 * activity at run time instead of taking it from the dependency graph.
 */
@AutoFactory
public class W3SoloProgressionNavigator extends BaseNavigator<Void> {

  @Inject
  public W3SoloProgressionNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(Void param) {
    Words2UXBaseActivity activity = getActivity();

    if (activity != null) {
      Intent activityIntent = new Intent(getActivity(), W3SoloProgressionActivity.class);
      // CLEAR_TOP with SINGLE_TOP closes any activities above an existing ladder activity and
      // delivers the intent to it, rather than starting a duplicate.
      activityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(activityIntent);
      activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }
  }
}
