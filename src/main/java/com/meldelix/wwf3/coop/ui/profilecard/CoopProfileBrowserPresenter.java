/*
 * Holds the coop party results read from CoopManager when the presenter is built and hands them to
 * the fragment as a map keyed by a long id.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import com.meldelix.wwf3.coop.ui.CoopProfileCardData;

import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.coop.domain.CoopManager;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CoopProfileBrowserPresenter extends BaseFragmentPresenter<FragmentView> {
  private HashMap<Long, List<CoopProfileCardData>> mProfileCardDataMap;

  @Inject
  public CoopProfileBrowserPresenter(CoopManager coopManager,
                                     FragmentView view) {
    super(view);
    // The results are read only once, here. The presenter never re-reads them, and the getter
    // returns this same map reference.
    mProfileCardDataMap = coopManager.getCurrentPartyResults();
  }

  public HashMap<Long, List<CoopProfileCardData>> getProfileCardDataMap() {
    return mProfileCardDataMap;
  }
}
