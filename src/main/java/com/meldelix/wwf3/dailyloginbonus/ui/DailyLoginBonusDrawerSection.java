/*
 * Supplies the daily login bonus entries for a drawer and tells the drawer how to rank them.
 * getPresenters first asks the manager whether the bonus can be shown at all. If it can, the
 * manager then says whether the active calendar is complete, which picks the completed cell or the
 * regular cell, placed after a spacer. getPriority and hasActiveContent both depend only on
 * canCollectNow.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.common.drawer.DrawerSection;
import com.meldelix.wwf3.common.recyclerview.EmptyViewPresenter;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DailyLoginBonusDrawerSection implements DrawerSection {

  private DailyLoginBonusDrawerCellPresenterFactory cellPresenterFactory;
  private DailyLoginBonusDrawerCompletedCellPresenterFactory completedCellPresenterFactory;
  private DailyLoginBonusManager dailyLoginBonusManager;

  @Inject
  public DailyLoginBonusDrawerSection(DailyLoginBonusManager dailyLoginBonusManager,
                                      DailyLoginBonusDrawerCellPresenterFactory cellPresenterFactory,
                                      DailyLoginBonusDrawerCompletedCellPresenterFactory completedCellPresenterFactory) {
    this.dailyLoginBonusManager = dailyLoginBonusManager;
    this.cellPresenterFactory = cellPresenterFactory;
    this.completedCellPresenterFactory = completedCellPresenterFactory;
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    // A new list is built on every call and stays empty when canShowDLB is false. When the bonus
    // can be shown, each call also calls create() on one of the two factories again.
    List<RecyclerViewPresenter> presenters = new ArrayList<>();
    if (dailyLoginBonusManager.canShowDLB()) {
      if (dailyLoginBonusManager.isActiveCalendarComplete()) {
        // Both branches add the spacer first; only the cell after it differs.
        presenters.add(new EmptyViewPresenter(Words2UXMetrics.sectionSpacing));
        presenters.add(completedCellPresenterFactory.create());
      } else {
        presenters.add(new EmptyViewPresenter(Words2UXMetrics.sectionSpacing));
        presenters.add(cellPresenterFactory.create());
      }
    }
    return presenters;
  }

  @Override
  public int getPriority() {
    // Returns 0 when canCollectNow is true and 4 otherwise. The manager is asked on every call, so
    // the value follows its current state.
    return dailyLoginBonusManager.canCollectNow() ? 0 : 4;
  }

  @Override
  public boolean hasActiveContent() {
    return dailyLoginBonusManager.canCollectNow();
  }
}
