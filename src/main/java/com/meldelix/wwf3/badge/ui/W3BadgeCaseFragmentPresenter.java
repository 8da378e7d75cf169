/*
 * Drives a badge case screen. bindUser shows a loading cell, records whose badges are shown,
 * fetches them through the use case and then listens for filter changes. Each result, or an error,
 * is flattened into a fresh collection section and pushed to the fragment's adapter. A carousel
 * row goes first only when the viewer owns the badges. The selected badge type is the state that
 * fetching and carousel building share, and a BADGE_FILTER_CHANGED event swaps it and fetches
 * again. The event-bus and connectivity registrations are released in onDestroy.
 */
package com.meldelix.wwf3.badge.ui;

import android.util.Log;

import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.ui.W2BadgeCaseCollectionSection;
import com.meldelix.words2.badge.ui.W2BadgeCaseCollectionSectionFactory;
import com.meldelix.words2.badge.ui.W2BadgeCaseFragmentPresenter;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper;
import com.meldelix.wwf3.badge.domain.BadgeFetchData;
import com.meldelix.wwf3.badge.domain.GetBadgeUserDatasForBadgeTypeUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class W3BadgeCaseFragmentPresenter extends BaseFragmentPresenter<W3BadgeCaseFragment>
        implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener {
    private static String logTag = W2BadgeCaseFragmentPresenter.class.getSimpleName();
    private final GetBadgeUserDatasForBadgeTypeUseCase getBadgeUserDatasUseCase;
    private final WeeklyChallengeBadgeCellCarouselPresenter weeklyChallengeCarouselPresenter;
    private final SoloSeriesBadgeCellCarouselPresenter soloSeriesCarouselPresenter;
    private final EventBadgeCellCarouselPresenter eventCarouselPresenter;
    private final BadgeCaseCarouselPresenter badgeCaseCarouselPresenter;
    private final Words2UserCenter userCenter;

    /**
     * Set by bindUser and read by every later fetch, including fetches started by filter changes.
     */
    private long userId;
    /**
     * True only when the signed-in user's id equals userId. If the user lookup throws, the flag
     * keeps its prior value, which is false on a fresh presenter, so the carousel row is left out.
     */
    private boolean isViewingOwnBadges;
    /**
     * Every fetch reads this value. It keeps BadgeType.ALL until a BADGE_FILTER_CHANGED event replaces it in
     * onBadgeTypeChanged.
     */
    private BadgeType selectedBadgeType = BadgeType.ALL;
    /**
     * Replaced by a new section from the factory on every result, so no badges carry over from one
     * fetch to the next.
     */
    private W2BadgeCaseCollectionSection badgeCollectionSection;
    private W2BadgeCaseCollectionSectionFactory collectionSectionFactory;
    private W2BadgeTaxonomyHelper taxonomyHelper;
    private FilterDrawerTaxonomyHelper filterDrawerTaxonomyHelper;
    private int spanSize;
    private EventBus eventBus;
    /**
     * Read on each disconnect; when false, losing the connection shows nothing.
     */
    private boolean showOfflineDialog;
    private Words2ConnectivityManager connectivityManager;
    private OfflineDialogNavigator offlineDialogNavigator;

    @Inject
    W3BadgeCaseFragmentPresenter(W3BadgeCaseFragment fragment, GetBadgeUserDatasForBadgeTypeUseCase getBadgeUserDatasUseCase, WeeklyChallengeBadgeCellCarouselPresenter weeklyChallengeCarouselPresenter,
                                 SoloSeriesBadgeCellCarouselPresenter soloSeriesCarouselPresenter, EventBadgeCellCarouselPresenter eventCarouselPresenter,
                                 BadgeCaseCarouselPresenter badgeCaseCarouselPresenter, Words2UserCenter userCenter, EventBus eventBus,
                                 W2BadgeCaseCollectionSectionFactory collectionSectionFactory, W2BadgeTaxonomyHelper taxonomyHelper,
                                 FilterDrawerTaxonomyHelper filterDrawerTaxonomyHelper, @Named("span_size") int spanSize,
                                 @Named("show_offline_dialog") boolean showOfflineDialog, Words2ConnectivityManager connectivityManager,
                                 OfflineDialogNavigator offlineDialogNavigator) {
        super(fragment);

        this.userCenter = userCenter;
        this.weeklyChallengeCarouselPresenter = weeklyChallengeCarouselPresenter;
        this.soloSeriesCarouselPresenter = soloSeriesCarouselPresenter;
        this.eventCarouselPresenter = eventCarouselPresenter;
        this.badgeCaseCarouselPresenter = badgeCaseCarouselPresenter;
        this.spanSize = spanSize;
        this.eventBus = eventBus;
        this.showOfflineDialog = showOfflineDialog;
        // The carousel gets the same span size as the loading cell built in showLoadingState.
        this.badgeCaseCarouselPresenter.setSpanSize(this.spanSize);
        this.collectionSectionFactory = collectionSectionFactory;
        this.taxonomyHelper = taxonomyHelper;
        this.filterDrawerTaxonomyHelper = filterDrawerTaxonomyHelper;
        this.getBadgeUserDatasUseCase = getBadgeUserDatasUseCase;
        this.offlineDialogNavigator = offlineDialogNavigator;
        this.connectivityManager = connectivityManager;
        // Registered for the presenter's whole life and removed only in onDestroy, so a disconnect
        // can open the offline dialog even before any user is bound.
        this.connectivityManager.addConnectivityListener(this, false);
    }

    /**
     * Replaces whatever the adapter holds with a single full-screen loading cell, which stays
     * until refreshAdapter pushes the fetched list. If the fragment view is null, the update is
     * skipped.
     */
    private void showLoadingState() {
        List<RecyclerViewPresenter> presenterList = new ArrayList<>();
        RecyclerViewPresenter<Void> loadingPresenter = new FullScreenLoadingPresenter();
        loadingPresenter.setSpanSize(spanSize);
        presenterList.add(loadingPresenter);

        W3BadgeCaseFragment view = this.mFragmentView;
        if (view != null) {
            view.updateAdapterDataSafe(presenterList);
        }
    }

    /**
     * Order matters here: userId must be set before loadBadges builds its fetch data, and the
     * filter listener is added only after the first fetch has started.
     */
    void bindUser(long userId) {
        showLoadingState();
        this.userId = userId;
        try {
            // Compares the signed-in user's id with the bound id; a UserNotFoundException is
            // printed and the flag is left unchanged.
            this.isViewingOwnBadges = this.userCenter.getUser().getUserId() == this.userId;
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
        loadBadges();
        this.eventBus.registerEvent(Event.Type.BADGE_FILTER_CHANGED, this);
    }

    private void loadBadges() {
        // Built from the current selectedBadgeType and userId, so a reload after a filter change
        // keeps the same user.
        final BadgeFetchData fetchData = BadgeFetchData.builder().badgeType(this.selectedBadgeType).userId(this.userId).build();
        fetchBadges(fetchData);
    }

    private void fetchBadges(final BadgeFetchData fetchData) {
        // onNext and onError both end in showBadges, so the loading cell is replaced even when the
        // fetch fails; onCompleted does nothing.
        this.getBadgeUserDatasUseCase.execute(fetchData, new Subscriber<Map<BadgeType, List<BadgeUserDataController>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // With a null map, showBadges sets up an empty section, and analytics records zero
                // sections.
                showBadges(null);
                trackBadgeCaseView(fetchData.userId(), 0);
            }

            @Override
            public void onNext(Map<BadgeType, List<BadgeUserDataController>> badgeTypeListMap) {
                showBadges(badgeTypeListMap);
                // The count sent is the number of badge types in the map, not the number of
                // badges: two types holding 3 and 4 badges report 2.
                trackBadgeCaseView(fetchData.userId(), badgeTypeListMap.size());
            }
        });
    }

    /**
     * Flattens every list in the map into one list, in the map's iteration order: types holding 3
     * and 4 badges give a 7-badge list. refreshAdapter then rebuilds the adapter from the new
     * section.
     */
    private void showBadges(Map<BadgeType, List<BadgeUserDataController>> badgeMap) {
        this.badgeCollectionSection = this.collectionSectionFactory.create();

        if (badgeMap != null) {
            List<BadgeUserDataController> badges = new ArrayList<>();
            for (List<BadgeUserDataController> value : badgeMap.values()) {
                badges.addAll(value);
            }

            this.badgeCollectionSection.setupBadges(badges);
        } else {
            this.badgeCollectionSection.setupBadges(new ArrayList<>());
        }
        refreshAdapter();
    }

    /**
     * A view of the user's own profile reports the section count. A view of another profile
     * reports that profile's id and ignores the count. If the signed-in user cannot be found, only
     * an error log is written.
     */
    private void trackBadgeCaseView(long profileUserId, int numberOfSections) {
        try {
            if (profileUserId == this.userCenter.getUserId()) {
                taxonomyHelper.trackViewBadgeCase(numberOfSections);
            } else {
                taxonomyHelper.trackViewOpponentBadgeCase(profileUserId);
            }
        } catch (UserNotFoundException e) {
            Log.e(logTag, e.getMessage());
        }
    }

    /**
     * The adapter receives the carousel row first, when it is shown, then the section's
     * presenters. Example: own badges with a non-empty carousel and a section of 5 presenters give
     * 6 entries, while another user's badges give just the 5.
     */
    private void refreshAdapter() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        if (this.isViewingOwnBadges) {
            // The carousel contents must be set before getItemCount is read on the next line.
            updateCarousel();
            if (this.badgeCaseCarouselPresenter != null && this.badgeCaseCarouselPresenter.getItemCount() > 0) {
                presenters.add(this.badgeCaseCarouselPresenter);
            }
        }
        presenters.addAll(this.badgeCollectionSection.getPresenters());

        W3BadgeCaseFragment fragment = this.mFragmentView;
        if (fragment != null) {
            fragment.updateAdapterDataSafe(presenters);
        }
    }

    /**
     * ALL offers all three cells in a fixed order: weekly challenge, solo series, event. The
     * other three types offer their own cell. Any other type sets an empty list.
     */
    private void updateCarousel() {
        // Example: with ALL selected and only the solo series and event cells reporting
        // shouldShowCell, the list becomes [solo series, event].
        List<RecyclerViewPresenter> carouselPresenters = new ArrayList<>();
        switch (this.selectedBadgeType) {
            case ALL:
                if (this.weeklyChallengeCarouselPresenter.shouldShowCell()) {
                    carouselPresenters.add(this.weeklyChallengeCarouselPresenter);
                }
                if (this.soloSeriesCarouselPresenter.shouldShowCell()) {
                    carouselPresenters.add(this.soloSeriesCarouselPresenter);
                }
                if (this.eventCarouselPresenter.shouldShowCell()) {
                    carouselPresenters.add(this.eventCarouselPresenter);
                }
                break;
            case WEEKLY_CHALLENGE:
                if (this.weeklyChallengeCarouselPresenter.shouldShowCell()) {
                    carouselPresenters.add(this.weeklyChallengeCarouselPresenter);
                }
                break;
            case SOLO_SERIES:
                if (this.soloSeriesCarouselPresenter.shouldShowCell()) {
                    carouselPresenters.add(this.soloSeriesCarouselPresenter);
                }
                break;
            case EVENT:
                if (this.eventCarouselPresenter.shouldShowCell()) {
                    carouselPresenters.add(this.eventCarouselPresenter);
                }
                break;
        }
        // Even an empty list is set, which clears cells left from an earlier filter.
        this.badgeCaseCarouselPresenter.setPresenters(carouselPresenters);
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {
        if (this.showOfflineDialog) {
            // The navigator is run with a null argument.
            this.offlineDialogNavigator.execute(null);
        }
    }

    @Override
    public void onDestroy() {
        // The filter listener is removed before the base teardown, and the connectivity listener
        // after it.
        this.eventBus.deregisterEvent(Event.Type.BADGE_FILTER_CHANGED, this);

        super.onDestroy();
        this.connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only BADGE_FILTER_CHANGED is handled; any other event type matches no case and is
        // ignored.
        switch (event.getEventType()) {
            case BADGE_FILTER_CHANGED:
                // The type change and the reload are passed to UIUtils.runOnUIThread instead of
                // running directly in the dispatch call.
                UIUtils.runOnUIThread(() -> {
                    onBadgeTypeChanged(event);
                });
                break;
        }
    }

    private void onBadgeTypeChanged(Event event) {
        // Assumes every BADGE_FILTER_CHANGED event is a ParametizedEvent carrying a BadgeType. Anything else throws
        // ClassCastException on the UI thread.
        this.selectedBadgeType = (BadgeType) ((ParametizedEvent) event).getParamObject();
        // Reloads for the same userId with the new type. No loading cell is shown here, so the old
        // badges stay visible until the result arrives.
        this.loadBadges();
    }
}
