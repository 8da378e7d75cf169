package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayCellPresenterFactory;

import javax.inject.Inject;

/**
 * Makes the match-of-the-day cell for a view model: the match-of-the-day cell presenter of the
 * model's user, titled from the model when the cell carries its own title.
 */
public class MatchOfTheDayPresenterFactory {
  private final W3MatchOfTheDayCellPresenterFactory cellPresenterFactory;

  @Inject
  public MatchOfTheDayPresenterFactory(W3MatchOfTheDayCellPresenterFactory cellPresenterFactory) {
    this.cellPresenterFactory = cellPresenterFactory;
  }

  public RecyclerViewPresenter create(MatchOfTheDayViewModel viewModel) {
    RecyclerViewPresenter presenter = cellPresenterFactory.create(viewModel.getDiscoverUser());
    if (viewModel.isShowTitle() && viewModel.getTitle() != null) {
      presenter.setTitle(viewModel.getTitle());
    }
    return presenter;
  }
}
