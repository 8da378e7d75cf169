/*
 * Drives the recent-badges cell: it finds the user's badge meta data, loads that user's
 * weekly-challenge badge images (cached first, then fetched) and exposes them, the total count and
 * the FTUE overlay flags to W2ProfileBadgesSectionViewHolder, which reads them on each bind.
 * setUser must come before any badge load or badge-case navigation. When no local meta data
 * exists, setUser fetches and stores the profile instead, and badges load only once a
 * BADGE_META_DATA_PROCESSED event for this user, or for id 0, arrives. The FTUE flags move from
 * onViewActive (shouldShowFtue set) to onFTUEShown (showingFtue set, shouldShowFtue cleared) to
 * onViewPaused (showingFtue cleared).
 */
package com.meldelix.words2.ui.main.myprofile.badges;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.ParametizedEvent;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.badge.domain.BadgeMetaDataController;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.usecase.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.usecase.GetCachedBadgeUserDatasForUserUseCase;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigator;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigatorData;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.zlmc.domain.FetchProfileUseCase;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the view holder's Presenter contract as a RecyclerViewPresenter with no item data
 * (Void), and listens on the event bus for badge meta data updates.
 */
public class W2ProfileBadgesSectionPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, Words2AnalyticsConstants, W2ProfileBadgesSectionViewHolder.Presenter {

    private final Words2Application app;
    private final Words2UserCenter userCenter;
    /**
     * Set by setUser and null until then; the click handler, hasUser and the event handler check
     * it, while loadBadgeData assumes it is set.
     */
    private User user;

    private final W2BadgeManager badgeManager;
    /**
     * Last meta data accepted for the user; its numBadges becomes totalBadgeCount, and setUser
     * compares it against new meta data to decide whether to reload.
     */
    private BadgeMetaDataController badgeMetaData;

    /**
     * Zero until a badge load lands; loadBadgeData treats zero as nothing shown yet, so only then
     * may cached results fill in.
     */
    private int totalBadgeCount;
    /**
     * Holds at most three URLs and is replaced as a whole on each load, never changed in place, so
     * a list already returned by getBadgeImageUrls stays as it was.
     */
    private List<String> badgeImageUrls = new ArrayList<>();
    /**
     * Computed once in the constructor from the weekly challenge's badge; it stays null when there
     * is no challenge or the challenge has no badge.
     */
    private String currentBadgeImageUrl;

    /**
     * True from onFTUEShown until the badge case is opened or the view pauses; it hides Learn More
     * and is passed to the click tracking.
     */
    private boolean showingFtue;
    /**
     * Re-read from the badge manager on each onViewActive and cleared once the overlay is shown,
     * so a bind raises the overlay at most once per activation.
     */
    private boolean shouldShowFtue;

    private final FetchProfileUseCase fetchProfileUseCase;
    private final GetBadgeUserDatasForUserUseCase getBadgeUserDatasUseCase;
    private final GetCachedBadgeUserDatasForUserUseCase getCachedBadgeUserDatasUseCase;
    private final EventBus eventBus;
    private final W2BadgeCaseNavigator badgeCaseNavigator;
    private final W2BadgeTaxonomyHelper badgeTaxonomyHelper;
    private final WebViewNavigator webViewNavigator;

    @Inject
    public W2ProfileBadgesSectionPresenter(Words2Application app,
                                           Words2UserCenter userCenter,
                                           WeeklyChallengeManager weeklyChallengeManager,
                                           W2BadgeManager badgeManager,
                                           GetBadgeUserDatasForUserUseCase getBadgeUserDatasUseCase,
                                           GetCachedBadgeUserDatasForUserUseCase getCachedBadgeUserDatasUseCase,
                                           FetchProfileUseCase fetchProfileUseCase,
                                           W2BadgeCaseNavigator badgeCaseNavigator,
                                           W2BadgeTaxonomyHelper badgeTaxonomyHelper,
                                           WebViewNavigator webViewNavigator,
                                           EventBus eventBus) {
        super(W2ProfileBadgesSectionViewHolder.class);

        this.app = app;
        this.userCenter = userCenter;
        this.badgeManager = badgeManager;
        this.getBadgeUserDatasUseCase = getBadgeUserDatasUseCase;
        this.getCachedBadgeUserDatasUseCase = getCachedBadgeUserDatasUseCase;
        this.fetchProfileUseCase = fetchProfileUseCase;
        this.badgeCaseNavigator = badgeCaseNavigator;
        this.badgeTaxonomyHelper = badgeTaxonomyHelper;
        this.webViewNavigator = webViewNavigator;

        this.eventBus = eventBus;
        // Registration happens at construction; onDestroy must be called to deregister, otherwise
        // this presenter keeps receiving meta data events.
        this.eventBus.registerEvent(Event.Type.BADGE_META_DATA_PROCESSED, this);

        // Set initial variables.
        showingFtue = false;
        shouldShowFtue = false;

        // Get the current badge
        ChallengeController currentWeeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
        if (currentWeeklyChallenge != null && currentWeeklyChallenge.getBadge() != null) {
            // shouldShowAds is passed to choose the image URL, the same way updateBadgeImageUrls
            // builds the URLs for recent badges.
            currentBadgeImageUrl = W2BadgeUtils.getImageUrl(currentWeeklyChallenge.getBadge(), WFApplication.getInstance().shouldShowAds());
        }
    }

    // W2ProfileBadgesSectionViewHolder.Presenter

    @Override
    @StringRes
    public int getHeaderSubtitleResId() {
        return R.string.profile_badges_subtitle;
    }

    @Override
    @StringRes
    public int getFtueTitleResId() {
        return R.string.profile_badges_ftue_title;
    }

    @Override
    @StringRes
    public int getFtueMessageResId() {
        return R.string.profile_badges_ftue_message;
    }

    @Override
    public EventBus getEventBus() {
        return this.eventBus;
    }

    @Override
    public void onRecentBadgesClicked() {
        // Without a user there is no id to open, so the click does nothing. Tracking reads
        // showingFtue before it is reset, so a click made while the overlay is up is reported as
        // such.
        if (this.user != null) {
            // Fire the tracking event.
            this.badgeTaxonomyHelper.trackProfileBadgesSectionClick(this.showingFtue);
            // Reset our flag.
            this.showingFtue = false;
            // Navigate to the Badge Case.
            this.badgeCaseNavigator.execute(W2BadgeCaseNavigatorData.create(this.user.getUserId()));
        }
    }

    @Override
    public void onLearnMoreButtonClicked() {
        this.badgeTaxonomyHelper.trackBadgesFAQButtonClicked();
        // The FAQ page URL depends on the device UI game language and opens in a web view without
        // a cookie.
        WebViewNavigatorData webViewNavData = WebViewNavigatorData.builder()
                .title(Words2Application.getInstance().getResources().getString(R.string.badges_faq))
                .sendCookie(false)
                .url(Words2Config.getBadgeFAQUrl(LocalizationManager.getDeviceUIGameLanguage()))
                .build();
        this.webViewNavigator.execute(webViewNavData);
    }

    @Override
    public void setUser(@NonNull User user) {
        this.user = user;

        // Local meta data decides the path: without it, the profile is fetched and stored; with
        // it, badges load only when the meta data is new or its count changed.
        BadgeMetaDataController badgeMetaData = this.badgeManager.getBadgeMetaDataForUser(this.user.getUserId());

        if (badgeMetaData == null) {
            // No local badge meta data for this user, so fetch their profile from the server.
            this.fetchProfileUseCase.execute(Long.toString(this.user.getMeldelixAccountId()), profile -> {
                // Update our user with the returned meldelix profile.
                this.user.setProfile(profile);

                // Add the user to the local database.
                if (!this.app.getLocalStorage().hasUser(this.user.getUserId())) {
                    try {
                        // The second argument is a reference comparison, true only when this is
                        // the very User object the user center holds. A UserNotFoundException is
                        // swallowed, which leaves the user unstored.
                        this.app.getLocalStorage().createUser(this.user, this.user == this.userCenter.getUser());
                    } catch (UserNotFoundException e) {
                        // Ignored.
                    }
                }
            });
        } else {
            boolean updateData;
            // Reload on first meta data or a changed count; for example, held 5 and new 5 keeps
            // the old images, while new 6 reloads. Equal counts with different badges do not
            // reload.
            if (this.badgeMetaData == null || this.badgeMetaData.numBadges() != badgeMetaData.numBadges()) {
                updateData = true;
            } else {
                updateData = false;
            }

            if (updateData) {
                // Set our new badge meta data and load the data.
                this.badgeMetaData = badgeMetaData;
                loadBadgeData();
            }
        }
    }

    @Nullable
    @Override
    public String getCurrentBadgeImageUrl() {
        return currentBadgeImageUrl;
    }

    @Override
    public int getTotalBadgeCount() {
        return this.totalBadgeCount;
    }

    @Override
    public List<String> getBadgeImageUrls() {
        return this.badgeImageUrls;
    }

    @Override
    public boolean hasUser() {
        return this.user != null;
    }

    @Override
    public boolean shouldShowFTUE() {
        return this.shouldShowFtue;
    }

    @Override
    public boolean isShowingFTUE() {
        return this.showingFtue;
    }

    @Override
    public void onFTUEShown() {
        this.showingFtue = true;

        // We've shown this ftue overlay, so reset it.
        this.shouldShowFtue = false;

        // Mark the ftue for this section as seen.
        this.badgeManager.markBadgeSectionFtueOverlaySeen();

        // Do any tracking
        this.badgeTaxonomyHelper.trackBadgeSectionFtueOverlayViewed();

        // Fire an event to update the unseen badges count.
        this.eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
    }

    // Private

    private void loadBadgeData() {
        // Load cached data first
        this.getCachedBadgeUserDatasUseCase.execute(this.user.getUserId(), badgeUserDataMap -> {
            // Cached data applies only while the count is still zero, so if the fetched result has
            // already set, say, 7 badges, a later cached callback does not overwrite it; when the
            // real count is zero, both results apply.
            if (this.totalBadgeCount == 0) {
                updateBadgeImageUrls(badgeUserDataMap);
            }
        });

        // Now fetch the actual data.
        this.getBadgeUserDatasUseCase.execute(this.user.getUserId(), badgeUserDataMap -> {
            // The fetched result always applies and replaces whatever the cache produced.
            updateBadgeImageUrls(badgeUserDataMap);
        });
    }

    /**
     * Requires badgeMetaData to be set, which both load paths ensure first. Images come only from
     * WEEKLY_CHALLENGE badges, while the count covers all badges in the meta data.
     */
    private void updateBadgeImageUrls(Map<BadgeType,List<BadgeUserDataController>> map) {
        List<BadgeUserDataController> weeklyChallengeBadgeList = map.get(BadgeType.WEEKLY_CHALLENGE);

        // The total count comes from the badge meta data.
        this.totalBadgeCount = this.badgeMetaData.numBadges();

        List<String> weeklyChallengeImageUrls = new ArrayList<>();

        // Caps the list at three to match the view holder's three image views; for example, 5
        // badges give URLs for indices 0 to 2, and 1 badge gives one URL.
        int maxBadges = Math.min(3, weeklyChallengeBadgeList.size());
        for (int i = 0; i < maxBadges; i++) {
            BadgeUserDataController badgeUserData = weeklyChallengeBadgeList.get(i);
            String imageUrl = W2BadgeUtils.getImageUrl(badgeUserData.badgeController(), WFApplication.getInstance().shouldShowAds());
            weeklyChallengeImageUrls.add(imageUrl);
        }

        this.badgeImageUrls = weeklyChallengeImageUrls;

        // Called after both the count and the list are set, so the cell sees a matching pair.
        updateCellSafe();
    }

    @Override
    public void onDestroy() {
        this.eventBus.deregisterEvent(Event.Type.BADGE_META_DATA_PROCESSED, this);
    }

    @Override
    public void onViewActive() {
        // Queried on every activation; a cell update is requested only when an overlay is due, so
        // the next bind can raise it.
        this.shouldShowFtue = this.badgeManager.shouldShowBadgeSectionFtueOverlay();
        if (this.shouldShowFtue) {
            updateCellSafe();
        }
    }

    @Override
    public void onViewPaused() {
        // Clearing this lets Learn More show again and keeps later clicks from being tracked as
        // overlay clicks.
        this.showingFtue = false;
    }

    // EventBus.IEventHandler

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case BADGE_META_DATA_PROCESSED:
                if (event instanceof ParametizedEvent) {
                    // The event parameter is the target user id; id 0 is accepted for whatever
                    // user is set.
                    Long userId = (Long) ((ParametizedEvent) event).getParamObject();
                    if (this.user != null && (userId == this.user.getUserId() || userId == 0)) {
                        // This is for our user.
                        this.badgeMetaData = this.badgeManager.getBadgeMetaDataForUser(this.user.getUserId());
                        if (this.badgeMetaData != null) {
                            loadBadgeData();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

}
