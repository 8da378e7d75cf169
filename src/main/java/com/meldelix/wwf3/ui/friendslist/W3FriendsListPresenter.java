/*
 * Builds the friends screen's list and its search results, both made of recycler cell presenters.
 * The constructor registers for Facebook events and connectivity, then loads invitable Facebook
 * friends, which starts buildFriendsLists. That background task gathers cells from Facebook app
 * friends, address-book contacts and recent opponents, sorts them, and calls updateFriendsList,
 * which groups in-game friends under letter headers and posts the list to the view on the UI
 * thread. onSearchTextChanged filters a snapshot of allPresenters off the main thread, then after
 * a delay looks a username up remotely through a single reusable result cell. searchQuery is the
 * shared marker that async results check, so stale results are dropped.
 */
package com.meldelix.wwf3.ui.friendslist;

import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.WorkerThread;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.ui.friendslist.AlphaHeaderPresenter;
import com.meldelix.words2.ui.friendslist.FriendsListInviteFriendsPresenter;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3SpacerPresenter;
import com.meldelix.wwf3.ui.social.W3SocialListEOSConfig;
import com.meldelix.wwf3.ui.social.celldata.W3EmptySearchResultsPresenter;
import com.meldelix.wwf3.ui.social.celldata.W3FacebookSection;
import com.meldelix.wwf3.ui.social.celldata.W3ReferralsCellSocialPresenter;
import com.meldelix.wwf3.ui.social.celldata.W3ReferralsSection;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class W3FriendsListPresenter extends BaseFragmentPresenter<W3FriendsListView> implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener {

    ExceptionLogger exceptionLogger;
    /**
     * Pool that search filters: friendPresenters plus facebookFriendPresenters, sorted by display
     * name. Guarded by synchronizing on itself, because search copies it on a pool thread while a
     * build clears and refills it.
     */
    ArrayList<W3FriendsListCellPresenter> allPresenters = new ArrayList<>();
    /**
     * In-game friends shown in the normal list, in display-name order. Only the build task refills
     * it.
     */
    ArrayList<W3FriendsListCellPresenter> friendPresenters = new ArrayList<>();
    /**
     * One cell per Facebook friend, created with no game user. These are added to allPresenters
     * only, so they reach the screen through search alone.
     */
    ArrayList<W3FriendsListCellPresenter> facebookFriendPresenters = new ArrayList<>();
    /**
     * Set by compareAndSet, so one build runs at a time. It is cleared at the end of the
     * background task. A build requested while one is running is dropped, not queued.
     */
    AtomicBoolean isBuilding = new AtomicBoolean(false);

    // Services
    W2ContactsManager contactsManager;
    FacebookManager facebookManager;

    W3SocialListEOSConfig socialListConfig;

    Words2UserCenter userCenter;

    Words2ZTrackHelper trackHelper;

    /**
     * Passed to every cell presenter the factory creates. It is still null when
     * searchResultPresenter is created in the constructor, so setSource pushes it to that cell
     * later.
     */
    String source;

    /**
     * False while a build runs. updateFriendsList then shows only a full-screen loading cell.
     */
    boolean friendsLoaded;

    // Caches
    Map<String, User> searchUserCache = new HashMap<>();

    boolean addSpacers;

    boolean hasSearchHeader;

    boolean upperCaseHeaders;

    /**
     * Created lazily in onPostExecute, so it is bound to the main thread. It holds at most the
     * pending delayed username lookup, because each new search clears it first.
     */
    Handler handler;

    Words2Application application;

    private Words2ConnectivityManager connectivityManager;
    private OfflineDialogNavigator offlineDialogNavigator;
    private FriendsListInviteFriendsPresenter inviteFriendsPresenter;
    private W3EmptySearchResultsPresenter emptySearchResultsPresenter;
    private W3ReferralsCellSocialPresenter referralsCellPresenter;

    private W3FacebookSection facebookSection;
    private W3ReferralsSection referralsSection;

    W3FriendsListCellPresenterFactory cellPresenterFactory;
    /**
     * Single cell reused for every remote username lookup. It is appended to search results and
     * moved through the searching, result and no-result states.
     */
    W3FriendsListCellPresenter searchResultPresenter;
    private EventBus eventBus;

    /**
     * Latest search text. Every async step compares its own query against this and does nothing if
     * they differ, which discards results for text the user has since changed.
     */
    String searchQuery;
    /**
     * Milliseconds, from the config value multiplied by 1000 and rounded. For example, 0.75 gives
     * 750.
     */
    long usernameSearchDelay;

    private W3ReferralsCellPresenterFactory referralsCellPresenterFactory;
    private W2SpacerPresenterFactory spacerPresenterFactory;
    private W2ReferralsManager referralsManager;

    @Inject
    public W3FriendsListPresenter(Words2Application application,
                                  ExceptionLogger exceptionLogger,
                                  W3FriendsListView fragmentView,
                                  Words2UserCenter userCenter,
                                  FacebookManager facebookManager,
                                  W2ReferralsManager referralsManager,
                                  W3ReferralsSection referralsSection,
                                  FriendsListInviteFriendsPresenter inviteFriendsPresenter,
                                  W3EmptySearchResultsPresenter emptySearchResultsPresenter,
                                  W3ReferralsCellSocialPresenter referralsCellPresenter,
                                  W3ReferralsCellPresenterFactory referralsCellPresenterFactory,
                                  W3FriendsListCellPresenterFactory cellPresenterFactory,
                                  W3FacebookSection facebookSection,
                                  W2ContactsManager contactsManager,
                                  Words2ConnectivityManager connectivityManager,
                                  OfflineDialogNavigator offlineDialogNavigator,
                                  W3SocialListEOSConfig socialListConfig,
                                  Words2ZTrackHelper trackHelper,
                                  EventBus eventBus,
                                  @Named("add_spacers") boolean addSpacers,
                                  @Named("has_search_header") boolean hasSearchHeader,
                                  @Named("upper_case_headers") boolean upperCaseHeaders,
                                  @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory) {
        super(fragmentView);
        this.application = application;
        this.exceptionLogger = exceptionLogger;
        this.hasSearchHeader = hasSearchHeader;
        this.spacerPresenterFactory = spacerPresenterFactory;
        this.addSpacers = addSpacers;
        this.upperCaseHeaders = upperCaseHeaders;
        this.userCenter = userCenter;
        this.facebookManager = facebookManager;
        this.referralsManager = referralsManager;

        this.facebookSection = facebookSection;
        this.facebookSection.setFromScreen("friends");
        this.referralsSection = referralsSection;
        this.referralsSection.setFromScreen("friends");

        this.contactsManager = contactsManager;
        this.trackHelper = trackHelper;

        mFragmentView.setHeaderText(R.string.create_friends);
        mFragmentView.showHeader();

        this.socialListConfig = socialListConfig;
        this.connectivityManager = connectivityManager;
        this.offlineDialogNavigator = offlineDialogNavigator;
        this.inviteFriendsPresenter = inviteFriendsPresenter;
        this.emptySearchResultsPresenter = emptySearchResultsPresenter;
        this.referralsCellPresenter = referralsCellPresenter;
        this.referralsCellPresenterFactory = referralsCellPresenterFactory;
        this.cellPresenterFactory = cellPresenterFactory;
        // Created before setSource can run, so its source is null until setSource is called.
        this.searchResultPresenter = cellPresenterFactory.create(null, null, null, false, source);

        this.eventBus = eventBus;
        this.eventBus.registerEvent(Event.Type.FACEBOOK_FRIENDS_SYNCED, this);
        this.eventBus.registerEvent(Event.Type.FACEBOOK_STATUS_CHANGED, this);

        // Starts the first build from the constructor. Its list is pushed only if the view is
        // visible by the time updateFriendsList runs.
        loadInviteableFriends();

        this.usernameSearchDelay = Math.round(this.socialListConfig.getUsernameSearchDelay() * 1000);

        connectivityManager.addConnectivityListener(this, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Deregistering and removing handler callbacks ensures no event or delayed username lookup
        // reaches this presenter after destruction.
        eventBus.deregisterHandler(this);
        connectivityManager.removeConnectivityListener(this);
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onConnected() {}

    @Override
    public void onDisconnected() { offlineDialogNavigator.execute(null); }

    // Listener for when user wants to perform a search
    public void onSearchClicked() {
        // Clearing the query makes any in-flight search fail its query check, so its results never
        // replace the view.
        searchQuery = null;
        mFragmentView.showSearch();
    }

    // Listener for when user stops performing a search
    public void onCancelClicked() {
        searchQuery = null;
        // Rebuilds the normal list from the presenters the last build left, resetting their search
        // flags.
        updateFriendsList();
    }

    /**
     * The query must be non-null, because toLowerCase is called on it before any emptiness check.
     * Filtering runs on the thread pool. Results are shown only if the query is still current, and
     * then a debounced remote lookup is scheduled.
     */
    public void onSearchTextChanged(final String query) {
        searchQuery = query;

        new AsyncTask<Void, Void, List<RecyclerViewPresenter>>() {
            @Override
            protected final List<RecyclerViewPresenter> doInBackground(final Void... params) {
                final String lowerQuery = query.toLowerCase();

                final List<RecyclerViewPresenter> presenters = new ArrayList<>();

                if (addSpacers) presenters.add(createSpacerPresenter(SpacerPosition.TOP));

                if (hasSearchHeader) {
                    final String headerText = application.getString(R.string.friends_search_header);
                    presenters.add(new AlphaHeaderPresenter(upperCaseHeaders ? headerText.toUpperCase() : headerText));
                }

                final List<W3FriendsListCellPresenter> pool;
                // Copies under the lock so filtering does not hold it while iterating, and never
                // sees a build's half-cleared pool.
                synchronized (allPresenters) { pool = new ArrayList<>(allPresenters); }
                final int size = pool.size();

                for (int listItem = 0; listItem < size; listItem++) {
                    final W3FriendsListCellPresenter presenter = pool.get(listItem);

                    final String displayName = presenter.getDisplayNameLowercase();
                    final String lowerUsername = presenter.getUsername().toLowerCase();

                    // An empty query matches every cell. Matching is a lowercase substring test on
                    // display name or username. For example, "Jo" becomes "jo" and matches display
                    // name "john" or username "JoBot".
                    if (TextUtils.isEmpty(query) || (displayName != null && displayName.contains(lowerQuery)) || lowerUsername.contains(lowerQuery)) {
                        // These are the same objects used by the normal list. updateFriendsList
                        // resets setIsSearchResult to false when it rebuilds.
                        presenter.setIsSearchResult(true);
                        presenter.setFromScreen("friends");
                        presenters.add(presenter);
                    }
                }

                // Check if we should do a query
                if (!TextUtils.isEmpty(query) && socialListConfig.isUsernameSearchEnabled()) {
                    searchResultPresenter.setFromScreen("social");
                    presenters.add(searchResultPresenter);
                    searchResultPresenter.setSearchingState();
                }

                // Marks only the final entry before the bottom spacer as last in its section. This
                // can be the lookup cell.
                if (!ListUtils.isEmpty(presenters)) {
                    RecyclerViewPresenter lastPresenter = presenters.get(presenters.size() - 1);
                    if (lastPresenter instanceof W3FriendsListCellPresenter) ((W3FriendsListCellPresenter)lastPresenter).setIsLastInSection(true);
                }

                if (addSpacers) presenters.add(createSpacerPresenter(SpacerPosition.BOTTOM));

                return presenters;
            }

            @Override
            protected final void onPostExecute(final List<RecyclerViewPresenter> presenters) {
                // An empty query is never pushed. updatePresenters may replace a sparse result
                // list with the empty-search layout.
                if (mFragmentView != null && query.equalsIgnoreCase(searchQuery) && !TextUtils.isEmpty(searchQuery)) mFragmentView.setSearchListContent(updatePresenters(presenters, searchQuery), searchQuery);

                if (handler == null) handler = new Handler();
                // Debounce: each keystroke cancels the previous pending lookup. A lookup therefore
                // runs only for text left unchanged for usernameSearchDelay milliseconds.
                handler.removeCallbacksAndMessages(null);

                if (!TextUtils.isEmpty(query) && socialListConfig.isUsernameSearchEnabled()) handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final String key = query;
                        // A cache hit skips the network call. The result is applied only if the
                        // query is still current.
                        final User cachedSearchResult = searchUserCache.get(key);

                        if (cachedSearchResult != null) {
                            if (key.equalsIgnoreCase(searchQuery)) searchResultPresenter.setSearchResultUser(cachedSearchResult);

                        } else {
                            AppModelCallback<User> userSearchCallback = new AppModelCallback<User>() {
                                @Override
                                public final void onError(final AppModelErrorCode errorCode, final String string) {
                                    // Puts the lookup cell into its no-result state, then
                                    // re-pushes the list. updatePresenters removes cells in that
                                    // state, and may switch to the empty layout.
                                    if (mFragmentView != null && key.equalsIgnoreCase(searchQuery) && !TextUtils.isEmpty(searchQuery)) {
                                        searchResultPresenter.setNoResultState();
                                        // Reuses the list built in doInBackground, which
                                        // updatePresenters edits in place. For example, top
                                        // spacer, header, lookup cell and bottom spacer with no
                                        // local matches leaves 3 entries after removal, so the
                                        // empty-search layout is shown.
                                        mFragmentView.setSearchListContent(updatePresenters(presenters, searchQuery), searchQuery);
                                    }
                                }

                                @Override
                                public final void onComplete(final User user) {
                                    // Caches the user even if the query has changed. Only the
                                    // display update is skipped for stale keys.
                                    searchUserCache.put(key, user);
                                    if (key.equalsIgnoreCase(searchQuery)) searchResultPresenter.setSearchResultUser(user);
                                }
                            };

                            try {
                                // If searchUser throws UserNotFoundException, it is handled like an
                                // error callback.
                                userCenter.searchUser(key, userSearchCallback);
                            } catch (UserNotFoundException e) {
                                // Passes a null error code, so onError must not rely on it.
                                userSearchCallback.onError((AppModelErrorCode) null, e.getMessage());
                            }
                        }
                    }
                }, usernameSearchDelay);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Forwards the source to the two cells that exist before any build, so later lookups and
     * invites carry it.
     */
    public void setSource(final String source) {
        this.source = source;
        this.searchResultPresenter.setSource(source);
        this.inviteFriendsPresenter.setSource(source);
    }

    private RecyclerViewPresenter createSpacerPresenter(final SpacerPosition position) {
        return spacerPresenterFactory.create(position);
    }

    /**
     * When loaded, the list is the referrals section, then the Facebook section, then in-game
     * friends in their sorted order with a header before each run. Until loaded it is a single
     * loading cell. The result reaches the view only while it is visible.
     */
    @WorkerThread
    public void updateFriendsList() {
        ArrayList<RecyclerViewPresenter> presenters = new ArrayList<>();

        if (friendsLoaded) {
            presenters.addAll(referralsSection.getPresenters());
            presenters.addAll(facebookSection.getPresenters());

            if (!ListUtils.isEmpty(friendPresenters)) {
                String prevFirstLetter = null;
                final int size = friendPresenters.size();
                for (int friend = 0; friend < size; friend++) {
                    final W3FriendsListCellPresenter currentPresenter = friendPresenters.get(friend);
                    // The final friend is flagged last. Earlier friends are flagged last when the
                    // next one starts a new header.
                    currentPresenter.setIsLastInSection(friend == size - 1);
                    currentPresenter.setFromScreen("friends");

                    // A new header begins whenever this value differs, ignoring case, from the
                    // previous friend's value.
                    String username = StringUtils.firstLetterUpper(currentPresenter.getUsername());

                    currentPresenter.setIsSearchResult(false);

                    if (!username.equalsIgnoreCase(prevFirstLetter)) {
                        if (addSpacers) presenters.add(createSpacerPresenter(SpacerPosition.BETWEEN));
                        presenters.add(new AlphaHeaderPresenter(username));

                        // Example: Amy, Ann, Bob gives header A, Amy, Ann, then header B, which
                        // flags Ann as last, then Bob, who is last overall.
                        if (friend != 0) {
                            W3FriendsListCellPresenter prevPresenter = friendPresenters.get(friend - 1);
                            prevPresenter.setIsLastInSection(true);
                            prevPresenter.setFromScreen("friends");
                        }

                        prevFirstLetter = username;
                    }

                    presenters.add(currentPresenter);
                }
            }

            if (addSpacers) presenters.add(createSpacerPresenter(SpacerPosition.BOTTOM));

        } else {
            presenters.add(new FullScreenLoadingPresenter());
        }

        if (mFragmentView != null && isVisible()) {
            if (ListUtils.isEmpty(presenters) && addSpacers) presenters.add(createSpacerPresenter(SpacerPosition.TOP));

            // Posts to the UI thread because builds call this from a pool thread.
            UIUtils.runOnUIThread(() -> pushFriendsListContent(this, presenters));
        }
    }

    public static void pushFriendsListContent(final W3FriendsListPresenter presenter, final List<RecyclerViewPresenter> presenters) {
        // Checks the view again, because it may be gone by the time the posted work runs.
        if (presenter.mFragmentView != null) presenter.mFragmentView.setFriendsListContent(presenters);
    }

    private void loadInviteableFriends() {
        // With a valid session the build waits for the invitable-friends fetch. On failure the
        // build still starts, without the invitable friends.
        if (facebookManager.isSessionValid()) {
            facebookManager.getInviteableFriends(new FacebookListener() {
                @Override
                public final void onFailure() { buildFriendsLists(); }

                @Override
                public final void onSuccess() { buildFriendsLists(); }
            }, application.getMultiFriendSelectorManager().getExcludedIDs());

        } else {
            // Without a valid session, the build starts at once, with no Facebook data.
            buildFriendsLists();
        }
    }

    @Override
    public void onEventDispatched(final Event event) {
        switch (event.getEventType()) {
            case FACEBOOK_STATUS_CHANGED:
            case FACEBOOK_FRIENDS_SYNCED:
                // Either event reloads invitable friends and rebuilds through the UI thread. The
                // rebuild is ignored if one is already running.
                UIUtils.runOnUIThreadImmediate(() -> reloadInviteableFriends(this));
                break;

            default:
                break;
        }
    }

    public static void reloadInviteableFriends(final W3FriendsListPresenter presenter) {
        presenter.loadInviteableFriends();
    }

    final void buildFriendsLists() {
        // Only the caller that flips the flag from false to true builds. Others return without
        // doing anything.
        if (isBuilding.compareAndSet(false, true)) {
            // Showing the loading cell first keeps the view from displaying lists that are about
            // to be cleared.
            friendsLoaded = false;

            updateFriendsList();

            new AsyncTask<Void, Void, Void>() {
                @Override
                protected final Void doInBackground(final Void... params) {
                    // Only allPresenters is cleared under the lock. The other two lists are used
                    // only by this task and updateFriendsList.
                    synchronized (allPresenters) { allPresenters.clear(); }
                    facebookFriendPresenters.clear();
                    friendPresenters.clear();

                    W3FriendsListCellPresenter listEntryHelper;
                    Thread.currentThread().setName("FriendsListFragment_buildSortAndDisplayLists");

                    // User ids already given a cell. Facebook app friends are checked first, then
                    // contacts, then recent opponents, so the earlier source wins for a duplicate
                    // id.
                    LongSparseArray<Boolean> addedSet = new LongSparseArray<>();

                    if(facebookManager.isSessionValid()){

                        List<FacebookFriend> facebookAppFriends = facebookManager.getCurrentFacebookUser().getAppFriends();
                        List<FacebookFriend> facebookFriends = facebookManager.getCurrentFacebookUser().getFacebookFriends();

                        if(facebookFriends!= null) {
                            for(FacebookFriend fbFriend : facebookFriends){
                                // Each plain Facebook friend gets a cell with no user, without any
                                // id check against addedSet.
                                facebookFriendPresenters.add(cellPresenterFactory.create(null, fbFriend, null, false, source));
                            }
                        }

                        if(facebookAppFriends!=null) {
                            for(FacebookFriend fbFriend : facebookAppFriends) {
                                try {
                                    // Maps the Facebook id to a game user id from the cache. A
                                    // friend with no cached user throws and is skipped silently.
                                    long id = userCenter.getCachedFacebookUserUserId(fbFriend.getFacebookId());
                                    listEntryHelper = createCellPresenter(id);
                                    // createCellPresenter returns null for the coach account or a
                                    // blocked user. Such ids are left out of addedSet.
                                    if (listEntryHelper != null && !addedSet.get(id, false)) {
                                        addedSet.put(id, true);
                                        listEntryHelper.setFromScreen("friends");
                                        friendPresenters.add(listEntryHelper);
                                    }
                                }
                                catch (UserNotFoundException e) {
                                    // Ignore
                                }
                            }
                        }
                    }

                    List<User> contactUsers = contactsManager.getAllAppContactsUsers();

                    if (!ListUtils.isEmpty(contactUsers)) {
                        for(User u: contactUsers) {
                            long userId = u.getUserId();
                            listEntryHelper = createCellPresenter(u.getUserId());
                            if (listEntryHelper != null && !addedSet.get(userId, false)) {
                                addedSet.put(userId, true);
                                listEntryHelper.setFromScreen("friends");
                                friendPresenters.add(listEntryHelper);
                            }
                        }
                    }

                    // Add recent opponents
                    for (long id : userCenter.getRecentOpponents()) {
                        if (!Words2Config.isWordsCoachId(id)) {
                            if (!userCenter.isBlockingOrBlockedByUser(id)) {
                                try {
                                    User tempUser = userCenter.getUser(id);
                                    if (!addedSet.get(id, false)) {
                                        listEntryHelper = cellPresenterFactory.create(tempUser, null, null, true, source);
                                        listEntryHelper.setFromScreen("friends");
                                        friendPresenters.add(listEntryHelper);
                                    }
                                } catch (UserNotFoundException e) {
                                    exceptionLogger.caughtException(e);
                                }
                            }
                        }
                    }

                    // Fills and sorts the pool inside one locked block. A concurrent search
                    // therefore sees either an empty pool or the complete sorted one.
                    synchronized (allPresenters) {
                    allPresenters.addAll(friendPresenters);
                    allPresenters.addAll(facebookFriendPresenters);

                    // sort FB Friends
                    Collections.sort(facebookFriendPresenters, W3FriendsListPresenter::compareByDisplayName);

                    // sort all friends
                    Collections.sort(allPresenters, W3FriendsListPresenter::compareByDisplayName);
                    }

                    // Sort Words Friends
                    Collections.sort(friendPresenters, W3FriendsListPresenter::compareByDisplayName);

                    // Reports the number of in-game friends shown.
                    trackHelper.countFlowsCreateGame("friends", null, "viewed", "alpha", null, String.valueOf(friendPresenters.size()), null);

                    friendsLoaded = true;
                    // Setting friendsLoaded before this call makes it push the real list instead
                    // of the loading cell.
                    updateFriendsList();

                    userCenter.markBadgedUsersAsSeen();

                    // Released only after the final push. A build requested earlier is skipped
                    // rather than run later.
                    isBuilding.set(false);
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Returns null for the coach id or a user in a block relation, and also when the user is not
     * found, which is logged. A Facebook-linked user, with a valid session, gets their app-friend
     * record and a username set to the display name.
     */
    private W3FriendsListCellPresenter createCellPresenter(final long userId) {
        if (Words2Config.isWordsCoachId(userId) || application.getUserCenter().isBlockingOrBlockedByUser(userId)) return null;

        W3FriendsListCellPresenter tempPresenter = null;

        try {
            User tempUser = application.getUserCenter().getUser(userId);

            // A Facebook id of zero or less counts as unlinked.
            if (facebookManager.isSessionValid() && tempUser.getFacebookId() > 0) {
                FacebookFriend facebookFriend = facebookManager.getCurrentFacebookUser().getFacebookAppFriendById(tempUser.getFacebookId());

                tempPresenter = cellPresenterFactory.create(tempUser, facebookFriend, null, true, source);
                tempPresenter.setFromScreen("friends");
                tempPresenter.setUsername(tempUser.getDisplayName());

                if (facebookFriend != null) tempPresenter.setUser(tempUser);
            } else {
                tempPresenter = cellPresenterFactory.create(tempUser, null, null, true, source);
            }
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
            tempPresenter = null;
        }

        return tempPresenter;
    }

    /**
     * Orders by lowercased display name using the default-locale Collator, so order follows locale
     * rules rather than raw character codes. A Collator instance is fetched on every comparison.
     */
    public static int compareByDisplayName(W3FriendsListCellPresenter left, W3FriendsListCellPresenter right) {
        String leftName = left.getDisplayNameLowercase();
        String rightName = right.getDisplayNameLowercase();
        Collator c = Collator.getInstance();
        UIUtils.replaceSimilarLetters(leftName);
        UIUtils.replaceSimilarLetters(rightName);
        return c.compare(leftName, rightName);
    }

    /**
     * Edits the given list in place, removing lookup or friend cells in the NO_RESULT state. If
     * fewer than 4 entries remain and the query is non-empty, it returns a new empty-search layout
     * instead.
     */
    public List<RecyclerViewPresenter> updatePresenters(List<RecyclerViewPresenter> presenters, final String query) {
        // Remove old/current NO_RESULT presenters
        for (Iterator<RecyclerViewPresenter> it = presenters.iterator(); it.hasNext();) {
            RecyclerViewPresenter entry = it.next();
            // Only cells whose view holder is W3FriendsListCellViewHolder are cast and checked.
            // Spacers and headers pass through untouched.
            if (entry.getViewHolderClass().equals(W3FriendsListCellViewHolder.class)) {
                W3FriendsListCellPresenter cellEntry = (W3FriendsListCellPresenter) entry;
                if (cellEntry.getState().equals(W3FriendsListCellPresenter.State.NO_RESULT)) it.remove();
            }
        }

        // There are less than 4 presenters
        if (presenters.size() < 4 && !TextUtils.isEmpty(query)) {
            // Recreate list
            presenters = new ArrayList<>();

            // Add spacer and empty text
            presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
            presenters.add(emptySearchResultsPresenter);

            // Add referrals image cell
            if (!referralsManager.showCellIfAppropriate()) {
                presenters.add(referralsCellPresenter);

                presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
            }
        }

        return presenters;
    }
}
