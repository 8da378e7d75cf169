package com.meldelix.words2.gameslist;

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
    
    private EventBus eventBus;

    private Map<Class, Integer> sectionPositions;

    private volatile boolean isUpdatingPositions;

    private volatile boolean isReady;

    @Inject
    public GameListSectionPositionManager(EventBus eventBus) {
        this.eventBus = eventBus;
        this.sectionPositions = new HashMap<>();
    }

    protected void updatingPositions(boolean updatingPositions) {
        // Positions become ready once the next games list sync arrives
        if (updatingPositions) {
            clearPositions();
            eventBus.registerEvent(Event.Type.GAMES_LIST_SYNCED, this);
        }
        isUpdatingPositions = updatingPositions;
    }

    protected void putSectionPosition(Class windowClass, Integer position) {
        sectionPositions.put(windowClass, position);
    }

    public Integer getSectionPosition(Class windowClass) {
        return sectionPositions.get(windowClass);
    }

    public void updateSectionPositions(List<RecyclerViewPresenter> cellWindows) {
        updatingPositions(true);
        for (int i = 0; i < cellWindows.size(); i++) {
            RecyclerViewPresenter cellWindow = cellWindows.get(i);
            if (cellWindow instanceof GameListSectionPositionProvider) {
                Class gameListSection = ((GameListSectionPositionProvider) cellWindow).getGameListSection();
                if (gameListSection != null) {
                    putSectionPosition(gameListSection, i);
                }
            }
        }
        updatingPositions(false);
    }

    public boolean isReady() {
        return !isUpdatingPositions && isReady;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case GAMES_LIST_SYNCED:
                // We can stop listening for new games list
                eventBus.deregisterEvent(Event.Type.GAMES_LIST_SYNCED, this);
                isReady = true;
                eventBus.dispatchEvent(new Event(Event.Type.GAME_LIST_SECTION_POSITIONS_UPDATED));
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by presenters that belong to a game list section.
     */
    public interface GameListSectionPositionProvider {
        Class getGameListSection();
        void setGameListSection(Class section);
    }

    public void logout() {
        isUpdatingPositions = false;
        eventBus.deregisterEvent(Event.Type.GAMES_LIST_SYNCED, this);
        clearPositions();
    }

    private void clearPositions() {
        sectionPositions.clear();
        isReady = false;
    }
}
