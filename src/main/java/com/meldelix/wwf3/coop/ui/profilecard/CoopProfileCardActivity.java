/*
 * Hosts the coop profile browser. onCreate sets the layout and loads the first fragment, and
 * newFragment builds that fragment with the launching intent's extras as its arguments.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import android.os.Bundle;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;

public class CoopProfileCardActivity extends Words2UXBaseActivity {

  /**
   * Extras keys for the selected user and team. The activity does not read them itself; they reach
   * the fragment only through the extras copied in newFragment.
   */
  public static final String SELECTED_USER_ID_KEY = "selected_user_id";
  public static final String SELECTED_TEAM_ID_KEY = "selected_team_id";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(getActivityLayoutId());
    loadInitialFragment();
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    CoopProfileBrowserFragment coopProfileBrowserFragment = new CoopProfileBrowserFragment();
    coopProfileBrowserFragment.setArguments(getIntent().getExtras());
    return coopProfileBrowserFragment;
  }
}
