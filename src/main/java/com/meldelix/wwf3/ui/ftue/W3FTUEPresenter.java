/*
 * Drives an opponent-picker screen. It gathers users from Facebook app friends, from online and
 * actively playing friends, and from discover users, turns each into a cell presenter, and hands
 * one ordered, deduplicated list to the fragment view. reloadEntries refills the three cell lists,
 * and the callbacks it starts call buildEntries, so one reload may build the list more than once,
 * each time from whatever the lists hold. A debounced name search temporarily replaces the list
 * with search results, and an empty query brings the list back. Picking Smart Match or a user ends
 * the activity with RESULT_OK and game extras, skipping ends it with RESULT_CANCELED, and
 * connectivity and Facebook callbacks trigger a reload.
 */
package com.meldelix.wwf3.ui.ftue;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.google.common.collect.Iterables;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.friendslist.AlphaHeaderPresenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.W3FTUESearchingCellPresenter;
import com.meldelix.wwf2.free.W3FTUESmartMatchPresenter;
import com.meldelix.wwf2.free.W3FTUEUserCellPresenter;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3SpacerPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class W3FTUEPresenter extends BaseFragmentPresenter<W3FTUEFragment> implements Words2ConnectivityManager.ConnectionChangedListener, AuthWidgetFacebookAttachButton.FacebookButtonListener, W3FTUECellPresenter$Interactor, W3FTUEView
{
    /**
     * Last list built by buildEntries; it is restored when the search text is emptied and is
     * pushed to the view from the UI thread.
     */
    List<RecyclerViewPresenter> entries = new ArrayList();
    /**
     * Result list for the current query: it is reset to spacer plus header for each new query,
     * then the search callbacks append to it.
     */
    List<RecyclerViewPresenter> searchEntries = new ArrayList();
    /**
     * These three cell lists are cleared at the start of each reload and read by buildEntries. A
     * user found in several lists is shown once, taken first from this Facebook list, then from
     * online friends, then from discover.
     */
    private List<W3FTUECellPresenter> facebookFriendCells = new ArrayList();
    private List<W3FTUECellPresenter> onlineFriendCells = new ArrayList();
    private List<W3FTUECellPresenter> discoverCells = new ArrayList();
    private OfflineDialogNavigator offlineDialogNavigator;
    private Words2ConnectivityManager connectivityManager;
    Words2UserCenter userCenter;


    private DiscoverManager discoverManager;
    private final FacebookManager facebookManager;

    @Inject
    public W3FTUEPresenter(@NonNull W3FTUEFragment fragment, DiscoverManager discoverManager, Words2UserCenter userCenter,
                           OfflineDialogNavigator offlineDialogNavigator, Words2ConnectivityManager connectivityManager, FacebookManager facebookManager)
    {
        super(fragment);
        this.offlineDialogNavigator = offlineDialogNavigator;
        this.connectivityManager = connectivityManager;
        this.userCenter = userCenter;
        this.discoverManager = discoverManager;
        this.facebookManager = facebookManager;
        // Registers for connection changes so that onConnected and onDisconnected below reach this
        // presenter.
        this.connectivityManager.addConnectivityListener(this);
    }

    /* Search */
    private Handler searchHandler;
    /**
     * Latest query seen while online. Each delayed search callback compares its own query to this,
     * ignoring case, and drops results for a query that is no longer current.
     */
    String searchText;

    @Override
    public void onSearchTextChanged(final String query)
    {
        // only search while online
        if(this.connectivityManager.isConnected())
        {
            // Changes made while offline are ignored entirely, so searchText keeps the last query
            // typed while online.
            this.searchText = query;

            // show the regular entries again if there is no field text
            if (TextUtils.isEmpty(query))
            {
                // An empty or null query shows the last built list again.
                this.mFragmentView.replaceOpponentEntries(this.entries);
            }
            // otherwise, create a searching entry and replace with the view
            else
            {
                final Activity activity = this.getActivity();

                if (activity != null && !activity.isFinishing())
                {
                    // create and replace the 'searching' item with the view
                    List<RecyclerViewPresenter> searchingEntries = new ArrayList();
                    searchingEntries.add(new W3SpacerPresenter(SpacerPosition.TOP, true));
                    searchingEntries.add(new AlphaHeaderPresenter(activity.getString(R.string.friends_search_header)));

                    // Placeholder cell shown while the request is pending; it carries no user.
                    W3FTUESearchingCellPresenter searchCell = new W3FTUESearchingCellPresenter(null);
                    searchCell.setTitle(activity.getString(R.string.friends_item_searching));
                    searchCell.setInteractor(this);
                    searchingEntries.add(searchCell);
                    searchCell.last = true;

                    // The view shows only this searching cell until a callback replaces the list.
                    this.mFragmentView.replaceOpponentEntries(searchingEntries);

                    // Clear the search entries for the new query
                    List<RecyclerViewPresenter> newSearchEntries = new ArrayList<>();
                    newSearchEntries.add(new W3SpacerPresenter(SpacerPosition.TOP, true));
                    newSearchEntries.add(new AlphaHeaderPresenter(activity.getString(R.string.friends_search_header)));
                    if (this.mFragmentView != null && query.equalsIgnoreCase(this.searchText))
                    {
                        // searchEntries is replaced by a fresh spacer-and-header list, so results
                        // from earlier queries do not carry over.
                        this.searchEntries = newSearchEntries;
                    }

                    // Create a handler to delay the search request
                    if (this.searchHandler == null)
                    {
                        // Created lazily; the no-argument Handler posts to the looper of the
                        // thread that first reaches this line.
                        this.searchHandler = new Handler();
                    }

                    // trigger the search after 500 ms
                    this.searchHandler.removeCallbacksAndMessages(null);
                    this.searchHandler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // create the search callback
                            AppModelCallback<User> userSearchCallback = new AppModelCallback<User>()
                            {
                                @Override
                                public void onError(AppModelErrorCode errorCode, String errorString)
                                {
                                    // Results are skipped if the user has typed a different query
                                    // since this one was sent.
                                    if (query.equalsIgnoreCase(W3FTUEPresenter.this.searchText))
                                    {
                                        Activity activity = W3FTUEPresenter.this.getActivity();

                                        if (activity != null && !activity.isFinishing())
                                        {
                                            // The 'no user found' cell is built without a user.
                                            W3FTUECellPresenter searchCell = new W3FTUECellPresenter();
                                            searchCell.setTitle(activity.getString(R.string.friends_item_no_user_found));
                                            searchCell.setInteractor(W3FTUEPresenter.this);

                                            // add to the search list
                                            W3FTUEPresenter.this.searchEntries.add(searchCell);

                                            // push changes to the view
                                            W3FTUEPresenter.this.mFragmentView.replaceOpponentEntries(W3FTUEPresenter.this.searchEntries);
                                        }
                                    }
                                }

                                @Override
                                public void onComplete(User userData)
                                {
                                    // make sure we are still on the same query
                                    if (query.equalsIgnoreCase(W3FTUEPresenter.this.searchText))
                                    {
                                        // add the user to local storage
                                        Words3Application.getInstance().getLocalStorage().createUser(userData, false);

                                        // The found user has just been stored locally; its cell is
                                        // subtitled from the last online time the user center
                                        // keeps for that id.
                                        W3FTUECellPresenter searchCell = W3FTUEPresenter.this.createUserCell(userData, W3FTUEPresenter.this.userCenter.getLastOnlineTime(userData.getUserId()));

                                        if (searchCell != null && W3FTUEPresenter.this.mFragmentView != null)
                                        {
                                            // add to search entries and push the changes to the view
                                            W3FTUEPresenter.this.searchEntries.add(searchCell);
                                            W3FTUEPresenter.this.mFragmentView.replaceOpponentEntries(W3FTUEPresenter.this.searchEntries);
                                        }
                                    }
                                }
                            };

                            // trigger the search for the given name
                            try
                            {
                                // If this throws, the 'no user found' result is shown.
                                W3FTUEPresenter.this.userCenter.searchUser(query, userSearchCallback);
                            }
                            catch (UserNotFoundException ignored)
                            {
                                // A thrown UserNotFoundException goes through the same onError
                                // path, with null code and message.
                                userSearchCallback.onError((AppModelErrorCode) null, null);
                            }
                        }
                    }, 500);
                }
            }
        }
    }

    /**
     * Does nothing without a view, while paused, or while offline. Otherwise it clears the three
     * cell lists and refills them: Facebook friends (possibly after an async fetch), then online
     * and actively playing friends synchronously, then discover users from the cached set or from
     * a request. The Facebook path and the discover path each end in buildEntries.
     */
    private void reloadEntries()
    {
        // if not in fragment, paused or offline abort!
        if (this.mFragmentView == null || this.isPaused() || !this.connectivityManager.isConnected())
        {
            return;
        }

        // Clear all existing cells
        this.facebookFriendCells.clear();
        this.onlineFriendCells.clear();
        this.discoverCells.clear();

        if (this.facebookManager.isSessionValid()) {
            FacebookUser fbUser = this.facebookManager.getCurrentFacebookUser();

            if (fbUser != null) {
                // App friends are not loaded yet, so they are fetched and the list is built on
                // success. On failure nothing happens here, and the discover path still builds the
                // list.
                if (fbUser.getAppFriends() == null) {
                    this.facebookManager.getFacebookAppFriends(new FacebookListener() {
                        public void onSuccess()
                        {
                            loadFacebookFriends();
                        }

                        public void onFailure()
                        {

                        }
                    });
                } else {
                    // This runs before the online friend cells below are filled, so the
                    // buildEntries it triggers shows only Facebook friends; the discover path
                    // below builds the list again with every section.
                    this.loadFacebookFriends();
                }
            }
        }

        // Create the cells for online friends
        List<User> onlineFriends = this.userCenter.getOnlineFriends();

        // Online friends and actively playing friends share onlineFriendCells; buildEntries
        // removes users who appear in both.
        for(User onlineFriend : onlineFriends)
        {
            W3FTUECellPresenter cell = this.createUserCell(onlineFriend, this.userCenter.getLastOnlineTime(onlineFriend.getUserId()));
            this.onlineFriendCells.add(cell);
        }

        // Actively playing friends arrive as ids and are resolved one at a time; an id with no
        // local user throws UserNotFoundException and is skipped.
        List<Long> activelyPlayingFriendIds = this.userCenter.getActivelyPlayingFriends(false);

        for (Long activelyPlayingFriendId : activelyPlayingFriendIds)
        {
            try
            {
                User activelyPlayingFriend = this.userCenter.getUser(activelyPlayingFriendId);
                W3FTUECellPresenter cell = this.createUserCell(activelyPlayingFriend, this.userCenter.getLastOnlineTime(activelyPlayingFriend.getUserId()));
                this.onlineFriendCells.add(cell);
            }
            catch (UserNotFoundException e)
            { }
        }

        List<DiscoverUser> userList = this.discoverManager.getCurrentSetOfUsers();

        // A non-empty cached discover set is used directly; otherwise a set is requested for the
        // local user's default game language.
        if(userList != null && userList.size() > 0)
        {
            this.populateDiscoverCells(userList);
            this.buildEntries();
        }
        else
        {
            com.meldelix.words2.game.data.GameLanguage gameLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
            this.discoverManager.requestDiscoverUsers(gameLanguage.toLanguageCode(), new AppModelCallback<DiscoverData>() {
                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorString) {
                        // Build the list without discover users
                        if (W3FTUEPresenter.this.mFragmentView != null) {
                            // On error the list is still built, just without discover cells,
                            // provided the view still exists.
                            buildEntries();
                        }
                    }

                    @Override
                    public void onComplete(DiscoverData userList) {
                        if (W3FTUEPresenter.this.mFragmentView != null) {
                            populateDiscoverCells(userList.getDiscoverUsers());
                            buildEntries();
                        }
                    }
                }
            );
        }
    }


    /**
     * Titles the cell with the display name and subtitles it with text that the DiscoverManager
     * singleton derives from the given time; this singleton is used instead of the injected field.
     * Every cell gets the same small avatar icon and this presenter as interactor.
     */
    private W3FTUECellPresenter createUserCell(User user, long lastOnlineTime)
    {
        W3FTUEUserCellPresenter cell = new W3FTUEUserCellPresenter(user);
        cell.setTitle(user.getDisplayName());
        DiscoverManager discoverManager = DiscoverManager.getInstance();
        cell.setSubtitle(discoverManager.getLastPlayedTextFromTime(lastOnlineTime));
        cell.setIconResource(R.drawable.avatar_tile_small);
        cell.setInteractor(this);
        return cell;
    }

    /**
     * Turns each Facebook app friend into a cell by mapping the Facebook id to a cached user id
     * and then to a User; friends with no cached mapping or no local user are skipped. The list is
     * rebuilt whenever a current Facebook user exists, even one with no app friends.
     */
    final void loadFacebookFriends() {
        FacebookUser fbUser = this.facebookManager.getCurrentFacebookUser();
        if (fbUser != null) {
            List<FacebookFriend> appFriends = fbUser.getAppFriends();
            if (appFriends != null) {
                for(int i = 0; i < appFriends.size(); ++i) {
                    FacebookFriend facebookFriend = appFriends.get(i);

                    try {
                        long friendId = this.userCenter.getCachedFacebookUserUserId(facebookFriend.getFacebookId());
                        User friend = this.userCenter.getUser(friendId);
                        W3FTUECellPresenter cell = this.createUserCell(friend, this.userCenter.getLastOnlineTime(friend.getUserId()));
                        this.facebookFriendCells.add(cell);
                    }
                    catch(UserNotFoundException e) {
                        ;
                    }
                }
            }

            this.buildEntries();
        }
    }

    /**
     * Orders discover users by most recent play and splits them. Users who played within 10
     * minutes of server time go into discoverCells first, and the rest follow in the same order.
     * For example, with server time 1,000,000 ms, a last-played time of 500,000 gives 500,000 <
     * 600,000, so that user counts as playing now; 300,000 gives 700,000 and lands in the later
     * group.
     */
    private void populateDiscoverCells(List<DiscoverUser> userList)
    {
        List<W3FTUECellPresenter> tempList = new ArrayList<>();
        long serverTimeStamp = Words3Application.getInstance().getServerTime();

        // Sorting a copy leaves the caller's list in its own order.
        List<DiscoverUser> sortedUserList = new ArrayList<>(userList);
        Collections.sort(sortedUserList, W3FTUEPresenter::compareByLastPlayed);
        for (int i = 0; i < sortedUserList.size() && discoverCells.size() < 40; i++) {
            DiscoverUser discoverUser = sortedUserList.get(i);
            User user = discoverUser.getUser();
            long timeElapsed = discoverUser.getLastPlayedTime();
            W3FTUECellPresenter cell = this.createUserCell(user, discoverUser.getLastPlayedTime());
            boolean playingNow = serverTimeStamp - timeElapsed < 10 * 60 * 1000;
            if (playingNow) {
                discoverCells.add(cell);
            } else {
                tempList.add(cell);
            }
        }
        discoverCells.addAll(tempList);
    }
    /**
     * Sorts newest first because the arguments are swapped in Long.compare: a user with time 900
     * sorts before one with 800.
     */
    public static int compareByLastPlayed(DiscoverUser left, DiscoverUser right) {
        return Long.compare(right.getLastPlayedTime(), left.getLastPlayedTime());
    }

    /**
     * Builds the full list in this order: top spacer, Smart Match cell, a Facebook connect cell
     * only when no Facebook session is valid, the friends section, the discover section (online
     * friends followed by discover users), and closing spacers. Does nothing if the activity is
     * gone or finishing.
     */
    final void buildEntries()
    {
        Activity activity = this.getActivity();
        if (activity != null && !activity.isFinishing())
        {
            List<RecyclerViewPresenter> viewEntries = new ArrayList();
            // Keyed by user id, and the first cell for an id wins, so a Facebook friend who is
            // also online appears only in the friends section.
            LongSparseArray<Boolean> dedupeUserHash = new LongSparseArray();

            // Add top section
            viewEntries.add(new W3SpacerPresenter(SpacerPosition.TOP, true));
            W3FTUESmartMatchPresenter smartMatchCell = new W3FTUESmartMatchPresenter();
            smartMatchCell.setTitle(activity.getString(R.string.create_smart_match));
            smartMatchCell.setSubtitle(activity.getString(R.string.create_opponent));
            smartMatchCell.setIconResource(R.drawable.icon_create_smartmatch);
            smartMatchCell.setInteractor(this);
            viewEntries.add(smartMatchCell);
            if (!this.facebookManager.isSessionValid()) {
                W3FTUEFacebookCellPresenter fbCell =new W3FTUEFacebookCellPresenter();
                fbCell.setTitle(activity.getString(R.string.ftue_facebook_title));
                fbCell.setSubtitle(activity.getString(R.string.ftue_facebook_subtitle));
                fbCell.setIconResource(R.drawable.icon_facebook_blue);
                fbCell.setInteractor(this);
                viewEntries.add(fbCell);
                fbCell.last = true;
            } else {
                // The last flag marks the final cell of a section; here that is whichever top cell
                // closes the section.
                smartMatchCell.last = true;
            }

            if (!this.facebookFriendCells.isEmpty()) {
                viewEntries.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, true));
                viewEntries.add(new AlphaHeaderPresenter(activity.getString(R.string.create_friends).toUpperCase()));
                for (W3FTUECellPresenter cell : this.facebookFriendCells) {
                    if (!dedupeUserHash.get(cell.user.getUserId(), false)) {
                        dedupeUserHash.put(cell.user.getUserId(), true);
                        viewEntries.add(cell);
                    }
                }
            }
            
            // viewEntries cannot be empty here because the top spacer was added first. With no
            // friends section, the last item is the top cell that is already flagged.
            RecyclerViewPresenter lastCell = Iterables.getLast(viewEntries);
            
            if(lastCell instanceof W3FTUECellPresenter)
            {
                ((W3FTUECellPresenter)lastCell).last = true;
            }

            // Add discover people section
            viewEntries.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, true));
            viewEntries.add(new AlphaHeaderPresenter(activity.getString(R.string.gamelist_discover_header)));

            if(!this.onlineFriendCells.isEmpty())
            {
                for(W3FTUECellPresenter cell : this.onlineFriendCells)
                {
                    if (!dedupeUserHash.get(cell.user.getUserId(), false))
                    {
                        dedupeUserHash.put(cell.user.getUserId(), true);
                        viewEntries.add(cell);
                    }
                }
            }

            if(!this.discoverCells.isEmpty()) {
                for (W3FTUECellPresenter cell : this.discoverCells) {
                    if (!dedupeUserHash.get(cell.user.getUserId(), false)) {
                        dedupeUserHash.put(cell.user.getUserId(), true);
                        viewEntries.add(cell);
                    }
                }
            }

            // update the entries and push to the view
            this.entries = viewEntries;

            // If the discover section got no cells, the last item is its header, so neither the
            // last flag nor the bottom spacer is added.
            RecyclerViewPresenter lastCell1 = Iterables.getLast(this.entries);
            
            if(lastCell1 instanceof W3FTUECellPresenter)
            {
                ((W3FTUECellPresenter)lastCell1).last = true;
                this.entries.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
            }

            // This spacer is added whatever the list ends with.
            this.entries.add(new W3SpacerPresenter(SpacerPosition.ADDITIONAL, true));

            // Posted to the UI thread because this can run from network callbacks. The push reads
            // the entries field when it runs, so it shows the newest list built by that time.
            UIUtils.runOnUIThread(() -> pushEntriesToView(this));
        }
    }

    public static void pushEntriesToView(W3FTUEPresenter presenter) {
        // Skips the push if the view is gone by the time the posted task runs.
        if(presenter.mFragmentView != null) {
            presenter.mFragmentView.replaceOpponentEntries(presenter.entries);
        }
    }

    @Override
    public void onSkipClicked() {
        // Closes the activity as cancelled, tags the result with FTUE_V3, and turns off the
        // transition animation.
        Activity activity = this.getActivity();

        if(activity != null && !activity.isFinishing())
        {
            Intent data = new Intent();
            data.putExtra("FTUE_V3", true);
            activity.setResult(Activity.RESULT_CANCELED, data);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onEnterFragment()
    {
        super.onEnterFragment();
        // Each entry into the fragment rebuilds the list from fresh data.
        this.reloadEntries();
    }

    /**
     * Always false for this presenter.
     */
    public boolean inFragment() {
        return false;
    }


    /**
     * Returns the chosen match setup to the caller in the result Intent and closes with a
     * slide-out animation. If the activity is gone or finishing, nothing is returned.
     */
    private void finishWithGameResult(int gameType, long matchInfo, String languageCode, Game.GameBoardMode gameBoardMode) {
        Intent data = new Intent();
        data.putExtra("CREATE_GAME_CREATE_TYPE_RESULT", gameType);
        data.putExtra("CREATE_ID", matchInfo);
        data.putExtra("FTUE_V3", true);
        data.putExtra("GAMEPLAY_LOCALE", languageCode);
        data.putExtra("GAME_MODE", gameBoardMode);
        Activity activity = this.getActivity();
        if(activity != null && !activity.isFinishing()) {
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
            activity.overridePendingTransition(0, R.anim.slide_out_to_right);
        }
    }

    @Override
    public void onFacebookClick(boolean linkPressed, boolean success) {

    }

    @Override
    public void onFacebookInitialConnect() {
        // Runs on the UI thread to redraw the rows already shown, without rebuilding the entries.
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                if(W3FTUEPresenter.this.mFragmentView != null) {
                    W3FTUEPresenter.this.mFragmentView.notifyAdapterDataSetChanged();
                }

            }
        });
    }

    @Override
    public void onFacebookAttached()
    {
        // Attaching or detaching Facebook changes whether the Facebook cell and the friends
        // section appear, so the list is reloaded.
        this.reloadEntries();
    }

    @Override
    public void onFacebookDisconnected()
    {
        this.reloadEntries();
    }

    @Override
    public void onFacebookCancel()
    {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                if(W3FTUEPresenter.this.mFragmentView != null) {
                    W3FTUEPresenter.this.mFragmentView.notifyAdapterDataSetChanged();
                }

            }
        });
    }

    @Override
    public boolean offerFBDisconnect()
    {
        // Answers to the attach button: this screen never offers to disconnect Facebook but does
        // offer to import friends.
        return false;
    }

    @Override
    public boolean offerImportFriends()
    {
        return true;
    }

    @Override
    public void onFacebookFriendsUpdated()
    {
        this.reloadEntries();
    }

    @Override
    public void onPlayClicked(User user)
    {
        // Passes 5 as the game type and the chosen user's id as CREATE_ID, with the device default
        // language and the classic board.
        this.finishWithGameResult(5, user.getUserId(), LocalizationManager.getDeviceDefaultGameLanguageCode(), Game.GameBoardMode.CLASSIC);
    }

    @Override
    public void onFacebookClicked()
    {
        // Starts the Facebook attach flow by clicking a new button in code. With this presenter as
        // finish listener, the outcome comes back through the Facebook callbacks above.
        AuthWidgetFacebookAttachButton attachButton = new AuthWidgetFacebookAttachButton(this.mFragmentView.getActivity());
        attachButton.setOnFinishListener(this);
        attachButton.onClick(null);
    }

    @Override
    public void onSmartMatchClicked()
    {
        // Smart Match passes type 15 and the fixed id 1 where a user id would go.
        this.finishWithGameResult(15, 1L, LocalizationManager.getDeviceDefaultGameLanguageCode(), Game.GameBoardMode.CLASSIC);
    }

    @Override
    public void onConnected()
    {
        if (this.mFragmentView != null)
        {
            // The view is told about the connection before the list is reloaded.
            this.mFragmentView.onConnected();
            this.reloadEntries();
        }
    }

    @Override
    public void onDisconnected()
    {
        if (this.mFragmentView != null)
        {
            // Shows the offline dialog with no argument, then refreshes the list.
            this.offlineDialogNavigator.execute(null);
            // Refresh the list
            this.reloadEntries();
        }
    }
}
