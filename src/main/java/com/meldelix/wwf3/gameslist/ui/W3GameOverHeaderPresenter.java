/*
 * Header row for completed games, titled from the gamelist_completed string, with one button that
 * reads EDIT or DONE; a click is passed to the Interactor if one is set.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3HeaderPresenter;

import javax.inject.Inject;

public class W3GameOverHeaderPresenter extends W3HeaderPresenter<W3GameOverHeaderPresenter.Interactor>
{
  
  public interface Interactor
  {
    void onGameOverHeaderEditClicked();
  }
  @Inject
  public W3GameOverHeaderPresenter()
  {
    super(R.string.gamelist_completed);
    this.setHeaderButtonOne(W3HeaderCellButton.EDIT);
  }

  @Override
  public W3HeaderCellButton getButtonOne()
  {
    return super.getButtonOne();
  }
  
  public void setIsEditing(boolean isEditing) {
    // Clearing first leaves exactly the one button chosen below.
    this.clearHeaderButtons();
    this.setHeaderButtonOne(isEditing ? W3HeaderCellButton.DONE : W3HeaderCellButton.EDIT);
  }

  @Override
  public void handleButtonOneClick() {
    Interactor interactor = this.getInteractor();
    // With no interactor attached, the click is ignored.
    if (interactor != null) {
      interactor.onGameOverHeaderEditClicked();
    }
  }

}
