/*
 * Contributes the discover block to the game list: a header whose title is the discover feature
 * name in upper case, followed by the discover presenter. Both presenters and the manager are
 * injected once and reused. getPresenters builds a new list on each call and leaves it empty when
 * the manager reports the feature disabled. setFromScreen pushes one screen name to all three
 * collaborators so they share the same value.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3DiscoverHeaderPresenter;
import com.meldelix.wwf3.discover.ui.W3DiscoverPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3DiscoverSection implements Section {

    private W3DiscoverHeaderPresenter headerPresenter;
    private W3DiscoverPresenter discoverPresenter;
    private DiscoverManager discoverManager;
    
    @Inject
    public W3DiscoverSection(W3DiscoverHeaderPresenter headerPresenter,
                             W3DiscoverPresenter discoverPresenter,
                             DiscoverManager discoverManager) {
        this.headerPresenter = headerPresenter;
        this.headerPresenter.setGameListSection(this.getClass());
        
        this.discoverPresenter = discoverPresenter;
        this.discoverManager = discoverManager;
        
        // Since, the discover cell has a fixed width, lets set one for everybody in the list view
        this.discoverPresenter.setDiscoverEntryCellWidth(UIUtils.convertDpToPixels(165));
    }
    
    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters;

        // Both branches allocate a new list, so a caller may change the result without affecting
        // later calls.
        if (!this.discoverManager.isDiscoverEnabled()) {
            presenters = new ArrayList<>();
        } else {
            presenters = new ArrayList<>();
            // The title is read again on every call, so a changed feature name appears on the next
            // build; a null feature name would throw here.
            this.headerPresenter.setTitle(this.discoverManager.getFeatureName().toUpperCase());
            presenters.add(this.headerPresenter);
            presenters.add(this.discoverPresenter);
        }

        return presenters;
    }
    
    /**
     * Sends the same name to the header, the discover presenter and the manager; the section keeps
     * no copy of it.
     */
    public void setFromScreen(String screenName) {
        this.headerPresenter.setFromScreen(screenName);
        this.discoverPresenter.setFromScreen(screenName);
        this.discoverManager.setFromScreen(screenName);
    }
    
}
