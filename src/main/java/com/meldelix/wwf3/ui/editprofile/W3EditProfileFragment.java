/*
 * Edit profile screen that uses the stock header color and wraps the row presenters with top,
 * middle and bottom spacers.
 */
package com.meldelix.wwf3.ui.editprofile;

import com.meldelix.words2.ui.editprofile.W2EditProfileFragment;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3SpacerPresenter;

import java.util.List;

public class W3EditProfileFragment extends W2EditProfileFragment {

  @Override
  protected void setupTopHeaderBackground() {
    mHeader.setHeaderBackgroundColor(R.color.header_color_stock);
  }

  @Override
  protected void addSpacers(List<RecyclerViewPresenter> fullPresenterList) {
    fullPresenterList.add(0, new W3SpacerPresenter(SpacerPosition.TOP, false));
    // Index 8 counts the top spacer just added, so this lands after the first seven original rows;
    // fewer than eight entries makes add throw IndexOutOfBoundsException.
    fullPresenterList.add(8, new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
    fullPresenterList.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
  }
}
