/*
 * Builds one card per player in the data and scrolls to the card of the chosen player. It asks the
 * remote service once for the statistics of every player who lacks them, and rebinds matching
 * cards when the reply arrives. The data lives only in a field set by newInstance, so a dialog
 * recreated by the system has none and dismisses itself. mCells keeps the cards in the same order
 * as mData.users(), and onStatsLoaded pairs each card with its player by index.
 */
package com.meldelix.words2.ui.discover;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverProfileCardCellFactory;
import com.meldelix.words2.discover.ui.DiscoverProfileCardData;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the profile cards of discover players side by side. Statistics missing from a player are
 * fetched and shown when they arrive. Starting a game from a card tells the listener, which starts
 * it, and closes the dialog.
 */
public class DiscoverProfileCardBrowserDialog extends DialogFragment {
    public static final String TAG = DiscoverProfileCardBrowserDialog.class.getSimpleName();

    /** Hears of what the player does with the profile cards. */
    public interface Listener {
        void onDiscoverProfileCardStartGameRequested(long userId, DiscoverUser.SourceSetType sourceSetType);

        void onDiscoverProfileCardGameStarted();

        void onDiscoverProfileCardDismissed();
    }

    @Inject
    public Words2ZLMCHttpRemoteService zlmcHttpRemoteService;
    @Inject
    public DiscoverProfileCardCellFactory mDiscoverProfileCardCellFactory;

    private DiscoverProfileCardData mData;
    /**
     * Parallel to mData.users(): index i holds the card for the player at index i.
     */
    private final List<View> mCells = new ArrayList<>();

    public static DiscoverProfileCardBrowserDialog newInstance(DiscoverProfileCardData data) {
        DiscoverProfileCardBrowserDialog dialog = new DiscoverProfileCardBrowserDialog();
        // Stored in a field, not in the fragment arguments, so it is lost when the fragment is
        // recreated.
        dialog.mData = data;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W2ComponentProvider.get().inject(this);
        // The data and its listener do not survive recreation; a recreated dialog closes.
        if (mData == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_discover_profile_card_browser, container, false);
        ViewGroup cards = (ViewGroup) view.findViewById(R.id.discover_profile_cards);
        // Cleared so that a rebuilt view does not keep cards from an earlier one, which would
        // break the index pairing with the users.
        mCells.clear();
        if (mData == null) {
            return view;
        }
        List<Long> missingStats = new ArrayList<>();
        for (final DiscoverUser user : mData.users()) {
            // Each click handler captures its own user, so a card starts a game with the player it
            // shows.
            View cell = mDiscoverProfileCardCellFactory.createCell(cards, user, v -> onStartGame(user));
            cards.addView(cell);
            mCells.add(cell);
            if (!user.hasSetupStats()) {
                // Only ids of players without stats are collected. When every player already has
                // stats, no request is made.
                missingStats.add(user.getUser().getUserId());
            }
        }
        // The card of the player the browser was opened for comes into view first.
        final int selected = mData.users().indexOf(mData.user());
        // indexOf gives -1 when the chosen player is not in the list and 0 when it is first, and
        // both leave the view at the start. For example, index 2 scrolls to the left edge of the
        // third card.
        if (selected > 0) {
            final View selectedCell = mCells.get(selected);
            // Posted so it runs after layout, when getLeft has its real value.
            view.post(() -> view.scrollTo(selectedCell.getLeft(), 0));
        }
        if (!missingStats.isEmpty()) {
            zlmcHttpRemoteService.getBigDataDiscoverStats(missingStats, new PBRRemoteServiceCallback<HashMap<Long, UserStats>>() {
                @Override
                public void onComplete(HashMap<Long, UserStats> stats) {
                    // The reply can arrive after the dialog's view is gone, and onStatsLoaded
                    // checks for that.
                    onStatsLoaded(stats);
                }
            });
        }
        return view;
    }

    private void onStatsLoaded(HashMap<Long, UserStats> stats) {
        // Ignores a null reply and one that arrives after the view has been destroyed.
        if (stats == null || mData == null || getView() == null) {
            return;
        }
        List<DiscoverUser> users = mData.users();
        // Bounded by both lists, so a size mismatch cannot index past either one.
        for (int i = 0; i < users.size() && i < mCells.size(); i++) {
            DiscoverUser user = users.get(i);
            UserStats userStats = stats.get(user.getUser().getUserId());
            // Players missing from the reply keep the card as first built.
            if (userStats != null) {
                user.setStats(userStats);
                mDiscoverProfileCardCellFactory.bindCell(mCells.get(i), user);
            }
        }
    }

    private void onStartGame(DiscoverUser user) {
        // Both listener calls are made in this order, and then the dialog closes. Without a
        // listener the dialog still closes.
        Listener listener = mData.listener();
        if (listener != null) {
            listener.onDiscoverProfileCardStartGameRequested(user.getUser().getUserId(), user.getSourceSetType());
            listener.onDiscoverProfileCardGameStarted();
        }
        // Dismissing leads on to onDismiss, so the listener also receives
        // onDiscoverProfileCardDismissed after a game start.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also runs for a recreated dialog closing itself. There mData is null and no listener is
        // told.
        if (mData != null && mData.listener() != null) {
            mData.listener().onDiscoverProfileCardDismissed();
        }
    }
}
