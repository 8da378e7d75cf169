/*
 * Creates a fresh DiscoverEntryCell on each call and sets its user, its width in pixels, its
 * source-screen tag and its interactor before returning it. Cells are never reused, so later width
 * or screen changes must be pushed to existing cells by their owner.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.ui.discover.celldata.DiscoverEntryCell;

import javax.inject.Inject;

/**
 * Makes the carousel cell for one discover user.
 */
public class DiscoverEntryCellFactory {

    @Inject
    public DiscoverEntryCellFactory() {
    }

    public DiscoverEntryCell create(DiscoverUser user, int width, String fromScreen, DiscoverEntryCell.Interactor interactor) {
        DiscoverEntryCell cell = new DiscoverEntryCell();
        cell.setDiscoverUser(user);
        cell.setWidth(width);
        cell.setFromScreen(fromScreen);
        cell.setInteractor(interactor);
        return cell;
    }
}
