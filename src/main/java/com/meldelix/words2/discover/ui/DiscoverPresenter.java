/*
 * Keeps the carousel's state between redraws: the cell list, the remembered scroll index, the
 * pending-request flag, the cell width and the source-screen tag. An answer from DiscoverManager
 * goes through setDiscoverUsers, which turns each user into a cell through
 * DiscoverEntryCellFactory, using the width and screen tag held at that moment.
 * setDiscoverEntryCellWidth and setFromScreen also loop over cells that already exist, so the
 * order of those calls does not matter. The view holder reads cells, index and layout values back
 * through the DiscoverViewHolder$Presenter methods. Cell taps and profile-card requests end in
 * DiscoverManager calls.
 */
package com.meldelix.words2.discover.ui;

import android.support.v7.widget.RecyclerView;

import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.ui.discover.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words2.ui.discover.celldata.DiscoverEntryCell;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.DiscoverViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.DiscoverViewHolder$Presenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The discover carousel of the game list: one cell per discover user. Users are requested from
 * DiscoverManager when the carousel comes into view, and again when the player scrolls near the
 * end while the held users have gone stale. Taps open the profile card or start a game.
 */
public class DiscoverPresenter extends RecyclerViewPresenter<Void>
        implements DiscoverViewHolder$Presenter, DiscoverEntryCell.Interactor, DiscoverProfileCardBrowserDialog.Listener {

    protected final DiscoverManager discoverManager;
    protected final DiscoverProfileCardNavigator profileCardNavigator;
    protected final CreateGameAgainstUserNavigator createGameNavigator;
    protected final CreateGameAgainstUserDialogNavigator createGameDialogNavigator;
    protected final Words2ConnectivityManager connectivityManager;
    protected final IUserCenter userCenter;
    protected final DiscoverEntryCellFactory entryCellFactory;
    /**
     * Chooses the snap mode: paging on tablets, centring otherwise.
     */
    protected final boolean isTablet;

    /**
     * Replaced as a whole by each answer and never edited in place. getDiscoverUsers hands out
     * this list itself.
     */
    private List<DiscoverEntryCell> discoverCells = new ArrayList<>();
    /**
     * Set true whenever a new list is installed. Only setHasNewDiscoverUsers clears it, so it
     * stays true until some caller of that method resets it.
     */
    private boolean hasNewDiscoverUsers;
    /**
     * True from the moment a request is sent until either callback runs. While it is true, repeat
     * requests are ignored and shouldAdvancePage returns false.
     */
    private boolean requestInProgress;
    /**
     * Position of the last cell the carousel settled on. getIndex lets the view return to it after
     * a redraw or a new list.
     */
    private int index;
    /**
     * Cell width in pixels. Half of it serves as the left decoration and as both scroll margins.
     */
    private int discoverEntryCellWidth;
    private String fromScreen;

    public DiscoverPresenter(DiscoverManager discoverManager,
                             DiscoverProfileCardNavigator profileCardNavigator,
                             CreateGameAgainstUserNavigator createGameNavigator,
                             CreateGameAgainstUserDialogNavigator createGameDialogNavigator,
                             Words2ConnectivityManager connectivityManager,
                             IUserCenter userCenter,
                             DiscoverEntryCellFactory entryCellFactory,
                             boolean isTablet) {
        super(DiscoverViewHolder.class);
        this.discoverManager = discoverManager;
        this.profileCardNavigator = profileCardNavigator;
        this.createGameNavigator = createGameNavigator;
        this.createGameDialogNavigator = createGameDialogNavigator;
        this.connectivityManager = connectivityManager;
        this.userCenter = userCenter;
        this.entryCellFactory = entryCellFactory;
        this.isTablet = isTablet;
    }

    @Override
    protected void onBecameVisible() {
        super.onBecameVisible();
        // Each time the carousel comes into view a request is made, unless one is already pending.
        requestDiscoverUsers();
    }

    /**
     * One request at a time. The answer replaces every cell; the carousel then jumps back to
     * the current index.
     */
    private void requestDiscoverUsers() {
        if (requestInProgress) {
            return;
        }
        requestInProgress = true;
        discoverManager.requestDiscoverUsers(null, new AppModelCallback<DiscoverData>() {
            @Override
            public void onComplete(DiscoverData data) {
                // Cleared in both callbacks. If it stayed set, every later request and every page
                // advance would be refused.
                requestInProgress = false;
                // A null answer becomes a null list, which leaves the carousel empty.
                setDiscoverUsers(data != null ? data.getDiscoverUsers() : null);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                requestInProgress = false;
            }
        });
    }

    private void setDiscoverUsers(List<DiscoverUser> users) {
        // Cells take the width and screen tag held right now. A null user list leaves this new
        // list empty.
        List<DiscoverEntryCell> cells = new ArrayList<>();
        if (users != null) {
            for (DiscoverUser user : users) {
                cells.add(entryCellFactory.create(user, discoverEntryCellWidth, fromScreen, this));
            }
        }
        discoverCells = cells;
        // Keeps the index only while it still points at a cell. With index 7, a new list of 5
        // cells resets it to 0, while a list of 10 keeps it at 7.
        if (index >= cells.size()) {
            index = 0;
        }
        hasNewDiscoverUsers = true;
        updateCellSafe();
    }

    @Override
    public void setHasNewDiscoverUsers(boolean hasNewDiscoverUsers) {
        this.hasNewDiscoverUsers = hasNewDiscoverUsers;
    }

    @Override
    public boolean hasNewDiscoverUsers() {
        return hasNewDiscoverUsers;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void advancePage() {
        // Asks for fresh users. The guard in requestDiscoverUsers ignores this while a request is
        // pending.
        requestDiscoverUsers();
    }

    @Override
    public boolean shouldAdvancePage() {
        // True only when no request is pending and the manager reports the held users as no longer
        // valid. If a request is in flight, or the users are still valid, the result is false.
        return !requestInProgress && !discoverManager.areCurrentUsersValid();
    }

    @Override
    public int getLeftMarginDecoration() {
        // Half the cell width, for example 150 for a 300-pixel cell.
        return discoverEntryCellWidth / 2;
    }

    @Override
    public void scrollingStateIdle(boolean scrollEventUserInvoked, int visiblePosition) {
        // NO_POSITION means no cell has settled in view, so the old index is kept rather than
        // overwritten.
        if (visiblePosition != RecyclerView.NO_POSITION) {
            index = visiblePosition;
        }
        // Only scrolls made by the player count as interaction. Programmatic scrolls leave the
        // manager's interaction time alone.
        if (scrollEventUserInvoked) {
            discoverManager.logLastInteractionTime();
        }
    }

    @Override
    public void userStartedInteraction() {
        discoverManager.logLastInteractionTime();
    }

    @Override
    public void onDiscoverViewProfileClicked(DiscoverUser user) {
        onDiscoverCellPlayerProfileSelected(user);
    }

    @Override
    public void onDiscoverViewCTAClicked(DiscoverUser user) {
        onDiscoverCellPlayerCTASelected(user);
    }

    @Override
    public List<DiscoverEntryCell> getDiscoverUsers() {
        return discoverCells;
    }

    //
    // DiscoverEntryCell.Interactor
    //

    @Override
    public void onDiscoverCellPlayerCTASelected(DiscoverUser discoverUser) {
        discoverManager.logLastInteractionTime();
        // Sends the game request with the tapped user's id and the source set the user came from.
        discoverManager.handleDiscoverProfileCardStartGameRequested(discoverUser.getUser().getUserId(), discoverUser.getSourceSetType());
    }

    @Override
    public void onDiscoverCellPlayerProfileSelected(DiscoverUser discoverUser) {
        discoverManager.logLastInteractionTime();
        // The profile browser gets every user in carousel order. An empty carousel passes null
        // instead of an empty list.
        List<DiscoverUser> users = new ArrayList<>();
        for (DiscoverEntryCell cell : discoverCells) {
            users.add(cell.getDiscoverUser());
        }
        profileCardNavigator.execute(DiscoverProfileCardData.create(discoverUser, this,
                users.isEmpty() ? null : users, DiscoverProfileCardData.EntryPoint.GAMES_LIST));
    }

    @Override
    public String getFromScreen() {
        return fromScreen;
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
        // Existing cells get the new tag here. Cells made later read it from the field when
        // setDiscoverUsers creates them.
        for (DiscoverEntryCell cell : discoverCells) {
            cell.setFromScreen(fromScreen);
        }
    }

    //
    // DiscoverProfileCardBrowserDialog.Listener
    //

    @Override
    public void onDiscoverProfileCardStartGameRequested(long userId, DiscoverUser.SourceSetType sourceSetType) {
        discoverManager.handleDiscoverProfileCardStartGameRequested(userId, sourceSetType);
    }

    /**
     * Nothing happens when a game starts or the card closes, so the carousel keeps its cells and
     * index.
     */
    @Override
    public void onDiscoverProfileCardGameStarted() {
    }

    @Override
    public void onDiscoverProfileCardDismissed() {
    }

    //
    // Carousel look
    //

    @Override
    public SnappingRecyclerView.SnapMode getSnapMode() {
        return isTablet ? SnappingRecyclerView.SnapMode.PAGING : SnappingRecyclerView.SnapMode.CENTER;
    }

    @Override
    public int getPageSize() {
        // Read from DiscoverManager on every call, not kept here.
        return discoverManager.getPageSize();
    }

    @Override
    public int getLeftScrollMargin() {
        return discoverEntryCellWidth / 2;
    }

    @Override
    public int getRightScrollMargin() {
        return discoverEntryCellWidth / 2;
    }

    @Override
    public boolean shouldAddCellMargins() {
        // Cells get no extra margins of their own. The spacing comes from the half-width scroll
        // margins and the left decoration.
        return false;
    }

    @Override
    public int getBackgroundResource() {
        return R.color.transparent;
    }

    @Override
    public int getLayoutHeight() {
        // Read from Words2UXMetrics on each call, so this presenter holds no height of its own.
        return Words2UXMetrics.discoverLayoutHeight;
    }

    @Override
    public int getDiscoverEntryCellWidth() {
        return discoverEntryCellWidth;
    }

    /**
     * Every cell, present and future, gets this width in pixels.
     */
    public void setDiscoverEntryCellWidth(int width) {
        discoverEntryCellWidth = width;
        for (DiscoverEntryCell cell : discoverCells) {
            cell.setWidth(width);
        }
    }
}
