/*
 * Supplies the weekly challenge block of the game list as a fixed list of row presenters: a
 * header, a feature carousel and, when the config enables it at construction, a facepile. The
 * constructor wires the header back to this object, so the header's close action lands in
 * onWeeklyChallengeHeaderCloseClicked. Each getPresenters call first asks the manager whether the
 * cell should show. If it should, the call refills the carousel with one presenter per current
 * goal before returning the shared list.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeUtils;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeCarouselHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeCarouselHeaderPresenter$Interactor;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.facepile.ui.FacepilePresenter;
import com.meldelix.wwf3.featurecarousel.ui.W3FeatureCarouselPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3WeeklyChallengeSection implements Section, WeeklyChallengeCarouselHeaderPresenter$Interactor {

    private WeeklyChallengeManager weeklyChallengeManager;
    private WeeklyChallengeEOSConfig eosConfig;
    private W3WeeklyChallengePresenterFactory presenterFactory;
    private W3FeatureCarouselPresenter carouselPresenter;
    private W3WeeklyChallengeCarouselHeaderPresenter headerPresenter;
    private FacepilePresenter facepilePresenter;
    private List<RecyclerViewPresenter> presenters = new ArrayList<>();
    private EventBus eventBus;

    @Inject
    public W3WeeklyChallengeSection(WeeklyChallengeManager weeklyChallengeManager,
                                    EventBus eventBus,
                                    WeeklyChallengeEOSConfig eosConfig,
                                    W3WeeklyChallengePresenterFactory presenterFactory,
                                    W3WeeklyChallengeCarouselHeaderPresenter headerPresenter,
                                    W3FeatureCarouselPresenter carouselPresenter,
                                    FacepilePresenter facepilePresenter) {
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.eosConfig = eosConfig;
        this.presenterFactory = presenterFactory;
        this.eventBus = eventBus;
        this.headerPresenter = headerPresenter;
        this.carouselPresenter = carouselPresenter;
        this.facepilePresenter = facepilePresenter;
        this.headerPresenter.setInteractor(this);
        this.headerPresenter.setGameListSection(this.getClass());

        carouselPresenter.setRadioButtonDrawableResId(R.drawable.weekly_challenge_carousel_indicator_radio);

        presenters.add(headerPresenter);
        presenters.add(carouselPresenter);
        // The facepile is decided once here; later config changes neither add nor remove it.
        if (this.eosConfig.isFacepileEnabled()) {
            presenters.add(facepilePresenter);
        }
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Returns null rather than an empty list when the cell is hidden, so callers must check
        // for null.
        if (isGamelistCellShown()) {
            carouselPresenter.setPresenters(buildPresenters());
            return presenters;
        } else {
            return null;
        }
    }

    /**
     * Builds a fresh list on every call, so the carousel always reflects the goal count the
     * manager reports at that moment.
     */
    private List<RecyclerViewPresenter> buildPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        ChallengeController controller = weeklyChallengeManager.getWeeklyChallenge();
        if (WeeklyChallengeUtils.isWeeklyChallengeValid(controller)) {
            // One presenter per goal index: three goals yield create(0), create(1) and create(2).
            // An invalid challenge leaves the carousel empty while the header row is still
            // returned.
            for (int i = 0; i < controller.getGoals().size(); i++) {
                presenters.add(presenterFactory.create(i));
            }
        }

        return presenters;
    }

    private boolean isGamelistCellShown() {
        return weeklyChallengeManager.shouldShowGamelistCell();
    }

    @Override
    public void onWeeklyChallengeHeaderCloseClicked(WeeklyChallengeCarouselHeaderPresenter headerPresenter, RecyclerViewAdapter adapter) {
        // presenters.size() must be read before the clear below, so removeItem gets the header and
        // the full row count (two or three). After clearing, later getPresenters calls return an
        // empty list because only the constructor fills it.
        adapter.removeItem(headerPresenter, presenters.size());
        presenters.clear();
        // Other listeners learn of the close only through this event; the section itself keeps no
        // closed flag.
        eventBus.dispatchEvent(new Event(Event.Type.WEEKLY_CHALLENGE_HEADER_CLOSED));
    }
}
