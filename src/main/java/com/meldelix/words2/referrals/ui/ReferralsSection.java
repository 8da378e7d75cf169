/*
 * Supplies the game list's referrals presenters. It rechecks the referrals manager on every
 * getPresenters call and reuses the same two injected presenter instances each time.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.ReferralsWidgetPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The game list's referrals part: a header and the referrals widget, shown to a sender while the
 * referrals manager says the cell should be shown; empty otherwise.
 */
public class ReferralsSection implements Section {

    private final W2ReferralsManager referralsManager;
    private final ReferralsWidgetHeaderPresenter headerPresenter;
    private final ReferralsWidgetPresenter referralsWidgetPresenter;

    @Inject
    public ReferralsSection(W2ReferralsManager referralsManager, ReferralsWidgetHeaderPresenter headerPresenter,
                            ReferralsWidgetPresenter referralsWidgetPresenter) {
        this.referralsManager = referralsManager;
        this.headerPresenter = headerPresenter;
        this.referralsWidgetPresenter = referralsWidgetPresenter;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // A fresh list on each call, so a caller may keep or change it without touching the
        // section.
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        // Both checks must hold. Because of the && operator, showCellIfAppropriate is asked only
        // when the user is in the sender flow.
        if (referralsManager.isInSenderFlow() && referralsManager.showCellIfAppropriate()) {
            // The header goes in first so it sits above the widget in the list.
            presenters.add(headerPresenter);
            presenters.add(referralsWidgetPresenter);
        }
        return presenters;
    }
}
