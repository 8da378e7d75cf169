/*
 * Drives the mystery-box reward screen. The first onEnterFragment fills in the texts, starts the
 * intro animation, marks the screen as showing in MysteryBoxManager and records a package view
 * event. The first click records a click event and claims the item once through
 * ClaimClaimableItemUseCase. Granted products become reward view models for the open animation; an
 * empty result, a failed claim or a non-positive id instead clears rewardsGranted and shows an
 * error dialog. Finishing the flow, explicitly or from onDestroy, runs once and reports
 * rewardsGranted to the flow-finished use case, while a connectivity listener added in the
 * constructor shows a no-connection dialog until onDestroy removes it.
 */
package com.meldelix.wwf3.mysterybox;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.usecase.ClaimClaimableItemUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.mysterybox.usecase.MysteryBoxFlowFinishedUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

import rx.functions.Actions;

@AutoFactory
public class MysteryBoxPresenter extends BaseFragmentPresenter<MysteryBoxView> implements
        Words2ConnectivityManager.ConnectionChangedListener {

    /**
     * Set on the first click. It blocks a second claim and, at the end of the flow, gates the
     * rewards-click event.
     */
    protected boolean mysteryBoxClicked;
    /**
     * Starts true and is only ever set to false, on the failure paths. A flow that finishes
     * without any click therefore reports true.
     */
    protected boolean rewardsGranted = true;

    /**
     * Makes the setup in onEnterFragment run once per presenter, so a repeated call does not
     * restart the intro animation or record a second view event.
     */
    private boolean entered = false;
    /**
     * Makes the end-of-flow work run once, even though both onFinishFlow and onDestroy lead to it.
     */
    private boolean flowFinished = false;

    protected MysteryBoxManager mysteryBoxManager;
    protected EconomyManager economyManager;
    protected ExceptionLogger exceptionLogger;
    protected MysteryBoxTaxonomyHelper taxonomyHelper;
    protected ClaimClaimableItemUseCase claimItemUseCase;
    private MysteryBoxType mysteryBoxType;
    protected MysteryBoxFlowFinishedUseCase flowFinishedUseCase;
    protected Words2ConnectivityManager connectivityManager;

    /**
     * Read here and read again at click time, so the claim uses whatever id the manager holds when
     * the box is clicked.
     */
    private long claimableId;
    /**
     * Only values above zero override the button text; zero or a negative value leaves the view's
     * own text.
     */
    private int confirmationButtonTextResource;

    public MysteryBoxPresenter(@Provided MysteryBoxManager mysteryBoxManager,
                               @Provided ClaimClaimableItemUseCase claimItemUseCase,
                               @Provided EconomyManager economyManager,
                               @Provided ExceptionLogger exceptionLogger,
                               @Provided Words2ConnectivityManager connectivityManager,
                               @Provided MysteryBoxTaxonomyHelper taxonomyHelper,
                               @Provided MysteryBoxType mysteryBoxType,
                               @Provided MysteryBoxFlowFinishedUseCase flowFinishedUseCase,
                               @Named("confirmation_button_text_override_resource") @Provided int confirmationButtonTextResource,
                               MysteryBoxView mysteryBoxView) {
        super(mysteryBoxView);
        this.mysteryBoxManager = mysteryBoxManager;
        this.economyManager = economyManager;
        this.exceptionLogger = exceptionLogger;
        this.taxonomyHelper = taxonomyHelper;
        this.claimItemUseCase = claimItemUseCase;
        this.mysteryBoxType = mysteryBoxType;
        this.flowFinishedUseCase = flowFinishedUseCase;
        this.connectivityManager = connectivityManager;
        // The listener is added before the fragment is entered, so a disconnect can arrive early;
        // onDisconnected null-checks the view for that reason. onDestroy must remove it again.
        this.connectivityManager.addConnectivityListener(this);
        claimableId = mysteryBoxManager.getClaimableId();
        this.confirmationButtonTextResource = confirmationButtonTextResource;
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        if (!entered) {
            entered = true;
            setText();
            mFragmentView.startIntroAnimation();
            mysteryBoxManager.setIsShowingMysteryBoxScreen(true);
            trackOverlayEvent(MysteryBoxTaxonomyType.PACKAGE_GRANT_OVERLAY_VIEW);
        }
    }

    /**
     * A box type of NONE uses the FALLBACK type's name, so the description is always given a box
     * name; for example, NONE produces the FALLBACK name in the description string.
     */
    protected void setText() {
        String fallbackName = getActivity().getString(MysteryBoxType.FALLBACK.getNameResId());
        String boxName = mysteryBoxType != MysteryBoxType.NONE ? getActivity().getString(mysteryBoxType.getNameResId()) : fallbackName;
        mFragmentView.setDescriptionText(getActivity().getString(R.string.mystery_box_reward_screen_description, boxName));
        mFragmentView.setTitleText(getActivity().getString(R.string.mystery_box_reward_screen_title));
        if (confirmationButtonTextResource > 0) {
            mFragmentView.setConfirmationButtonTextResource(confirmationButtonTextResource);
        }
    }

    /**
     * Does nothing when the manager has no claimable item. Otherwise it reads the package
     * identifier and taxonomy class and genus once and routes them to the track method that
     * matches the event kind.
     */
    private void trackOverlayEvent(MysteryBoxTaxonomyType taxonomyType) {
        ClaimableItem claimableItem = mysteryBoxManager.getClaimableItem();
        if (claimableItem != null) {
            String packageIdentifier = claimableItem.packageIdentifier();
            String taxonomyClass = mysteryBoxManager.getTaxonomyClass();
            String taxonomyGenus = mysteryBoxManager.getTaxonomyGenus();
            switch (taxonomyType) {
                case PACKAGE_GRANT_OVERLAY_VIEW:
                    trackPackageGrantOverlayView(packageIdentifier, taxonomyClass, taxonomyGenus);
                    break;
                case PACKAGE_GRANT_OVERLAY_CLICK:
                    trackPackageGrantOverlayClick(packageIdentifier, taxonomyClass, taxonomyGenus);
                    break;
                case REWARDS_GRANT_OVERLAY_VIEW:
                    trackRewardsGrantOverlayView(packageIdentifier, taxonomyClass, taxonomyGenus);
                    break;
                case REWARDS_GRANT_OVERLAY_CLICK:
                    trackRewardsGrantOverlayClick(packageIdentifier, taxonomyClass, taxonomyGenus);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each of these four protected methods forwards its arguments unchanged to taxonomyHelper, so
     * overriding one changes only that event.
     */
    protected void trackPackageGrantOverlayView(String packageIdentifier, String taxonomyClass, String taxonomyGenus) {
        taxonomyHelper.trackPackageGrantOverlayView(packageIdentifier, taxonomyClass, taxonomyGenus);
    }

    protected void trackPackageGrantOverlayClick(String packageIdentifier, String taxonomyClass, String taxonomyGenus) {
        taxonomyHelper.trackPackageGrantOverlayClick(packageIdentifier, taxonomyClass, taxonomyGenus);
    }

    protected void trackRewardsGrantOverlayView(String packageIdentifier, String taxonomyClass, String taxonomyGenus) {
        taxonomyHelper.trackRewardsGrantOverlayView(packageIdentifier, taxonomyClass, taxonomyGenus);
    }

    protected void trackRewardsGrantOverlayClick(String packageIdentifier, String taxonomyClass, String taxonomyGenus) {
        taxonomyHelper.trackRewardsGrantOverlayClick(packageIdentifier, taxonomyClass, taxonomyGenus);
    }

    /**
     * Safe to call more than once: only the first call reaches updateEndOfFlowListeners.
     */
    public void onFinishFlow() {
        if (!flowFinished) {
            flowFinished = true;
            updateEndOfFlowListeners();
        }
    }

    /**
     * Clears the showing flag before running the use case, whose success and error actions are
     * no-ops. The rewards-click event is tracked only if the box was clicked and rewardsGranted is
     * still true.
     */
    protected void updateEndOfFlowListeners() {
        mysteryBoxManager.setIsShowingMysteryBoxScreen(false);
        // registerSubscription ties the use case's subscription to this presenter. The value of
        // rewardsGranted at this moment is what gets reported, so a claim that failed earlier
        // reports false.
        registerSubscription(flowFinishedUseCase.execute(rewardsGranted, Actions.empty(), Actions.empty()));
        if (mysteryBoxClicked && rewardsGranted) {
            trackOverlayEvent(MysteryBoxTaxonomyType.REWARDS_GRANT_OVERLAY_CLICK);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before the flow is finished, so no dialog can be requested
        // during teardown.
        this.connectivityManager.removeConnectivityListener(this);

        onFinishFlow();
    }

    public void onMysteryBoxClicked() {
        // Any click after the first is ignored, including a click after a failed claim.
        if (!mysteryBoxClicked) {
            // Recorded before the claim, so the click is counted even if the claim later fails.
            trackOverlayEvent(MysteryBoxTaxonomyType.PACKAGE_GRANT_OVERLAY_CLICK);

            mysteryBoxClicked = true;
            claimableId = mysteryBoxManager.getClaimableId();
            // A non-positive id never reaches the use case and is treated as a failed claim.
            if (claimableId > 0) {
                registerSubscription(claimItemUseCase.execute(claimableId, (result) -> {
                    List<MysteryBoxRewardViewModel> rewardViewModels = new ArrayList<>();
                    // Keeps a product only if its key maps to known display data and
                    // economyManager reports it enabled. For example, {"mystery_box_coin": 50}
                    // gives one coin model with quantity 50 when coins are enabled, while an
                    // unknown key gives nothing.
                    for (Map.Entry<String, Integer> entry : result.grantedProducts().products().entrySet()) {
                        String key = entry.getKey();
                        int quantity = entry.getValue();
                        MysteryBoxRewardDisplayData mysteryBoxRewardDisplayData = MysteryBoxRewardDisplayData.fromKey(key);
                        if (mysteryBoxRewardDisplayData != MysteryBoxRewardDisplayData.INVALID && economyManager.isProductEnabled(key)) {
                            MysteryBoxRewardViewModel model = MysteryBoxRewardViewModel.create(mysteryBoxRewardDisplayData.getIconResource(),
                                    mysteryBoxRewardDisplayData.getNameAndQuantityStringResource(),
                                    quantity);
                            rewardViewModels.add(model);
                        }
                    }

                    // Products that were granted but that none of the kept entries cover leave the
                    // list empty; this is handled like a failure and no rewards view event is
                    // recorded.
                    if (ListUtils.isEmpty(rewardViewModels)) {
                        rewardsGranted = false;
                        // The result can arrive after the click, so the view is checked for null
                        // before use.
                        if (mFragmentView != null) {
                            mFragmentView.showErrorDialog();
                        }
                    } else {
                        trackOverlayEvent(MysteryBoxTaxonomyType.REWARDS_GRANT_OVERLAY_VIEW);
                        if (mFragmentView != null) {
                            mFragmentView.playOpenAnimation(rewardViewModels);
                        }
                    }

                    // Runs on both success branches, including the empty one, so the manager
                    // learns of every successful claim result; the error callback does not call
                    // it.
                    mysteryBoxManager.onMysteryBoxOpened(result);
                }, (claimError) -> {
                    // The error is logged and then handled exactly like a missing claimable id.
                    exceptionLogger.caughtException(claimError);
                    handleClaimFailure();
                }));
            } else {
                handleClaimFailure();
            }
        }
    }

    private void handleClaimFailure() {
        rewardsGranted = false;
        if (mFragmentView != null) {
            mFragmentView.showErrorDialog();
        }
    }

    /**
     * Reconnecting does nothing, so a no-connection dialog shown earlier is not dismissed by this
     * presenter.
     */
    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {
        if (mFragmentView != null) {
            mFragmentView.showNoConnectionDialog();
        }
    }

    /**
     * These three getters pass the injected box type to MysteryBoxUtils to choose the animation
     * asset for each phase.
     */
    public String getMysteryBoxStartIdleAnimationPath() {
        return MysteryBoxUtils.getStartIdleAnimationPath(mysteryBoxType);
    }

    public String getMysteryBoxLoopIdleAnimationPath() {
        return MysteryBoxUtils.getLoopIdleAnimationPath(mysteryBoxType);
    }

    public String getMysteryBoxOpenAnimationPath() {
        return MysteryBoxUtils.getOpenAnimationPath(mysteryBoxType);
    }

    /**
     * The four events that trackOverlayEvent can route; each one matches one track method.
     */
    enum MysteryBoxTaxonomyType {
        PACKAGE_GRANT_OVERLAY_VIEW,
        PACKAGE_GRANT_OVERLAY_CLICK,
        REWARDS_GRANT_OVERLAY_VIEW,
        REWARDS_GRANT_OVERLAY_CLICK
    }
}
