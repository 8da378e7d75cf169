/*
 * Builds the cells for a Facebook sign-in section, shown only while the Facebook session is not
 * valid. In order, getPresenters returns a top spacer, an upper-cased header, the injected auth
 * presenter and a bottom spacer. When the session is valid it returns an empty list. Each build
 * forwards the current screen name to the auth presenter.
 */
package com.meldelix.wwf3.ui.social.celldata;

import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.settings.presenter.Account.FacebookAuthPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3SpacerPresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3TextHeaderPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3FacebookSection implements Section {

  private FacebookManager facebookManager;
  private FacebookAuthPresenter facebookAuthPresenter;
  /**
   * This stays null until setFromScreen is called. getPresenters forwards whatever value it holds
   * at that moment, so the setter should come first.
   */
  private String fromScreen;

  @Inject
  public W3FacebookSection(FacebookManager facebookManager,
      FacebookAuthPresenter facebookAuthPresenter) {
    this.facebookManager = facebookManager;
    this.facebookAuthPresenter = facebookAuthPresenter;
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();

    // only add the facebook section if the user isn't already logged in to facebook
    if (!facebookManager.isSessionValid()) {
      W3TextHeaderPresenter headerPresenter = new W3TextHeaderPresenter(R.string.friends_item_find_out_who_is_playing);

      //Add spacer then facebook header
      headerPresenter.setTitle(headerPresenter.getTitle().toUpperCase());
      presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
      presenters.add(headerPresenter);

      //Add Auth button
      presenters.add(facebookAuthPresenter);

      //Add spacer
      presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false, true));

      // This runs on every rebuild while logged out, so a later setFromScreen takes effect at the
      // next getPresenters call. While logged in, the auth presenter is not touched.
      facebookAuthPresenter.setFromScreen(fromScreen);
    }
    return presenters;
  }

  public void setFromScreen(String fromScreen) {
    this.fromScreen = fromScreen;
  }
}
