/*
 * Drives the social screen's recycler lists: a sectioned friends view and a search view, both
 * passed to the W3SocialListView as lists of cell presenters. buildFriendsLists gathers Facebook
 * friends, contacts, recent opponents, actively playing and online users on a pool thread. It
 * sorts them, swaps the shared lists in under the allFriendsPresenters lock and then calls
 * updateSectionsList, which lays out spacers, headers and sections and hands the result to the
 * view on the UI thread. Search text goes through updateSearchResults, which filters
 * allFriendsPresenters in the background and then debounces a remote username lookup through a
 * Handler. Facebook events and connectivity changes re-enter these same paths, and onDestroy
 * removes the listeners the constructor registers.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.wwf3.ui.social.celldata.W3EmptySearchResultsPresenter;
import com.meldelix.wwf3.ui.social.celldata.W3ReferralsCellSocialPresenter;
import com.meldelix.wwf3.ui.social.celldata.W3SmartMatchPresenter;
import com.meldelix.wwf3.ui.social.celldata.W3ReferralsSection;
import com.meldelix.wwf3.ui.social.celldata.W3FacebookSection;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.WorkerThread;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.facebook.share.model.GameRequestContent;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter$Divider;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.FacebookTaxonomyHelper;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.ui.FacebookInviteNavigator;
import com.meldelix.words2.facebook.ui.FacebookInviteNavigatorData;
import com.meldelix.wwf3.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.words2.ui.friendslist.AlphaHeaderPresenter;
import com.meldelix.words2.ui.friendslist.FriendsListInviteFriendsPresenter;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3SpacerPresenter;
import com.meldelix.wwf3.discover.ui.W3DiscoverSection;
import com.meldelix.wwf3.ui.friendslist.W3FriendsListCellPresenter;
import com.meldelix.wwf3.ui.friendslist.W3FriendsListCellPresenterFactory;
import com.meldelix.wwf3.ui.friendslist.W3FriendsListCellViewHolder;
import com.meldelix.wwf3.ui.friendslist.W3ReferralsCellPresenterFactory;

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

public class W3SocialListPresenter extends BaseFragmentPresenter<W3SocialListView>
        implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener {
    /**
     * From-screen tag given to the sections, manager and cell presenters this class configures,
     * and the source label sent with each tracking count after a build.
     */
    private static final String SOURCE_SOCIAL = "social";

    @NonNull
    private final Words2ConnectivityManager connectivityManager;
    @NonNull
    private W3SocialListEOSConfig socialListEOSConfig;
    @NonNull
    private FriendsListOrderingEOSConfig orderingEOSConfig;
    /**
     * This list is shared by the search task and the build task; every access to it is
     * synchronized on the list itself. The other presenter lists are filled by the build task and
     * swapped in under the same lock.
     */
    private final ArrayList<W3FriendsListCellPresenter> allFriendsPresenters = new ArrayList<>();

    /**
     * In-app friends from Facebook app friends, contacts and recent opponents, sorted by display
     * name. Its size is the number shown by getFriendsCountText. Each build replaces the whole
     * list rather than editing it.
     */
    private ArrayList<W3FriendsListCellPresenter> inAppFriendsPresenters = new ArrayList<>();

    /**
     * Every Facebook friend of the session user, sorted by display name during each build.
     */
    private ArrayList<W3FriendsListCellPresenter> facebookFriendsPresenters = new ArrayList<>();

    /**
     * Actively playing friends whose ids are in the badge list; rendered under the New & Recent
     * header by getNewAndRecentPresenters.
     */
    private ArrayList<W3FriendsListCellPresenter> newAndRecentPresenters = new ArrayList<>();

    /**
     * Actively playing friends not in the badge list and not in the online list, ordered by
     * compareByGameAndBadge.
     */
    private ArrayList<W3FriendsListCellPresenter> activelyPlayingPresenters = new ArrayList<>();

    /**
     * Online friends, rendered under the Online header in the order the user center returned them;
     * this list is not sorted.
     */
    private ArrayList<W3FriendsListCellPresenter> onlinePresenters = new ArrayList<>();

    /**
     * Guards buildFriendsLists so at most one build task runs at a time; claimed by compareAndSet
     * and cleared at the end of the task.
     */
    private AtomicBoolean isBuilding = new AtomicBoolean(false);
    /**
     * Remote username lookups keyed by the exact query string, so "Bob" and "bob" are separate
     * entries. Only successful lookups are stored, and entries are never removed here.
     */
    private Map<String, User> userCache = new HashMap<>();
    @NonNull
    private FriendsListInviteFriendsPresenter inviteFriendsPresenter;
    @NonNull
    private W3ReferralsCellPresenterFactory referralsCellPresenterFactory;
    @NonNull
    private W3FriendsListCellPresenterFactory friendsListCellPresenterFactory;
    /**
     * Single reusable cell for the remote username lookup. It is switched between searching,
     * result and no-result states and appended after the matching friends in search results.
     */
    @NonNull
    private W3FriendsListCellPresenter searchUserPresenter;
    @NonNull
    private Words2Application application;
    @NonNull
    private Section offlineSection;
    @NonNull
    private ExceptionLogger exceptionLogger;
    @NonNull
    private Words2UserCenter userCenter;
    @NonNull
    private FacebookManager facebookManager;
    @NonNull
    private W3FacebookSection facebookSection;
    @NonNull
    private W2ReferralsManager referralsManager;
    @NonNull
    private W2ContactsManager contactsManager;
    @NonNull
    private W3DiscoverSection discoverSection;
    @NonNull
    private DiscoverManager discoverManager;
    @NonNull
    private W3ReferralsSection referralsSection;
    @NonNull
    private W3SmartMatchPresenter smartMatchPresenter;
    @NonNull
    private W3CreateGamePresenter createGamePresenter;
    @NonNull
    private W3ReferralsCellSocialPresenter referralsCellPresenter;
    @NonNull
    private FacebookInviteNavigator inviteNavigator;
    @NonNull
    private FacebookTaxonomyHelper taxonomyHelper;
    @NonNull
    private EventBus eventBus;
    @NonNull
    private Words2ZTrackHelper trackHelper;
    /**
     * When true, the search list starts with a header row, and updatePresenters counts it as one
     * fixed row.
     */
    private boolean hasSearchHeader;
    /**
     * When true, spacer rows frame the lists, and updatePresenters counts them as two fixed rows
     * in search results.
     */
    private boolean addSpacers;
    @NonNull
    private W2SpacerPresenterFactory spacerFactory;
    @NonNull
    private W3EmptySearchResultsPresenter emptySearchResultsPresenter;

    /**
     * Upper-cases every header string built by getHeaderText.
     */
    private boolean upperCaseHeaders;
    /**
     * Latest typed query. Async results are shown only while their query still equals it, ignoring
     * case. Set to null when the search UI opens or is cancelled.
     */
    @Nullable
    private String searchQuery;
    /**
     * Passed to every cell the factory creates after setSource is called.
     */
    @Nullable
    private String source;
    /**
     * Created lazily in the first search onPostExecute, on the main thread. Its queue holds at
     * most one pending username lookup, because each new post first clears it.
     */
    @Nullable
    private Handler handler;
    /**
     * Debounce delay in milliseconds before a remote username lookup starts.
     */
    private long searchDelayMillis;
    /**
     * False until the first build task finishes; until then updateSectionsList shows only the
     * full-screen loading cell.
     */
    private boolean friendsLoaded;

    /**
     * Wires the injected collaborators and tags each section with the social source. It sets up
     * the header from the EOS config and registers for two Facebook event types and for
     * connectivity changes; onDestroy undoes both registrations.
     */
    @Inject
    public W3SocialListPresenter(@NonNull Words2Application application,
            @NonNull ExceptionLogger exceptionLogger,
            @NonNull W3SocialListView view,
            @NonNull Words2UserCenter userCenter,
            @NonNull W2ReferralsManager referralsManager,
            @NonNull FacebookManager facebookManager,
            @NonNull FriendsListInviteFriendsPresenter inviteFriendsPresenter,
            @NonNull W3ReferralsCellPresenterFactory referralsCellPresenterFactory,
            @NonNull W3FriendsListCellPresenterFactory friendsListCellPresenterFactory,
            @NonNull W3DiscoverSection discoverSection,
            @NonNull W3FacebookSection facebookSection,
            @NonNull W3ReferralsSection referralsSection,
            @NonNull W2ContactsManager contactsManager,
            @NonNull W3SmartMatchPresenter smartMatchPresenter,
            @NonNull W3CreateGamePresenter createGamePresenter,
            @NonNull W3ReferralsCellSocialPresenter referralsCellPresenter,
            @NonNull W3EmptySearchResultsPresenter emptySearchResultsPresenter,
            @NonNull Words2ConnectivityManager connectivityManager,
            @NonNull DiscoverManager discoverManager,
            @NonNull Words2ZTrackHelper trackHelper,
            @NonNull W3SocialListEOSConfig socialListEOSConfig,
            @NonNull FriendsListOrderingEOSConfig orderingEOSConfig,
            @NonNull EventBus eventBus,
            @NonNull FacebookInviteNavigator inviteNavigator,
            @NonNull FacebookTaxonomyHelper taxonomyHelper,
            @NonNull @Named("network_required_section") Section offlineSection,
            @Named("add_spacers") boolean addSpacers,
            @Named("has_search_header") boolean hasSearchHeader,
            @Named("upper_case_headers") boolean upperCaseHeaders,
            @NonNull @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory) {
        super(view);

        this.application = application;
        this.exceptionLogger = exceptionLogger;
        this.hasSearchHeader = hasSearchHeader;
        this.spacerFactory = spacerFactory;
        this.addSpacers = addSpacers;
        this.upperCaseHeaders = upperCaseHeaders;
        this.userCenter = userCenter;
        this.facebookManager = facebookManager;
        this.facebookSection = facebookSection;
        this.facebookSection.setFromScreen(W3SocialListPresenter.SOURCE_SOCIAL);
        this.discoverSection = discoverSection;
        this.discoverSection.setFromScreen(W3SocialListPresenter.SOURCE_SOCIAL);
        this.referralsManager = referralsManager;
        this.contactsManager = contactsManager;
        this.referralsSection = referralsSection;
        this.referralsSection.setFromScreen(W3SocialListPresenter.SOURCE_SOCIAL);
        this.smartMatchPresenter = smartMatchPresenter;
        this.smartMatchPresenter.setFromScreen(W3SocialListPresenter.SOURCE_SOCIAL);
        // Reads a string through getActivity(), so the activity must already be reachable while
        // the presenter is being constructed.
        this.smartMatchPresenter.setSubtitle(getActivity().getString(R.string.social_smart_match_section_subtitle));
        this.createGamePresenter = createGamePresenter;
        this.referralsCellPresenter = referralsCellPresenter;
        this.emptySearchResultsPresenter = emptySearchResultsPresenter;
        this.trackHelper = trackHelper;
        this.socialListEOSConfig = socialListEOSConfig;
        // The header title comes from the remote EOS config rather than a string resource.
        mFragmentView.setHeaderText(this.socialListEOSConfig.getHeaderTitle());
        mFragmentView.showHeader();
        this.orderingEOSConfig = orderingEOSConfig;
        this.connectivityManager = connectivityManager;
        this.inviteFriendsPresenter = inviteFriendsPresenter;
        this.referralsCellPresenterFactory = referralsCellPresenterFactory;
        this.friendsListCellPresenterFactory = friendsListCellPresenterFactory;
        // Built while source is still null; setSource later pushes the real value into this cell.
        this.searchUserPresenter = friendsListCellPresenterFactory.create(null, null, null, false, source);
        this.offlineSection = offlineSection;
        this.discoverManager = discoverManager;
        this.discoverManager.setFromScreen(W3SocialListPresenter.SOURCE_SOCIAL);
        this.inviteNavigator = inviteNavigator;
        this.taxonomyHelper = taxonomyHelper;
        this.eventBus = eventBus;
        this.eventBus.registerEvent(Event.Type.FACEBOOK_FRIENDS_SYNCED, this);
        this.eventBus.registerEvent(Event.Type.FACEBOOK_STATUS_CHANGED, this);

        // The config gives seconds. For example, 0.75 becomes Math.round(750.0f) = 750 ms.
        searchDelayMillis = Math.round(this.socialListEOSConfig.getUsernameSearchDelay() * 1000.0F);
        this.connectivityManager.addConnectivityListener(this, false);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // Each entry into the fragment requests a rebuild; if a build is already running, the call
        // does nothing.
        buildFriendsLists();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both registrations are dropped so no event or connectivity callback reaches a destroyed
        // view.
        eventBus.deregisterHandler(this);
        connectivityManager.removeConnectivityListener(this);
    }

    public boolean isConnected() {
        return connectivityManager.isConnected();
    }

    @Override
    public void onConnected() {
        // Connectivity changes only re-lay out the existing lists and toggle the headers; no
        // friend data is fetched again.
        updateSectionsList(false);
        mFragmentView.setHeadersVisibility(isConnected());
    }

    @Override
    public void onDisconnected() {
        updateSectionsList(false);
        mFragmentView.setHeadersVisibility(isConnected());
    }

    /**
     * Rows shown in place of the social list when there is no network, supplied by the injected
     * offline section.
     */
    public List<RecyclerViewPresenter> getOfflineRecyclerViewPresenters() {
        return offlineSection.getPresenters();
    }

    /**
     * The search button has been clicked so show the search UI
     */
    public void onSearchClicked() {
        // Reset the search query when the seach UI is shown
        searchQuery = null;
        mFragmentView.showSearch();
    }

    /**
     * Cancel button has been clicked, go back to the normal view
     */
    public void onCancelClicked() {
        // Reset the search query when canceling the search UI
        searchQuery = null;
        // Rebuilds the normal list without resorting; before the first build finishes, this yields
        // the loading cell.
        updateSectionsList(false);
    }

    /**
     * The user has entered text in the search box
     * @param query
     */
    public void onSearchTextChanged(String query) {
        // The query is stored before the task starts, so when results arrive they can be checked
        // against the newest text.
        searchQuery = query;
        updateSearchResults(query);
    }

    public void setSource(@Nullable String source) {
        // Only the search cell and the invite presenter are updated now; friend cells pick up the
        // new source when the next build creates them.
        this.source = source;
        this.searchUserPresenter.setSource(source);
        this.inviteFriendsPresenter.setSource(source);
    }

    /**
     * Asynchronously look for the requested user by username and display if found
     * @param username
     * @param alreadyInResults
     */
    @WorkerThread
    private void loadSearchUser(final String username, final List<RecyclerViewPresenter> alreadyInResults) {
        User cachedSearchResult = userCache.get(username);
        if (cachedSearchResult != null) {
            if (username.equalsIgnoreCase(searchQuery)) {
                // use the cached user
                searchUserPresenter.setSearchResultUser(cachedSearchResult);
            }
        } else {
            // search result not cached yet
            AppModelCallback<User> userCallback = new AppModelCallback<User>() {
                @Override
                public void onError(AppModelErrorCode errorCode, String errorString) {
                    // Only the latest non-empty query may show no result. updatePresenters then
                    // drops the search cell and, if nothing else matched, switches to the
                    // empty-results view.
                    if (mFragmentView != null && username.equalsIgnoreCase(searchQuery) && !TextUtils.isEmpty(searchQuery)) {
                        // user is not found so show no result and force a setListContent()
                        searchUserPresenter.setNoResultState();
                        mFragmentView.setSearchListContent(updatePresenters(alreadyInResults, username), username);
                    }
                }

                @Override
                public void onComplete(User user) {
                    // Cached even when the query has moved on, so typing the same text again skips
                    // the remote call.
                    userCache.put(username, user);
                    if (username.equalsIgnoreCase(searchQuery)) {
                        // Nothing calls setSearchListContent here; the cell, which is already in
                        // the shown list, just receives the user.
                        searchUserPresenter.setSearchResultUser(user);
                    }
                }
            };

            // If searchUser throws, the search cell gets the no-result state, as for an error.
            try {
                userCenter.searchUser(username, userCallback);
            } catch(UserNotFoundException e) {
                userCallback.onError((AppModelErrorCode) null, e.getMessage());
            }
        }
    }

    private RecyclerViewPresenter createSpacer(SpacerPosition position) {
        return spacerFactory.create(position);
    }

    /**
     * Filters the local friends on a pool thread and shows them, then schedules the remote
     * username lookup for the same query.
     */
    private void updateSearchResults(final String query) {
        new AsyncTask<Void, Void, List<RecyclerViewPresenter>>() {
            @WorkerThread
            protected List<RecyclerViewPresenter> doInBackground(Void... voids) {
                // Lowercased once. Display names arrive already lowercased and usernames are
                // lowercased per row, so the match ignores case.
                final String queryLower = query.toLowerCase();

                List<RecyclerViewPresenter> presenters = new ArrayList<>();

                if (addSpacers) {
                    presenters.add(createSpacer(SpacerPosition.TOP));
                }

                if (hasSearchHeader) {
                    presenters.add(new AlphaHeaderPresenter(getHeaderText(R.string.friends_search_header)));
                }

                // Fetch the friends that match the query
                synchronized (allFriendsPresenters) {
                    // The lock keeps the build task from clearing or refilling the list while it
                    // is being scanned.
                    int allFriendsCount = allFriendsPresenters.size();
                    for (int i = 0; i < allFriendsCount; i++) {
                        W3FriendsListCellPresenter presenter = allFriendsPresenters.get(i);
                        String displayName = presenter.getDisplayNameLowercase();
                        String username = presenter.getUsername().toLowerCase();
                        // An empty query matches every friend; otherwise a substring of the
                        // display name or of the username is enough. For example, "ann" matches
                        // display name "joanne" or username "Annie42".
                        if (TextUtils.isEmpty(query) || (displayName != null && displayName.contains(queryLower)) || (username.contains(queryLower))) {
                            // These are the same objects held in allFriendsPresenters, so the
                            // search flags stay set on them after the search.
                            presenter.setIsSearchResult(true);
                            presenter.setFromScreen(W3SocialListPresenter.SOURCE_SOCIAL);
                            presenters.add(presenter);
                        }
                    }
                }

                // Add the username search cell
                boolean addSearchCell =
                        !TextUtils.isEmpty(query) &&
                                // Check if feature is enabled
                                socialListEOSConfig.isUsernameSearchEnabled();
                // Added only for a non-empty query with username search enabled. The cell is reset
                // to searching each time, and loadSearchUser later moves it to a result or
                // no-result state.
                if (addSearchCell) {
                    searchUserPresenter.setFromScreen(W3SocialListPresenter.SOURCE_SOCIAL);
                    presenters.add(searchUserPresenter);

                    searchUserPresenter.setSearchingState();
                }

                if (!ListUtils.isEmpty(presenters)) {
                    // All done setting up the presenters list, set the last item as last in section
                    RecyclerViewPresenter lastPresenter = presenters.get(presenters.size() - 1);
                    // Only a friend cell can be flagged as last. The bottom spacer is added after
                    // this check, so it is never the item examined.
                    if (lastPresenter instanceof W3FriendsListCellPresenter) {
                        ((W3FriendsListCellPresenter) lastPresenter).setIsLastInSection(true);
                    }
                }

                if (addSpacers) {
                    presenters.add(createSpacer(SpacerPosition.BOTTOM));
                }

                return presenters;
            }

            protected void onPostExecute(List<RecyclerViewPresenter> presenters) {
                // Drops results whose query is stale or empty, so a slow task cannot overwrite the
                // results for newer text.
                if (mFragmentView != null && query.equalsIgnoreCase(searchQuery) && !TextUtils.isEmpty(searchQuery)) {
                    mFragmentView.setSearchListContent(updatePresenters(presenters, searchQuery), searchQuery);
                }

                // onPostExecute runs on the main thread, so the Handler is bound to the main
                // looper.
                if (handler == null) {
                    handler = new Handler();
                }
                // A stale task must not cancel or schedule lookups; the task for the newest text
                // owns the debounce.
                if (!query.equalsIgnoreCase(searchQuery)) {
                    return;
                }
                // Clears any pending lookup. For example, typing "al" then "ali" within the delay
                // runs only the "ali" lookup.
                handler.removeCallbacksAndMessages(null);
                // Start the delayed search
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Passes the list already shown, so an error can recompute it through
                        // updatePresenters.
                        loadSearchUser(query, presenters);
                    }
                }, searchDelayMillis);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Resolves the string through the application context. With upperCaseHeaders true, a string
     * such as "Online" comes back as "ONLINE", using the default locale.
     */
    private String getHeaderText(@StringRes int resId) {
        String text = application.getString(resId);
        return upperCaseHeaders ? text.toUpperCase() : text;
    }

    /**
     * Builds the whole social list under the allFriendsPresenters lock, so it never reads a
     * half-swapped set of lists, then posts the result to the view. Passing friendsResort as true
     * forces the full layout even when friendsLoaded is false.
     */
    @WorkerThread
    public void updateSectionsList(boolean friendsResort) {
        List<RecyclerViewPresenter> presenterList = new ArrayList<>();

        synchronized (allFriendsPresenters) {
        // Until the first build completes, only a full-screen loading cell is shown.
        if (friendsLoaded || friendsResort) {
            // Spacer position for the next section: the first spacer is TOP and later ones are
            // BETWEEN. For example, with new & recent above discover and both present, the rows
            // are a TOP spacer, new & recent, a BETWEEN spacer, then discover.
            SpacerPosition lastItemMarker = SpacerPosition.TOP;

            // 1. New and Recent
            List<RecyclerViewPresenter> newAndRecentPresenters = getNewAndRecentPresenters();
            if (orderingEOSConfig.isAboveDiscover() && !ListUtils.isEmpty(newAndRecentPresenters)) {
                if (addSpacers) {
                    presenterList.add(createSpacer(lastItemMarker));
                    lastItemMarker = SpacerPosition.BETWEEN;
                }

                presenterList.addAll(newAndRecentPresenters);
            }

            // 2. Discover
            if(discoverManager.isDiscoverEnabled()) {
                // Discover is added only when the manager enables it and the section has at least
                // one presenter.
                List<RecyclerViewPresenter> discoverSectionPresenters = discoverSection.getPresenters();
                if (discoverSectionPresenters.size() > 0) {
                    if (addSpacers) {
                        presenterList.add(createSpacer(lastItemMarker));
                        lastItemMarker = SpacerPosition.BETWEEN;
                    }

                    presenterList.addAll(discoverSectionPresenters);
                }
            }

            if (!orderingEOSConfig.isAboveDiscover() && !ListUtils.isEmpty(newAndRecentPresenters)) {
                if (addSpacers) {
                    presenterList.add(createSpacer(lastItemMarker));
                    lastItemMarker = SpacerPosition.BETWEEN;
                }

                presenterList.addAll(newAndRecentPresenters);
            }

            // 3. Online Now
            if (!ListUtils.isEmpty(onlinePresenters)) {
                if (addSpacers) {
                    presenterList.add(createSpacer(lastItemMarker));
                    lastItemMarker = SpacerPosition.BETWEEN;
                }

                presenterList.add(new AlphaHeaderPresenter(getHeaderText(R.string.friends_item_online)));

                int onlineSize = onlinePresenters.size();
                for (int i = 0; i < onlineSize; i++) {
                    W3FriendsListCellPresenter presenter = onlinePresenters.get(i);
                    // Marks only the final online cell as last in its section; with 3 online
                    // friends that is index 2.
                    presenter.setIsLastInSection(i == (onlineSize - 1));
                    presenter.setFromScreen(W3SocialListPresenter.SOURCE_SOCIAL);
                    presenterList.add(presenter);
                }
            }

            // 4. Actively Playing
            if (!ListUtils.isEmpty(activelyPlayingPresenters)) {
                // This section does not advance lastItemMarker, because no later section reads it.
                if (addSpacers) {
                    presenterList.add(createSpacer(lastItemMarker));
                }

                // Add Active Games
                presenterList.add(new AlphaHeaderPresenter(getHeaderText(R.string.friends_item_actively_playing)));
                int activeSize = activelyPlayingPresenters.size();
                for (int i = 0; i < activeSize; i++) {
                    W3FriendsListCellPresenter presenter = activelyPlayingPresenters.get(i);
                    presenter.setIsLastInSection(i == (activeSize - 1));
                    presenter.setFromScreen(W3SocialListPresenter.SOURCE_SOCIAL);
                    presenterList.add(presenter);
                }
            }

            // Referrals and Facebook sections are appended whatever they contain, without spacers
            // of their own.
            presenterList.addAll(referralsSection.getPresenters());
            presenterList.addAll(facebookSection.getPresenters());

            if (addSpacers) {
                presenterList.add(createSpacer(SpacerPosition.BOTTOM));
            }

            // 5. Smart Match
            smartMatchPresenter.setDivider(DefaultPresenter$Divider.Partial);
            presenterList.add(smartMatchPresenter);

            presenterList.add(createGamePresenter);

            if (addSpacers) {
                presenterList.add(createSpacer(SpacerPosition.BOTTOM));
            }

        } else {
            // Set up loading
            presenterList.add(new FullScreenLoadingPresenter());
        }
        }

        // When the view is gone or hidden, the built list is discarded and the badged users are
        // not marked as seen.
        if (mFragmentView != null && isVisible()) {
            // Fallback layout: the invite-friends cell alone, framed by spacers when they are
            // enabled.
            if (ListUtils.isEmpty(presenterList)) {
                if (addSpacers) {
                    presenterList.add(createSpacer(SpacerPosition.TOP));
                }

                // Add Invite Friends section.
                presenterList.add(inviteFriendsPresenter);

                if (addSpacers) {
                    presenterList.add(createSpacer(SpacerPosition.BOTTOM));
                }
            }

            // Clear any current new/returning friends when this section list is refreshed
            userCenter.markBadgedUsersAsSeen();

            // The view is touched only on the UI thread, while this method may run on the build
            // task's worker thread.
            UIUtils.runOnUIThread(() -> W3SocialListPresenter.this.setSocialListContent(presenterList));
        }
    }

    /**
     * Checks the view again, since it may have gone away between posting and running.
     */
    private void setSocialListContent(List<RecyclerViewPresenter> presenterList) {
        if (mFragmentView != null) {
            mFragmentView.setHeadersVisibility(isConnected());
            mFragmentView.setSocialListContent(presenterList);
        }
    }

    /**
     * Returns a header plus the new & recent cells, or an empty list when there are none, so
     * callers can test for emptiness. The header also carries the badged friend count from the
     * user center.
     */
    private List<RecyclerViewPresenter> getNewAndRecentPresenters() {
        List<RecyclerViewPresenter> newAndRecentPresenters = new ArrayList<>();
        if (!ListUtils.isEmpty(this.newAndRecentPresenters)) {
            // Add New & Recent header cell
            newAndRecentPresenters.add(new AlphaHeaderPresenter(getHeaderText(R.string.friends_item_new_and_recent), userCenter.getBadgedFriendCount(false)));
            int newSize = this.newAndRecentPresenters.size();
            for (int i = 0; i < newSize; i++) {
                W3FriendsListCellPresenter presenter = this.newAndRecentPresenters.get(i);
                // Only the final cell is flagged as last in its section, as in the other sections.
                presenter.setIsLastInSection(i == (newSize - 1));
                presenter.setFromScreen(W3SocialListPresenter.SOURCE_SOCIAL);
                newAndRecentPresenters.add(presenter);
            }
        }
        return newAndRecentPresenters;
    }

    /**
     * Method will update the friends list.
     * Within that, the method will decide if Facebook in-app friends should be merged with the list.
     */
    private void updateFriendsList() {
        // With a valid session, the rebuild waits for the inviteable-friends fetch to succeed;
        // without one, the rebuild starts at once.
        if (facebookManager.isSessionValid()) {
            requestInviteableFriends();
            if (mFragmentView != null) {
                mFragmentView.setFbInviteButtonVisibility(true);
            }
        } else {
            // Build Lists without merging Facebook in-app friends.
            buildFriendsLists();
            if (mFragmentView != null) {
                mFragmentView.setFbInviteButtonVisibility(false);
            }
        }
    }

    @Override
    public void onEventDispatched(@NonNull Event event) {
        // Both Facebook event types take the same path; any other event type is ignored.
        switch (event.getEventType()) {
            case FACEBOOK_FRIENDS_SYNCED:
            case FACEBOOK_STATUS_CHANGED:
                UIUtils.runOnUIThreadImmediate(() -> {
                    W3SocialListPresenter.this.onFriendsEvent();
                });
                break;
        }
    }

    private void onFriendsEvent() {
        updateFriendsList();
    }

    private void requestInviteableFriends() {
        // The fetch excludes the ids held by the application's multi-friend selector manager. Only
        // success triggers a rebuild; on failure the lists stay as they are.
        facebookManager.getInviteableFriends(new FacebookListener() {
            @Override
            public void onSuccess() {
                // Added InviteableFriends, rebuild friends lists
                W3SocialListPresenter.this.buildFriendsLists();
            }

            @Override
            public void onFailure() {
            }
        }, application.getMultiFriendSelectorManager().getExcludedIDs());
    }

    /**
     * Rebuilds every friends list on a pool thread and then renders it. Repeated calls while a
     * build is running are dropped, not queued.
     */
    private void buildFriendsLists() {
        // If it is already building, just bail here
        if (isBuilding.compareAndSet(false, true)) {
            // Renders the current state first: the loading cell on the first build, otherwise the
            // previous lists.
            updateSectionsList(false);

            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {

                    synchronized (allFriendsPresenters) {
                        // From here until the add below, search sees an empty friends pool.
                        allFriendsPresenters.clear();
                    }
                    // Built into locals so the fields keep the old lists until the swap at the end
                    // of the task.
                    ArrayList<W3FriendsListCellPresenter> facebookFriendsPresenters = new ArrayList<>();
                    ArrayList<W3FriendsListCellPresenter> inAppFriendsPresenters = new ArrayList<>();
                    ArrayList<W3FriendsListCellPresenter> newAndRecentPresenters = new ArrayList<>();
                    ArrayList<W3FriendsListCellPresenter> activelyPlayingPresenters = new ArrayList<>();
                    ArrayList<W3FriendsListCellPresenter> onlinePresenters = new ArrayList<>();

                    Thread.currentThread().setName("FriendsListFragment_buildSortAndDisplayLists");
                    // User ids already added as in-app friends, so a user who is both a Facebook
                    // app friend and a contact appears once.
                    LongSparseArray<Boolean> inAppFbIds = new LongSparseArray<>();
                    if (facebookManager.isSessionValid()) {
                        // Add Facebook In-App Friends
                        List<FacebookFriend> facebookInAppFriends;
                        facebookInAppFriends = facebookManager.getCurrentFacebookUser().getAppFriends();
                        List<FacebookFriend> facebookFriends = facebookManager.getCurrentFacebookUser().getFacebookFriends();

                        // Add Facebook Friends
                        if (facebookFriends != null) {
                            for (FacebookFriend fbFriend : facebookFriends) {
                                facebookFriendsPresenters.add(friendsListCellPresenterFactory.create(null, fbFriend, null, false, source));
                            }
                        }

                        if (facebookInAppFriends != null) {
                            for (FacebookFriend fbInAppFriend : facebookInAppFriends) {
                                try {
                                    // A Facebook id with no cached user id throws and is skipped
                                    // without logging.
                                    long userId = userCenter.getCachedFacebookUserUserId(fbInAppFriend.getFacebookId());
                                    W3FriendsListCellPresenter friendPresenter = createFriendPresenter(userId);
                                    // get(userId, false) returns false for ids not yet recorded.
                                    if (friendPresenter != null && !inAppFbIds.get(userId, false)) {
                                        inAppFbIds.put(userId, true);
                                        friendPresenter.setFromScreen(W3SocialListPresenter.SOURCE_SOCIAL);
                                        inAppFriendsPresenters.add(friendPresenter);
                                    }
                                } catch (UserNotFoundException e) {
                                    continue;
                                }
                            }
                        }
                    }

                    List<User> contactsUsers = contactsManager.getAllAppContactsUsers();
                    if (!ListUtils.isEmpty(contactsUsers)) {
                        for (User contactsUser : contactsUsers) {
                            long userId = contactsUser.getUserId();
                            W3FriendsListCellPresenter friendPresenter = createFriendPresenter(contactsUser.getUserId());
                            if (friendPresenter != null && !inAppFbIds.get(userId, false)) {
                                inAppFbIds.put(userId, true);
                                friendPresenter.setFromScreen(W3SocialListPresenter.SOURCE_SOCIAL);
                                inAppFriendsPresenters.add(friendPresenter);
                            }
                        }
                    }

                    // Add Recent Opponents
                    List<Long> recentOpponents = userCenter.getRecentOpponents();
                    // Recent opponents are built straight from the factory, skipping the Facebook
                    // matching in createFriendPresenter. They are checked against inAppFbIds but
                    // not added to it.
                    for (long opponentUserId : recentOpponents) {
                        if (Words2Config.isWordsCoachId(opponentUserId) || userCenter.isBlockingOrBlockedByUser(opponentUserId)) {
                            continue;
                        } else {
                            try {
                                User opponent = userCenter.getUser(opponentUserId);
                                if (!inAppFbIds.get(opponentUserId, false)) {
                                    W3FriendsListCellPresenter friendPresenter = friendsListCellPresenterFactory.create(opponent, null, null, true, source);
                                    friendPresenter.setFromScreen(W3SocialListPresenter.SOURCE_SOCIAL);
                                    inAppFriendsPresenters.add(friendPresenter);
                                }
                            } catch (UserNotFoundException e) {
                                // Unlike the Facebook lookup, a missing opponent is logged.
                                exceptionLogger.caughtException(e);
                            }
                        }
                    }

                    // New and Recent are the Actively Playing friends who are to be badged
                    List<Long> activeUserIds = userCenter.getActivelyPlayingFriends(false);
                    List<Long> newActiveUserIds = userCenter.getUserIdsToBadge(false, true);
                    // Each actively playing friend that yields a presenter goes into exactly one
                    // list: new & recent if its id is in the badge list, otherwise actively
                    // playing.
                    for (long userId : activeUserIds) {
                        W3FriendsListCellPresenter friendPresenter = createFriendPresenter(userId);
                        if (friendPresenter != null) {
                            // Check if this is a New/Recent friend
                            if (newActiveUserIds.contains(userId)) {
                                friendPresenter.setFromScreen(W3SocialListPresenter.SOURCE_SOCIAL);
                                friendPresenter.setBadged(newActiveUserIds.contains(userId));
                                friendPresenter.setIsNewAndReturning(true);
                                newAndRecentPresenters.add(friendPresenter);
                            } else {
                                activelyPlayingPresenters.add(friendPresenter);
                                friendPresenter.setIsActivelyPlaying(true);
                            }
                        }
                    }

                    List<User> onlineFriends = userCenter.getOnlineFriends();
                    for (User friend : onlineFriends) {
                        long userId = friend.getUserId();
                        W3FriendsListCellPresenter friendPresenter = createFriendPresenter(userId);
                        if (friendPresenter != null) {
                            friendPresenter.setFromScreen(W3SocialListPresenter.SOURCE_SOCIAL);
                            onlinePresenters.add(friendPresenter);
                        }
                    }

                    // Removes any actively playing presenter that equals an online one, as decided
                    // by the presenter's equals.
                    activelyPlayingPresenters.removeAll(onlinePresenters);

                    synchronized (allFriendsPresenters) {
                        // The search pool is the in-app friends plus all Facebook friends, sorted
                        // by display name.
                        allFriendsPresenters.addAll(inAppFriendsPresenters);
                        allFriendsPresenters.addAll(facebookFriendsPresenters);
                        sortByDisplayName(allFriendsPresenters);
                    }

                    // Sort Facebook Friends by name
                    sortByDisplayName(facebookFriendsPresenters);

                    // Sort Actively Playing friends by game state, badge, then name
                    sortPresenters(activelyPlayingPresenters);

                    // Sort New/Resurrected Games by name
                    sortByDisplayName(newAndRecentPresenters);

                    // Sort In-App Friends
                    sortByDisplayName(inAppFriendsPresenters);

                    synchronized (allFriendsPresenters) {
                        // Swapped under the same lock that updateSectionsList reads under, so a
                        // render sees either all old lists or all new ones.
                        W3SocialListPresenter.this.facebookFriendsPresenters = facebookFriendsPresenters;
                        W3SocialListPresenter.this.inAppFriendsPresenters = inAppFriendsPresenters;
                        W3SocialListPresenter.this.newAndRecentPresenters = newAndRecentPresenters;
                        W3SocialListPresenter.this.activelyPlayingPresenters = activelyPlayingPresenters;
                        W3SocialListPresenter.this.onlinePresenters = onlinePresenters;
                    }

                    // The counts come from the locals, which are now the same lists as the fields.
                    trackHelper.countFlowsCreateGame(W3SocialListPresenter.SOURCE_SOCIAL, null, "viewed", "actively_playing", null, String.valueOf(activelyPlayingPresenters.size()), null);
                    trackHelper.countFlowsCreateGame(W3SocialListPresenter.SOURCE_SOCIAL, null, "viewed", "new_and_returned", null, String.valueOf(newAndRecentPresenters.size()), null);
                    trackHelper.countFlowsCreateGame(W3SocialListPresenter.SOURCE_SOCIAL, null, "viewed", "online_now", null, String.valueOf(onlinePresenters.size()), null);

                    // Set before the rebuild so that this and every later updateSectionsList uses
                    // the full layout.
                    friendsLoaded = true;

                    // isBuilding is released after the section rebuild, so a build triggered by
                    // an event cannot start while this one is still rendering.
                    updateSectionsList(true);

                    isBuilding.set(false);

                    return null;
                }

                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    // Runs on the main thread after the task and shows the in-app friends count.
                    if (mFragmentView != null) {
                        mFragmentView.setFriendsCountText(getFriendsCountText());
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Create Friend Presenter
     *
     * @param userId - userId to create presenter with.
     * @return FriendsListCellPresenter
     */
    private W3FriendsListCellPresenter createFriendPresenter(long userId) {
        W3FriendsListCellPresenter friendPresenter = null;
        // Returns null for the coach id, for users blocking or blocked by the player, and for
        // unknown users, which are logged.
        if (!Words2Config.isWordsCoachId(userId) && !userCenter.isBlockingOrBlockedByUser(userId)) {
            try {
                User user = userCenter.getUser(userId);
                // Matching runs only on a valid session with a positive Facebook id. The cell's
                // username is set to the display name only in this branch.
                if (facebookManager.isSessionValid() && user.getFacebookId() > 0) {
                    // Attempt to match the user to a Facebook app friend before creating
                    FacebookFriend matchedFacebookFriend = facebookManager.getCurrentFacebookUser().getFacebookAppFriendById(user.getFacebookId());
                    friendPresenter = friendsListCellPresenterFactory.create(user, matchedFacebookFriend, null, true, source);
                    friendPresenter.setFromScreen(W3SocialListPresenter.SOURCE_SOCIAL);
                    friendPresenter.setUsername(user.getDisplayName());

                    // Only set the user when a matching Facebook app friend was found
                    if (matchedFacebookFriend != null) {
                        friendPresenter.setUser(user);
                    }
                } else {
                    // Don't look for matching facebook friend if fb session is invalid
                    friendPresenter = friendsListCellPresenterFactory.create(user, null, null, true, source);
                }
            } catch (UserNotFoundException e) {
                exceptionLogger.caughtException(e);
            }
        }
        return friendPresenter;
    }

    private void sortPresenters(ArrayList<W3FriendsListCellPresenter> presenters) {
        // Each comparison asks the user center about active games for both users, so the cost
        // grows with the number of comparisons.
        Collections.sort(presenters, (presenter1, presenter2) -> compareByGameAndBadge(presenter1, presenter2));
    }

    private int compareByGameAndBadge(W3FriendsListCellPresenter presenter1, W3FriendsListCellPresenter presenter2) {
        /**
         * Sorting order:
         * [1] No active game before active game
         * [2] Badged (New)
         * [3] All else (alphabetical)
         */
        String displayName1 = presenter1.getDisplayNameLowercase();
        String displayName2 = presenter2.getDisplayNameLowercase();

        // Default-locale Collator, so names order by locale rules rather than by raw character
        // codes.
        Collator collator = Collator.getInstance();
        boolean hasGame1 = userCenter.hasActiveGameAgainst(presenter1.getUserId());
        boolean hasGame2 = userCenter.hasActiveGameAgainst(presenter2.getUserId());

        // First check that the two presenters DON'T have the same game state
        if (hasGame1 != hasGame2) {
            // For example, if A has no active game and B has one, A sorts first with -1.
            return !hasGame1 ? -1 : 1;
        }

        // The two presenters have the same game state... now check for if they have the same badge state
        // Badged should come first
        if (presenter1.getBadged() && !presenter2.getBadged()) {
            return -1;
        } else if (!presenter1.getBadged() && presenter2.getBadged()) {
            return 1;
        }

        // Same game state and same badge state, so sort alphabetically
        return collator.compare(displayName1, displayName2);
    }

    private void sortByDisplayName(ArrayList<W3FriendsListCellPresenter> presenters) {
        Collections.sort(presenters, (presenter1, presenter2) -> compareDisplayNames(presenter1, presenter2));
    }

    /**
     * Orders two cells by their lowercased display names using a default-locale Collator.
     */
    private static int compareDisplayNames(W3FriendsListCellPresenter presenter1, W3FriendsListCellPresenter presenter2) {
        String displayName1 = presenter1.getDisplayNameLowercase();
        String displayName2 = presenter2.getDisplayNameLowercase();

        Collator collator = Collator.getInstance();
        UIUtils.replaceSimilarLetters(displayName1);
        UIUtils.replaceSimilarLetters(displayName2);
        return collator.compare(displayName1, displayName2);
    }

    public int getInAppFriendsCount() {
        // Counts in-app friends only; Facebook-only friends are left out. Reads 0 before the first
        // build.
        return inAppFriendsPresenters.size();
    }

    public String getFriendsCountText() {
        // For example, 12 in-app friends gives "12".
        return "" + getInAppFriendsCount();
    }

    /**
     * Drops friend cells in state b; if only spacers and header remain for a non-empty query,
     * shows the empty search results view instead.
     */
    public List<RecyclerViewPresenter> updatePresenters(List<RecyclerViewPresenter> presenters, String searchQuery) {

        // Edits the given list in place. The cast is reached only for presenters whose view holder
        // is W3FriendsListCellViewHolder.
        Iterator<RecyclerViewPresenter> iterator = presenters.iterator();
        while (iterator.hasNext()) {
            RecyclerViewPresenter presenter = iterator.next();
            if (presenter.getViewHolderClass().equals(W3FriendsListCellViewHolder.class) && ((W3FriendsListCellPresenter) presenter).getState().equals(W3FriendsListCellPresenter.State.NO_RESULT)) {
                iterator.remove();
            }
        }

        // Number of rows present even with no matches. With spacers and header both on it is 3, so
        // a list of top spacer, header and bottom spacer counts as empty.
        int fixedCount = (addSpacers ? 2 : 0) + (hasSearchHeader ? 1 : 0);
        if (presenters.size() <= fixedCount && !TextUtils.isEmpty(searchQuery)) {
            ArrayList<RecyclerViewPresenter> newPresenters = new ArrayList<>();
            newPresenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
            newPresenters.add(emptySearchResultsPresenter);
            // The referrals cell and the bottom spacer are added only when the referrals manager
            // allows the cell.
            if (referralsManager.showCellIfAppropriate()) {
                newPresenters.add(referralsCellPresenter);
                newPresenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
            }
            return newPresenters;
        }
        return presenters;
    }

    /**
     * Logs the dialog view, then opens a Facebook game request limited by the APP_NON_USERS filter
     * to people who do not use the app.
     */
    void showFacebookInviteDialog() {
        taxonomyHelper.trackFbInviteDialogViewed();
        FacebookInviteNavigatorData data = FacebookInviteNavigatorData.builder()
                .setTitle(getActivity().getString(R.string.fb_invite_dialog_title))
                .setMessage(getActivity().getString(R.string.fb_invite_dialog_message))
                .setFilters(GameRequestContent.Filters.APP_NON_USERS)
                .build();
        inviteNavigator.execute(data);
    }
}
