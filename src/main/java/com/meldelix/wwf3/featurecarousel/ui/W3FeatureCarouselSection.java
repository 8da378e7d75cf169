/*
 * Builds the feature carousel on the game list by walking the config's ordered cell keys and
 * adding each cell whose own show check passes. getPresenters hands the chosen cell presenters to
 * the single W3FeatureCarouselPresenter. It returns a list holding only that carousel presenter,
 * or an empty list when no cell qualifies. Each call also replaces the static list of shown cell
 * keys and reports them, joined into one taxonomy string, through the taxonomy helper. The
 * shown-cells list and the taxonomy name mapping are static, so other code can read them without
 * an instance.
 */
package com.meldelix.wwf3.featurecarousel.ui;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;
import com.meldelix.wwf3.commschannel.domain.W3CommsChannelEOSConfig;
import com.meldelix.wwf3.commschannel.ui.W3CommsChannelCellData;
import com.meldelix.wwf3.commschannel.ui.W3CommsChannelPresenterFactory;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3CoopCarouselCellPresenter;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.events.EventCarouselPresenter;
import com.meldelix.wwf3.featurecarousel.W3FeatureCarouselTaxonomyHelper;
import com.meldelix.wwf3.featurecarousel.domain.W3FeatureCarouselEOSConfig;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3ReferralsWidgetPresenter;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.ui.featurecarousel.W3SoloSeriesCarouselPresenter;
import com.meldelix.wwf3.store.ui.offers.W3OffersCarouselPresenter;
import com.meldelix.wwf3.store.ui.offers.W3OffersCarouselPresenterFactory;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;
import com.meldelix.wwf3.wordoftheday.ui.W3WordOfTheDayPresenter;
import com.meldelix.wwf3.wordslive.ui.WordsLivePrizeMultiplierCarouselPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class W3FeatureCarouselSection implements Section
{
  private W3CommsChannelEOSConfig commsChannelConfig;
  private W3CommsChannelPresenterFactory commsChannelPresenterFactory;
  private W3WordOfTheDayPresenter wordOfTheDayPresenter;
  private W3SoloSeriesCarouselPresenter soloSeriesCarouselPresenter;
  private W3CoopCarouselCellPresenter coopCarouselCellPresenter;
  private W2ReferralsManager referralsManager;
  private W3ReferralsWidgetPresenter referralsWidgetPresenter;
  private OffersEOSConfig offersConfig;
  private W3OffersManager offersManager;
  private W3OffersCarouselPresenterFactory offersCarouselPresenterFactory;
  private W3OffersCarouselPresenter offersCarouselPresenter;
  private W3FeatureCarouselPresenter featureCarouselPresenter;
  private W3FeatureCarouselEOSConfig featureCarouselConfig;
  private W3FeatureCarouselTaxonomyHelper taxonomyHelper;
  private SoloSeriesUIStateManager soloSeriesUIStateManager;
  private SoloSeriesStateManager soloSeriesStateManager;
  private EventCarouselPresenter eventCarouselPresenter;
  private EventChallengeManager<?> eventChallengeManager;
  private Words2Application words2Application;
  private MultiplierEventChallengeManager multiplierEventChallengeManager;
  private WordsLivePrizeMultiplierCarouselPresenter wordsLiveMultiplierCarouselPresenter;

  /**
   * Keys of the cells picked by the latest getPresenters call on any instance. It is null until
   * the first call and is replaced, not cleared, on each call.
   */
  private static List<String> cellsShown;

  /**
   * Holds only the carousel presenter added in the constructor. getPresenters returns this list
   * when at least one cell qualifies, while the cells themselves go to that presenter.
   */
  private List<RecyclerViewPresenter> presenters = new ArrayList<>();

  @Inject
  public W3FeatureCarouselSection(W3CommsChannelEOSConfig commsChannelConfig,
                                  W3CommsChannelPresenterFactory commsChannelPresenterFactory,
                                  W3WordOfTheDayPresenter wordOfTheDayPresenter,
                                  W3SoloSeriesCarouselPresenter soloSeriesCarouselPresenter,
                                  W3CoopCarouselCellPresenter coopCarouselCellPresenter,
                                  W2ReferralsManager referralsManager,
                                  OffersEOSConfig offersConfig,
                                  W3OffersManager offersManager,
                                  W3OffersCarouselPresenterFactory offersCarouselPresenterFactory,
                                  W3ReferralsWidgetPresenter referralsWidgetPresenter,
                                  W3FeatureCarouselPresenter featureCarouselPresenter,
                                  W3FeatureCarouselEOSConfig featureCarouselConfig,
                                  W3FeatureCarouselTaxonomyHelper taxonomyHelper,
                                  SoloSeriesUIStateManager soloSeriesUIStateManager,
                                  SoloSeriesStateManager soloSeriesStateManager,
                                  EventCarouselPresenter eventCarouselPresenter,
                                  EventChallengeManager<?> eventChallengeManager,
                                  Words2Application words2Application,
                                  MultiplierEventChallengeManager multiplierEventChallengeManager,
                                  WordsLivePrizeMultiplierCarouselPresenter wordsLiveMultiplierCarouselPresenter)
  {
    this.commsChannelConfig = commsChannelConfig;
    this.commsChannelPresenterFactory = commsChannelPresenterFactory;
    this.wordOfTheDayPresenter = wordOfTheDayPresenter;
    this.referralsManager = referralsManager;
    this.offersConfig = offersConfig;
    this.offersManager = offersManager;
    this.offersCarouselPresenterFactory = offersCarouselPresenterFactory;
    this.referralsWidgetPresenter = referralsWidgetPresenter;
    this.soloSeriesCarouselPresenter = soloSeriesCarouselPresenter;
    this.featureCarouselPresenter = featureCarouselPresenter;
    this.featureCarouselConfig = featureCarouselConfig;
    this.coopCarouselCellPresenter = coopCarouselCellPresenter;
    this.taxonomyHelper = taxonomyHelper;
    this.soloSeriesUIStateManager = soloSeriesUIStateManager;
    this.soloSeriesStateManager = soloSeriesStateManager;
    this.eventCarouselPresenter = eventCarouselPresenter;
    this.eventChallengeManager = eventChallengeManager;

    // Gives the carousel presenter the class object of this section.
    this.featureCarouselPresenter.setGameListSection(this.getClass());

    this.words2Application = words2Application;
    this.multiplierEventChallengeManager = multiplierEventChallengeManager;
    this.wordsLiveMultiplierCarouselPresenter = wordsLiveMultiplierCarouselPresenter;

    presenters.add(this.featureCarouselPresenter);
  }


  @Override
  public List<RecyclerViewPresenter> getPresenters()
  {
    // A fresh list on each call, so getCellsShown never mixes cells from two builds.
    cellsShown = new ArrayList<>();
    // This local list of cell presenters shadows the field of the same name and goes to the
    // carousel presenter, not to the caller.
    List<RecyclerViewPresenter> presenters = new ArrayList<>();
    String[] orderOfCells = featureCarouselConfig.getOrderOfCells();

    // Stays null unless the ordered loop below places the solo series cell; the FTUE branch leaves
    // it null.
    String activeEventMessageId = null;

    // Solo Series FTUE.
    if (soloSeriesUIStateManager.shouldShowFeatureCarousel() && soloSeriesUIStateManager.isFTUEShowing()) {
      cellsShown.add("solo_series");
      // The position comes from the configured order, and indexOf yields -1 when the order has no
      // solo_series entry.
      presenters.add(soloSeriesCellAt(Arrays.asList(orderOfCells).indexOf("solo_series")));
    } else {
      // Walks the configured keys in order, so the carousel order follows the config. Unknown keys
      // add nothing, and a key listed twice adds its cell twice.
      for (int i = 0; i < orderOfCells.length; i++) {
        if (orderOfCells[i].equals("solo_series") && soloSeriesUIStateManager.shouldShowFeatureCarousel()) {
          cellsShown.add("solo_series");
          presenters.add(soloSeriesCellAt(i));
          activeEventMessageId = soloSeriesStateManager.getCurrentOrNextEventString();
        } else if (orderOfCells[i].contains("comms_")) {
          W3CommsChannelCellData cellData = commsChannelConfig.getCellData(orderOfCells[i]);
          if (isCommsCellShowable(cellData)) {
            cellsShown.add(cellData.featureId());
            presenters.add(commsChannelPresenterFactory.create(cellData));
          }
        } else if (orderOfCells[i].equals("wotd")) {
          if (shouldShowWordOfTheDay()) {
            // Refreshes the presenter's data before the presenter is handed to the carousel.
            wordOfTheDayPresenter.updateWordOfTheDayData();
            cellsShown.add("wotd");
            presenters.add(wordOfTheDayPresenter);
          }
        } else if (orderOfCells[i].equals("referrals")) {
          if (referralsManager.showCellIfAppropriate()) {
            cellsShown.add("referrals");
            referralsWidgetPresenter.setFromScreenName("feature_carousel");
            presenters.add(referralsWidgetPresenter);
          }
        } else if (orderOfCells[i].equals("tvt")) {
          if (coopCarouselCellPresenter.shouldShow()) {
            cellsShown.add("tvt");
            presenters.add(coopCarouselCellPresenter);
          }
        } else if (orderOfCells[i].equals("game_events")){
          if (eventChallengeManager.isEnabled()) {
            cellsShown.add("game_events");
            presenters.add(eventCarouselPresenter);
          }
        } else if (orderOfCells[i].equals("offers")
            && offersManager.shouldShowInFeatureCarousel() &&
           offersManager.isPackageValidAccordingToTime(offersManager.getCarouselPackageIdentifier())) {
            if (offersConfig.isEnabled()) {
              // A new offers presenter is built on each call for the current package identifier
              // and kept in the field.
              offersCarouselPresenter = offersCarouselPresenterFactory.create(offersManager.getCarouselPackageIdentifier());
              cellsShown.add("offers");
              presenters.add(offersCarouselPresenter);
            }
        } else if (orderOfCells[i].equals("words_live_multiplier")) {
          if (multiplierEventChallengeManager.isEnabled()) {
            cellsShown.add("words_live_multiplier");
            presenters.add(wordsLiveMultiplierCarouselPresenter);
          }
        }
      }
    }

    // Called even when the list is empty, so the carousel presenter never keeps cells from an
    // earlier call.
    featureCarouselPresenter.setPresenters(presenters);

    // With no cells, an empty list is returned, so no carousel row appears and the seen report is
    // skipped.
    if (presenters.size() == 0) {
      return new ArrayList<RecyclerViewPresenter>();
    }

    List<String> stringValuesOfFeaturesShown = new ArrayList<>();
    for (String cell : cellsShown) {
      stringValuesOfFeaturesShown.add(getTaxonomyNameForCell(cell));
    }
    // Example: cells solo_series and wotd give fast_solo_series-wotd, wrapped in literal double
    // quotes.
    String cellsShownTaxonomyString = "\"" + TextUtils.join("-", stringValuesOfFeaturesShown) + "\"";
    taxonomyHelper.onFeatureCarouselSeen(cellsShownTaxonomyString, activeEventMessageId);

    // Returns the field list holding the single carousel presenter, not the local cell list.
    return this.presenters;
  }

  /**
   * Records the cell's index in the configured order on the shared solo series presenter and
   * returns that same presenter.
   */
  private RecyclerViewPresenter soloSeriesCellAt(int position) {
    soloSeriesCarouselPresenter.setFeatureCarouselPosition(position);
    return soloSeriesCarouselPresenter;
  }

  /**
   * Three gates run in order: the global config flag, then the suppressed-today flag, then a
   * non-null word from the controller. Any failing gate hides the cell.
   */
  private boolean shouldShowWordOfTheDay() {
    if (!Words2Config.isWordOfTheDayEnabled()) {
      return false;
    }

    if (WordOfTheDayController.wasWOTDSuppressedToday()) {
      return false;
    }

    return WordOfTheDayController.getWordOfTheDay(Words2Application.getInstance()) != null;
  }

  private boolean isCommsCellShowable(W3CommsChannelCellData cellData)
  {
    if (!this.commsChannelConfig.isCommsChannelEnabled()) {
      return false;
    }

    if (cellData == null) {
      return false;
    }

    // The cell must match the user's ad state: free-flagged cells show only to users who see ads,
    // and payer-flagged cells only to users who don't. Example: a cell with shouldShowForFree true
    // and shouldShowForPayers false is hidden from a user without ads.
    boolean areAdsEnabledForUser = words2Application.shouldShowAds();
    if (!(cellData.shouldShowForFree() && areAdsEnabledForUser) && !(cellData.shouldShowForPayers() && !areAdsEnabledForUser)) {
      return false;
    }

    // Dates are compared in whole seconds since the epoch. A null start or end leaves that side
    // open, and a cell still shows at exactly its start or end second.
    long currentTimestampInSeconds = System.currentTimeMillis() / 1000;
    if (cellData.startDate() != null && cellData.startDate() > currentTimestampInSeconds) {
      return false;
    } else if (cellData.endDate() != null && cellData.endDate() < currentTimestampInSeconds) {
      return false;
    }

    return true;
  }

  /**
   * Returns the live static list, not a copy, and null before any getPresenters call.
   */
  public static List<String> getCellsShown() {
    return cellsShown;
  }

  /**
   * Maps a cell key to its reporting name. Only solo_series is renamed, to fast_solo_series; every
   * other key, null included, comes back unchanged.
   */
  public static String getTaxonomyNameForCell(String feature) {
    String featureCell = feature;

    if ("solo_series".equals(feature)) {
      featureCell = "fast_solo_series";
    }

    return featureCell;
  }
}
