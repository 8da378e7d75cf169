/*
 * Waits on the event bus for the list FTUE trigger. When the repository says that FTUE has not
 * been seen yet, it asks the popup manager to show the list FTUE dialog once earlier popups are
 * done. Registration depends on the UI flag as read during construction, so an instance built
 * while the flag is off never receives the trigger. The dialog is built only inside the queued
 * container, against whatever activity the application reports as current when the popup manager
 * finally shows it.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementsListFtueUseCase;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.popups.domain.PopupManager$PresentAfterPopupsContainer;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogNavigatorFactory;

import javax.inject.Inject;

/**
 * Listens for the list FTUE trigger on the event bus and queues the list FTUE dialog until the
 * repository reports it has been seen. Registration happens in the constructor, so every instance
 * built while the achievements UI is enabled starts receiving events.
 */
public class AchievementsListFTUEPopupReceiver implements EventBus.IEventHandler {
    Words2Application application;
    private AchievementsRepository achievementsRepository;
    AchievementsListFtueDialogNavigatorFactory dialogNavigatorFactory;
    private EventBus eventBus;
    private PopupManager popupManager;
    private AchievementsEOSConfig eosConfig;

    @Inject
    public AchievementsListFTUEPopupReceiver(Words2Application application,
                                             AchievementsRepository achievementsRepository,
                                             EventBus eventBus,
                                             PopupManager popupManager,
                                             SetHasSeenAchievementsListFtueUseCase setHasSeenUseCase,
                                             AchievementsListFtueDialogNavigatorFactory dialogNavigatorFactory,
                                             AchievementsEOSConfig eosConfig) {
        this.application = application;
        this.achievementsRepository = achievementsRepository;
        this.dialogNavigatorFactory = dialogNavigatorFactory;
        this.eventBus = eventBus;
        this.popupManager = popupManager;

        this.eosConfig = eosConfig;
        // The flag is read only once, here; changing it later neither registers nor unregisters
        // this instance.
        if (this.eosConfig.isUiEnabled()) {
            this.eventBus.registerEvent(Event.Type.ACHIEVEMENTS_LIST_FTUE_TRIGGER, this);
        }
    }

    /**
     * Queues rather than shows: the popup manager decides when onShow runs, which is after popups
     * already pending.
     */
    public void showPopup() {
        this.popupManager.presentAfterPopups(new PopupManager$PresentAfterPopupsContainer() {
            @Override
            public void onShow() {
                // The current activity is looked up at show time, not at queue time, so the dialog
                // attaches to whichever activity is in front when the queue reaches this entry;
                // execute receives null as its argument.
                AchievementsListFTUEPopupReceiver.this.dialogNavigatorFactory.create(AchievementsListFTUEPopupReceiver.this.application.getCurrentActivity()).execute(null);
            }

            @Override
            public String getDebugName() {
                // Fixed label the popup manager can use to identify this entry.
                return "Achievements List FTUE";
            }
        });
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case ACHIEVEMENTS_LIST_FTUE_TRIGGER:
                // The seen flag is read on every trigger and nothing in this class sets it, so
                // each trigger that arrives before it becomes true queues another popup request.
                if (!achievementsRepository.getHasSeenAchievementsListFtue()) {
                    showPopup();
                }
                break;
            // Other event types fall through untouched; this class registers only for the trigger
            // type.
            default:
                break;
        }
    }
}
