/*
 * Records the adapter position where each game-list section starts and signals when those
 * positions match what the adapter shows. updateSectionPositions clears old positions, registers
 * for the adapter-updated event and scans the presenters for section tags. Positions count as
 * ready only after that event arrives, which in turn dispatches a positions-ready event; logout
 * resets all state.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameListSectionPositionManager implements EventBus.IEventHandler {
  /**
   * Maps a section class to the index of its first tagged presenter; cleared at the start of each
   * update.
   */
  private Map<Class, Integer> sectionPositions;
  /**
   * True only during the scan in updateSectionPositions; volatile so other threads reading isReady
   * see changes.
   */
  private volatile boolean positionsUpdating;
  /**
   * Set only by the adapter-updated event and cleared whenever positions are cleared.
   */
  private volatile boolean positionsReady;
  private EventBus eventBus;

  @Inject
  public GameListSectionPositionManager(EventBus eventBus) {
    this.eventBus = eventBus;
    this.sectionPositions = new HashMap<>();
  }

  /**
   * Starting an update drops old positions and readiness and waits for the next adapter update;
   * ending one only clears the updating flag.
   */
  protected void updatingPositions(boolean isUpdating) {
    if (isUpdating) {
      clearPositions();
      eventBus.registerEvent(Event.Type.GAME_LIST_ADAPTER_UPDATED, this);
    }
    positionsUpdating = isUpdating;
  }

  protected void putSectionPosition(Class sectionClass, Integer position) {
    sectionPositions.put(sectionClass, position);
  }

  public Integer getSectionPosition(Class sectionClass) {
    return sectionPositions.get(sectionClass);
  }

  public void updateSectionPositions(List<RecyclerViewPresenter> presenters) {
    updatingPositions(true);
    // For example, presenters [game, event header, event cell] where only the header is tagged
    // with EventSection give EventSection position 1; a section tagged on several presenters keeps
    // the last index, since put overwrites.
    for (int i = 0; i < presenters.size(); i++) {
      RecyclerViewPresenter presenter = presenters.get(i);
      if (presenter instanceof GameListSectionPositionProvider) {
        Class sectionClass = ((GameListSectionPositionProvider) presenter).getGameListSection();
        // Presenters that carry no section class are skipped and get no entry.
        if (sectionClass != null) {
          putSectionPosition(sectionClass, i);
        }
      }
    }
    updatingPositions(false);
  }

  /**
   * Both flags are needed: positions must be filled and the adapter must have been updated since.
   */
  public boolean isReady() {
    return !positionsUpdating && positionsReady;
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case GAME_LIST_ADAPTER_UPDATED:
        // Deregisters first so the wait lasts for one adapter update, then marks ready and tells
        // listeners the positions are ready.
        eventBus.deregisterEvent(Event.Type.GAME_LIST_ADAPTER_UPDATED, this);
        positionsReady = true;
        eventBus.dispatchEvent(new Event(Event.Type.GAME_LIST_SECTION_POSITIONS_READY));
    }
  }

  /**
   * Stops waiting for the adapter event and forgets all positions, so isReady returns false until
   * the next full update.
   */
  public void logout() {
    positionsUpdating = false;
    eventBus.deregisterEvent(Event.Type.GAME_LIST_ADAPTER_UPDATED, this);
    clearPositions();
  }

  private void clearPositions() {
    sectionPositions.clear();
    positionsReady = false;
  }

  /**
   * Implemented by presenters that mark the first cell of a section; EventSection tags its header
   * this way.
   */
  public interface GameListSectionPositionProvider {
    public void setGameListSection(Class sectionClass);
    public Class getGameListSection();
  }
}
