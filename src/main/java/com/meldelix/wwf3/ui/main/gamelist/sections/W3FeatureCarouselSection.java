/*
 * Builds the game list's feature carousel: a single carousel presenter whose inner cells are
 * picked on each call from a configured order of cell keys. getPresenters walks that order, asks
 * each feature's manager or presenter whether its cell should appear, and hands the chosen inner
 * presenters to the carousel presenter. The keys of the cells shown are recorded in a static list
 * shared by all instances and exposed by getCellsShown. Those keys are also joined into a quoted
 * taxonomy string that is reported once per non-empty build. With nothing to show, it returns an
 * empty list; otherwise it returns the one-element list holding the carousel presenter.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;
import com.meldelix.wwf3.events.EventCarouselPresenter;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.ui.featurecarousel.W3SoloSeriesCarouselPresenter;
import com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselEOSConfig;
import com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselTaxonomyHelper;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3CommsChannelPresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3CoopCarouselCellPresenter;
import com.meldelix.wwf3.featurecarousel.ui.W3FeatureCarouselPresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3ReferralsWidgetPresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3WordOfTheDayPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class W3FeatureCarouselSection implements Section {
    /**
     * Static, so it is shared across instances and replaced by whichever instance last ran
     * getPresenters; it stays null until the first call.
     */
    private static List<String> cellsShown;

    private CommsChannelManager commsChannelManager;
    private W3CommsChannelPresenter commsChannelPresenter;
    private W3WordOfTheDayPresenter wordOfTheDayPresenter;
    private W2ReferralsManager referralsManager;
    private W3ReferralsWidgetPresenter referralsWidgetPresenter;
    private W3SoloSeriesCarouselPresenter soloSeriesCarouselPresenter;
    private W3FeatureCarouselPresenter featureCarouselPresenter;
    private W3FeatureCarouselEOSConfig eosConfig;
    private W3CoopCarouselCellPresenter coopCarouselPresenter;
    private W3FeatureCarouselTaxonomyHelper taxonomyHelper;
    private SoloSeriesUIStateManager soloSeriesUIStateManager;
    private SoloSeriesStateManager soloSeriesStateManager;
    private EventCarouselPresenter eventCarouselPresenter;
    private EventChallengeManager<?> eventChallengeManager;

    /**
     * Holds only the feature carousel presenter, added in the constructor; the same list object is
     * returned on every non-empty build.
     */
    private List<RecyclerViewPresenter> carouselPresenters = new ArrayList<>();

    @Inject
    public W3FeatureCarouselSection(CommsChannelManager commsChannelManager,
                                    W3CommsChannelPresenter commsChannelPresenter,
                                    W3WordOfTheDayPresenter wordOfTheDayPresenter,
                                    W3SoloSeriesCarouselPresenter soloSeriesCarouselPresenter,
                                    W3CoopCarouselCellPresenter coopCarouselPresenter,
                                    W2ReferralsManager referralsManager,
                                    W3ReferralsWidgetPresenter referralsWidgetPresenter,
                                    W3FeatureCarouselPresenter featureCarouselPresenter,
                                    W3FeatureCarouselEOSConfig eosConfig,
                                    W3FeatureCarouselTaxonomyHelper taxonomyHelper,
                                    SoloSeriesUIStateManager soloSeriesUIStateManager,
                                    SoloSeriesStateManager soloSeriesStateManager,
                                    EventCarouselPresenter eventCarouselPresenter,
                                    EventChallengeManager<?> eventChallengeManager) {
        this.commsChannelManager = commsChannelManager;
        this.commsChannelPresenter = commsChannelPresenter;
        this.wordOfTheDayPresenter = wordOfTheDayPresenter;
        this.referralsManager = referralsManager;
        this.referralsWidgetPresenter = referralsWidgetPresenter;
        this.soloSeriesCarouselPresenter = soloSeriesCarouselPresenter;
        this.featureCarouselPresenter = featureCarouselPresenter;
        this.eosConfig = eosConfig;
        this.coopCarouselPresenter = coopCarouselPresenter;
        this.taxonomyHelper = taxonomyHelper;
        this.soloSeriesUIStateManager = soloSeriesUIStateManager;
        this.soloSeriesStateManager = soloSeriesStateManager;
        this.eventCarouselPresenter = eventCarouselPresenter;
        this.eventChallengeManager = eventChallengeManager;

        this.featureCarouselPresenter.setGameListSection(this.getClass());
        this.carouselPresenters.add(featureCarouselPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Replaced rather than cleared, so a list obtained earlier from getCellsShown keeps its
        // old contents.
        cellsShown = new ArrayList<>();
        final List<RecyclerViewPresenter> presenterList = new ArrayList<>();
        // Keys that match no branch are skipped. A repeated key is visited again, so its cell can
        // be added more than once.
        String[] order = eosConfig.getOrderOfCells();
        String currentOrNextEventString = null;
        // Special case - if the carousel cell should show and the ftue should show, 
        // only the solo series carousel should be added
        if (soloSeriesUIStateManager.shouldShowFeatureCarousel() && soloSeriesUIStateManager.isFTUEShowing()) {
            cellsShown.add("solo_series");
            // indexOf gives the key's place in the configured order, or -1 when the order lacks
            // it. For example, the order {comms_channel, solo_series, wotd} gives position 1.
            int soloSeriesPosition = Arrays.asList(order).indexOf("solo_series");
            presenterList.add(featureCarouselPresenterAt(soloSeriesPosition));
            // Only the two solo series paths set this string, so it stays null when no solo series
            // cell is shown.
            currentOrNextEventString = soloSeriesStateManager.getCurrentOrNextEventString();
        } else {
            // Cells are added in the configured order. For example, with the order {wotd,
            // solo_series, referrals} where only solo series and referrals qualify, the inner
            // cells are solo series then referrals. The solo series presenter still gets position
            // 1, its index in the order, not its index among the cells shown.
            for (int i = 0; i < order.length; i++) {
                // Show the solo series cell if we should
                if (order[i].equals("solo_series") && soloSeriesUIStateManager.shouldShowFeatureCarousel()) {
                    presenterList.add(featureCarouselPresenterAt(i));
                    cellsShown.add("solo_series");
                    currentOrNextEventString = soloSeriesStateManager.getCurrentOrNextEventString();
                } else if(order[i].equals("comms_channel")) {
                    // Show the comms channel cell if we should
                    this.commsChannelPresenter.updateData();
                    // The presenter's data is refreshed before this check, so the refresh runs
                    // even when no channel is active and the cell is skipped.
                    if (this.commsChannelManager.hasActiveCommChannel()) {
                        presenterList.add(this.commsChannelPresenter);
                        cellsShown.add("comms_channel");
                    }
                } else if(order[i].equals("wotd")) {
                    // Show the word of the day cell if we should
                    boolean shouldShow = Words2Config.isWordOfTheDayEnabled() && !WordOfTheDayController.wasWOTDSuppressedToday() && WordOfTheDayController.getWordOfTheDay(Words2Application.getInstance()) != null;
                    // Requires the flag to be on, no suppression today and a word available; &&
                    // short-circuits, so the word is looked up only when the first two pass. Its
                    // data is refreshed only when the cell will show.
                    if(shouldShow) {
                        this.wordOfTheDayPresenter.updateWordOfTheDayData();
                        cellsShown.add("wotd");
                        presenterList.add(this.wordOfTheDayPresenter);
                    }
                } else if(order[i].equals("referrals")) {
                    // Bring Friends
                    if (this.referralsManager.showCellIfAppropriate()) {
                        cellsShown.add("referrals");
                        this.referralsWidgetPresenter.setFromScreenName("feature_carousel");
                        presenterList.add(this.referralsWidgetPresenter);
                    }
                } else if(order[i].equals("tvt")) {
                    // coop carousel
                    if (this.coopCarouselPresenter.shouldShow()) {
                        cellsShown.add("tvt");
                        presenterList.add(this.coopCarouselPresenter);
                    }
                } else if(order[i].equals("game_events")) {
                    // game events carousel
                    if (this.eventChallengeManager.isEnabled()) {
                        cellsShown.add("game_events");
                        presenterList.add(this.eventCarouselPresenter);
                    }
                }
            }
        }
        // The carousel presenter gets the list even when it is empty, so its inner cells always
        // match the latest build.
        this.featureCarouselPresenter.setPresenters(presenterList);
        // The taxonomy event is reported only when at least one cell is shown.
        if (presenterList.size() == 0) {
            // Return no carousel cell
            return new ArrayList<>();
        } else {
            final List<String> mappedCellHeaders = new ArrayList<>();
            // Every branch adds to cellsShown and presenterList together, so the headers follow
            // the same order as the inner cells.
            for (String cellItem : cellsShown) {
                mappedCellHeaders.add(getTaxonomyNameForCell(cellItem));
            }

            // For example, cells shown wotd then solo_series map to wotd and fast_solo_series,
            // giving the string "wotd-fast_solo_series" including the surrounding quote
            // characters.
            String quotedHash = "\"" + TextUtils.join("-", mappedCellHeaders) + "\"";
            taxonomyHelper.onFeatureCarouselSeen(quotedHash, currentOrNextEventString);

            // The shared list from the constructor; modifying it would change what later builds
            // return.
            return this.carouselPresenters;
        }
    }

    /**
     * Shared by the first-run path and the loop, so the position is always set on the one solo
     * series presenter just before it is added.
     */
    private RecyclerViewPresenter featureCarouselPresenterAt(int position) {
        this.soloSeriesCarouselPresenter.setFeatureCarouselPosition(position);
        return soloSeriesCarouselPresenter;
    }

    /**
     * Returns the keys from the most recent getPresenters on any instance, or null before the
     * first call.
     */
    public static List<String> getCellsShown() {
        return cellsShown;
    }
    
    /**
     * Maps the solo series key to its taxonomy name and passes any other key through unchanged;
     * for example, comms_channel stays comms_channel.
     */
    public static String getTaxonomyNameForCell(String cell) {
        return (cell == "solo_series" ? "fast_solo_series" : cell);
    }
}
