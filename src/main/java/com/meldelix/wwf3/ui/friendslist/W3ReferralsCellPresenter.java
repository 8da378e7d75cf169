/*
 * Presenter for the referral row in a recycler list. It gives the view holder the app user and the
 * searching flag, and on a tap it records analytics and then triggers the referrals
 * call-to-action. fromScreen is not a constructor argument: it stays null until setFromScreen is
 * called, and it decides which analytics path a click takes.
 */
package com.meldelix.wwf3.ui.friendslist;

import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselTaxonomyHelper;

public class W3ReferralsCellPresenter extends RecyclerViewPresenter<Void> implements W3ReferralsCellViewHolder$Presenter {

    private User appUser;
    private W2ReferralsManager referralsManager;
    private W3FeatureCarouselTaxonomyHelper taxonomyHelper;
    private String fromScreen;
    private boolean searching;

    @AutoFactory
    public W3ReferralsCellPresenter(User appUser, @Provided W2ReferralsManager referralsManager, W3FeatureCarouselTaxonomyHelper taxonomyHelper, boolean searching) {
        super(W3ReferralsCellViewHolder.class);
        this.appUser = appUser;
        this.referralsManager = referralsManager;
        this.taxonomyHelper = taxonomyHelper;
        this.searching = searching;
    }

    @Override
    public void onCellClicked() {
        // For example, fromScreen "feature_carousel" reports "referral" through the taxonomy
        // helper, while null, empty or any other screen name goes to the create-game flow count
        // with that value as its source. The isEmpty test keeps equals from running on null.
        if(!TextUtils.isEmpty(fromScreen) && fromScreen.equals("feature_carousel")) {
            taxonomyHelper.onCellClickedFC("referral");
        } else {
            Words2ZTrackHelper.getInstance().countFlowsCreateGame(fromScreen, "clicked", Words2AnalyticsConstants.CREATE_GAME_FLOW_VALUES[0], null, null, null);
        }
        // Runs after either analytics branch, so every click triggers the call-to-action.
        referralsManager.handleWidgetCTAButtonClicked();
    }

    @Override
    public User getAppUser() {
        return appUser;
    }

    @Override
    public boolean isSearching() {
        return searching;
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }
}
