/*
 * Replays the current solo series challenge and reports through a Boolean relay whether the replay
 * finished. buildUseCaseObservable makes a relay per call; with no current event, or if the
 * repository replay fails, it emits false. On success the relay joins waitingRelays and
 * startReplay clears stored prefs, resets the cached challenge, refetches solo series challenges
 * and registers for the ladder layout event. onEventDispatched then emits true to every waiting
 * relay, under a lock shared with the io callback, and deregisters.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class W3SoloSeriesReplayUseCase extends UseCase<Boolean, Void> implements EventBus.IEventHandler {
    private EventBus eventBus;
    private SoloSeriesStateManager soloSeriesStateManager;
    private W3SoloSeriesRepository soloSeriesRepository;
    private ChallengeRepository challengeRepository;

    @Inject
    public W3SoloSeriesReplayUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") Scheduler observerScheduler,
                                     EventBus eventBus,
                                     SoloSeriesStateManager soloSeriesStateManager,
                                     W3SoloSeriesRepository soloSeriesRepository,
                                     ChallengeRepository challengeRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.eventBus = eventBus;
        this.soloSeriesStateManager = soloSeriesStateManager;
        this.soloSeriesRepository = soloSeriesRepository;
        this.challengeRepository = challengeRepository;
    }

    /**
     * Holds only the relay of the most recent build; emitNotReplaying writes to it, so that method
     * needs at least one prior build, since this stays null until then.
     */
    private BehaviorRelay<Boolean> replayRelay;
    /**
     * Several builds can be pending at once; all of them receive true from a single layout
     * completed event.
     */
    private final List<BehaviorRelay<Boolean>> waitingRelays = new ArrayList<>();

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        // A new relay is made on every build, and each request's callbacks emit to the relay of
        // the build that started it.
        final BehaviorRelay<Boolean> relay = BehaviorRelay.create();
        replayRelay = relay;

        if (this.soloSeriesStateManager.hasCurrentEvent()) {
            this.soloSeriesRepository.replayChallenge(
                    this.soloSeriesStateManager.getCurrentEventChallengeId()
            )
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                                   // This callback runs on an io thread while the event can be
                                   // dispatched elsewhere, hence the lock; the relay is added
                                   // before startReplay registers the handler so it is already
                                   // waiting when the event comes.
                                   synchronized (waitingRelays) { waitingRelays.add(relay); }
                                   startReplay(this);
                               },
                               throwable -> relay.call(false));
        }
        else {
            // BehaviorRelay keeps its latest value, so a subscriber arriving after this false
            // still receives it.
            relay.call(false);
        }
        // The relay never completes, so subscribers keep listening until they unsubscribe.
        return relay.asObservable();
    }

    public static void startReplay(W3SoloSeriesReplayUseCase useCase) {
        useCase.soloSeriesRepository.clearSharedPrefs();

        // Reset the cached challenge before fetching the solo series challenges again
        useCase.challengeRepository.resetChallenge(
                useCase.soloSeriesStateManager.getCurrentState().currentOpenEvent().getChallengeController());

        // Double-brace initialization builds a one-element list holding the solo series server
        // key.
        useCase.challengeRepository.fetchChallenges(new ArrayList<String>() {{ add(ChallengeType.SOLOSERIES.getServerKey()); }});

        // onEventDispatched removes this registration on the first event, so each startReplay call
        // registers again.
        useCase.eventBus.registerEvent(Event.Type.SOLO_SERIES_LADDER_LAYOUT_COMPLETED, useCase);
    }

    public static void emitNotReplaying(W3SoloSeriesReplayUseCase useCase) {
        useCase.replayRelay.call(false);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            case SOLO_SERIES_LADDER_LAYOUT_COMPLETED:
                // Deregistering first means one registration handles just one layout event.
                eventBus.deregisterEvent(Event.Type.SOLO_SERIES_LADDER_LAYOUT_COMPLETED,this);
                synchronized (waitingRelays) {
                    for (BehaviorRelay<Boolean> waiting : waitingRelays) {
                        waiting.call(true);
                    }
                    // Clearing makes each waiting relay receive true only once; later events find
                    // an empty list.
                    waitingRelays.clear();
                }
                break;
        }
    }
}
