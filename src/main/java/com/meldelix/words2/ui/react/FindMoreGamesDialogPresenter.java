/*
 * Builds and runs the find-more-games dialog: the constructor keeps the variant and up to three
 * suggested friends, and buildDialogView creates the view, injects dependencies, builds the cell
 * presenters, then binds them and sends view tracking. Cells call back through onCTAClicked or
 * onChecked; the Start path collects checked cells, and createCheckedGames asks the game center
 * for one game per checked cell, with only the first emitted game passed to navigateToGame. A
 * static flag, set when a view is built and cleared in onDismiss, tells other code whether a
 * dialog is up. All tracking branches on the dialog type, and REACT_DISCOVER falls into the
 * default branches.
 */
package com.meldelix.words2.ui.react;

import android.app.Activity;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.react.cells.FindMoreGamesCellPresenter;
import com.meldelix.words2.ui.react.cells.FindMoreGamesCellPresenter$FindMoreGamesCellType;
import com.meldelix.words2.ui.react.cells.FindMoreGamesCellPresenter$Interactor;
import com.meldelix.words2.ui.react.cells.FindMoreGamesNoTurnCellPresenterFactory;
import com.meldelix.words2.ui.react.cells.FindMoreGamesReactCellPresenter;
import com.meldelix.words2.ui.react.cells.FindMoreGamesReactCellPresenterFactory;
import com.meldelix.words2.ui.react.cells.FindMoreGamesSmartMatchCellPresenterFactory;
import com.meldelix.words2.ui.react.cells.FindMoreGamesXPromoCellPresenterFactory;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.wwf2.free.CreateCheckedGamesSubscribe;
import com.meldelix.wwf2.free.NavigateToGameAction;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;

@SuppressWarnings("unchecked")
public class FindMoreGamesDialogPresenter
        extends DialogMvpPresenter<DialogMvpModel, FindMoreGamesDialogView, DialogMvpModel.DialogMvpData, Void>
        implements FindMoreGamesCellPresenter$Interactor {

    @Inject
    ExceptionLogger exceptionLogger;
    @Inject
    EOSManager eosManager;
    @Inject
    GameNavigator gameNavigator;
    @Inject
    Words2GameCenter gameCenter;
    @Inject
    NoTurnUXManager noTurnUXManager;
    @Inject
    FindMoreGamesTaxonomyHelper taxonomyHelper;
    @Inject
    ReactFriendsManager reactFriendsManager;
    @Inject
    FindMoreGamesNoTurnCellPresenterFactory noTurnCellPresenterFactory;
    @Inject
    FindMoreGamesReactCellPresenterFactory reactCellPresenterFactory;
    @Inject
    FindMoreGamesSmartMatchCellPresenterFactory smartMatchCellPresenterFactory;
    @Inject
    FindMoreGamesXPromoCellPresenterFactory xPromoCellPresenterFactory;
    @Inject
    XPromoManager xPromoManager;
    /**
     * When true, shouldShowXPromoCell is always false, so tablets never get the cross-promo cell.
     */
    @Inject
    @Named("is_tablet")
    boolean isTablet;


    private FindMoreGamesDialogView dialogView;
    /**
     * Replaced in the constructor by the request's list, capped at three.
     */
    private List<ReactNoTurnSuggestedFriend> suggestedFriends = new ArrayList<>();
    /**
     * initDialogData appends to this list and then swaps in a view of its first three items;
     * setupView hands the result to the view.
     */
    protected List<FindMoreGamesCellPresenter> cellPresenters = new ArrayList<>();
    /**
     * Filled by onCTAClicked or onStartClicked, then read by createCheckedGames and by trackStart
     * for the reported count.
     */
    private List<FindMoreGamesCellPresenter> checkedCellPresenters = new ArrayList<>();
    protected FindMoreGamesDialogPresenter$FindMoreGamesDialogType dialogType;
    /**
     * Starts at the number of shown cells and moves by one per check toggle; only its being above
     * zero matters.
     */
    private int selectedCount;
    /**
     * False exactly when the cross-promo cell is shown, which switches the dialog from checkboxes
     * plus Start to per-cell CTAs.
     */
    protected boolean useCheckboxes;
    /**
     * Set by initDialogData if a smart match cell survived the three-cell cap; picks the subtitle
     * in setupView.
     */
    private boolean hasSmartMatchCell;

    /**
     * Static, so the value is shared by all instances and outlives any one dialog.
     */
    private static boolean showingDialog;

    public FindMoreGamesDialogPresenter(FindMoreGamesDialogData requestData) {
        super();

        setAutoDismissWhenOffline(true);

        dialogType = requestData.getDialogType();

        suggestedFriends = requestData.getCellData();
        // A list of five friends becomes a three-item view of the request's list.
        if (suggestedFriends.size() > 3) {
            suggestedFriends = suggestedFriends.subList(0, 3);
        }
    }

    public void injectProtocolComponent() {
        W2ComponentProvider.get().newFindMoreGamesDxComponent(new FindMoreGamesDxModule(this)).inject(this);
    }

    @Override
    @NonNull
    protected FindMoreGamesDialogView buildDialogView() {
        Activity activity = mActivity.get();
        // The activity reference can be cleared, so the view is not built without a live activity.
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }

        // The view is created first because setupView writes to it, and injection comes before
        // initDialogData because cell building needs the injected factories.
        dialogView = new FindMoreGamesDialogView(this, activity);
        injectProtocolComponent();
        initDialogData();
        setupView();
        showingDialog = true;
        return dialogView;
    }

    /**
     * Subclasses that override this must call it, since it fills cellPresenters and
     * hasSmartMatchCell.
     */
    @CallSuper
    public void initDialogData() {
        useCheckboxes = shouldUseCheckboxes();

        List<FindMoreGamesCellPresenter> friendCells = new ArrayList<>();
        for (ReactNoTurnSuggestedFriend friend : suggestedFriends) {
            // REACT_DISCOVER matches neither case, so it yields no friend cells.
            switch (dialogType) {
                case NOTURN:
                    friendCells.add(noTurnCellPresenterFactory.create(friend, useCheckboxes));
                    break;
                case REACT:
                    friendCells.add(reactCellPresenterFactory.create(friend, useCheckboxes));
                    break;
                default:
                    break;
            }
        }

        List<FindMoreGamesCellPresenter> featureCells = getFeatureCells();

        List<FindMoreGamesCellPresenter> smartMatchCells = new ArrayList<>();
        // One smart match cell is always appended after the friend and feature cells, so it is the
        // first cut by the three-cell cap.
        smartMatchCells.add(smartMatchCellPresenterFactory.create(useCheckboxes));

        // With a cross-promo cell: 3 - 1 = 2 friend slots; without one: 3 slots; at least 1 is
        // kept, then capped by the friends available, so zero friends give zero friend cells.
        int remainingCells = 3 - featureCells.size();
        int numFriendCells = Math.max(remainingCells, 1); //make sure we include at least 1
        numFriendCells = Math.min(numFriendCells, friendCells.size()); //in case we don't actually have 2 friends

        //Combines all different cell types.
        List<FindMoreGamesCellPresenter> flattenedCellPresenters = cellPresenters;

        List<FindMoreGamesCellPresenter> friendCellsToShow = friendCells.subList(0, numFriendCells);
        flattenedCellPresenters.addAll(friendCellsToShow);
        flattenedCellPresenters.addAll(featureCells);
        flattenedCellPresenters.addAll(smartMatchCells);

        // Three friends and no cross-promo give 4 cells, dropping smart match; one friend plus
        // cross-promo gives friend, cross-promo, smart match.
        if (flattenedCellPresenters.size() > 3) {
            flattenedCellPresenters = flattenedCellPresenters.subList(0, 3);
        }

        cellPresenters = flattenedCellPresenters;
        // Looks only at the cells that survived the cap, so a trimmed smart match cell leaves
        // hasSmartMatchCell false.
        for (FindMoreGamesCellPresenter cellPresenter : cellPresenters) {
            switch(cellPresenter.getCellType()) {
                case SMART_MATCH:
                    hasSmartMatchCell = true;
                    break;
                case XPROMO:
                    // getFeatureCells adds the XPROMO cell only after shouldShowXPromoCell saw a
                    // non-null detail from this same call.
                    XPromoMilestone milestone = xPromoManager.getNoTurnCellDetail();
                    taxonomyHelper.trackFlowsXPromo("noturn_ux",
                            "view",
                            "network_cell",
                            milestone.milestoneName(), null, String.valueOf(milestone.gameId()));
                    break;
                default:
                    break;
            }
        }
    }

    private void setupView() {
        dialogView.setTitle(dialogType.getTitleResource());
        // The smart-match subtitle replaces the variant's own subtitle whenever a smart match cell
        // is shown.
        dialogView.setSubtitle(this.hasSmartMatchCell ? R.string.noturn_subtitle_with_smartmatch : dialogType.getSubtitleResource());
        // Without checkboxes each cell starts its game from its own CTA, so the Start button is
        // hidden.
        if(!useCheckboxes) {
            dialogView.hideStartButton();
        } else {
            dialogView.setNegativeButtonColor(R.color.transparent);
        }

        switch (dialogType) {
            case REACT:
                reactFriendsManager.saveLastViewedDialog();
                // The count tracked is the number of suggested friends, not the number of friend
                // cells shown.
                taxonomyHelper.trackReactEvent(dialogType, "view", null, String.valueOf(suggestedFriends.size()));
                break;
            case NOTURN:
                eosManager.sendViewEvent("wwf2_noturn_ux", null);
                noTurnUXManager.saveLastViewedDialog();
                noTurnUXManager.setDialogShowing(true);
                Words2Callbacks.onNoTurnUXOpened();
                taxonomyHelper.trackNoTurnUX("view", null, String.valueOf(suggestedFriends.size()));
                break;
            default:
                break;
        }

        dialogView.updateCells(cellPresenters);
        // Cells can only call onCTAClicked or onChecked after this wiring.
        for (RecyclerViewPresenter presenter : cellPresenters) {
            presenter.setInteractor(this);
        }

        selectedCount = cellPresenters.size();
    }

    public List<FindMoreGamesCellPresenter> getFeatureCells() {
        List<FindMoreGamesCellPresenter> xpromoCelllist = new ArrayList<>();

        if(shouldShowXPromoCell()) {
            xpromoCelllist.add(xPromoCellPresenterFactory.create(xPromoManager.getNoTurnCellDetail()));
        }

        return xpromoCelllist;
    }

    /**
     * Disables every cell's CTA and records only the first cell of the clicked type; this path
     * tracks and dismisses but does not call createCheckedGames.
     */
    @Override
    public void onCTAClicked(FindMoreGamesCellPresenter$FindMoreGamesCellType cellType) {
        checkedCellPresenters.clear();
        for (FindMoreGamesCellPresenter cellPresenter : cellPresenters) {
            cellPresenter.disableCTA();
            if (checkedCellPresenters.isEmpty() && cellPresenter.getCellType() == cellType) {
                checkedCellPresenters.add(cellPresenter);
            }
        }

        // Only these types count toward NOTURN start tracking; an XPROMO click does not. The
        // reported count is the size of checkedCellPresenters, which holds the clicked cell here.
        boolean isReportable = (cellType == FindMoreGamesCellPresenter$FindMoreGamesCellType.SMART_MATCH)
                || (cellType == FindMoreGamesCellPresenter$FindMoreGamesCellType.REACT)
                || (cellType == FindMoreGamesCellPresenter$FindMoreGamesCellType.NOTURN);
        trackStart(isReportable);
        dialogView.dismiss();
    }

    @Override
    public void onChecked(boolean isChecked, int position) {
        String action = isChecked ? "check" : "uncheck";
        taxonomyHelper.trackReactEvent(dialogType, "click", action, String.valueOf(position + 1));

        if (isChecked) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        // For three cells, unchecking all three brings the count to 0 and disables Start.
        dialogView.setStartButtonEnabled(selectedCount > 0);
    }

    /**
     * Collects the checked cells, tracks the start, requests the games, then dismisses.
     */
    protected void onStartClicked() {
        checkedCellPresenters.clear();

        // Start is made unclickable before any game request is made.
        dialogView.setStartClickability(false);

        for (FindMoreGamesCellPresenter cellPresenter : cellPresenters) {
            if (cellPresenter.isChecked()) {
                checkedCellPresenters.add(cellPresenter);
            }
        }

        trackStart(true);

        // first() passes only the first game emitted to navigation, so with several checked cells
        // just one game is opened.
        Observable.create(CreateCheckedGamesSubscribe.lambdaFactory$(this))
                .first()
                .subscribe(NavigateToGameAction.lambdaFactory$(this));

        // Dismissal does not wait for game creation; results arrive later on the UI thread per
        // BackgroundThreadCallbackToUI.
        dialogView.dismiss();
    }

    protected void onNegativeButtonClicked() {
        if (dialogType == FindMoreGamesDialogPresenter$FindMoreGamesDialogType.NOTURN) {
            taxonomyHelper.trackNoTurnUX("click", "close", null);
            noTurnUXManager.logZeroInteraction();
        }
    }

    /**
     * One callback is shared by all requests; each completed game calls onNext then onCompleted,
     * and onError is empty, so a failed request emits nothing.
     */
    public static void createCheckedGames(FindMoreGamesDialogPresenter presenter, Subscriber subscriber) {
        AppModelCallback<Game> gameCallback = new AppModelCallback<Game>() {
            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
            }

            @Override
            public void onComplete(Game result) {
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        };

        for (FindMoreGamesCellPresenter cellPresenter: presenter.checkedCellPresenters) {
            try {
                switch (cellPresenter.getCellType()) {
                    case REACT:
                    case NOTURN:
                        //noinspection unchecked
                        ReactNoTurnSuggestedFriend friend = ((FindMoreGamesReactCellPresenter) cellPresenter).getFriend();
                        // REACT dialogs create LapserUx games and every other type creates
                        // NoTurnUXGameslist; the language is mapped by enum name, so valueOf
                        // throws if Game.GameLanguage has no matching name.
                        presenter.gameCenter.createGameAgainstUser(friend.getGwfId(),
                                presenter.dialogType == FindMoreGamesDialogPresenter$FindMoreGamesDialogType.REACT
                                        ? Game.CreateType.LapserUx
                                        : Game.CreateType.NoTurnUXGameslist,
                                gameCallback, ThreadMode.BackgroundThreadCallbackToUI,
                                Game.GameLanguage.valueOf(LocalizationManager.getDefaultLanguageForLocalUser().name()), GameData.nullData);
                        if (presenter.dialogType == FindMoreGamesDialogPresenter$FindMoreGamesDialogType.NOTURN) {
                            presenter.taxonomyHelper.trackNoTurnUX("friends", null, String.valueOf(friend.getPlayedGames()));
                        }
                        break;
                    case SMART_MATCH:
                        presenter.gameCenter.createRandomGame(gameCallback,
                                presenter.dialogType == FindMoreGamesDialogPresenter$FindMoreGamesDialogType.REACT
                                        ? Game.CreateType.LapserUx
                                        : Game.CreateType.NoTurnUXGameslistSmartMatch,
                                Game.SubCreateType.ImmediateMatchOrFail,
                                ThreadMode.BackgroundThreadCallbackToUI,
                                Game.GameLanguage.valueOf(LocalizationManager.getDefaultLanguageForLocalUser().name()));
                        if (presenter.dialogType == FindMoreGamesDialogPresenter$FindMoreGamesDialogType.NOTURN) {
                            presenter.taxonomyHelper.trackNoTurnUX("smart_match", null, null);
                        }
                        break;
                    default:
                        break;
                }
            } catch (UserNotFoundException e) {
                presenter.exceptionLogger.caughtException(e);
            }
        }
    }

    /**
     * Opens the game by its id; called with the first game created for the checked cells.
     */
    public static void navigateToGame(FindMoreGamesDialogPresenter presenter, Game game) {
        presenter.gameNavigator.execute(game.getGameId());
    }

    /**
     * REACT always reports the checked count; NOTURN always sends the EOS result and clears the
     * zero-interaction record, but adds the taxonomy event only when isReportable, which
     * onStartClicked always passes as true.
     */
    private void trackStart(boolean isReportable) {
        switch(dialogType) {
            case REACT:
                taxonomyHelper.trackReactEvent(dialogType, "click",
                        "start_game",
                        String.valueOf(checkedCellPresenters.size()));
                break;
            case NOTURN:
                eosManager.sendResultEvent("wwf2_noturn_ux", null);
                noTurnUXManager.resetZeroInteraction();
                if (isReportable) {
                    taxonomyHelper.trackNoTurnUX("click",
                            "start_game", String.valueOf(checkedCellPresenters.size()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public FindMoreGamesDialogPresenter$FindMoreGamesDialogType getDialogType() {
        return dialogType;
    }

    /**
     * Runs for every dismissal; the NOTURN branch gets its manager from the component provider
     * instead of the injected field, and every type clears the static flag and reports the popup
     * as closed.
     */
    protected void onDismiss() {
        if (dialogType == FindMoreGamesDialogPresenter$FindMoreGamesDialogType.REACT) {
            taxonomyHelper.trackReactEvent(dialogType, "click",
                    "close", null);
        } else if (dialogType == FindMoreGamesDialogPresenter$FindMoreGamesDialogType.NOTURN) {
            NoTurnUXManager noTurnUXManager = W2ComponentProvider.get().provideNoTurnUxManager();
            noTurnUXManager.setDialogShowing(false);
            Words2Callbacks.onNoTurnUXDismissed();
        }
        showingDialog = false;
        PopupManager.getInstance().popupDismissed("NoTurnUX");
    }

    /**
     * True from view build until onDismiss of the latest dialog, whatever its variant.
     */
    public static boolean isShowingDialog() {
        return showingDialog;
    }

    /**
     * Checkboxes and the cross-promo cell never appear together.
     */
    public boolean shouldUseCheckboxes() {
        return !shouldShowXPromoCell();
    }

    /**
     * Needs a NOTURN dialog, an available cell detail, the feature switched on and a phone-sized
     * device.
     */
    public boolean shouldShowXPromoCell() {
        return dialogType == FindMoreGamesDialogPresenter$FindMoreGamesDialogType.NOTURN
                && xPromoManager.getNoTurnCellDetail() != null
                && xPromoManager.isNoTurnCellEnabled()
                && !isTablet;
    }
}
