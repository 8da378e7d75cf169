package com.meldelix.words2.apptracking.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.apptracking.AppTrackingManager;
import com.meldelix.words2.ui.main.gamelist.celldata.AppTrackingPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SpacerPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The app tracking notice at the top of the game list: a spacer and the notice cell while the
 * manager says the notice is due; empty otherwise. Closing the cell removes it with its spacer.
 */
public class AppTrackingSection implements Section {

    private final AppTrackingManager appTrackingManager;
    private final AppTrackingPresenter appTrackingPresenter;

    @Inject
    public AppTrackingSection(AppTrackingManager appTrackingManager, AppTrackingPresenter appTrackingPresenter) {
        this.appTrackingManager = appTrackingManager;
        this.appTrackingPresenter = appTrackingPresenter;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        if (appTrackingManager.showCellIfAppropriate(Words2Application.getInstance())) {
            presenters.add(new SpacerPresenter());
            presenters.add(appTrackingPresenter);
        }
        return presenters;
    }
}
