/*
 * Backs the uninterrupted-play settings row. The constructor starts a use case whose string result
 * becomes the action text and redraws the cell; until that callback runs, the text is null. A
 * click opens the send-referrals dialog with the "settings" source and then records a taxonomy
 * event. The title and background are fixed resources.
 */
package com.meldelix.words2.ui.settings.presenter.Ads;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.GetUninterruptedPlayUseCase;
import com.meldelix.words2.ui.settings.viewholders.UninterruptedPlayViewHolder;
import com.meldelix.words2.ui.settings.viewholders.UninterruptedPlayViewHolder$Presenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class UninterruptedPlaySettingsPresenter extends RecyclerViewPresenter<Void> implements UninterruptedPlayViewHolder$Presenter {

    private int titleRes;
    private W2ReferralsManager referralsManager;
    private GetUninterruptedPlayUseCase useCase;
    /**
     * Held per instance, unlike the static action text in the remove-ads presenter.
     */
    private String actionItem;
    private SettingsTaxonomyHelper taxonomyHelper;

    @Inject
    public UninterruptedPlaySettingsPresenter(final GetUninterruptedPlayUseCase getUninterruptedPlayUseCase, SettingsTaxonomyHelper taxonomyHelper, W2ReferralsManager manager) {
        super(UninterruptedPlayViewHolder.class);
        useCase = getUninterruptedPlayUseCase;
        titleRes = R.string.game_settings_adfree_text;
        mShowOverlayWhenOffline = false;
        referralsManager = manager;
        this.taxonomyHelper = taxonomyHelper;
        // Runs last in the constructor, so the callback redraws a cell whose fields are all
        // assigned.
        useCase.execute(null, this::setUninterruptedPlay);
    }

    private void setUninterruptedPlay(String value) {
        actionItem = value;
        updateCellSafe();
    }

    @Override
    public void onActionButtonClicked() {
        referralsManager.triggerSendReferralsDialog("settings");
        taxonomyHelper.uninterruptedPlayClicked();
    }

    @Override
    public int getTitle() {
        return titleRes;
    }

    @Override
    public String getActionItem() {
        return actionItem;
    }

    /**
     * Always the middle variant, with none of the referral checks that the remove-ads row makes.
     */
    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }
}
