/*
 * Builds the badge prize facepile data for one badge id. It takes the records of users holding
 * that badge, keeps the primary ones sorted by award date, and zips that list with the coin amount
 * for a completed weekly challenge and the mystery box reward type. buildWidgetDataFromBadges then
 * keeps only users who are app friends and can be loaded. buildWidgetData picks the caption, image
 * and visibility flags from the current weekly challenge and the reward type, reading the
 * challenge when the zip fires.
 */
package com.meldelix.wwf3.facepile.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf3.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;
import com.meldelix.wwf3.weeklychallenge.domain.GetWeeklyChallengeMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Gets information on badges and converts the information into FacepileWidgetData for the
 * badge prize facepile.
 */
public class GetFacepileWidgetDataForBadgeUseCase extends UseCase<FacepileWidgetData, Long> {

    private BadgeRepository badgeRepository;

    private Words2Application application;
    private Words2UserCenter userCenter;
    /**
     * Declared as WeeklyChallengeManager but filled from the W3WeeklyChallengeManager constructor
     * argument; only getWeeklyChallenge is called on it.
     */
    private WeeklyChallengeManager weeklyChallengeManager;
    private WeeklyChallengeEOSConfig weeklyChallengeConfig;
    private GetCurrencySourceUseCase currencySourceUseCase;
    private GetWeeklyChallengeMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase;

    @Inject
    GetFacepileWidgetDataForBadgeUseCase(BadgeRepository badgeRepository,
                                         MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                         @Named("scheduler_observer") Scheduler observerScheduler,
                                         Words2Application application,
                                         Words2UserCenter userCenter,
                                         W3WeeklyChallengeManager weeklyChallengeManager,
                                         WeeklyChallengeEOSConfig weeklyChallengeConfig,
                                         GetCurrencySourceUseCase currencySourceUseCase,
                                         GetWeeklyChallengeMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase) {
        // The leak monitor and both schedulers go only to UseCase; this class keeps none of them.
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.badgeRepository = badgeRepository;
        this.application = application;
        this.userCenter = userCenter;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.weeklyChallengeConfig = weeklyChallengeConfig;
        this.currencySourceUseCase = currencySourceUseCase;
        this.mysteryBoxRewardTypeUseCase = mysteryBoxRewardTypeUseCase;
    }

    @Override
    public Observable<FacepileWidgetData> buildUseCaseObservable(Long badgeId) {
        // Flattens the emitted list, drops non-primary entries and collects the rest into one list
        // sorted ascending by dateAwardedAt. For example, entries awarded at times 5, 2 and 9 end
        // up ordered 2, 5, 9, so the earliest awardee comes first.
        Observable<List<BadgeUserDataController>> badgeUserDataControllers =
                badgeRepository.getBadgeUserDataControllerForBadge(badgeId)
                        .flatMap(Observable::from)
                        .filter(GetFacepileWidgetDataForBadgeUseCase::isPrimaryBadgeType)
                        .toSortedList(GetFacepileWidgetDataForBadgeUseCase::compareByDateAwarded);

        Observable<Long> currencyObservable = currencySourceUseCase.buildUseCaseObservable(CurrencySource.WEEKLY_CHALLENGE_COMPLETED);
        // This use case takes no parameter here, so it gets null; a NONE result means the reward
        // is coins.
        Observable<MysteryBoxType> mysteryBoxRewardTypeObservable = mysteryBoxRewardTypeUseCase.buildUseCaseObservable(null);

        // The three sources are created when this method runs, but defer waits until subscription
        // to zip them, so each subscriber gets its own zip.
        return Observable.defer(() -> zipObservables(badgeUserDataControllers, currencyObservable, mysteryBoxRewardTypeObservable));
    }

    private static Boolean isPrimaryBadgeType(BadgeUserDataController badgeUserDataController) {
        return badgeUserDataController.badgeController().badgeType() == BadgeType.PRIMARY;
    }

    private static Integer compareByDateAwarded(BadgeUserDataController badgeUserDataController,
                                                BadgeUserDataController otherUserDataController) {
        return badgeUserDataController.dateAwardedAt().compareTo(otherUserDataController.dateAwardedAt());
    }

    /**
     * The sorted-list source emits at most one list, so at most one FacepileWidgetData comes out.
     * If any source completes without emitting, none comes out, and an error in any source ends
     * the stream with that error.
     */
    private Observable zipObservables(Observable<List<BadgeUserDataController>> badgeUserDataControllersObservable,
                                      Observable<Long> currencyObservable,
                                      Observable<MysteryBoxType> mysteryBoxRewardTypeObservable) {
        return Observable.zip(badgeUserDataControllersObservable,
                currencyObservable,
                mysteryBoxRewardTypeObservable,
                (badgeUserDataControllers, rewardAmount, rewardType) ->
                        buildWidgetDataFromBadges(badgeUserDataControllers, rewardAmount, rewardType));
    }

    private FacepileWidgetData buildWidgetDataFromBadges(List<BadgeUserDataController> badgeUserDataControllers,
                                         long rewardAmount,
                                         MysteryBoxType rewardType) {
        List<User> friends = new ArrayList<>();

        // A null list leaves friends empty, which still reaches buildWidgetData and gives the
        // reward-prompt caption when a weekly challenge exists.
        if (badgeUserDataControllers != null) {
            // Fetched once per call and reused for every entry; each long uuid is boxed to Long
            // for the contains check.
            List<Long> friendsUuids = userCenter.getAllAppFriends();

            for (BadgeUserDataController userData : badgeUserDataControllers) {
                long uuid = userData.userId();
                if (friendsUuids.contains(uuid)) {
                    try {
                        // A user appearing in several entries is added once per entry, and the
                        // award-date order is kept.
                        friends.add(userCenter.getUser(uuid));
                    } catch (UserNotFoundException e) {
                        // Just skip this user if we encounter this exception
                    }
                }
            }
        }
        return buildWidgetData(friends, rewardAmount, rewardType);
    }

    private FacepileWidgetData buildWidgetData(List<User> friends, long rewardAmount, MysteryBoxType rewardType) {
        ChallengeController weeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
        if (weeklyChallenge == null) {
            // With no current weekly challenge, no field is set, so the result carries whatever
            // defaults the builder has.
            return FacepileWidgetData.builder().build();
        }
        ChallengeState challengeState = weeklyChallenge.getState();
        // The reward is shown only while the challenge is ACTIVE or COMPLETED.
        boolean shouldShowReward = challengeState == ChallengeState.ACTIVE || challengeState == ChallengeState.COMPLETED;
        // NONE gives the coin icon with the amount shown; any box type gives that box's small
        // image with the amount hidden, though rewardAmount is still set.
        boolean isMysteryBoxReward = rewardType != MysteryBoxType.NONE;

        return FacepileWidgetData.builder()
                .setDiscoverUsers(toDiscoverUsers(friends))
                .setRewardCaption(getRewardCaption(friends, isMysteryBoxReward))
                .setRewardImageResId(isMysteryBoxReward ? rewardType.getSmallImageResId() : R.drawable.icon_coin_small)
                .setShouldShowRewardAmount(!isMysteryBoxReward)
                .setRewardAmount(rewardAmount)
                .setShouldShowReward(shouldShowReward)
                .setMaxPortraitsToShow(weeklyChallengeConfig.getFacepilePortraitMax())
                .build();
    }

    /**
     * Chooses one of four strings: the reward prompt when no friend has the badge, the reward
     * caption otherwise, each in a package or coins form.
     */
    private String getRewardCaption(List<User> usersWithBadge, boolean isMysteryBoxReward) {
        int textId;
        if (ListUtils.isEmpty(usersWithBadge)) {
            // There are no users, so the caption shows the reward prompt.
            textId = isMysteryBoxReward ?
                    R.string.weekly_challenge_facepile_reward_prompt_package :
                    R.string.weekly_challenge_facepile_reward_prompt_coins;
        } else {
            // There are users, so the caption shows the reward caption.
            textId = isMysteryBoxReward ?
                    R.string.facepile_reward_caption_package :
                    R.string.facepile_reward_caption_coins;
        }
        return application.getResources().getString(textId);
    }

    private List<DiscoverUser> toDiscoverUsers(List<User> friends) {
        List<DiscoverUser> usersWithBadge = new ArrayList<>();
        // Looked up once before the loop, since every DiscoverUser gets the same key alongside its
        // profile picture URL.
        String weeklyChallengeSourceTaxonomyString = DiscoverUser.SourceSetType.WEEKLY_CHALLENGE.getServerKey();
        for (User user : friends) {
            usersWithBadge.add(new DiscoverUser(
                    user, null, null, user.getProfilePictureURL(),
                    weeklyChallengeSourceTaxonomyString, null, 0L));
        }
        return usersWithBadge;
    }
}
