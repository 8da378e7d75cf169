/*
 * Assembles the discover block of a list: the header presenter followed by the carousel presenter,
 * or an empty list when DiscoverManager reports discover disabled. The constructor tags the header
 * with this class as its section and sets the entry width to 165 dp converted to pixels.
 * setFromScreen sends one screen name to the header, the carousel and the manager so their
 * tracking agrees.
 */
package com.meldelix.wwf3.discover.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.ui.DiscoverSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3DiscoverSection implements DiscoverSection {
    private W3DiscoverHeaderPresenter headerPresenter;
    private W3DiscoverPresenter discoverPresenter;
    private DiscoverEOSConfig discoverEOSConfig;
    private DiscoverManager discoverManager;

    @Inject
    public W3DiscoverSection(final W3DiscoverHeaderPresenter headerPresenter,
                             final W3DiscoverPresenter discoverPresenter,
                             final DiscoverManager discoverManager,
                             final DiscoverEOSConfig discoverEOSConfig) {
        this.headerPresenter = headerPresenter;
        this.discoverEOSConfig = discoverEOSConfig;
        this.headerPresenter.setGameListSection(this.getClass());
        this.discoverPresenter = discoverPresenter;
        this.discoverManager = discoverManager;
        // The 165 dp width is converted to pixels through UIUtils before being handed to the
        // presenter.
        this.discoverPresenter.setDiscoverEntryCellWidth(UIUtils.convertDpToPixels(165));
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // The check runs on every call, so the block appears or disappears as the manager's state
        // changes, and each call returns a new list.
        if (!this.discoverManager.isDiscoverEnabled()) {
            return new ArrayList<>();
        } else {
            List<RecyclerViewPresenter> presenters = new ArrayList<>();
            // The title is refreshed on each call from the feature name in upper case; for
            // example, "discover" becomes "DISCOVER". A null feature name would throw
            // NullPointerException here.
            this.headerPresenter.setTitle(discoverEOSConfig.getFeatureName().toUpperCase());
            presenters.add(this.headerPresenter);
            // The header is added before the carousel so that it renders above it.
            presenters.add(discoverPresenter);
            return presenters;
        }
    }

    public void setFromScreen(String fromScreen) {
        headerPresenter.setFromScreen(fromScreen);
        discoverPresenter.setFromScreen(fromScreen);
        discoverManager.setFromScreen(fromScreen);
    }
}
