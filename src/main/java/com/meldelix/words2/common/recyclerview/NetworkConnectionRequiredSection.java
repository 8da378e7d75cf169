package com.meldelix.words2.common.recyclerview;


import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Holds four presenters: large spacer, header or medium spacer, small spacer, then the
 * network-required cell (and the solo play cell when one is given).
 */
public class NetworkConnectionRequiredSection
  implements Section
{
  private List<RecyclerViewPresenter> presenters = new ArrayList();
  
  @Inject
  public NetworkConnectionRequiredSection(NetworkRequiredPresenter networkRequiredPresenter, @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory, @Named("span_size") int spanCount)
  {
    networkRequiredPresenter.setSpanSize(spanCount);
    this.presenters.add(spacerFactory.create(SpacerPosition.LARGE, spanCount));
    // Both branches add exactly one item, so the position of the network cell does not depend on
    // this flag.
    if (Words2Application.getInstance().getResources().getBoolean(R.bool.show_network_section_with_title))
    {
      TextHeaderPresenter textHeaderPresenter = new TextHeaderPresenter(R.string.create_create_game);
      textHeaderPresenter.setShowOverlayWhenOffline(false);
      this.presenters.add(textHeaderPresenter);
    }
    else
    {
      this.presenters.add(spacerFactory.create(SpacerPosition.MEDIUM, spanCount));
    }
    this.presenters.add(spacerFactory.create(SpacerPosition.SMALL, spanCount));
    this.presenters.add(networkRequiredPresenter);
  }
  
  /**
   * The same four presenters, then the solo play cell, since a solo game can start offline.
   */
  public NetworkConnectionRequiredSection(RecyclerViewPresenter soloPlayPresenter, NetworkRequiredPresenter networkRequiredPresenter, W2SpacerPresenterFactory spacerFactory, int spanCount)
  {
    this(networkRequiredPresenter, spacerFactory, spanCount);
    this.presenters.add(soloPlayPresenter);
  }

  public List<RecyclerViewPresenter> getPresenters()
  {
    return this.presenters;
  }
}
