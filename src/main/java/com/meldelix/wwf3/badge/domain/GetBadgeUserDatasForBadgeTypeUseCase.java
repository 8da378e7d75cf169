package com.meldelix.wwf3.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Returns the {@link BadgeUserDataController}s of a user, keyed by badge type, given an optional badge type filter
 */
public class GetBadgeUserDatasForBadgeTypeUseCase extends UseCase<Map<BadgeType, List<BadgeUserDataController>>, BadgeFetchData>
{
    private BadgeRepository mBadgeRepository;

    @Inject
    public GetBadgeUserDatasForBadgeTypeUseCase(BadgeRepository badgeRepository, MemoryLeakMonitor memoryLeakMonitor,
                                                @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        mBadgeRepository = badgeRepository;
    }

    @Override
    public Observable<Map<BadgeType, List<BadgeUserDataController>>> buildUseCaseObservable(BadgeFetchData data) {
        // Every badge of the user is fetched; the filtering happens in the stream below.
        Observable<List<BadgeUserDataController>> allBadges = mBadgeRepository.getAllBadgesForUser(data.userId());

        // Convert list into stream of single items
        // Perform filter to only keep the badge types we want
        // Sort by date awarded (most recent first), queues up all badges into list
        // Convert the sorted list into a map of {Type of first badge : [Badge Objects]}

        return allBadges
                .flatMap(Observable::from)
                .filter(badge -> matchesBadgeType(data, badge))
                .toSortedList( (badge1, badge2) -> compareByDateAwarded(badge1, badge2))
                .filter(list -> !list.isEmpty())
                .toMap(list -> getFirstBadgeType(list));
    }

    private static Boolean matchesBadgeType(BadgeFetchData data, BadgeUserDataController badgeUserData) {
        // Badge types are enum constants, so == and equals agree here.
        return badgeUserData.getBadgeType() == data.badgeType() ||
                data.badgeType().equals(BadgeType.ALL) || // Get all
                (data.badgeType().equals(BadgeType.GROUP) && badgeUserData.getBadgeType().equals(BadgeType.GROUP_MEMBER)); // GROUP also includes GROUP_MEMBER badges
    }

    /**
     * The arguments are swapped to give descending order, newest dateAwardedAt first.
     */
    private static Integer compareByDateAwarded(BadgeUserDataController badgeUserData1, BadgeUserDataController badgeUserData2) {
        return badgeUserData2.dateAwardedAt().compareTo(badgeUserData1.dateAwardedAt());
    }

    /**
     * toSortedList emits one list, so the map has a single entry keyed by the newest badge's type.
     * For example, with the GROUP filter and a newest GROUP_MEMBER badge, all results, GROUP ones
     * included, sit under GROUP_MEMBER.
     */
    private static BadgeType getFirstBadgeType(List<BadgeUserDataController> sortedList) {
        return sortedList.get(0).getBadgeType();
    }
}
