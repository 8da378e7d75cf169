/*
 * Builds the social screen's list of recycler presenters and the separate search list, then pushes
 * them to the view. rebuildFriendsLists runs on a pool thread and gathers friend cells from
 * Facebook, contacts, recent opponents, actively-playing and online users. It sorts them and
 * publishes them under the allFriendPresenters lock. updateSectionsList then assembles, in order:
 * discover cells, the Online, New and Recent and Actively Playing sections, referral and Facebook
 * cells, and the smart-match and create-game cells, and posts the result to the UI thread.
 * onSearchTextChanged filters allFriendPresenters on another pool thread and, after a configurable
 * delay, runs a username lookup whose results are cached by query. Connectivity changes and
 * Facebook events re-run these paths, and buildInProgress lets only one rebuild run at a time.
 */
package com.meldelix.wwf3.ui.social;

import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.annotation.WorkerThread;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.toybox.utils.ListUtils;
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
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.ui.friendslist.AlphaHeaderPresenter;
import com.meldelix.words2.ui.friendslist.FriendsListInviteFriendsPresenter;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter$Divider;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.friendslist.W3FriendsListCellPresenter;
import com.meldelix.wwf3.ui.friendslist.W3FriendsListCellPresenterFactory;
import com.meldelix.wwf3.ui.friendslist.W3FriendsListCellViewHolder;
import com.meldelix.wwf3.ui.friendslist.W3FriendsListEOSConfig;
import com.meldelix.wwf3.ui.friendslist.W3ReferralsCellPresenterFactory;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3SpacerPresenter;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3DiscoverSection;
import com.meldelix.wwf3.ui.social.celldata.W3CreateGamePresenter;
import com.meldelix.wwf3.ui.social.celldata.W3EmptySearchResultsPresenter;
import com.meldelix.wwf3.ui.social.celldata.W3FacebookSection;
import com.meldelix.wwf3.ui.social.celldata.W3ReferralsCellSocialPresenter;
import com.meldelix.wwf3.ui.social.celldata.W3ReferralsSection;
import com.meldelix.wwf3.ui.social.celldata.W3SmartMatchPresenter;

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

/**
 * Presenter for the social list fragment. It listens to the event bus and to connectivity changes
 * from construction until onDestroy.
 */
public class W3SocialListPresenter extends BaseFragmentPresenter<W3SocialListView> implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener {
    /**
     * Sorted union of in-app and Facebook friend cells, searched by onSearchTextChanged. The list
     * object never changes, so it also serves as the lock guarding it and the five per-section
     * lists below.
     */
    final ArrayList<W3FriendsListCellPresenter> allFriendPresenters;
    /**
     * Latest query typed. Background search tasks compare the query they captured with this field
     * and drop their results once it differs, ignoring case.
     */
    String searchQuery;
    /**
     * The five per-section lists are never edited in place. Each rebuild builds fresh lists and
     * swaps all five in under the allFriendPresenters lock, so readers holding that lock see one
     * consistent generation.
     */
    ArrayList<W3FriendsListCellPresenter> inAppFriendPresenters;
    ArrayList<W3FriendsListCellPresenter> facebookFriendPresenters;
    ArrayList<W3FriendsListCellPresenter> newAndRecentPresenters;
    ArrayList<W3FriendsListCellPresenter> activelyPlayingPresenters;
    ArrayList<W3FriendsListCellPresenter> onlinePresenters;
    /**
     * Set by compareAndSet in rebuildFriendsLists and cleared near the end of its background work.
     * A rebuild requested in between is dropped, not queued.
     */
    AtomicBoolean buildInProgress;
    /**
     * Username lookup results keyed by the exact query text, so a repeat of the same query skips
     * the server call.
     */
    Map<String, User> searchUserCache;
    /**
     * False until the first rebuild finishes. Until then updateSectionsList shows only a
     * full-screen loading cell, unless its caller passes true.
     */
    boolean friendsLoaded;
    ExceptionLogger exceptionLogger;
    W3FriendsListCellPresenterFactory friendsListCellPresenterFactory;
    Words2UserCenter userCenter;
    FacebookManager facebookManager;
    W2ContactsManager contactsManager;
    Words2ZTrackHelper trackHelper;
    W3SocialListEOSConfig socialListEosConfig;
    /**
     * Delay before the server username lookup, converted from the config's seconds, for example
     * 0.75 becomes 750 ms. Each keystroke restarts it.
     */
    long usernameSearchDelayMs;

    String source;
    /**
     * One shared cell for the server username lookup, reused for every query. Its state moves
     * between searching, a found user and no result.
     */
    W3FriendsListCellPresenter searchResultPresenter;
    boolean hasSearchHeader;
    boolean addSpacers;
    /**
     * Created lazily inside onPostExecute, which runs on the UI thread, so it posts the delayed
     * lookup to the main looper.
     */
    Handler handler;
    private boolean upperCaseHeaders;
    private Section offlineSection;
    private FriendsListInviteFriendsPresenter inviteFriendsPresenter;
    private Words2Application application;
    private W2ReferralsManager referralsManager;
    private W3FacebookSection facebookSection;
    private W3DiscoverSection discoverSection;
    private W3ReferralsSection referralsSection;
    private W3SmartMatchPresenter smartMatchPresenter;
    private W3EmptySearchResultsPresenter emptySearchResultsPresenter;
    private W3ReferralsCellSocialPresenter referralsCellPresenter;
    private W3CreateGamePresenter createGamePresenter;
    private W3FriendsListEOSConfig friendsListEosConfig;
    private W3ReferralsCellPresenterFactory referralsCellPresenterFactory;
    private W2SpacerPresenterFactory spacerPresenterFactory;
    private DiscoverManager discoverManager;

    /**
     * From the EOS friends-list config. When true, the Online section comes before New and Recent;
     * otherwise it comes after it.
     */
    private boolean orderingEnabled;
    private EventBus eventBus;

    private final Words2ConnectivityManager connectivityManager;

    /**
     * Wires the injected collaborators and tags every section and cell it owns with the "social"
     * screen. It sets the header from the EOS config and registers for two Facebook events and
     * connectivity changes, which onDestroy removes again.
     */
    @Inject
    public W3SocialListPresenter(Words2Application application,
                                 ExceptionLogger logger,
                                 W3SocialListView fragmentView,
                                 Words2UserCenter userCenter,
                                 W2ReferralsManager referralsManager,
                                 FacebookManager facebookManager,
                                 FriendsListInviteFriendsPresenter inviteFriendsPresenter,
                                 W3ReferralsCellPresenterFactory referralsCellPresenterFactory,
                                 W3FriendsListCellPresenterFactory friendsListCellPresenterFactory,
                                 W3DiscoverSection discoverSection,
                                 W3FacebookSection facebookSection,
                                 W3ReferralsSection referralsSection,
                                 W2ContactsManager contactsManager,
                                 W3SmartMatchPresenter smartMatchPresenter,
                                 W3CreateGamePresenter createGamePresenter,
                                 W3ReferralsCellSocialPresenter referralsCellPresenter,
                                 W3EmptySearchResultsPresenter emptySearchResultsPresenter,
                                 Words2ConnectivityManager connectivityManager,
                                 DiscoverManager discoverManager,
                                 Words2ZTrackHelper zTrackHelper,
                                 W3SocialListEOSConfig eosConfig,
                                 W3FriendsListEOSConfig friendsListEosConfig,
                                 EventBus eventBus,
                                 @Named("network_required_section") Section offlineSection,
                                 @Named("add_spacers") boolean addSpacers,
                                 @Named("has_search_header") boolean hasSearchHeader,
                                 @Named("upper_case_headers") boolean upperCaseHeaders,
                                 @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory) {
        super(fragmentView);
        this.friendsLoaded = false;
        this.allFriendPresenters = new ArrayList<>();
        this.inAppFriendPresenters = new ArrayList<>();
        this.facebookFriendPresenters = new ArrayList<>();
        this.newAndRecentPresenters = new ArrayList<>();
        this.activelyPlayingPresenters = new ArrayList<>();
        this.onlinePresenters = new ArrayList<>();
        this.buildInProgress = new AtomicBoolean(false);
        this.searchUserCache = new HashMap<>();

        this.application = application;
        this.exceptionLogger = logger;

        this.hasSearchHeader = hasSearchHeader;
        this.spacerPresenterFactory = spacerPresenterFactory;
        this.addSpacers = addSpacers;
        this.upperCaseHeaders = upperCaseHeaders;
        this.userCenter = userCenter;
        this.facebookManager = facebookManager;

        this.facebookSection = facebookSection;
        this.facebookSection.setFromScreen("social");
        this.discoverSection = discoverSection;
        this.discoverSection.setFromScreen("social");
        this.referralsManager = referralsManager;
        this.contactsManager = contactsManager;

        this.referralsSection = referralsSection;
        this.referralsSection.setFromScreen("social");
        this.smartMatchPresenter = smartMatchPresenter;
        this.smartMatchPresenter.setFromScreen("social");
        // The smart-match subtitle is resolved once, at construction, from the activity's
        // resources.
        this.smartMatchPresenter.setSubtitle(getActivity().getString(R.string.social_smart_match_section_subtitle));
        this.createGamePresenter = createGamePresenter;
        this.referralsCellPresenter = referralsCellPresenter;
        this.emptySearchResultsPresenter = emptySearchResultsPresenter;

        this.trackHelper = zTrackHelper;
        this.socialListEosConfig = eosConfig;
        this.mFragmentView.setHeaderText(this.socialListEosConfig.getHeaderTitle());
        this.mFragmentView.showHeader();
        this.friendsListEosConfig = friendsListEosConfig;
        this.connectivityManager = connectivityManager;
        this.inviteFriendsPresenter = inviteFriendsPresenter;
        this.referralsCellPresenterFactory = referralsCellPresenterFactory;
        this.friendsListCellPresenterFactory = friendsListCellPresenterFactory;

        // Presenter for cell used just to display search status
        this.searchResultPresenter = friendsListCellPresenterFactory.create(null, null, null, false, source);
        this.offlineSection = offlineSection;
        this.discoverManager = discoverManager;
        this.discoverManager.setFromScreen("social");
        this.eventBus = eventBus;
        this.eventBus.registerEvent(Event.Type.FACEBOOK_FRIENDS_SYNCED, this);
        this.eventBus.registerEvent(Event.Type.FACEBOOK_STATUS_CHANGED, this);

        //Init EOS config values
        this.orderingEnabled = this.friendsListEosConfig.isOrderingOn();
        // Math.round of the float gives an int, which is widened to long, for example 1.5 seconds
        // gives 1500.
        this.usernameSearchDelayMs = Math.round(this.socialListEosConfig.getUsernameSearchDelay() * 1000.0f);

        this.connectivityManager.addConnectivityListener(this, false /* fire if state transitions */);
    }

    /**
     * Each entry into the fragment starts a rebuild. If one is already running, this request is
     * ignored.
     */
    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        rebuildFriendsLists();
    }

    /**
     * Removes both registrations so the event bus and the connectivity manager stop calling into
     * this presenter after the view is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.eventBus.deregisterHandler(this);
        this.connectivityManager.removeConnectivityListener(this);
    }

    public boolean isConnected() {
        return this.connectivityManager.isConnected();
    }

    /**
     * Reassembles the section list from data already loaded, without a rebuild, and shows the
     * headers only while connected.
     */
    @Override
    public void onConnected() {
        updateSectionsList(false);
        this.mFragmentView.setHeadersVisibility(isConnected());
    }

    /**
     * Same handling as onConnected. isConnected is read again here rather than assumed false.
     */
    @Override
    public void onDisconnected() {
        updateSectionsList(false);
        this.mFragmentView.setHeadersVisibility(isConnected());
    }

    public List<RecyclerViewPresenter> getOfflineRecyclerViewPresenters() {
        return this.offlineSection.getPresenters();
    }

    /**
     * Clearing the query makes any search task still running see a mismatch, so it drops its
     * results.
     */
    public void onSearchClicked() {
        this.searchQuery = null;
        this.mFragmentView.showSearch();
    }

    /**
     * Clearing the query makes pending search callbacks stale. The normal section list is then
     * shown again.
     */
    public void onCancelClicked() {
        this.searchQuery = null;
        updateSectionsList(false);
    }

    /**
     * Search runs in two phases. First, a pool thread filters the local friend cells. Then, on the
     * UI thread, the filtered list is shown and a delayed server lookup is scheduled. Every step
     * checks that its captured query still matches the current one.
     */
    public void onSearchTextChanged(String query) {
        final String searchQuery = query;
        this.searchQuery = searchQuery;

        new AsyncTask<Void, Void, List<RecyclerViewPresenter>>() {
            @Override
            protected final List<RecyclerViewPresenter> doInBackground(Void[] params) {
                // Lowercased once so each friend's lowercase name and username can be matched with
                // plain contains.
                String loweredQuery = searchQuery.toLowerCase();
                List<RecyclerViewPresenter> results = new ArrayList<>();

                if (addSpacers) {
                    results.add(createSpacer(SpacerPosition.TOP));
                }

                if (hasSearchHeader) {
                    results.add(new AlphaHeaderPresenter(getLocalizedString(R.string.friends_search_header)));
                }

                // Held while iterating because a rebuild on another pool thread can clear and
                // refill this list.
                synchronized (allFriendPresenters) {
                    int size = allFriendPresenters.size();
                    int i = 0;
                    while (i < size) {
                        W3FriendsListCellPresenter friend = allFriendPresenters.get(i);
                        String friendName = friend.getDisplayNameLowercase();
                        String friendUsername = friend.getUsername().toLowerCase();
                        // An empty query matches every friend. Otherwise the display name, which
                        // may be null, or the username must contain the query; "ann" matches the
                        // username "joanna".
                        if (TextUtils.isEmpty(searchQuery) || ((friendName != null && friendName.contains(loweredQuery)) || friendUsername.contains(loweredQuery))) {
                            friend.setIsSearchResult(true);
                            friend.setFromScreen("social");
                            results.add(friend);
                        }
                        i++;
                    }
                }

                // Adds the cell for the server-side username search
                boolean performSearch = !TextUtils.isEmpty(searchQuery) && socialListEosConfig.isUsernameSearchEnabled();


                if (performSearch) {
                    searchResultPresenter.setFromScreen("social");
                    results.add(searchResultPresenter);
                    // The cell shows a searching state until the delayed lookup sets a user or the
                    // no-result state.
                    searchResultPresenter.setSearchingState();
                }

                // The final row before the bottom spacer is flagged when it is a friend cell. With
                // username search on, that is the shared lookup cell.
                if (!ListUtils.isEmpty(results)) {
                    RecyclerViewPresenter last = results.get(results.size() - 1);

                    if (last instanceof W3FriendsListCellPresenter) {
                        W3FriendsListCellPresenter presenter = (W3FriendsListCellPresenter) last;
                        presenter.setIsLastInSection(true);
                    }
                }

                if (addSpacers) {
                    results.add(createSpacer(SpacerPosition.BOTTOM));
                }

                return results;
            }

            @Override
            protected final void onPostExecute(final List<RecyclerViewPresenter> results) {
                // Publishes only while the view exists, this task's query is still current, and
                // the current query is non-empty.
                if (mFragmentView != null && searchQuery.equalsIgnoreCase(W3SocialListPresenter.this.searchQuery)) {
                    if (!TextUtils.isEmpty(W3SocialListPresenter.this.searchQuery)) {
                        mFragmentView.setSearchListContent(updatePresenters(results, W3SocialListPresenter.this.searchQuery), W3SocialListPresenter.this.searchQuery);
                    }
                }
                if (handler == null) {
                    handler = new Handler();
                }
                // A newer keystroke has replaced this query, so no lookup is scheduled for it.
                if (!searchQuery.equalsIgnoreCase(W3SocialListPresenter.this.searchQuery)) {
                    return;
                }
                // Cancels the lookup scheduled by an earlier keystroke. Typing "bo" then "bob"
                // within the delay therefore looks up only "bob".
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // A cached user is applied straight away, provided the query is still
                        // current, and no server call is made.
                        User foundUser = searchUserCache.get(searchQuery);

                        if (foundUser != null) {
                            if (searchQuery.equalsIgnoreCase(W3SocialListPresenter.this.searchQuery)) {
                                searchResultPresenter.setSearchResultUser(foundUser);
                            }
                            return;
                        }

                        AppModelCallback<User> callback = new AppModelCallback<User>() {
                            @Override
                            public final void onError(AppModelErrorCode errorCode, String detailedErrorMessage) {
                                // On failure, the shared cell is set to no result and the list is
                                // re-filtered. updatePresenters removes that cell and may switch
                                // to the empty-results layout.
                                if (mFragmentView != null && searchQuery.equalsIgnoreCase(W3SocialListPresenter.this.searchQuery) && !TextUtils.isEmpty(W3SocialListPresenter.this.searchQuery)) {
                                    searchResultPresenter.setNoResultState();
                                    mFragmentView.setSearchListContent(updatePresenters(results, searchQuery), searchQuery);
                                }
                            }

                            @Override
                            public final void onComplete(User user) {
                                // The result is cached even when the query has gone stale, so
                                // typing it again later hits the cache.
                                searchUserCache.put(searchQuery, user);

                                if (searchQuery.equalsIgnoreCase(W3SocialListPresenter.this.searchQuery)) {
                                    searchResultPresenter.setSearchResultUser(user);
                                }
                            }
                        };

                        try {
                            userCenter.searchUser(searchQuery, callback);
                        } catch (UserNotFoundException ex) {
                            // Not-found is routed through onError with a null code, so both
                            // failure kinds update the view the same way.
                            callback.onError((AppModelErrorCode) null, ex.getMessage());
                        }
                    }
                }, usernameSearchDelayMs);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Pushes the source to the two long-lived presenters. Friend cells built later receive it from
     * the field when they are created.
     */
    public void setSource(String source) {
        this.source = source;
        this.searchResultPresenter.setSource(source);
        this.inviteFriendsPresenter.setSource(source);
    }

    private RecyclerViewPresenter createSpacer(SpacerPosition spacerPosition) {
        return this.spacerPresenterFactory.create(spacerPosition);
    }

    /**
     * Reads from the application's resources and upper-cases the text when the injected flag asks
     * for it.
     */
    private String getLocalizedString(@StringRes int resId) {
        String text = this.application.getString(resId);
        if (this.upperCaseHeaders) {
            text = text.toUpperCase();
        }
        return text;
    }

    /**
     * Assembles the full list under the allFriendPresenters lock, then hands it to the view on the
     * UI thread. It can be called from worker threads (the rebuild task) and from connectivity
     * callbacks.
     */
    @WorkerThread
    public void updateSectionsList(boolean onlyIfPreviouslyEmpty) {
        List<RecyclerViewPresenter> list = new ArrayList<>();
        synchronized (allFriendPresenters) {
        // Passing true skips the friendsLoaded check. The rebuild task does this right after
        // publishing its lists.
        if (this.friendsLoaded || onlyIfPreviouslyEmpty) {
            SpacerPosition spacerPosition;
            // Discover cells lead the list, with their own top spacer, only when discover is
            // enabled and the section has cells.
            if (this.discoverManager.isDiscoverEnabled()) {
                List<RecyclerViewPresenter> discoverPresenters = this.discoverSection.getPresenters();
                if (discoverPresenters.size() > 0) {
                    if (this.addSpacers) {
                        list.add(createSpacer(SpacerPosition.TOP));
                    }
                    list.addAll(discoverPresenters);
                }
            }

            // Holds the spacer kind for the next friend section: TOP for the first, BETWEEN
            // afterwards. With Online and Actively Playing both present, Online gets TOP and
            // Actively Playing gets BETWEEN.
            SpacerPosition spacerPosition2 = SpacerPosition.TOP;
            // With ordering on, Online is placed here, before New and Recent. The branch at 434
            // places it after instead, so Online appears only once.
            if (this.orderingEnabled && !ListUtils.isEmpty(this.onlinePresenters)) {
                if (this.addSpacers) {
                    list.add(createSpacer(spacerPosition2));
                    spacerPosition2 = SpacerPosition.BETWEEN;
                }
                list.add(new AlphaHeaderPresenter(getLocalizedString(R.string.friends_item_online)));
                int size = this.onlinePresenters.size();
                int i = 0;
                while (i < size) {
                    W3FriendsListCellPresenter recyclerViewPresenter = this.onlinePresenters.get(i);
                    // Only the final row of each section is flagged; for three rows, only index 2.
                    recyclerViewPresenter.setIsLastInSection(i == size - 1);
                    recyclerViewPresenter.setFromScreen("social");
                    list.add(recyclerViewPresenter);
                    i++;
                }
            }
            if (!ListUtils.isEmpty(this.newAndRecentPresenters)) {
                if (this.addSpacers) {
                    list.add(createSpacer(spacerPosition2));
                    spacerPosition = SpacerPosition.BETWEEN;
                } else {
                    spacerPosition = spacerPosition2;
                }
                // Unlike the other section headers, this one also receives the section's row
                // count.
                list.add(new AlphaHeaderPresenter(getLocalizedString(R.string.friends_item_new_and_recent), this.newAndRecentPresenters.size()));
                int size = this.newAndRecentPresenters.size();
                spacerPosition2 = spacerPosition;
                for (int i = 0; i < size; i++) {
                    W3FriendsListCellPresenter recyclerViewPresenter = this.newAndRecentPresenters.get(i);
                    recyclerViewPresenter.setIsLastInSection(i == size - 1);
                    recyclerViewPresenter.setFromScreen("social");
                    list.add(recyclerViewPresenter);
                }
            }
            if (!this.orderingEnabled && !ListUtils.isEmpty(this.onlinePresenters)) {
                if (this.addSpacers) {
                    list.add(createSpacer(spacerPosition2));
                    spacerPosition2 = SpacerPosition.BETWEEN;
                }
                list.add(new AlphaHeaderPresenter(getLocalizedString(R.string.friends_item_online)));
                int size = this.onlinePresenters.size();
                for (int i = 0; i < size; i++) {
                    W3FriendsListCellPresenter recyclerViewPresenter = this.onlinePresenters.get(i);
                    recyclerViewPresenter.setIsLastInSection(i == size - 1);
                    recyclerViewPresenter.setFromScreen("social");
                    list.add(recyclerViewPresenter);
                }
            }
            if (!ListUtils.isEmpty(this.activelyPlayingPresenters)) {
                if (this.addSpacers) {
                    list.add(createSpacer(spacerPosition2));
                    spacerPosition2 = SpacerPosition.BETWEEN;
                }
                list.add(new AlphaHeaderPresenter(getLocalizedString(R.string.friends_item_actively_playing)));
                int size = this.activelyPlayingPresenters.size();
                for (int i = 0; i < size; i++) {
                    W3FriendsListCellPresenter recyclerViewPresenter = this.activelyPlayingPresenters.get(i);
                    recyclerViewPresenter.setIsLastInSection(i == size - 1);
                    recyclerViewPresenter.setFromScreen("social");
                    list.add(recyclerViewPresenter);
                }
            }

            // Referral and Facebook cells are appended whatever they contain. An empty section
            // simply adds nothing.
            list.addAll(this.referralsSection.getPresenters());
            list.addAll(this.facebookSection.getPresenters());

            if (this.addSpacers) {
                list.add(createSpacer(SpacerPosition.BOTTOM));
            }
            // Smart match and create game always close the loaded list, after the bottom spacer.
            list.add(this.smartMatchPresenter);
            this.smartMatchPresenter.setDivider(DefaultPresenter$Divider.Partial);
            list.add(this.createGamePresenter);

            if (this.addSpacers) {
                list.add(createSpacer(SpacerPosition.BOTTOM));
            }
        } else {
            // Before the first rebuild finishes, the list is a single full-screen loading cell.
            list.add(new FullScreenLoadingPresenter());
        }
        }
        // The view is only updated while it exists and is visible.
        if (this.mFragmentView != null && isVisible()) {
            if (ListUtils.isEmpty(list)) {
                if (this.addSpacers) {
                    list.add(createSpacer(SpacerPosition.TOP));
                }
                list.add(this.inviteFriendsPresenter);
                if (this.addSpacers) {
                    list.add(createSpacer(SpacerPosition.BOTTOM));
                }
            }
            // Posted to the UI thread because this may run on a pool thread. The view is checked
            // again because it can be cleared before the runnable runs.
            UIUtils.runOnUIThread(() -> {
                if (mFragmentView != null) {
                    mFragmentView.setSocialListContent(list);
                }
            });
        }
    }

    /**
     * Either Facebook event refreshes the inviteable friends and rebuilds, started on the UI
     * thread.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case FACEBOOK_FRIENDS_SYNCED:
            case FACEBOOK_STATUS_CHANGED:
                UIUtils.runOnUIThreadImmediate(() -> refreshInviteableFriends(this));
                break;
            default:
                break;
        }
    }

    /**
     * With a valid Facebook session, fetches inviteable friends (minus the selector's excluded
     * IDs) and rebuilds only on success; a failure leaves the lists as they are. Without a
     * session, it rebuilds directly.
     */
    public static void refreshInviteableFriends(final W3SocialListPresenter presenter) {
        if (presenter.facebookManager.isSessionValid()) {
            presenter.facebookManager.getInviteableFriends(new FacebookListener() {
                @Override
                public final void onSuccess() {
                    presenter.rebuildFriendsLists();
                }

                @Override
                public final void onFailure() {
                }
            }, presenter.application.getMultiFriendSelectorManager().getExcludedIDs());
            return;
        }
        presenter.rebuildFriendsLists();
    }

    /**
     * compareAndSet lets a single build start. The first updateSectionsList call shows the current
     * lists, or the loading cell before the first load, while the background task gathers friends.
     */
    final void rebuildFriendsLists() {
        if (this.buildInProgress.compareAndSet(false, true)) {
            updateSectionsList(false);
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected final Void doInBackground(Void[] params) {
                    // allFriendPresenters is locked because the search task reads it on another
                    // pool thread. The per-section lists are filled locally and published under
                    // the same lock.
                    synchronized (allFriendPresenters) {
                        // Cleared at once, so a search run during the rebuild sees no friends
                        // until the new set is published.
                        allFriendPresenters.clear();
                    }
                    ArrayList<W3FriendsListCellPresenter> facebookFriendPresenters = new ArrayList<>();
                    ArrayList<W3FriendsListCellPresenter> inAppFriendPresenters = new ArrayList<>();
                    ArrayList<W3FriendsListCellPresenter> newAndRecentPresenters = new ArrayList<>();
                    ArrayList<W3FriendsListCellPresenter> activelyPlayingPresenters = new ArrayList<>();
                    ArrayList<W3FriendsListCellPresenter> onlinePresenters = new ArrayList<>();
                    Thread.currentThread().setName("FriendsListFragment_buildSortAndDisplayLists");
                    // User ids already given a cell, so a Facebook app friend is not added again
                    // from contacts or recent opponents.
                    LongSparseArray<Boolean> userIdToBooleanMap = new LongSparseArray();
                    W3FriendsListCellPresenter friendPresenter;
                    if (facebookManager.isSessionValid()) {
                        List<FacebookFriend> facebookAppFriendsList = facebookManager.getCurrentFacebookUser().getAppFriends();
                        List<FacebookFriend> facebookFriendsList = facebookManager.getCurrentFacebookUser().getFacebookFriends();
                        // Every Facebook friend gets a cell with no User attached. These cells are
                        // kept apart from the in-app list and reach only the search list.
                        if (facebookFriendsList != null) {
                            for (FacebookFriend friend : facebookFriendsList) {
                                facebookFriendPresenters.add(friendsListCellPresenterFactory.create(null, friend, null, false, source));
                            }
                        }
                        if (facebookAppFriendsList != null) {
                            for (FacebookFriend appFriend : facebookAppFriendsList) {
                                try {
                                    // Maps the Facebook id to a user id through the user center's
                                    // cache. App friends that are not found are skipped without
                                    // logging.
                                    long friendUserId = userCenter.getCachedFacebookUserUserId(appFriend.getFacebookId());
                                    friendPresenter = createFriendCellPresenter(friendUserId);
                                    // Skipped when the user is the coach, blocked, unknown, or
                                    // already added.
                                    if (!(friendPresenter == null || userIdToBooleanMap.get(friendUserId, Boolean.valueOf(false)).booleanValue())) {
                                        userIdToBooleanMap.put(friendUserId, true);
                                        friendPresenter.setFromScreen("social");
                                        inAppFriendPresenters.add(friendPresenter);
                                    }
                                } catch (UserNotFoundException e) {
                                }
                            }
                        }
                    }

                    List<User> allAppContactsUsers = contactsManager.getAllAppContactsUsers();
                    if (!ListUtils.isEmpty(allAppContactsUsers)) {
                        for (User contact : allAppContactsUsers) {
                            long contactId = contact.getUserId();
                            friendPresenter = createFriendCellPresenter(contact.getUserId());
                            if (!(friendPresenter == null || userIdToBooleanMap.get(contactId, Boolean.valueOf(false)).booleanValue())) {
                                userIdToBooleanMap.put(contactId, true);
                                friendPresenter.setFromScreen("social");
                                inAppFriendPresenters.add(friendPresenter);
                            }
                        }
                    }

                    // Recent opponents get cells built directly by the factory, with no Facebook
                    // friend, and skip ids already added from Facebook or contacts. Coach and
                    // blocked ids are filtered here just as in createFriendCellPresenter.
                    for (Long userId : userCenter.getRecentOpponents()) {
                        long recent = userId.longValue();
                        if (!Words2Config.isWordsCoachId(recent) && !userCenter.isBlockingOrBlockedByUser(recent)) {
                            try {
                                User user = userCenter.getUser(recent);
                                if (!userIdToBooleanMap.get(recent, Boolean.valueOf(false)).booleanValue()) {
                                    W3FriendsListCellPresenter recentsCellPresenter = friendsListCellPresenterFactory.create(user, null, null, true, source);
                                    recentsCellPresenter.setFromScreen("social");
                                    inAppFriendPresenters.add(recentsCellPresenter);
                                }
                            } catch (UserNotFoundException e) {
                                exceptionLogger.caughtException(e);
                            }
                        }
                    }

                    // Actively playing ids are split by the badge list. With ids [5, 7] and badges
                    // [7], user 7 goes to New and Recent and user 5 to Actively Playing.
                    List<Long> activelyPlayingFriendIds = userCenter.getActivelyPlayingFriends(false);
                    List<Long> childrenNeedingBadgePlay = userCenter.getUserIdsToBadge(false);

                    for (Long friendId : activelyPlayingFriendIds) {
                        long activelyPlayingFriendId = friendId.longValue();
                        W3FriendsListCellPresenter activePresenter = createFriendCellPresenter(activelyPlayingFriendId);
                        if (activePresenter != null) {
                            if (childrenNeedingBadgePlay.contains(activelyPlayingFriendId)) {
                                activePresenter.setFromScreen("social");
                                activePresenter.setBadged(childrenNeedingBadgePlay.contains(activelyPlayingFriendId));
                                activePresenter.setIsNewAndReturning(true);
                                newAndRecentPresenters.add(activePresenter);
                            } else {
                                activelyPlayingPresenters.add(activePresenter);
                                activePresenter.setIsActivelyPlaying(true);
                            }
                        }
                    }

                    for (User onlineFriend : userCenter.getOnlineFriends()) {
                        friendPresenter = createFriendCellPresenter(onlineFriend.getUserId());
                        if (friendPresenter != null) {
                            friendPresenter.setFromScreen("social");
                            onlinePresenters.add(friendPresenter);
                        }
                    }

                    // Drops actively playing cells that are equal to an online cell, using the
                    // cell presenter class's equals.
                    activelyPlayingPresenters.removeAll(onlinePresenters);

                    // Search sees in-app and Facebook cells together, sorted by display name.
                    synchronized (allFriendPresenters) {
                        allFriendPresenters.addAll(inAppFriendPresenters);
                        allFriendPresenters.addAll(facebookFriendPresenters);
                        Collections.sort(allFriendPresenters, (lhs, rhs) -> compareByDisplayName(lhs, rhs));
                    }
                    // These lists are still local to this task, so they are sorted outside the
                    // lock.
                    Collections.sort(facebookFriendPresenters, (lhs, rhs) -> compareByDisplayName(lhs, rhs));
                    // The comparator asks the user center about active games for each pair
                    // compared.
                    Collections.sort(activelyPlayingPresenters, (lhs, rhs) -> compareByActiveGameThenName(W3SocialListPresenter.this, lhs, rhs));
                    Collections.sort(newAndRecentPresenters, (lhs, rhs) -> compareByDisplayName(lhs, rhs));
                    Collections.sort(inAppFriendPresenters, (lhs, rhs) -> compareByDisplayName(lhs, rhs));
                    // All five section lists are swapped in together, so updateSectionsList never
                    // mixes old and new generations.
                    synchronized (allFriendPresenters) {
                        W3SocialListPresenter.this.facebookFriendPresenters = facebookFriendPresenters;
                        W3SocialListPresenter.this.inAppFriendPresenters = inAppFriendPresenters;
                        W3SocialListPresenter.this.newAndRecentPresenters = newAndRecentPresenters;
                        W3SocialListPresenter.this.activelyPlayingPresenters = activelyPlayingPresenters;
                        W3SocialListPresenter.this.onlinePresenters = onlinePresenters;
                    }

                    trackHelper.countFlowsCreateGame("social", null, "viewed", "actively_playing", null, String.valueOf(activelyPlayingPresenters.size()), null);
                    trackHelper.countFlowsCreateGame("social", null, "viewed", "new_and_returned", null, String.valueOf(newAndRecentPresenters.size()), null);
                    trackHelper.countFlowsCreateGame("social", null, "viewed", "online_now", null, String.valueOf(onlinePresenters.size()), null);
                    // The lists are published before friendsLoaded is set. Badges are marked seen
                    // only after they were read into the sections.
                    friendsLoaded = true;
                    userCenter.markBadgedUsersAsSeen();
                    // Cleared before the final list update, so a rebuild requested from here on
                    // starts a fresh build.
                    buildInProgress.set(false);

                    updateSectionsList(true);
                    return null;
                }

                @Override
                protected final void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    if (mFragmentView != null) {
                        mFragmentView.setFriendsCountText(getFriendsCountText());
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Returns null for the coach, for blocked users, and for users the user center cannot find;
     * not-found is logged. A Facebook friend is attached only with a valid session and a positive
     * Facebook id. In that case, the username shown is set to the display name.
     */
    private W3FriendsListCellPresenter createFriendCellPresenter(long userId) {

        W3FriendsListCellPresenter presenter = null;
        if (Words2Config.isWordsCoachId(userId) || this.userCenter.isBlockingOrBlockedByUser(userId)) {
            return presenter;
        }

        try {
            User nonWordsFriendUser = this.userCenter.getUser(userId);
            if (!this.facebookManager.isSessionValid() || nonWordsFriendUser.getFacebookId() <= 0L) {
                presenter = this.friendsListCellPresenterFactory.create(nonWordsFriendUser, null, null, true, source);
            } else {
                FacebookFriend friend = this.facebookManager.getCurrentFacebookUser().getFacebookAppFriendById(nonWordsFriendUser.getFacebookId());

                presenter = this.friendsListCellPresenterFactory.create(nonWordsFriendUser, friend, null, true, source);
                presenter.setFromScreen("social");
                presenter.setUsername(nonWordsFriendUser.getDisplayName());
                if (friend != null) {
                    presenter.setUser(nonWordsFriendUser);
                }
            }
        } catch (UserNotFoundException e) {
            this.exceptionLogger.caughtException(e);
            presenter = null;
        }
        return presenter;
    }

    /**
     * Friends with no active game sort first: if only rhs has one, the result is -1, so lhs goes
     * first. Among equals, badged cells precede unbadged ones, then the default-locale Collator
     * orders the lowercase display names.
     */
    public static int compareByActiveGameThenName(W3SocialListPresenter presenter, W3FriendsListCellPresenter lhs, W3FriendsListCellPresenter rhs) {
        boolean lhsActive = true;
        String chunk1 = lhs.getDisplayNameLowercase();
        String chunk2 = rhs.getDisplayNameLowercase();
        Collator collator = Collator.getInstance();
        boolean lhsActiveGame = presenter.userCenter.hasActiveGameAgainst(lhs.getUserId());
        boolean rhsActiveGame = presenter.userCenter.hasActiveGameAgainst(rhs.getUserId());
        if (lhsActiveGame != rhsActiveGame) {
            if (!lhsActiveGame) {
                lhsActive = false;
            }
            return !lhsActive ? -1 : 1;
        } else {
            if (lhs.getBadged()) {
                if (rhs.getBadged()) {
                    return collator.compare(chunk1, chunk2);
                }
                return -1;
            }
            return !rhs.getBadged() ? collator.compare(chunk1, chunk2) : 1;
        }
    }

    /**
     * Orders cells with the default-locale Collator applied to their lowercase display names.
     */
    public static int compareByDisplayName(W3FriendsListCellPresenter lhs, W3FriendsListCellPresenter rhs) {
        String chunk1 = lhs.getDisplayNameLowercase();
        String chunk2 = rhs.getDisplayNameLowercase();
        Collator collator = Collator.getInstance();
        UIUtils.replaceSimilarLetters(chunk1);
        UIUtils.replaceSimilarLetters(chunk2);
        return collator.compare(chunk1, chunk2);
    }


    /**
     * Size of the last published in-app list. It is zero before the first rebuild.
     */
    public int getInAppFriendsCount() {
        return this.inAppFriendPresenters.size();
    }

    /**
     * Shows the in-app friend count as a number, for example "4", or the no-friends string when it
     * is zero.
     */
    public String getFriendsCountText() {
        if (getInAppFriendsCount() > 0) {
            return Integer.toString(getInAppFriendsCount());
        }
        return this.mFragmentView.getActivity().getString(R.string.social_friends_count_text_no_friends);
    }

    /**
     * Removes friend cells in the NO_RESULT state, which is the lookup cell after a failed search.
     * When only scaffolding remains for a non-empty query, it returns the empty-results layout
     * instead.
     */
    public List<RecyclerViewPresenter> updatePresenters(List<RecyclerViewPresenter> results, String query) {
        Iterator<RecyclerViewPresenter> iterator = results.iterator();
        while (iterator.hasNext()) {
            RecyclerViewPresenter presenter = iterator.next();
            // The view-holder class check picks out friend cells before the cast and the state
            // test.
            if (presenter.getViewHolderClass().equals(W3FriendsListCellViewHolder.class) && ((W3FriendsListCellPresenter) presenter).getState().equals(W3FriendsListCellPresenter.State.NO_RESULT)) {
                iterator.remove();
            }
        }
        // With no rows beyond the spacers and search header, the list counts as having no real
        // matches. For example, with spacers and
        // a search header on, the top spacer, header and bottom spacer make three rows and no
        // friend cell. The list is then replaced, not appended to.
        if (results.size() <= (addSpacers ? 2 : 0) + (hasSearchHeader ? 1 : 0) && !TextUtils.isEmpty(query)) {
            results = new ArrayList();
            results.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
            results.add(this.emptySearchResultsPresenter);
            // The referrals cell and bottom spacer are added only when the referrals manager
            // reports it did not show its own cell.
            if (!this.referralsManager.showCellIfAppropriate()) {
                results.add(this.referralsCellPresenter);
                results.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
            }
        }
        return results;
    }
}
