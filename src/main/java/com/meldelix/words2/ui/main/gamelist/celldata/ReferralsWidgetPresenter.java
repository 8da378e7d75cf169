/*
 * Backs the referrals widget cell, whose title, text, button label, image, background and display
 * flags all come from W2ReferralsManager. The constructor subscribes to the manager's referral
 * state changes. Each change that arrives while the cell is bound, with a sender or recipient
 * state, triggers a redraw on the main thread. The subscription sits in the base class's
 * composite, so onDestroy ends it. A click first lets the manager handle it, then opens the first
 * your-turn game if the manager reports moves, or else asks the interactor to create a game.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.ReferralsWidgetViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ReferralsWidgetViewHolder$Presenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.referrals.W2ReferralsManager.W2ReferralState;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class ReferralsWidgetPresenter extends RecyclerViewPresenter<ReferralsWidgetPresenter$Interactor>
    implements ReferralsWidgetViewHolder$Presenter {

    private W2ReferralsManager referralsManager;
    private GameNavigator gameNavigator;
    private Words2GameCenter gameCenter;

    @Inject
    public ReferralsWidgetPresenter(W2ReferralsManager referralsManager, GameNavigator gameNavigator, Words2GameCenter gameCenter,
                                    ReferralsWidgetPresenter$Interactor interactor) {
        super(ReferralsWidgetViewHolder.class);

        // The base class holds the interactor weakly; getInteractor returns null once it is
        // collected or when the cell is not clickable.
        setInteractor(interactor);

        this.referralsManager = referralsManager;
        this.gameNavigator = gameNavigator;
        this.gameCenter = gameCenter;

        // The filter runs on whatever thread emits, before observeOn moves delivery to the main
        // thread; registering ties the subscription's life to onDestroy.
        registerSubscription(this.referralsManager.getReferralStateChangedObservable()
                .filter(referralState -> isVisibleForReferralState(this, referralState))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(referralState -> refreshCell(this)));
    }

    /**
     * True only when the presenter is bound to at least one view holder and the state is sender or
     * recipient; any other state is dropped.
     */
    public static Boolean isVisibleForReferralState(ReferralsWidgetPresenter presenter, W2ReferralState referralState) {
        return presenter.isVisible() && (referralState.equals(W2ReferralState.REFERRAL_STATE_SENDER) ||
                referralState.equals(W2ReferralState.REFERRAL_STATE_RECIPIENT));
    }

    /**
     * updateCellSafe itself does nothing unless the cell is visible, and posts the adapter
     * notification to the UI thread.
     */
    public static void refreshCell(ReferralsWidgetPresenter presenter) {
        presenter.updateCellSafe();
    }

    @Override
    public boolean shouldShowTitle() {
        return this.referralsManager.shouldShowWidgetTitle();
    }

    @Override
    public boolean shouldShowEventImage() {
        return this.referralsManager.shouldShowEventWidgetImage();
    }

    @Override
    public boolean shouldChangeBackground() {
        return this.referralsManager.shouldChangeWidgetBackground();
    }

    @Override
    public String getTitle() {
        return this.referralsManager.getWidgetTitle();
    }

    @Override
    public String getSubtitle() {
        return this.referralsManager.getWidgetText();
    }

    @Override
    public String getCTAText() {
        return this.referralsManager.getWidgetCTAText();
    }

    @Override
    public int getEventImageId() {
        return this.referralsManager.getEventWidgetImageId();
    }

    @Override
    public int getBackgroundColor() {
        return this.referralsManager.getWidgetBackgroundColor();
    }

    @Override
    public void handleCTAButtonClicked() {
        // A true result means the manager consumed the click, so no game is opened and the
        // interactor is not asked.
        if (this.referralsManager.handleWidgetCTAButtonClicked()) {
            return;
        }
        if (this.referralsManager.hasYourMoves()) {
            // If the list is empty, nothing happens even though the manager reported moves.
            List<Game> nextYourTurnGames = this.gameCenter.getNextYourTurnGames(0L);
            if (nextYourTurnGames.size() > 0) {
                this.gameNavigator.execute(nextYourTurnGames.get(0).getGameId());
            }
        } else {
            // A null interactor (collected or not clickable) means the click has no effect.
            ReferralsWidgetPresenter$Interactor interactor = this.getInteractor();
            if (interactor != null) {
                interactor.onCreateClicked();
            }
        }
    }

    @Override
    public void handleCellClicked() {
        // Clicking anywhere on the cell acts exactly like the button.
        handleCTAButtonClicked();
    }

}
