/*
 * Presents the create-game screen as a flat list of row presenters that the view attaches in one
 * call. With a connection, the list holds the create-game and languages headers, the
 * languages-played row, an optional Facebook connect block and a trailing spacer. Offline, it
 * shows the injected network-required section instead. The list is rebuilt on entering the
 * fragment, on CREATE_GAME_REFRESH and on connectivity changes while visible, while a Facebook
 * setting change redraws only that one row. The constructor registers with the event bus and the
 * connectivity manager, and onDestroy removes both registrations.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SpacerPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookButtonPresenter;
import com.meldelix.words2.localization.ui.LanguagesPlayedPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2CreateGameViewPresenter extends BaseFragmentPresenter<NewCreateGameView> implements EventBus.IEventHandler,
    Words2ConnectivityManager.ConnectionChangedListener, CreateGameViewPresenter {
  private Section networkSection;
  private FacebookButtonPresenter facebookPresenter;

  private TextHeaderPresenter createGameHeader = new TextHeaderPresenter(R.string.create_create_game);
  private TextHeaderPresenter languagesHeader = new TextHeaderPresenter(R.string.create_languages_played);
  private TextHeaderPresenter connectHeader;

  private LanguagesPlayedPresenter languagesPlayedPresenter;

  private Words2ConnectivityManager connectivityManager;
  private EventBus eventBus;
  private boolean isTablet;

  @Inject
  public W2CreateGameViewPresenter(NewCreateGameView fragment,
                                   LanguagesPlayedPresenter languagesPlayedPresenter,
                                   FacebookButtonPresenter facebookPresenter,
                                   @Named("network_required_section") Section networkSection,
                                   Words2ConnectivityManager connectivityManager,
                                   EventBus eventBus,
                                   @Named("is_tablet") boolean isTablet) {
    super(fragment);
    this.languagesPlayedPresenter = languagesPlayedPresenter;
    this.connectHeader = new TextHeaderPresenter(R.string.create_create_connect);
    this.facebookPresenter = facebookPresenter;
    this.networkSection = networkSection;
    this.connectivityManager = connectivityManager;
    this.eventBus = eventBus;
    this.eventBus.registerEvent(Event.Type.CREATE_GAME_REFRESH, this);
    this.eventBus.registerEvent(Event.Type.FACEBOOK_SETTING_CHANGED, this);

    // Restyles the offline rows in place, once, at construction. DefaultPresenter rows get main
    // and sub text colours and, on tablets, a white middle-cell background with 20dp side margins
    // and a 4dp bottom margin. Other presenter types are left alone.
    if (networkSection != null && networkSection.getPresenters() != null) {
      for (RecyclerViewPresenter presenter : networkSection.getPresenters()) {
        if (presenter instanceof DefaultPresenter) {
          DefaultPresenter defaultPresenter = (DefaultPresenter) presenter;
          int iconRes = defaultPresenter.getIconResource();
          if (isTablet) {
            defaultPresenter.setBackgroundResource(R.drawable.cell_bg_white_middle_states);
            defaultPresenter.setMargins(Words2UXMetrics.dp20, 0, Words2UXMetrics.dp20, Words2UXMetrics.dp4);
          }
          defaultPresenter.setIconResource(iconRes);
          defaultPresenter.setTitleTextColor(R.color.gl_section_main_text);
          defaultPresenter.setSubtitleTextColor(R.color.gl_section_sub_text);
        }
      }
    }
    this.isTablet = isTablet;

    if (isTablet) {
      this.languagesPlayedPresenter.setMargins(Words2UXMetrics.dp20, 0, Words2UXMetrics.dp20, 0);
      this.facebookPresenter.setMargins(Words2UXMetrics.dp15, 0, Words2UXMetrics.dp15, 0);
    }
    // Callbacks start from construction on; the handlers below rebuild only while isVisible() is
    // true.
    this.connectivityManager.addConnectivityListener(this, false);
  }

  @Override
  public void onConnected() {
    // Ignored while hidden, since onEnterFragment rebuilds anyway when the screen is shown again.
    if(isVisible()){
      refreshSections();
    }
  }

  @Override
  public void onDisconnected() {
    if(isVisible()){
      refreshSections();
    }
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();
    refreshSections();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Both registrations are removed here, so the bus and the connectivity manager stop calling
    // back into a destroyed presenter.
    eventBus.deregisterHandler(this);
    connectivityManager.removeConnectivityListener(this);
  }

  @Override
  public boolean getShowHelp() {
    // Always false, so this screen never requests help, and setHelpViewed has nothing to record.
    return false;
  }

  @Override
  public void setHelpViewed() {
  }

  private void refreshSections() {
    // Events and connectivity callbacks can arrive before a view is attached; nothing is built
    // then.
    if (view == null) {
      return;
    }
    //Build and post the presenter list to the UI Thread
    List<RecyclerViewPresenter> presenters = connectivityManager.isConnected() ? buildConnectedList() : buildOfflineList();
    UIUtils.runOnUIThreadImmediate(new Runnable() {
      @Override
      public void run() {
        view.attachPresenters(presenters);
      }
    });
  }

  private List<RecyclerViewPresenter> buildConnectedList() {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();
    // The order here is the screen order; headers and the languages row are the same instances on
    // every rebuild, while the spacer is created new each time.
    presenters.add(createGameHeader);
    presenters.add(languagesHeader);
    presenters.add(languagesPlayedPresenter);

    // shouldShow is asked on every rebuild, so the connect header and the Facebook button appear
    // or disappear together.
    if (facebookPresenter.shouldShow()) {
      presenters.add(connectHeader);
      presenters.add(facebookPresenter);
    }

    //Add a spacer to the end
    presenters.add(new SpacerPresenter());

    return presenters;
  }

  private List<RecyclerViewPresenter> buildOfflineList() {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();
    // Copies into a new list, so the view never holds the section's own list.
    presenters.addAll(networkSection.getPresenters());
    return presenters;
  }

  @Override
  public void onEventDispatched(Event e) {
    // Other event types fall through with no action; only the two registered in the constructor
    // are handled.
    switch(e.getEventType()) {
      case CREATE_GAME_REFRESH:
        refreshSections();
        break;
      case FACEBOOK_SETTING_CHANGED:
        // Redraws just the Facebook row, animated, instead of rebuilding the list; view is checked
        // here and read again when the runnable runs.
        if (view != null) {
          UIUtils.runOnUIThreadImmediate(new Runnable(){
            @Override
            public void run() {
              view.updatePresenterCVAnimated(facebookPresenter);
            }
          });
        }
        break;
    }
  }
}
