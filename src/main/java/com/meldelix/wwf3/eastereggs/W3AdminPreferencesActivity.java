/*
 * Game-specific admin debug screen built on the shared admin preferences activity. After the base
 * onCreate runs, it wires three debug buttons: one picks a HUD stat override from a dialog, one
 * shows match-of-the-day rewards, and one opens a debug mystery box. buildObjectGraph injects the
 * activity from the game component and stores that component for the base class.
 */
package com.meldelix.wwf3.eastereggs;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;

import com.meldelix.words2.eastereggs.ui.AdminPreferencesActivity;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.ui.hud.W3HUDPresenter;
import com.meldelix.wwf3.ui.main.gamelist.W3MatchOfTheDayManager;

import javax.inject.Inject;

public class W3AdminPreferencesActivity extends AdminPreferencesActivity {
  @Inject ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The three views looked up below must exist after this call; if one is missing, findViewById
    // returns null and setOnClickListener throws.
    super.onCreate(savedInstanceState);
    // Fetched once here and captured by the click lambda, so every tap uses the same manager.
    final W3MatchOfTheDayManager matchOfTheDayManager = W3ComponentProvider.get()
        .provideW3MatchOfTheDayManager();
    findViewById(R.id.debug_hud_secondary_picker).setOnClickListener(v -> showHudStatDialog(this));
    findViewById(R.id.debug_motd_reward_screen).setOnClickListener(v -> {
      matchOfTheDayManager.displayRewards();
    });
    findViewById(R.id.debug_mystery_box).setOnClickListener(v -> openMysteryBoxDebug(this, this));
  }

  static void setHudDebugOverride(final int newStat) {
    W3HUDPresenter.setDebugStringOverride(newStat);
  }

  static void showHudStatDialog(W3AdminPreferencesActivity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

    // One label per HUDStat value, where row i is labelled from fromIndex(i). This keeps the row
    // position and the stat index equal.
    String[] options = new String[W3HUDPresenter.HUDStat.values().length];
    for (int i = 0; i < options.length; i++) {
      try {
        // The fallback below asks for quantity 0 to pick a plural form as the label.
        options[i] = activity.getResources()
            .getString(W3HUDPresenter.HUDStat.fromIndex(i).getStringResourse());
      } catch (Resources.NotFoundException e) {
        // some stats use plural resources
        options[i] = activity.getResources()
            .getQuantityString(W3HUDPresenter.HUDStat.fromIndex(i).getStringResourse(), 0);
      }
    }
    // which is the tapped row index, and it equals the HUDStat index used for that row's label.
    builder.setItems(options, (dialog, which) -> setHudDebugOverride(which));
    builder.create().show();
  }

  static void openMysteryBoxDebug(W3AdminPreferencesActivity adminActivity,
      Words2UXBaseActivity words2UXBaseActivity) {
    // Relies on the injected factory, so buildObjectGraph must have run before the button is
    // tapped. The navigator gets claimableId -1 with showDebugBox set.
    adminActivity.mysteryBoxNavigatorFactory.create(words2UXBaseActivity).execute(
        ClaimableMysteryBoxNavigatorData.builder()
            .claimableId(-1L)
            .showDebugBox(true)
            .build()
    );
  }

  @Override
  public void buildObjectGraph() {
    // After injection the same component is stored in words2Component, so base-class code that
    // reads that field gets the game component.
    Words3DxComponent component = W3ComponentProvider.get();
    component.inject(this);
    words2Component = component;
  }
}
