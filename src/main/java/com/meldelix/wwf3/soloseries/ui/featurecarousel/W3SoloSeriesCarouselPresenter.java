/*
 * Backs one feature-carousel cell. On construction it subscribes to the data use case, stores each
 * emitted W3EventCarouselData and refreshes the cell, and the view holder reads that data back
 * through getData(). Stream errors are passed to the exception logger. On click it logs the cell
 * with its carousel position, copies the tooltip-viewed flag into the EOS config, logs the FTUE
 * click if that flag is set, then runs the navigator.
 */
package com.meldelix.wwf3.soloseries.ui.featurecarousel;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.navigators.W3SoloProgressionNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import javax.inject.Inject;

/**
 * Passing the view holder class to super ties this presenter to W3SoloSeriesCarouselViewHolder
 * cells.
 */
public class W3SoloSeriesCarouselPresenter extends RecyclerViewPresenter<Void> implements W3SoloSeriesCarouselViewHolder.Presenter
{
    private final W3SoloProgressionTaxonomyHelper taxonomyHelper;
    /**
     * Stays -1 until setFeatureCarouselPosition is called, and it is logged as is on click.
     */
    private int featureCarouselPosition = -1;
    /**
     * Null until the first emission; the view holder skips binding while it is null.
     */
    private W3EventCarouselData eventCarouselData;
    private final W3SoloProgressionNavigator navigator;
    private final W3SoloSeriesRepository repository;
    private W3SoloSeriesCarouselDataUseCase dataUseCase;
    private ExceptionLogger exceptionLogger;
    private W3SoloSeriesEOSConfig eosConfig;
    private SoloSeriesUIStateManager uiStateManager;
    private SoloSeriesStateManager stateManager;

    @Inject
    W3SoloSeriesCarouselPresenter(W3SoloProgressionTaxonomyHelper taxonomyHelper,
                                    W3SoloProgressionNavigator navigator,
                                    W3SoloSeriesRepository repository,
                                    W3SoloSeriesCarouselDataUseCase dataUseCase,
                                    ExceptionLogger exceptionLogger,
                                    W3SoloSeriesEOSConfig eosConfig,
                                    SoloSeriesUIStateManager uiStateManager,
                                    SoloSeriesStateManager stateManager)
    {
        super(W3SoloSeriesCarouselViewHolder.class);

        this.taxonomyHelper = taxonomyHelper;
        this.navigator = navigator;
        this.repository = repository;
        this.dataUseCase = dataUseCase;
        this.exceptionLogger = exceptionLogger;
        this.eosConfig = eosConfig;
        this.uiStateManager = uiStateManager;
        this.stateManager = stateManager;
        // The subscription starts in the constructor, so loading begins as soon as the presenter
        // exists. The null argument fills the use case's Void parameter.
        registerSubscription(this.dataUseCase.execute(null, data -> onDataLoaded(this, data), throwable -> onDataError(this, throwable)));
    }

    public static void onDataLoaded(W3SoloSeriesCarouselPresenter self, W3EventCarouselData data)
    {
        self.eventCarouselData = data;
        // The data is stored before the refresh so that a rebind reading getData() sees the new
        // value.
        self.updateCellSafe();
    }

    public static void onDataError(W3SoloSeriesCarouselPresenter self, Throwable t)
    {
        // Errors are only logged, so the last delivered data, or null, stays in place.
        self.exceptionLogger.caughtException(t);
    }

    public void setFeatureCarouselPosition(int position)
    {
        featureCarouselPosition = position;
    }

    @Override
    public W3EventCarouselData getData()
    {
        return eventCarouselData;
    }

    @Override
    public void onCellClicked()
    {
        taxonomyHelper.trackFCCellClicked(stateManager.getCurrentOrNextEventString(), featureCarouselPosition);
        // Written to the EOS config on every click, whether true or false, before navigating.
        boolean isClickFlowFeatureCarousel = uiStateManager.hasViewedFeatureCarouselTooltip();
        eosConfig.setClickFlowFeatureCarousel(isClickFlowFeatureCarousel);
        if(isClickFlowFeatureCarousel)
        {
            taxonomyHelper.trackFTUEFeatureCarouselClick();
        }
        navigator.execute(null);
    }
}
