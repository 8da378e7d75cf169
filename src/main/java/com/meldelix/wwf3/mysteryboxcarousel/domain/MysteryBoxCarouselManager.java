package com.meldelix.wwf3.mysteryboxcarousel.domain;

import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.wwf3.mysterybox.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The mystery boxes the carousel offers: those the player holds and has not opened yet, in the
 * repository's order. It also guards against a second box being opened while one is opening.
 */
@Singleton
public class MysteryBoxCarouselManager {
    private final MysteryBoxRepository repository;
    private final MysteryBoxManager mysteryBoxManager;
    private final AtomicBoolean openingMysteryBox = new AtomicBoolean(false);

    @Inject
    public MysteryBoxCarouselManager(MysteryBoxRepository repository, MysteryBoxManager mysteryBoxManager) {
        this.repository = repository;
        this.mysteryBoxManager = mysteryBoxManager;
    }

    /**
     * Emits the unopened boxes, keyed by their server id, each time the repository changes.
     */
    public Observable<Map<Long, MysteryBoxModel>> getClaimableMysteryBoxes() {
        return repository.getObservable().map(MysteryBoxCarouselManager::unopened);
    }

    public boolean hasMysteryBoxes() {
        return !unopened(repository.getMysteryBoxes()).isEmpty();
    }

    /**
     * True when the claimable item of at least one unopened box is known, so its type can be
     * told (an unknown item makes the type NONE).
     */
    public boolean hasValidMysteryBoxes() {
        for (MysteryBoxModel box : unopened(repository.getMysteryBoxes()).values()) {
            if (mysteryBoxManager.getMysteryBoxType(box.serverId()) != MysteryBoxType.NONE) {
                return true;
            }
        }
        return false;
    }

    public boolean compareAndSetOpeningMysteryBox(boolean expect, boolean update) {
        return openingMysteryBox.compareAndSet(expect, update);
    }

    public void setOpeningMysteryBox(boolean opening) {
        openingMysteryBox.set(opening);
    }

    private static Map<Long, MysteryBoxModel> unopened(Map<Long, MysteryBoxModel> boxes) {
        Map<Long, MysteryBoxModel> result = new LinkedHashMap<>();
        for (Map.Entry<Long, MysteryBoxModel> entry : boxes.entrySet()) {
            if (!entry.getValue().isCollected()) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
