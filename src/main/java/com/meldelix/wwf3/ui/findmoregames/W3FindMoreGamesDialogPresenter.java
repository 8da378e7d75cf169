/*
 * Extends the base find-more-games dialog presenter with a solo series cell and a co-op cell, each
 * added only when its feature check passes and the dialog type is NOTURN. injectProtocolComponent
 * fills the injected fields, getFeatureCells builds the cells from the injected factories, and
 * initDialogData logs a viewed event for each solo series or co-op cell in the inherited
 * cellPresenters list.
 */
package com.meldelix.wwf3.ui.findmoregames;

import android.support.annotation.CallSuper;

import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.ui.react.FindMoreGamesDialogData;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter$FindMoreGamesDialogType;
import com.meldelix.words2.ui.react.FindMoreGamesDxModule;
import com.meldelix.words2.ui.react.cells.FindMoreGamesCellPresenter;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Adds the solo series and co-op cells to the no-turn find more games dialog.
 */
@SuppressWarnings("WeakerAccess")
public class W3FindMoreGamesDialogPresenter extends FindMoreGamesDialogPresenter
{
    @Inject FABEOSConfig fabEOSConfig;

    @Inject CoopEOSConfig coopEOSConfig;
    @Inject CoopManager coopManager;
    @Inject CoopTaxonomyHelper coopTaxonomyHelper;
    @Inject CoopJoinGameDialogNavigator coopJoinGameDialogNavigator;

    @Inject SoloSeriesStateManager soloSeriesStateManager;
    @Inject SoloSeriesUIStateManager soloSeriesUIStateManager;
    @Inject W3SoloProgressionTaxonomyHelper soloProgressionTaxonomyHelper;
    @Inject FindMoreGamesCoopCellPresenterFactory coopCellPresenterFactory;
    @Inject FindMoreGamesSoloSeriesCellPresenterFactory soloSeriesCellPresenterFactory;
    @Inject CoopEOSConfig coopNoTurnEOSConfig;

    public W3FindMoreGamesDialogPresenter (FindMoreGamesDialogData dialogData)
    {
        super(dialogData);
    }

    @Override
    public void injectProtocolComponent()
    {
        // Wraps this presenter in a new FindMoreGamesDxModule and injects it through
        // W3FindMoreGamesDxComponent; the checks and factories below read those fields, so this
        // must run before they are used.
        W3ComponentProvider.get().provideW3FindMoreGamesDxComponent(new FindMoreGamesDxModule(this)).inject(this);
    }

    @CallSuper
    @Override
    public void initDialogData()
    {
        // Runs before the loop, which reads cellPresenters as the base initialisation leaves it;
        // cells of other types are skipped, and if neither type is present nothing is tracked.
        super.initDialogData();

        for (FindMoreGamesCellPresenter cellPresenter : this.cellPresenters) {
            switch (cellPresenter.getCellType()) {
                case SOLO_SERIES:
                    soloProgressionTaxonomyHelper.trackNoTurnUXCell("viewed", soloSeriesStateManager.getCurrentOrNextEventString());

                    break;

                case COOP:
                    this.coopTaxonomyHelper.trackDialogInteraction("noturn_ux", "viewed");

                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public boolean shouldShowXPromoCell()
    {
        return false;
    }

    @Override
    public List<FindMoreGamesCellPresenter> getFeatureCells()
    {
        // Solo series always comes before co-op; with both checks false the list is empty.
        List<FindMoreGamesCellPresenter> featureCells = new ArrayList<>();

        if (this.isSoloSeriesNoTurnCellEnabled()) {
            featureCells.add(soloSeriesCellPresenterFactory.create());
        }

        if (this.setupView()) {
            featureCells.add(coopCellPresenterFactory.create());
        }

        return featureCells;
    }

    @Override
    public boolean shouldUseCheckboxes()
    {
        // True only when both checks are false, which is exactly when getFeatureCells returns an
        // empty list, provided the checks give the same answers between the two calls.
        return !this.isSoloSeriesNoTurnCellEnabled() &&
               !this.setupView();
    }

    private boolean setupView()
    {
        // Needs all three: co-op enabled in coopManager, no-turn UX enabled in
        // coopNoTurnEOSConfig, and a NOTURN dialog; any other dialog type never gets the co-op
        // cell.
        return this.coopManager.isCoopFeatureEnabled() &&
               this.coopNoTurnEOSConfig.isNoTurnUXEnabled() &&
               this.dialogType == FindMoreGamesDialogPresenter$FindMoreGamesDialogType.NOTURN;
    }

    private boolean isSoloSeriesNoTurnCellEnabled()
    {
        return this.soloSeriesUIStateManager.shouldShowInNoTurnUX() &&
               this.dialogType == FindMoreGamesDialogPresenter$FindMoreGamesDialogType.NOTURN;
    }
}
